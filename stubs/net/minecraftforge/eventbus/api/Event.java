// Stand-in for Forge 1.16.5 (not in the mod's jar): what is posted on an event bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
