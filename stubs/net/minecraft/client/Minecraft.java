// Stand-in for Minecraft's Minecraft: the client, with its level, player and screen, ticked and rendered on demand.
package net.minecraft.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The window's size in GUI units. */
    private static final int WIDTH = 427, HEIGHT = 240;

    public ClientLevel f_91073_ = new ClientLevel();
    public Player f_91074_;
    public Screen screen;
    private final Font font = new Font();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.f_96543_ = WIDTH;
            screen.f_96544_ = HEIGHT;
            screen.f_96547_ = font;
        }
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Draws the open screen and hands back the strings drawn. */
    public List<GuiGraphics.DrawnString> render() {
        GuiGraphics graphics = new GuiGraphics();
        if (screen != null) {
            screen.m_88315_(graphics, 0, 0, 0.0F);
        }
        return graphics.drawn;
    }
}
