// Stand-in for Minecraft 1.16.5 (not in the mod's jar): the block registry; air, water and lava are replaceable.
package net.minecraft.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.material.Material;

public class Blocks {
    private static final Map<String, Block> REGISTRY = new ConcurrentHashMap<>();
    public static final Block field_150350_a = get("minecraft:air");

    public static Block get(String registryName) {
        return REGISTRY.computeIfAbsent(registryName, name -> name.equals("minecraft:air") ? new AirBlock()
                : new Block(name, new Material(name.equals("minecraft:water") || name.equals("minecraft:lava"))));
    }
}
