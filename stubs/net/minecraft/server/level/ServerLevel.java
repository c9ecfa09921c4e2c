// Stand-in for Minecraft's ServerLevel: the server's level, which ticks its living entities.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    /** No tick runs while an open screen pauses the game. */
    public void tick() {
        Screen screen = Minecraft.m_91087_().screen;
        if (screen != null && screen.m_7043_()) {
            return;
        }
        for (Entity entity : entities.values()) {
            if (entity instanceof LivingEntity living) {
                living.tick();
            }
        }
    }
}
