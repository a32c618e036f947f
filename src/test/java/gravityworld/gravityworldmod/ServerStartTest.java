package main.java.gravityworld.gravityworldmod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import net.minecraft.server.Main;

/** In a JVM of its own (surefire does not reuse forks): the mod's defaults are untouched when it starts. */
public class ServerStartTest {
    @Test
    public void theFirstStartWritesEveryKeyTheNextReadsTheFileBackClampedAndAMissingKeyKeepsItsValue() throws Exception {
        Path cfg = Session.cleanConfig().resolve("gravityWorld.cfg");
        new Main(0);
        String written = new String(Files.readAllBytes(cfg));
        for (String line : Session.DEFAULTS) {
            // Wrapped in newlines, so each default must stand as a whole line.
            assertTrue(line, written.contains("\n" + line + "\n"));
        }
        assertTrue(written.contains("\nExclude= {minecraft:bedrock,minecraft:water,"));

        Files.write(cfg, written.replace("Area= 10;", "Area= 300;").replace("Meteoro= false;", "Meteoro= true;")
                .replaceAll("Exclude= \\{.*\\};", "Exclude= {minecraft:dirt,minecraft:oak*};").getBytes());
        new Main(0);
        assertEquals(256, GravityWorld.area);
        assertTrue(GravityWorld.meteoritos);
        assertArrayEquals(new String[] {"minecraft:dirt", "minecraft:oak*"}, GravityWorld.excluir);

        Files.write(cfg, "//an older file\nArea= 7;\n".getBytes());
        new Main(0);
        assertEquals(7, GravityWorld.area);
        assertEquals(256, GravityWorld.yMax);
        assertTrue(GravityWorld.automatic && GravityWorld.projectilEffect);
        assertArrayEquals(new String[] {"minecraft:dirt", "minecraft:oak*"}, GravityWorld.excluir);
        assertTrue(new String(Files.readAllBytes(cfg)).contains("\nYMax= 256;\n"));
    }
}
