package main.java.gravityworld.gravityworldmod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.Main;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.FMLPaths;

/** The stand-in server start, on a config folder cleaned for the test, with what it prints captured. */
class Session {
    /** Every key with the value the mod writes at its first start. */
    static final String[] DEFAULTS = {"Area= 10;", "YTick= 9.0;", "Resistance= 5.5;", "AutomaticGravity= true;",
            "Meteoro= false;", "Fall= true;", "Projectil= true;", "ProjectilRange= 2;", "YMin= 0;", "YMax= 256;",
            "Hight= false;", "Dexclude= false;", "HightCount= 0;"};
    final Main server;

    /** Starts on the defaults, with these lines in place of those of the same key. */
    Session(String... config) throws IOException {
        List<String> lines = new ArrayList<>(Arrays.asList(DEFAULTS));
        // Only bedrock is excluded, so the floor never falls.
        lines.add("Exclude= {minecraft:bedrock};");
        for (String line : config) {
            // The prefix takes the '=' so that "Projectil=" replaces "Projectil= true;" but not
            // "ProjectilRange= 2;".
            lines.replaceAll(l -> l.startsWith(line.substring(0, line.indexOf('=') + 1)) ? line : l);
        }
        lines.add(0, "//test");
        Files.write(cleanConfig().resolve("gravityWorld.cfg"), lines);
        // Sleeps 20 ms after each tick, which gives the players' scan threads time to run between
        // ticks.
        server = new Main(20);
    }

    static Path cleanConfig() {
        Path dir = FMLPaths.CONFIGDIR.get();
        // The folder must exist, since listFiles gives null otherwise.
        Arrays.stream(dir.toFile().listFiles()).forEach(File::delete);
        return dir;
    }

    /** Runs the lines as typed at the start, and returns what they printed. */
    String play(String... lines) throws InterruptedException {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush keeps every line in the buffer, and the finally puts the console back even
        // when a line throws.
        System.setOut(new PrintStream(out, true));
        try {
            for (String line : lines) {
                server.run(line);
            }
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    String block(int x, int y, int z) {
        return server.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c().getRegistryName();
    }

    long fallingBlocks() {
        return server.world.entities.stream().filter(e -> e instanceof BlockEntity).count();
    }
}
