// Stand-in for Forge 1.16.5 (not in the mod's jar): the game's event bus; each server start makes it anew.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
