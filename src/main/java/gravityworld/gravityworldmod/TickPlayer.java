/*
 * Decides which blocks near players, changed blocks and stopped projectiles should fall, and makes
 * them fall. effectFall scores how open a block's surroundings are and, once the score reaches a
 * resistance, moves the block and spawns a moving BlockEntity. Placing or breaking a block tests
 * that position and its six neighbours at once. Each player also gets a worker thread that sweeps
 * layers around them with aroundEntity in test mode and queues positions in posibles. The tick
 * handler then applies effectFall to the queue on the tick thread and sets threadHecho back to
 * false so the worker starts its next pass.
 */
package main.java.gravityworld.gravityworldmod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.AirBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Manejador de eventos de movimientos de bloques y cálculo de cohesion, gravedad...
 */
public class TickPlayer {
    /**
     * Registers this instance for the Forge events below, then stops and forgets every running
     * worker so no thread from a previous instance keeps filling the shared maps. The keys are
     * copied into a list first so entries are removed while walking a snapshot, not the live key
     * set.
     */
    public TickPlayer() {
        MinecraftForge.EVENT_BUS.register(this);

        if (threadRun != null) {
            List<String> erace = new ArrayList<>();

            for (String x : threadRun.keySet()) {
                erace.add(x);
            }

            for (String x : erace) {
                if (threadRun.get(x) != null)
                    threadRun.get(x).stop();
                threadRun.remove(x);
                posibles.remove(x);
                threadHecho.remove(x);
            }
            threadRun.clear();
            posibles.clear();
            threadHecho.clear();
        }
    }

    /**
     * Offset added to every moved block's target cell and used as the falling entity's velocity;
     * the projectile path sets it just before its scan and puts it back right after.
     */
    public static Vector3d dirvel = Vector3d.field_186680_a;
    /**
     * While true, isPosible treats every in-range neighbour of a solid block as open, which raises
     * cohesion scores during a projectile impact scan.
     */
    public static boolean arrow = false;

    /**
     * Falling entities spawned while count is set; effectFall uses the map size as a limit.
     */
    public static HashMap<Entity,Byte> blocksHight = new HashMap<>();
    public static boolean count = false;
    /**
     * Per-player queue, keyed by the player's func_200200_C_ string, of positions the worker
     * found; the tick handler drains and clears it.
     */
    public static ConcurrentHashMap<String,List<BlockPos>> posibles = new ConcurrentHashMap<>();

