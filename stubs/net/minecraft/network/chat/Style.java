// Stand-in for Minecraft's Style: the text colour, null where none was set.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style EMPTY = new Style(null);

    private final ChatFormatting color;

    Style(ChatFormatting color) {
        this.color = color;
    }

    public ChatFormatting m_131135_() {
        return color;
    }
}
