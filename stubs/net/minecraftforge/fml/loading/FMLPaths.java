// Stand-in for Forge 1.16.5 (not in the mod's jar): the server's folders, under the working directory.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    /**
     * Only the config folder is named here; Forge's enum also has GAMEDIR and MODSDIR.
     */
    CONFIGDIR("config");

    private final String folder;

    FMLPaths(String folder) {
        this.folder = folder;
    }

    /** The folder, made when missing. */
    public Path get() {
        Path path = Paths.get(System.getProperty("user.dir"), folder);
        try {
            return Files.createDirectories(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
