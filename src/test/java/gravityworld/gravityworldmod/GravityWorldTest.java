package main.java.gravityworld.gravityworldmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

import net.minecraftforge.fml.loading.FMLPaths;

/** The mod's jobs and rules, played through the stand-in server start. */
public class GravityWorldTest {
    /**
     * A bedrock floor from -12 to 12 on x and z at y 0, so falling blocks land at y 1. Session's
     * default Exclude list holds bedrock, so the floor itself stays.
     */
    private static final String FLOOR = "fill -12 0 -12 12 0 12 minecraft:bedrock";
    private static final String AWAY = "login steve 2 100 1 100"; // out of reach of the player's own scan

    @Test
    public void eachCommandSetsItsValueClampedAnswersItAndSavesIt() throws Exception {
        Session s = new Session();
        s.play("login op 2 0 1 0");
        // Each row holds the command, the value typed, the config key and the value expected back.
        // Area 300 comes back as 256, Resistance 12 as 9.0 and ProjectilRange 20 as 12, while
        // in-range values such as YMin 3 pass unchanged.
        String[][] rows = {{"setResistanceGravity", "12", "Resistance", "9.0"}, {"setAreaGravity", "300", "Area", "256"},
                {"setYTickGravity", "300", "YTick", "255.0"}, {"setAutomaticGravity", "false", "AutomaticGravity", "false"},
                {"setGravityMeteorites", "true", "Meteoro", "true"}, {"setDamageWithFallGravity", "false", "Fall", "false"},
                {"setProjectilFallBlocks", "false", "Projectil", "false"}, {"setProjectilRange", "20", "ProjectilRange", "12"},
                {"setYMin", "3", "YMin", "3"}, {"setYMax", "100", "YMax", "100"}, {"setHightCount", "7", "HightCount", "7"},
                {"setModeHightGravity", "true", "Hight", "true"}};
        for (String[] row : rows) {
            assertTrue(row[0], s.play("/" + row[0] + " " + row[1]).matches("\\[op\\] Setted .* to " + row[3] + "\n"));
            // The leading newline anchors the key at the start of a line, so a commented line such
            // as //Area= would not satisfy it.
            assertTrue(row[0], config().contains("\n" + row[2] + "= " + row[3] + ";"));
            assertTrue(row[0], s.play("/" + row[0]).matches("\\[op\\] .* = " + row[3] + "\n"));
        }
        // Commands run as the player who logged in last, so this makes a level-0 player the
        // sender. The op logs in again afterwards to be the sender once more.
        s.play("login guest 0 0 1 0");
        assertEquals("[guest] Your permission level is too low\n", s.play("/setAreaGravity 3"));
        s.play("login op 2 0 1 0");
        // A value that is not a number prints nothing, and the next two checks show it leaves both
        // the value and the saved file at 256.
        assertEquals("", s.play("/setAreaGravity many"));
        assertEquals("[op] Area = 256\n", s.play("/setAreaGravity"));
        assertTrue(config().contains("\nArea= 256;"));
    }

    @Test
    public void aFloatingBlockWithinTheAreaOfALoggedInPlayerFallsToTheGroundUntilThePlayerLeaves() throws Exception {
        Session s = new Session("YMin= 5;"); // the scan starts above 0 and must come back to its start
        s.play(FLOOR, "fill 3 8 3 3 8 3 minecraft:stone", "fill -3 1 -3 -3 5 -3 minecraft:dirt", "fill 11 8 0 11 8 0 minecraft:stone",
                "login steve 2 0 1 0");
        // With the default Area of 10, steve at 0 1 0 reaches the stone at 3 8 3, which drops
        // seven blocks onto the bedrock.
        assertTrue(s.play("tick 40").contains("minecraft:stone landed at 3 1 3\n"));
        assertEquals("minecraft:air", s.block(3, 8, 3));
        assertEquals("minecraft:dirt", s.block(-3, 5, -3));
        // x 11 lies one past the Area of 10, so this stone is out of reach.
        assertEquals("minecraft:stone", s.block(11, 8, 0));
        s.play("fill 3 8 3 3 8 3 minecraft:stone", "tick 5"); // found by a later scan
        assertEquals("minecraft:air", s.block(3, 8, 3));
        Thread scan = TickPlayer.threadRun.get("steve");
        s.play("logout");
        // Logout must end steve's scanning thread, and join waits up to a second for it.
        scan.join(1000);
        assertFalse(scan.isAlive());
    }

