// Stand-in for Forge 1.16.5 (not in the mod's jar): the events of the game's registries.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class RegistryEvent extends Event {
    /**
     * Carries no registry here, unlike Forge's event, which gives it through getRegistry.
     */
    public static class Register<T> extends RegistryEvent {
    }
}