    public static void effectFall(World world, BlockPos bp, int xx, float yy, int zz, float resistencia, Entity player) {
        // Returns at once when count is set and the tracked entities reach twice
        // GravityWorld.HightLevel, since each one counts as 0.5; with HightLevel 10 the limit is
        // 20 entries.
        if (TickPlayer.blocksHight.size() * 0.5F>= GravityWorld.HightLevel && count) return;

        // spos is bp shifted by xx and zz at absolute height yy; every caller here passes 0, 0 and
        // bp's own y, so spos is the same cell as bp.
        BlockPos spos = new BlockPos(bp.func_177958_n() + xx, yy, bp.func_177952_p() + zz);//Block slot

        float suma = 0;

        // Blocks rejected by the configured list in isValidBlock never fall.
        if (!isValidBlock(world, bp)) return;


        //Opciones de cohesion (radio de 1 a 3)
        if (isPosible(world, bp, spos.func_177977_b())) {
            // Scoring runs only when this first probe is open. isPosible is true for an open
            // neighbour of a solid bp, so suma grows with empty space, and the block falls once
            // suma reaches resistencia. This probe gives 1, each of its four offsets 0.5, and each
            // two-step offset 0.25.
            suma += 1F;// sostenido

            if (isPosible(world, bp, spos.func_177977_b().func_177974_f()))
                suma += 0.5F;
            if (isPosible(world, bp, spos.func_177977_b().func_177978_c()))
                suma += 0.5F;
            if (isPosible(world, bp, spos.func_177977_b().func_177968_d()))
                suma += 0.5F;
            if (isPosible(world, bp, spos.func_177977_b().func_177976_e()))
                suma += 0.5F;

            if (isPosible(world, bp, spos.func_177965_g(2)))
                suma += 0.25F;
            if (isPosible(world, bp, spos.func_177964_d(2)))
                suma += 0.25F;
            if (isPosible(world, bp, spos.func_177970_e(2)))
                suma += 0.25F;
            if (isPosible(world, bp, spos.func_177985_f(2)))
                suma += 0.25F;

            // Each 0.5 is taken off only when both probes of the pair are closed, so solid support
            // on a side lowers the score.
            if (!isPosible(world, bp, spos.func_177965_g(2).func_177977_b()) && !isPosible(world, bp, spos.func_177974_f().func_177977_b()))
                suma -= 0.5F;
            if (!isPosible(world, bp, spos.func_177964_d(2).func_177977_b()) && !isPosible(world, bp, spos.func_177978_c().func_177977_b()))
                suma -= 0.5F;
            if (!isPosible(world, bp, spos.func_177970_e(2).func_177977_b()) && !isPosible(world, bp, spos.func_177968_d().func_177977_b()))
                suma -= 0.5F;
            if (!isPosible(world, bp, spos.func_177985_f(2).func_177977_b()) && !isPosible(world, bp, spos.func_177976_e().func_177977_b()))
                suma -= 0.5F;

            // For a closed side, more points come off for closed cells further out and underneath
            // it: at most 3 per side, when the two-step cell, its lower cell, the three-step pair
            // and the side's own lower cell are all closed.
            if (!isPosible(world, bp, spos.func_177974_f())) {//por cada criterio si hay vacio a 2 bloques +1 resistencia y 3 bloques +1 resistencia
                if (!isPosible(world, bp, spos.func_177965_g(2))) {
                    if (!isPosible(world, bp, spos.func_177965_g(2).func_177977_b()))
                        suma -= 1;
                    if (!isPosible(world, bp, spos.func_177965_g(3)) && !isPosible(world, bp, spos.func_177965_g(3).func_177977_b()))
                        suma -= 1;
                }

                if (!isPosible(world, bp, spos.func_177974_f().func_177977_b()))
                    suma -= 1;
            }
            if (!isPosible(world, bp, spos.func_177978_c())) {
                if (!isPosible(world, bp, spos.func_177964_d(2))) {
                    if (!isPosible(world, bp, spos.func_177964_d(2).func_177977_b()))
                        suma -= 1;
                    if (!isPosible(world, bp, spos.func_177964_d(3)) && !isPosible(world, bp, spos.func_177964_d(3).func_177977_b()))
                        suma -= 1;
                }

                if (!isPosible(world, bp, spos.func_177978_c().func_177977_b()))
                    suma -= 1;
            }
            if (!isPosible(world, bp, spos.func_177968_d())) {
                if (!isPosible(world, bp, spos.func_177970_e(2))) {
                    if (!isPosible(world, bp, spos.func_177970_e(2).func_177977_b()))
                        suma -= 1;
                    if (!isPosible(world, bp, spos.func_177970_e(3)) && !isPosible(world, bp, spos.func_177970_e(3).func_177977_b()))
                        suma -= 1;
                }

                if (!isPosible(world, bp, spos.func_177968_d().func_177977_b()))
                    suma -= 1;
            }
            if (!isPosible(world, bp, spos.func_177976_e())) {
                if (!isPosible(world, bp, spos.func_177985_f(2))) {
                    if (!isPosible(world, bp, spos.func_177985_f(2).func_177977_b()))
                        suma -= 1;
                    if (!isPosible(world, bp, spos.func_177985_f(3)) && !isPosible(world, bp, spos.func_177985_f(3).func_177977_b()))
                        suma -= 1;
                }

                if (!isPosible(world, bp, spos.func_177976_e().func_177977_b()))
                    suma -= 1;
            }

            //tejado ayuda y cuidado que no se desprenda tanto cuando haya dos arriba y uno solo debajo
            if (!isPosible(world, bp, spos.func_177984_a())) {
                // Applies only when the probe above, the roof in the code's comments, is closed;
                // each direction whose four probes are all closed costs 0.5, so the roof can cost
                // up to 2.
                if (!isPosible(world, bp, spos.func_177984_a().func_177968_d()) && !isPosible(world, bp, spos.func_177984_a().func_177970_e(2)) && !isPosible(world, bp, spos.func_177984_a().func_177970_e(2).func_177977_b()) && !isPosible(world, bp, spos.func_177984_a().func_177970_e(2).func_177979_c(2))) {
                    suma -= 0.5F;//sud
                }
                if (!isPosible(world, bp, spos.func_177984_a().func_177974_f()) && !isPosible(world, bp, spos.func_177984_a().func_177965_g(2)) && !isPosible(world, bp, spos.func_177984_a().func_177965_g(2).func_177977_b()) && !isPosible(world, bp, spos.func_177984_a().func_177965_g(2).func_177979_c(2))) {
                    suma -= 0.5F;//este
                }
                if (!isPosible(world, bp, spos.func_177984_a().func_177978_c()) && !isPosible(world, bp, spos.func_177984_a().func_177964_d(2)) && !isPosible(world, bp, spos.func_177984_a().func_177964_d(2).func_177977_b()) && !isPosible(world, bp, spos.func_177984_a().func_177964_d(2).func_177979_c(2))) {
                    suma -= 0.5F;//norte
                }
                if (!isPosible(world, bp, spos.func_177984_a().func_177976_e()) && !isPosible(world, bp, spos.func_177984_a().func_177985_f(2)) && !isPosible(world, bp, spos.func_177984_a().func_177985_f(2).func_177977_b()) && !isPosible(world, bp, spos.func_177984_a().func_177985_f(2).func_177979_c(2))) {
                    suma -= 0.5F;//oeste
                }

            }

            // lados counts closed sides among the four labelled east, north, south and west, while
            // each open side adds 1 to suma.
            float lados = 0;
            if (isPosible(world, bp, spos.func_177974_f()))
                suma += 1F;// este
            else lados += 1;
            if (isPosible(world, bp, spos.func_177978_c()))
                suma += 1F;//norte
            else lados += 1;
            if (isPosible(world, bp, spos.func_177968_d()))
                suma += 1F;//sur
            else lados += 1;
            if (isPosible(world, bp, spos.func_177976_e()))
                suma += 1F;//oeste
            else lados += 1;

            // Three or four closed sides cost one more point. With every probe open, the first
            // group gives 1 + 4*0.5 + 4*0.25 = 4, nothing is deducted, and the sides add 4, so
            // suma is 8.
            if (lados >= 3)
                suma -= 1;


            /**Limpieza inversa detector**/
            float esquinas = 0;

            if (!isPosible(world, bp, spos.func_177978_c().func_177976_e()))
                esquinas += 0.1F;
            if (!isPosible(world, bp, spos.func_177978_c().func_177974_f()))
                esquinas += 0.1F;
            if (!isPosible(world, bp, spos.func_177968_d().func_177976_e()))
                esquinas += 0.1F;
            if (!isPosible(world, bp, spos.func_177968_d().func_177974_f()))
                esquinas += 0.1F;

            if (esquinas > 1)
                suma += esquinas;//detectamos el sobrante de las esquinas

            /**Finale**/
            BlockPos bposnew = new BlockPos(spos.func_177958_n() + Math.round(TickPlayer.dirvel.field_72450_a), yy + Math.round(TickPlayer.dirvel.field_72448_b), spos.func_177952_p() + Math.round(TickPlayer.dirvel.field_72449_c));

            // A fall needs both a score of at least resistencia and a height inside
            // GravityWorld.yMin..yMax; the projectile path passes a reduced resistencia, so its
            // falls need less openness.
            if (suma >= resistencia && yy >= GravityWorld.yMin && yy <= GravityWorld.yMax) {//calculamos fuerza bloque caida, tener en cuenta que pueden variar las resistencias de los bloques.
                // The state is copied to bposnew only when that cell holds Blocks.field_150350_a;
                // spos then gets that block's default state. Both writes use flag 2.
                if (world.func_180495_p(bposnew).func_177230_c().equals(Blocks.field_150350_a)) {
                    world.func_180501_a(bposnew, world.func_180495_p(spos), 2);//movemos al lugar a donde vamos
                    world.func_180501_a(spos, Blocks.field_150350_a.func_176223_P(), 2);//movemos al lugar que estamos
                }
                // The moving entity starts at the target cell, offset by 0.5 on x and z, carrying
                // the state read at spos and spos itself, and then gets dirvel as its forced
                // velocity.
                BlockEntity fallingblockentity = new BlockEntity(world, xx + bp.func_177958_n() + Math.round(TickPlayer.dirvel.field_72450_a) + 0.5, yy + Math.round(TickPlayer.dirvel.field_72448_b), zz + bp.func_177952_p() + Math.round(TickPlayer.dirvel.field_72449_c) + 0.5, world.func_180495_p(spos),spos);
                fallingblockentity.setForceVelocity(TickPlayer.dirvel, 2);//ponemos bloque de movimiento

                // Spawned entities are recorded only while count is set, and the map's size drives
                // the early return above.
                if (count)
                    blocksHight.put(fallingblockentity, (byte) 0);

                world.func_217376_c(fallingblockentity);

            }
        }
    }