    @Test
    public void aBlockPlacedInTheAirFallsAtOnceAndBreakingOneBringsDownAFloatingNeighbour() throws Exception {
        Session s = new Session();
        s.play(FLOOR, AWAY, "place 0 5 0 minecraft:stone");
        // A place event on a block with air beneath makes it fall at once, so one falling block
        // exists before any tick.
        assertEquals(1, s.fallingBlocks());
        // The dirt rests only against the side of the column's top, and steve is out of reach, so
        // only events can move it.
        s.play("fill -5 1 -5 -5 5 -5 minecraft:stone", "fill -4 5 -5 -4 5 -5 minecraft:dirt", "tick 6");
        assertEquals("minecraft:dirt", s.block(-4, 5, -5));
        // Breaking the column's top posts a break event, and the dirt it held from the side falls
        // from y 5 to y 1.
        assertTrue(s.play("break -5 5 -5", "tick 6").contains("minecraft:dirt landed at -4 1 -5\n"));
    }

    @Test
    public void anArrowStuckInAWallKnocksItsBlocksWithinProjectilRangeLooseOnlyWithProjectilOn() throws Exception {
        for (boolean on : new boolean[] {true, false}) {
            Session s = new Session("Projectil= " + on + ";");
            s.play(FLOOR, "fill 5 1 -2 5 12 2 minecraft:dirt", AWAY, "shoot arrow 4.5 4 0 west", "tick 2");
            assertEquals(on ? "minecraft:air" : "minecraft:dirt", s.block(5, 4, 0));
            // Four blocks above the arrow, beyond the default ProjectilRange of 2, the wall stays
            // dirt either way.
            assertEquals("minecraft:dirt", s.block(5, 8, 0));
        }
    }

    @Test
    public void aFallingBlockHurtsAPlayerOrAMobOnceButNotACreativePlayer() throws Exception {
        Session s = new Session();
        // Each target has a stone placed nine blocks above it: steve at 0 1 0, the zombie at 3 1 0
        // and the creative builder at 6 1 6.
        String out = s.play(FLOOR, "login builder 2 6 1 6 creative", "login steve 2 0 1 0", "mob zombie 3 1 0",
                "place 0 9 0 minecraft:stone", "place 3 9 0 minecraft:stone", "place 6 9 6 minecraft:stone", "tick 12");
        assertEquals(1, out.split("steve hurt by impact force").length - 1);
        assertEquals(1, out.split("zombie hurt by impact force").length - 1);
        assertFalse(out.contains("builder hurt"));
    }

    @Test
    public void withMeteoritesABlockThatFellFarExplodesWhereItLandsAndOneThatFellShortDoesNot() throws Exception {
        Session s = new Session("Meteoro= true;");
        // The stone at y 30 falls 29 blocks within the 35 ticks, while the stone at y 4 falls only
        // 3.
        String out = s.play(FLOOR, AWAY, "place 0 30 0 minecraft:stone", "place 3 4 3 minecraft:stone", "tick 35");
        assertTrue(out.contains("Explosion at 0.5 1.0 0.5 strength 1.015 fire true\n"));
        assertFalse(out.contains("Explosion at 3.5"));
    }

