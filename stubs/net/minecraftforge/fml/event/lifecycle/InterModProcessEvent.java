// Stand-in for Forge 1.16.5 (not in the mod's jar): a step of loading the mod, posted on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Empty here; Forge's event gives the mod's messages through getIMCStream.
 */
public class InterModProcessEvent extends Event {
}
