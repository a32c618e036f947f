// Stand-in for the Forge 1.16.5 server start (not in the mod's jar): loads the mod as Forge does, makes a world and
// plays it from lines read on standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import main.java.gravityworld.gravityworldmod.GravityWorld;
import net.minecraft.block.Blocks;
import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

public class Main {
    static final String USAGE = "usage: login NAME LEVEL X Y Z [creative] | /COMMAND [ARGS] | fill X1 Y1 Z1 X2 Y2 Z2 BLOCK"
            + " | logout | place X Y Z BLOCK [X2 Y2 Z2] | break X Y Z | shoot arrow|trident X Y Z FACING [burning]"
            + " | mob NAME X Y Z | tick [N] | show X Y Z | entities";
    public final MinecraftServer server = new MinecraftServer();
    public final World world = new World();
    private final List<PlayerEntity> players = new ArrayList<>();
    private final long millisPerTick;
    private PlayerEntity player;

    public Main(long millisPerTick) {
        this.millisPerTick = millisPerTick;
        // Builds a new bus for every start, so handlers from an earlier start get no more events.
        // In Forge, EVENT_BUS is one final bus built once.
        MinecraftForge.EVENT_BUS = new EventBus();
        new GravityWorld();
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        Main main = new Main(50);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                main.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        System.exit(0); // the mod's scanning threads run as long as their players are in the world
    }

    public void run(String line) throws InterruptedException {
        String[] a = line.trim().split("\\s+");
        try {
            if (a[0].startsWith("/")) {
                command(line.trim().substring(1));
                return;
            }
            switch (a[0]) {
                case "":
                    break;
                case "login":
                    player = new PlayerEntity(world, a[1], number(a[3]), number(a[4]), number(a[5]),
                            Integer.parseInt(a[2]), a.length > 6 && a[6].equals("creative"));
                    players.add(player);
                    world.func_217376_c(player);
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
                    break;
                case "logout":
                    // Logout posts no event here, whereas Forge fires PlayerLoggedOutEvent when a
                    // player leaves.
                    players.remove(player);
                    player.remove(false);
                    player = players.isEmpty() ? null : players.get(players.size() - 1);
                    break;
                case "fill":
                    BlockPos from = pos(a, 1), to = pos(a, 4);
                    for (int x = Math.min(from.func_177958_n(), to.func_177958_n()); x <= Math.max(from.func_177958_n(), to.func_177958_n()); x++)
                        for (int y = Math.min(from.func_177956_o(), to.func_177956_o()); y <= Math.max(from.func_177956_o(), to.func_177956_o()); y++)
                            for (int z = Math.min(from.func_177952_p(), to.func_177952_p()); z <= Math.max(from.func_177952_p(), to.func_177952_p()); z++)
                                world.func_180501_a(new BlockPos(x, y, z), state(a[7]), 3);
                    break;
                case "place":
                    BlockPos placed = pos(a, 1);
                    world.func_180501_a(placed, state(a[4]), 3);
                    if (a.length > 5) {
                        world.func_180501_a(pos(a, 5), state(a[4]), 3);
                        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityMultiPlaceEvent(placed, player));
                    } else {
                        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(placed, player));
                    }
                    break;
                case "break":
                    MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(pos(a, 1), player));
                    world.func_180501_a(pos(a, 1), Blocks.field_150350_a.func_176223_P(), 3);
                    break;
                case "shoot":
                    if (!a[1].matches("arrow|trident")) {
                        throw new IllegalArgumentException(a[1]);
                    }
                    Entity projectile = a[1].equals("arrow") ? new ArrowEntity(world, number(a[2]), number(a[3]), number(a[4]))
                            : new TridentEntity(world, number(a[2]), number(a[3]), number(a[4]));
                    projectile.facing = Direction.valueOf(a[5].toUpperCase(Locale.ROOT));
                    projectile.burning = a.length > 6 && a[6].equals("burning");
                    world.func_217376_c(projectile);
                    break;
                case "mob":
                    world.func_217376_c(new LivingEntity(world, a[1], number(a[2]), number(a[3]), number(a[4])));
                    break;
                case "tick":
                    for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) {
                        tick();
                    }
                    break;
                case "show":
                    System.out.println(pos(a, 1) + ": " + world.func_180495_p(pos(a, 1)).func_177230_c().getRegistryName());
                    break;
                case "entities":
                    world.entities.forEach(System.out::println);
                    break;
                default:
                    System.out.println(USAGE);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println(USAGE);
        }
    }

    /** The player who logged in last types a chat command; what the mod answers is that player's status message. */
    public void command(String command) {
        try {
            // An unknown command name reaches here as this stub's IllegalArgumentException and is
            // printed, whereas Brigadier throws CommandSyntaxException.
            server.func_195571_aL().func_197054_a().execute(command, new CommandSource(player));
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
        }
    }

    /** One server tick: each player's tick events, then every entity of the world, paced as on a server. */
    public void tick() throws InterruptedException {
        for (PlayerEntity p : players) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        world.tick();
        // Sleeps the full period after each tick however long the tick took, whereas the server
        // waits only for the rest of its 50 ms.
        Thread.sleep(millisPerTick);
    }

    private static double number(String s) {
        return Double.parseDouble(s);
    }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private static BlockState state(String registryName) {
        return Blocks.get(registryName).func_176223_P();
    }
}