    @Test
    public void inHightModeAFallingBlockPullsItsNeighboursDownAtMostTwiceHightCountAtOnce() throws Exception {
        Session s = new Session("Hight= true;", "HightCount= 1;");
        // Dirt placed under the first column falls and, in high mode, brings the column down after
        // it.
        s.play(FLOOR, "fill 0 10 0 0 14 0 minecraft:stone", "fill 2 10 2 2 14 2 minecraft:stone", AWAY, "place 0 9 0 minecraft:dirt");
        int most = 0;
        // Single ticks let the size of TickPlayer.blocksHight be sampled after each one. With
        // HightCount 1, it must peak at exactly 2.
        for (int tick = 0; tick < 40; tick++) {
            s.play("tick");
            most = Math.max(most, TickPlayer.blocksHight.size());
        }
        assertEquals("minecraft:air", s.block(0, 14, 0));
        assertEquals(2, most);
        // With high mode off, the dirt under the second column falls alone and the column stays.
        s.play("/setModeHightGravity false", "place 2 9 2 minecraft:dirt", "tick 20");
        assertEquals("minecraft:stone", s.block(2, 10, 2));
    }

    @Test
    public void excludedBlocksNeverFallAndWithDexcludeOnlyTheListedOnesDo() throws Exception {
        for (boolean dexclude : new boolean[] {false, true}) {
            Session s = new Session("Exclude= {minecraft:gravel,minecraft:oak*};", "Dexclude= " + dexclude + ";");
            // There is no floor here, since only the starting positions are checked and a falling
            // block leaves air behind on its first tick.
            s.play(AWAY, "place 0 5 0 minecraft:gravel", "place 2 5 0 minecraft:oak_planks", "place 4 5 0 minecraft:stone", "tick");
            assertEquals(dexclude ? "minecraft:air" : "minecraft:gravel", s.block(0, 5, 0));
            assertEquals(dexclude ? "minecraft:air" : "minecraft:oak_planks", s.block(2, 5, 0));
            assertEquals(dexclude ? "minecraft:stone" : "minecraft:air", s.block(4, 5, 0));
        }
    }

    @Test
    public void aBlockHeldFromOneSideStaysAndOnlyBlocksBetweenYMinAndYMaxFall() throws Exception {
        Session s = new Session("YMin= 5;", "YMax= 20;");
        // Dirt at 0 5 0 touches the side of the stone block, which spans x 1 to 4. The others
        // float at y 3, 25 and 10, against a band of 5 to 20.
        s.play(FLOOR, "fill 1 1 -3 4 5 3 minecraft:stone", AWAY, "place 0 5 0 minecraft:dirt", "place -3 3 0 minecraft:dirt",
                "place -3 25 0 minecraft:dirt", "place -3 10 0 minecraft:dirt", "tick");
        assertEquals("minecraft:dirt", s.block(0, 5, 0));
        assertEquals("minecraft:dirt", s.block(-3, 3, 0));
        assertEquals("minecraft:dirt", s.block(-3, 25, 0));
        assertEquals("minecraft:air", s.block(-3, 10, 0));
    }

    @Test
    public void withAutomaticGravityOffNeitherTheScanNorAPlacedBlockMakesAnythingFallUntilItIsOnAgain() throws Exception {
        Session s = new Session("AutomaticGravity= false;");
        s.play(FLOOR, "fill 3 8 3 3 8 3 minecraft:stone", "login steve 2 0 1 0", "place -3 8 -3 minecraft:stone", "tick 20");
        assertEquals("minecraft:stone", s.block(3, 8, 3));
        assertEquals("minecraft:stone", s.block(-3, 8, -3));
        // Switching gravity on lets the next tick start steve's scanning thread, and switching it
        // off must end that thread within a second.
        s.play("/setAutomaticGravity true", "tick");
        Thread scan = TickPlayer.threadRun.get("steve");
        s.play("/setAutomaticGravity false");
        scan.join(1000);
        assertFalse(scan.isAlive());
        // Fill posts no place event, so only a restarted scan can make this stone fall.
        s.play("fill 5 8 5 5 8 5 minecraft:stone", "/setAutomaticGravity true", "tick 5");
        assertEquals("minecraft:air", s.block(5, 8, 5));
    }

    /**
     * Reads the file the mod saves to, in the config folder that Session empties before each
     * start.
     */
    private static String config() throws Exception {
        return new String(Files.readAllBytes(FMLPaths.CONFIGDIR.get().resolve("gravityWorld.cfg")));
    }
}
