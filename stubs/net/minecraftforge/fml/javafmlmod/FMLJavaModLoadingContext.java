// Stand-in for Forge 1.16.5 (not in the mod's jar): what the mod loader gives the mod, here its mod bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

/**
 * One shared context and bus here; Forge gives each mod its own.
 */
public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    private final EventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return CONTEXT;
    }

    public EventBus getModEventBus() {
        return modEventBus;
    }
}
