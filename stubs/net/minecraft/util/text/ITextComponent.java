// Stand-in for Minecraft 1.16.5 (not in the mod's jar): a piece of chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