    /**
     * Returns true when bp may fall. If GravityWorld.Dexcluir is false, the excluir list works as
     * an exclusion list: no match gives true and a match gives false. If it is true, the list
     * works as an inclusion list and the results are reversed. A bp outside the world's height
     * range skips the loop and returns the opposite of Dexcluir.
     */
    public static boolean isValidBlock(World world, BlockPos bp) {
        boolean valid = false;

        if (GravityWorld.Dexcluir)
            valid = true;
        else valid = false;

        if (isValid(bp, world)) {
            for (String x : GravityWorld.excluir) {
                // segmento is one past the colon, or 0 when there is none; entries without a colon
                // never match, because both tests below sit inside segmento > 0.
                int segmento = x.indexOf(":") + 1;
                if (segmento <= 0)
                    segmento = 0;//Si no existe entonces 0

                boolean mod = true;
                boolean matches = false;

                String registryName = world.func_180495_p(bp).func_177230_c().getRegistryName().toString();//minecraft:stone
                String modId = "";

                if (segmento > 0) {
                    modId = x.substring(0, segmento - 1);
                    // The part before the colon must equal the block's namespace, or a wildcard
                    // entry cannot count.
                    if (!modId.equals(registryName.substring(0, registryName.indexOf(":"))))
                        mod = false;


                    // For a wildcard entry, every '*' is removed from the part after the colon,
                    // and the rest must occur anywhere in the full registry name;
                    // "minecraft:*stone" becomes "stone", which "minecraft:cobblestone" contains.
                    if (x.contains("*")) {

                        if (registryName.contains(x.substring(segmento).replace("*", ""))) {
                            matches = true;
                        }
                    } else {
                        // An entry without '*' must equal the full registry name exactly, so the
                        // namespace result is set aside here.
                        mod = true;
                        if (registryName.equals(x)) {
                            matches = true;
                        }
                    }

                }

                // The first matching entry ends the search and fixes the result, so later
                // duplicates have no effect.
                if (matches && mod) {
                    valid = true;

                    if (GravityWorld.Dexcluir)
                        valid = false;

                    break;
                }
            }
        }

        return !valid;
    }

