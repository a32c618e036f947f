// Stand-in for Minecraft 1.16.5 (not in the mod's jar): named values kept on an entity.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Object> values = new HashMap<>();

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public double func_74769_h(String key) {
        // Only a stored double counts, unlike Minecraft, which reads a boolean key as 1 or 0.
        Object value = values.get(key);
        return value instanceof Double ? (Double) value : 0;
    }

    public void func_74780_a(String key, double value) {
        values.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, value);
    }
}
