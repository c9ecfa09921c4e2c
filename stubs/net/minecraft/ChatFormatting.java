// Stand-in for Minecraft's ChatFormatting: the colours the mod names, with their RGB values.
package net.minecraft;

public enum ChatFormatting {
    GOLD(0xFFAA00),
    DARK_PURPLE(0xAA00AA),
    BLUE(0x5555FF),
    GREEN(0x55FF55),
    WHITE(0xFFFFFF),
    GRAY(0xAAAAAA);

    public final int rgb;

    ChatFormatting(int rgb) {
        this.rgb = rgb;
    }
}
