/*
 * Checks Config against a temp file. readAll skips lines starting with // and takes single values
 * and brace lists. A missing key reads as "0" with an empty list. writeAll rewrites the whole
 * file, so a shorter save leaves nothing of a longer one.
 */
package main.java.gravityworld.gravityworldmod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class ConfigTest {
    @Test
    public void readsValuesAndListsWithOrWithoutCommentsAndRefusesARepeatedKey() throws Exception {
        Path file = Files.createTempFile("gravityWorld", ".cfg");
        String text = "//Area= 9;\n//\nArea= 10;\n//list\n//\nExclude= {minecraft:dirt,minecraft:oak*};\n";
        Files.write(file, text.getBytes());
        Config c = new Config();
        c.readAll(file.toString(), false);
        assertEquals("10", c.getValue("Area"));
        assertArrayEquals(new String[] {"minecraft:dirt", "minecraft:oak*"}, c.getValues("Exclude"));
        assertFalse(c.existsKey("YMin"));
        assertEquals("0", c.getValue("YMin"));
        assertEquals(0, c.getValues("YMin").length);
        // Setting a key that was already read keeps the value read, so the write gives back the
        // exact text, comment lines included.
        c.println("Area", "11");
        c.writeAll(file.toString(), false);
        assertEquals(text, new String(Files.readAllBytes(file)));
        Files.write(file, "Area= 7;\n".getBytes());
        // A later readAll on the same Config replaces the value it read earlier.
        c.readAll(file.toString(), false);
        assertEquals("7", c.getValue("Area"));
    }

    @Test
    public void aShorterSaveReplacesTheFile() throws Exception {
        Path file = Files.createTempFile("gravityWorld", ".cfg");
        Config c = new Config();
        c.println("Area", "256");
        c.println("HightCount", "100000");
        c.writeAll(file.toString(), false);
        c.reset();
        c.println("Area", "5");
        c.writeAll(file.toString(), false);
        assertEquals("Area= 5;\n", new String(Files.readAllBytes(file)));
    }
}
