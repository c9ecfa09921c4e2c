// Stand-in for Minecraft's GuiGraphics: records each string drawn, with its position and colour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public record DrawnString(String text, int x, int y, int color) {
    }

    public final List<DrawnString> drawn = new ArrayList<>();

    /** A component's own colour comes before the colour given. */
    public void m_280430_(Font font, Component text, int x, int y, int color) {
        drawn.add(new DrawnString(text.getString(), x, y, text.m_7383_().m_131135_() != null ? text.m_7383_().m_131135_().rgb : color));
    }

    public void m_280488_(Font font, String text, int x, int y, int color) {
        drawn.add(new DrawnString(text, x, y, color));
    }
}