    /**
     * True when ba counts as open space next to a solid bp. An out-of-range ba is open whenever bp
     * is in range and not an AirBlock. An in-range ba is open when bp is not an AirBlock and ba
     * is, or, failing that, when bp's material fails func_76222_j and ba's passes it. The arrow
     * flag makes either ba test pass, and an out-of-range bp always gives false.
     */
    private static boolean isPosible(World world, BlockPos bp, BlockPos ba) {
        boolean validP = isValid(bp, world);
        boolean validO = isValid(ba, world);

        BlockState blsP = null;
        BlockState blsO = null;

        if (validP && !validO) {
            blsP = world.func_180495_p(bp);
            if (!(blsP.func_177230_c() instanceof AirBlock)) return true;
        }
        if (validP && validO) {

            if (blsP == null)
                blsP = world.func_180495_p(bp);

            blsO = world.func_180495_p(ba);

            if (!(blsP.func_177230_c() instanceof AirBlock) && (blsO.func_177230_c() instanceof AirBlock || TickPlayer.arrow)) return true;
            else if (!blsP.func_185904_a().func_76222_j() && (blsO.func_185904_a().func_76222_j() || TickPlayer.arrow))
                return true;
        }
        return false;
    }

    /**
     * In range means y from 0 up to and including func_234938_ad_ of the world.
     */
    public static boolean isValid(BlockPos bp, World world) {
        if (bp.func_177956_o() >= 0 && bp.func_177956_o() <= world.func_234938_ad_())
            return true;
        else return false;
    }

    /**
     * One worker per player key; an entry is removed when its worker ends or throws, and the
     * constructor stops all of them.
     */
    public static ConcurrentHashMap<String,Thread> threadRun = new ConcurrentHashMap<>();
    /**
     * Handshake flag per player: the worker sets it once a scan has filled posibles, and the tick
     * handler clears it after using the queue.
     */
    public static volatile ConcurrentHashMap<String,Boolean> threadHecho = new ConcurrentHashMap<>();

