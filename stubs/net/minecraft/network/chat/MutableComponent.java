// Stand-in for Minecraft's MutableComponent: a translation key or literal text, and its style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String key;
    private final String text;
    private Style style = Style.EMPTY;

    MutableComponent(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public MutableComponent m_130940_(ChatFormatting color) {
        // Replaces the whole style, whereas Minecraft merges the formatting into the existing
        // style.
        style = new Style(color);
        return this;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public MutableComponent m_6881_() {
        return new MutableComponent(key, text);
    }

    @Override
    public String getString() {
        return key == null ? text : LANGUAGE.getOrDefault(key, key);
    }
}
