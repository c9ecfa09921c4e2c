/*
 * Client screen that shows one iron golem's stats. The golem is looked up by id on every render,
 * so the panel follows changes to the client copy of the capability, which applyGolemStatsSync
 * fills. Each frame draws either a centered panel (title, rarity and seven stat rows) or one
 * centered red message, then ends with the superclass render call.
 */
package com.example.examplemod.client;

import com.example.examplemod.golemstats.GolemStatsProvider;
import com.example.examplemod.golemstats.IGolemStats;
import com.example.examplemod.golemstats.RarityTier;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.animal.IronGolem;

public class GolemStatsScreen extends Screen {
    /**
     * Only the id is stored, never the entity, so every render re-resolves it and a golem that has
     * gone away switches the screen to the not-found message.
     */
    private final int entityId;

    public GolemStatsScreen(int entityId) {
        super(Component.m_237115_("text.iron_rng.title"));
        this.entityId = entityId;
    }

    @Override
    public boolean m_7043_() {
        // The game keeps running while this screen is open.
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        // Resolve golem
        Minecraft mc = Minecraft.m_91087_();
        IronGolem golem = null;
        
        if (mc.f_91073_ != null) {
            if (mc.f_91073_.m_6815_(entityId) instanceof IronGolem g) {
                golem = g;
            }
        }
        
        // This branch is reached both when f_91073_ is null and when the id is not a golem. The
        // text is centered by subtracting its measured width from f_96543_ and halving; for
        // example, 400 and 120 give x = 140.
        if (golem == null) {
            // Show "not found" message
            Component notFound = Component.m_237115_("text.iron_rng.not_found");
            int x = (this.f_96543_ - this.f_96547_.m_92852_(notFound)) / 2;
            int y = this.f_96544_ / 2;
            graphics.m_280430_(this.f_96547_, notFound, x, y, 0xFF5555);
            super.m_88315_(graphics, mouseX, mouseY, partialTick);
            return;
        }

        // Get capability from the golem entity directly
        Optional<IGolemStats> optCap = golem.getCapability(GolemStatsProvider.GOLEM_STATS_CAPABILITY)
                .resolve();
        
        if (optCap.isPresent()) {
            // Center the stats display
            drawStatsCentered(graphics, optCap.get());
        } else {
            // Show "no capability" message
            Component noCap = Component.m_237115_("text.iron_rng.no_capability");
            int x = (this.f_96543_ - this.f_96547_.m_92852_(noCap)) / 2;
            int y = this.f_96544_ / 2;
            graphics.m_280430_(this.f_96547_, noCap, x, y, 0xFF5555);
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Colors the tier name with the same mapping applyNameColorIfNeeded uses for name tags.
     * Because the enum switch has no default, adding a RarityTier constant requires a new case
     * here or the code will not compile.
     */
    private void drawStatsCentered(GuiGraphics graphics, IGolemStats stats) {
        RarityTier tier = stats.getRarityTier();
        ChatFormatting color = switch (tier) {
            case LEGENDARY -> ChatFormatting.GOLD;
            case EPIC -> ChatFormatting.DARK_PURPLE;
            case RARE -> ChatFormatting.BLUE;
            case UNCOMMON -> ChatFormatting.GREEN;
            case COMMON -> ChatFormatting.WHITE;
            case BROKEN -> ChatFormatting.GRAY;
        };

        int lineHeight = 12;
        int panelWidth = 220;
        
        // Build stat components
        Component rarityLabel = Component.m_237115_("text.iron_rng.rarity");
        Component rarityValue = Component.m_237115_(tier.getTranslationKey()).m_130940_(color);
        
        // Multipliers print with two decimals and an x, so 1.25 becomes "1.25x". Range, armor and
        // absorption use one decimal and regen uses two, with no suffix.
        String healthStr = String.format("%.2fx", stats.getMaxHealthMultiplier());
        String damageStr = String.format("%.2fx", stats.getAttackDamageMultiplier());
        String speedStr = String.format("%.2fx", stats.getMovementSpeedMultiplier());
        String rangeStr = String.format("%.1f", stats.getFollowRangeBlocks());
        String armorStr = String.format("%.1f", stats.getArmorBonus());
        String regenStr = String.format("%.2f", stats.getRegenHpPerSecond());
        String absorptionStr = String.format("%.1f", stats.getAbsorptionAmount());
        
        // Ten line heights (120 pixels) serve as the block height for vertical centering; for
        // example, a height of 240 gives startY = 60.
        int contentHeight = lineHeight * 10;
        int startY = (this.f_96544_ - contentHeight) / 2;
        int centerX = this.f_96543_ / 2;
        // Labels sit 10 pixels inside the left edge of a 220-wide panel, and values sit 60 pixels
        // in from its right edge. At centerX 200 this gives labelX 100 and valueX 250.
        int labelX = centerX - panelWidth / 2 + 10;
        int valueX = centerX + panelWidth / 2 - 60;
        
        // Draw title
        int y = startY;
        Component title = Component.m_237115_("text.iron_rng.title");
        int titleWidth = this.f_96547_.m_92852_(title);
        graphics.m_280430_(this.f_96547_, title, centerX - titleWidth / 2, y, 0xFFFFFF);
        y += lineHeight + 4;
        
        // Draw rarity
        graphics.m_280430_(this.f_96547_, rarityLabel, labelX, y, 0xAAAAAA);
        graphics.m_280430_(this.f_96547_, rarityValue, valueX, y, 0xFFFFFF);
        y += lineHeight;
        
        // Draw stats
        drawStatRow(graphics, "text.iron_rng.health", healthStr, labelX, valueX, y);
        y += lineHeight;
        drawStatRow(graphics, "text.iron_rng.damage", damageStr, labelX, valueX, y);
        y += lineHeight;
        drawStatRow(graphics, "text.iron_rng.speed", speedStr, labelX, valueX, y);
        y += lineHeight;
        drawStatRow(graphics, "text.iron_rng.range", rangeStr, labelX, valueX, y);
        y += lineHeight;
        drawStatRow(graphics, "text.iron_rng.armor", armorStr, labelX, valueX, y);
        y += lineHeight;
        drawStatRow(graphics, "text.iron_rng.regen", regenStr, labelX, valueX, y);
        y += lineHeight;
        drawStatRow(graphics, "text.iron_rng.absorption", absorptionStr, labelX, valueX, y);
    }
    
    /**
     * The label arrives as a translation key and is drawn as a grey Component, while the value is
     * an already formatted String drawn in white through the String overload.
     */
    private void drawStatRow(GuiGraphics graphics, String labelKey, String value, int labelX, int valueX, int y) {
        Component label = Component.m_237115_(labelKey);
        graphics.m_280430_(this.f_96547_, label, labelX, y, 0xAAAAAA);
        graphics.m_280488_(this.f_96547_, value, valueX, y, 0xFFFFFF);
    }
}