    /**
     * Runs only when the player's world has field_72995_K false, automatic gravity is on and the
     * tick phase is END. It starts a worker when none is recorded, applies any finished scan, then
     * checks projectiles near the player.
     */
    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event) {
        if (!event.player.field_70170_p.field_72995_K && GravityWorld.automatic) {

            if (event.phase == TickEvent.Phase.END && (event.player instanceof PlayerEntity)) {
                /**Gravedad automatica**/
                if (posibles.get(event.player.func_200200_C_().getString()) == null)
                    posibles.put(event.player.func_200200_C_().getString(), new ArrayList<BlockPos>());

                // A worker is created only when none is mapped, so a player gets a new thread
                // after the old one removes itself.
                if (threadRun.get(event.player.func_200200_C_().getString()) == null) {
                    threadRun.put(event.player.func_200200_C_().getString(), new Thread(new Runnable() {
                        // Carries the scan height from one pass to the next, since aroundEntity
                        // returns where it stopped.
                        public float yy = 0;

                        @Override
                        public void run() {
                            try {
                                // Loops while automatic gravity stays on and the player's
                                // field_70128_L is false. A new scan starts only when the queue is
                                // empty and the flag is not set, so it never overwrites positions
                                // the tick thread has not used yet.
                                while (GravityWorld.automatic && !event.player.field_70128_L) {
                                    if (posibles.get((event.player.func_200200_C_().getString())).size() <= 0)
                                        if (!threadHecho.getOrDefault(event.player.func_200200_C_().getString(), false)) {
                                            // Test mode only queues non-air positions in posibles;
                                            // world changes happen later on the tick thread in
                                            // effectFall.
                                            yy = aroundEntity(event.player, GravityWorld.area, (int) (GravityWorld.yAvance), yy, GravityWorld.resistencia, true, true, event.player);
                                            threadHecho.put(event.player.func_200200_C_().getString(), true);
                                        }
                                }
                                // The two-argument remove deletes the entry only if it still maps
                                // to this thread, so a newer worker under the same key stays in
                                // place.
                                threadRun.remove(event.player.func_200200_C_().getString(), Thread.currentThread());
                            } catch (Exception e) {
                                // On any exception the entry is removed unconditionally, so the
                                // next tick creates a fresh worker.
                                threadRun.remove(event.player.func_200200_C_().getString());
                            }
                        }
                    }));
                    Thread thread = threadRun.get(event.player.func_200200_C_().getString());
                    if (thread != null)
                        thread.start();
                }


                // The queue is applied only after the worker has set the flag, and every queued
                // position is scored with the global resistance.
                if (threadHecho.getOrDefault(event.player.func_200200_C_().getString(), false)) {
                    for (BlockPos x : posibles.get(event.player.func_200200_C_().getString())) {
                        effectFall(event.player.field_70170_p, new BlockPos(x), 0, x.func_177956_o(), 0, GravityWorld.resistencia, event.player);
                    }
                    // Clearing the queue before resetting the flag means the worker, once it sees
                    // false, also sees an empty list and starts its next pass.
                    posibles.get(event.player.func_200200_C_().getString()).clear();
                    threadHecho.put(event.player.func_200200_C_().getString(), false);
                }

                /**Gravedad de proyectiles**/
                if (GravityWorld.projectilEffect) {

                    // Projectiles are searched in a box reaching 255 blocks each way from the
                    // player's truncated position.
                    BlockPos dpos = new BlockPos((int) event.player.func_213303_ch().field_72450_a, (int) event.player.func_213303_ch().field_72448_b, (int) event.player.func_213303_ch().field_72449_c);

                    for (Entity projectileEntity : event.player.field_70170_p.func_217357_a(Entity.class, new AxisAlignedBB(dpos.func_177958_n() - 255, dpos.func_177956_o() - 255, dpos.func_177952_p() - 255, dpos.func_177958_n() + 255, dpos.func_177956_o() + 255, dpos.func_177952_p() + 255))) {
                        if (projectileEntity instanceof ProjectileEntity) {
                            float min = 0.75F;

                            CompoundNBT data = projectileEntity.getPersistentData();

                            // The last position stored in the projectile's persistent data lets
                            // the handler tell whether it moved since the previous tick; a
                            // projectile seen for the first time only gets its position stored.
                            if (data.func_74764_b("gravityworldmodx")) {
                                double x1 = data.func_74769_h("gravityworldmodx");
                                double y1 = data.func_74769_h("gravityworldmody");
                                double z1 = data.func_74769_h("gravityworldmodz");

                                if (projectileEntity.func_213303_ch().field_72450_a == x1 && projectileEntity.func_213303_ch().field_72448_b == y1 && projectileEntity.func_213303_ch().field_72449_c == z1) {//no se movio por lo que es suelo

                                    // The dadogravityworldmod flag makes a projectile that stays
                                    // still trigger only once until it moves again.
                                    if (!data.func_74767_n("dadogravityworldmod")) {

                                        if (projectileEntity instanceof ArrowEntity) {
                                            ArrowEntity arrowEntity = (ArrowEntity) projectileEntity;
                                            // min starts at 0.75 and adds func_70242_d of an arrow
                                            // or trident; a value of 2.0 gives 2.75, and the 1.5
                                            // factor below gives 4.125, which is taken off the
                                            // resistance.
                                            min += arrowEntity.func_70242_d();//dFlecha
                                        }
                                        if (projectileEntity instanceof TridentEntity) {
                                            TridentEntity tridentEntity = (TridentEntity) projectileEntity;
                                            min += tridentEntity.func_70242_d();//dFlecha
                                        }

                                        data.func_74757_a("dadogravityworldmod", true);

                                        if (projectileEntity.func_70027_ad())
                                            min *= 1.5F;//actual minimo

                                        // arrow and dirvel are static and read inside effectFall
                                        // and isPosible, so they are set just for this scan and
                                        // reset right after it.
                                        TickPlayer.arrow = true;

                                        // The x component of the projectile's func_184172_bi
                                        // vector is negated and the other two are kept, which sets
                                        // where moved blocks land and how fast they travel.
                                        TickPlayer.dirvel = new Vector3d(-projectileEntity.func_184172_bi().func_82601_c(), projectileEntity.func_184172_bi().func_96559_d(), projectileEntity.func_184172_bi().func_82599_e());//lado opuesto

                                        // The scan covers areaArrow around the projectile,
                                        // starting areaArrow below its height, without looping,
                                        // and uses the resistance lowered by min.
                                        aroundEntity(projectileEntity, GravityWorld.areaArrow, GravityWorld.areaArrow, (int) (projectileEntity.func_213303_ch().field_72448_b - GravityWorld.areaArrow), GravityWorld.resistencia - min, false);

                                        TickPlayer.dirvel = Vector3d.field_186680_a;

                                        TickPlayer.arrow = false;
                                    }
                                } else {
                                    // Moving again clears the flag, so the projectile can trigger
                                    // once more after its next stop.
                                    data.func_74757_a("dadogravityworldmod", false);
                                }
                            }//inicializar

                            // The position is written on every tick, new projectiles included, and
                            // is compared on the following tick.
                            data.func_74780_a("gravityworldmodx", projectileEntity.func_213303_ch().field_72450_a);
                            data.func_74780_a("gravityworldmody", projectileEntity.func_213303_ch().field_72448_b);
                            data.func_74780_a("gravityworldmodz", projectileEntity.func_213303_ch().field_72449_c);
                        }
                    }
                }
            }
        }
    }

    /**
     * Convenience form that calls effectFall directly instead of queueing, with no player.
     */
    public float aroundEntity(Entity entity, int area,int areaY, float yy, float resistencia, boolean bucleY) {
        return aroundEntity(entity,area,areaY,yy,resistencia,bucleY,false,null);
    }

    /**
     * Walks layers of a square around the entity's rounded position. x and z run from -area to
     * area-1, so area 2 gives 16 cells per layer, and layers are counted from -area through areaY.
     * The block height is the absolute yy, not the entity's y, and it rises by one per layer.
     * Returns the height where the walk stopped.
     */
    public float aroundEntity(Entity entity, int area, int areaY, float yy, float resistencia, boolean bucleY, boolean test, PlayerEntity playerEntity) {

        BlockPos pos = new BlockPos((int) Math.round(entity.func_213303_ch().field_72450_a), (int) Math.round(entity.func_213303_ch().field_72448_b), (int) Math.round(entity.func_213303_ch().field_72449_c));
        World world = entity.field_70170_p;
        int x = -area;
        int y = -area;
        int z = -area;

        // A start below yMin is raised to yMin, and a start above yMax is also moved to yMin.
        if (yy < GravityWorld.yMin)
            yy = GravityWorld.yMin;
        if (yy > GravityWorld.yMax)
            yy = GravityWorld.yMin;

        boolean check = false;
        // y2 keeps the starting height so a looping walk can tell when it has wrapped back to it.
        int y2 = (int) yy;

        // && binds tighter than ||. The walk continues while layers remain and areaY is at least
        // 1, or while bucleY is set and the height differs from its start. With areaY below 1 and
        // yy still at its start, the body never runs.
        while (y <= (areaY) && areaY >= 1 || bucleY && (int)yy != y2) {//area en negativo igual

            check = true;

            BlockPos block = new BlockPos(pos.func_177958_n() + x, yy, pos.func_177952_p() + z);

            if (!world.func_175623_d(block))
                if (!test)
                    effectFall(world, block, 0, yy, 0, resistencia, entity);
                else posibles.get(playerEntity.func_200200_C_().getString()).add(block);

            // After the last x of a row, x resets and z advances.
            x++;
            if (x >= area) {
                x = -area;
                z++;
            }


            // After the last row, the layer counter and the absolute height both move up by one.
            if (z >= area) {//plano de bloques, area, del 1 al infinito
                z = -area;
                y++;
                yy += 1;
            }

            // Past the world's func_234938_ad_ or yMax, a non-looping walk stops, and a looping
            // walk continues from yMin toward its start height.
            if (yy > world.func_234938_ad_() || yy > GravityWorld.yMax) {
                if (!bucleY)
                    break;
                else yy = GravityWorld.yMin;
            }
        }

        // When the body never ran for a player, the returned height moves up by yAvance, so the
        // worker's next pass starts higher.
        if (entity != null && entity instanceof PlayerEntity && !check) {//el bucle no recorrio el area
            yy += GravityWorld.yAvance;
        }

        return yy;
    }


    /** Metodos Automaticos **/
    @SubscribeEvent
    public void blockPlaced(BlockEvent.EntityPlaceEvent event) {
        // Placing a block tests the placed cell itself as well as its neighbours, and only when
        // field_72995_K is false.
        if (!event.getEntity().field_70170_p.field_72995_K)
            around(event.getEntity(), new BlockPos(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p()), true);
    }

    /**
     * Breaking passes up as false, so the removed block's own cell is skipped and only its
     * neighbours are tested.
     */
    @SubscribeEvent
    public void blockBreak(BlockEvent.BreakEvent event) {
        if (!event.getPlayer().field_70170_p.field_72995_K)
            around(event.getPlayer(), new BlockPos(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p()), false);
    }

    @SubscribeEvent
    public void blockMultiPlace(BlockEvent.EntityMultiPlaceEvent event) {
        if (!event.getEntity().field_70170_p.field_72995_K)
            around(event.getEntity(), new BlockPos(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p()), true);
    }

    /**
     * Each call scores a cell at its own height with xx and zz set to 0, using the global
     * resistance; nothing happens while automatic gravity is off.
     */
    public static void around(Entity player, BlockPos bp, boolean up) {
        if (GravityWorld.automatic) {
            // up selects whether bp itself is tested before its six neighbours.
            if (up)
                effectFall(player.field_70170_p, bp, 0, bp.func_177956_o(), 0, GravityWorld.resistencia, player);
            effectFall(player.field_70170_p, bp.func_177984_a(), 0, bp.func_177984_a().func_177956_o(), 0, GravityWorld.resistencia, player);
            effectFall(player.field_70170_p, bp.func_177977_b(), 0, bp.func_177977_b().func_177956_o(), 0, GravityWorld.resistencia, player);
            effectFall(player.field_70170_p, bp.func_177968_d(), 0, bp.func_177968_d().func_177956_o(), 0, GravityWorld.resistencia, player);
            effectFall(player.field_70170_p, bp.func_177978_c(), 0, bp.func_177978_c().func_177956_o(), 0, GravityWorld.resistencia, player);
            effectFall(player.field_70170_p, bp.func_177974_f(), 0, bp.func_177974_f().func_177956_o(), 0, GravityWorld.resistencia, player);
            effectFall(player.field_70170_p, bp.func_177976_e(), 0, bp.func_177976_e().func_177956_o(), 0, GravityWorld.resistencia, player);
        }
    }
}
