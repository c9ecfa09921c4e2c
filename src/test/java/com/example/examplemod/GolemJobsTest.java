/*
 * Runs the mod end to end. The mod is loaded once into a temporary game folder, iron golems are
 * spawned into a server level, and the tests check the config, the rolled stats and the attributes
 * they set, saving and loading, regeneration, name colours, client sync, the stats screen and the
 * particles. spawn, stats and inspect are the shared helpers, and every test but the first makes
 * its golems through spawn. All tests share one loader and one client, so state that one test
 * leaves on the client, such as an open screen or particles, carries into the next.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.GolemStatsScreen;
import com.example.examplemod.golemstats.GolemStatsProvider;
import com.example.examplemod.golemstats.IGolemStats;
import com.example.examplemod.golemstats.RarityTier;
import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.network.OpenGolemStatsScreenS2C;
import com.example.examplemod.network.SyncGolemStatsS2C;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job, through the mod as the stand-in's loading starts it. */
class GolemJobsTest {
    @TempDir
    static Path gameFolder;
    /**
     * The loader is kept so that configFileSetsWeightsOnReload can reload the config after it
     * edits the file.
     */
    static ModLoader loader;
    /**
     * Each test gets a new level, because JUnit builds a new test instance for each test method.
     */
    final ServerLevel server = new ServerLevel();
    final Minecraft mc = Minecraft.m_91087_();

    @BeforeAll
    static void start() throws Exception {
        loader = ModLoader.load(gameFolder);
    }

    /**
     * The name is set before the golem is added, so anything that runs on joining already sees it;
     * a null name leaves the golem unnamed.
     */
    IronGolem spawn(Component name) {
        IronGolem golem = new IronGolem(server);
        golem.m_6593_(name);
        server.addFreshEntity(golem);
        return golem;
    }

    static IGolemStats stats(Entity entity) {
        // orElseThrow fails the test when the entity has no stats capability, instead of letting a
        // null reach the assertions.
        return entity.getCapability(GolemStatsProvider.GOLEM_STATS_CAPABILITY).resolve().orElseThrow();
    }

    /** A player who tracks the golem and right-clicks it with an empty main hand. */
    ServerPlayer inspect(IronGolem golem) {
        ServerPlayer player = new ServerPlayer(server);
        // Tracking comes first so that the client holds its copy of the golem, which the screen
        // looks up by id; the screen test removes that copy to get "Golem not found".
        player.startTracking(golem);
        // true means the click was canceled, which is the case when the stats screen opens.
        assertTrue(player.interactOn(golem, InteractionHand.MAIN_HAND));
        return player;
    }

    @Test
    void loadingRegistersConfigCapabilityAndMessages() {
        assertTrue(ModConfig.SPEC.isLoaded());
        assertTrue(Files.exists(gameFolder.resolve("config/iron_rng-common.toml")));
        assertTrue(GolemStatsProvider.GOLEM_STATS_CAPABILITY.isRegistered());
        // Channel ids follow registration order: the sync message gets 0 and the screen message
        // gets 1.
        assertEquals(0, ModNetworking.CHANNEL.idOf(SyncGolemStatsS2C.class));
        assertEquals(1, ModNetworking.CHANNEL.idOf(OpenGolemStatsScreenS2C.class));
    }

    @Test
    void configFileSetsWeightsOnReload() throws Exception {
        Path file = gameFolder.resolve("config/iron_rng-common.toml");
        String defaults = Files.readString(file);
        try {
            // Every tier but legendary has weight 0, so legendary is the only tier a roll can
            // give. common is written as the integer 0 and must still read back as 0.0.
            Files.writeString(file, "[rarity_weights]\nbroken = 0.0\ncommon = 0\nuncommon = 0.0\nrare = 0.0\nepic = 0.0\nlegendary = 4.0\n");
            loader.reloadConfigs();
            assertEquals(4.0, ModConfig.getWeight(RarityTier.LEGENDARY));
            assertEquals(0.0, ModConfig.getWeight(RarityTier.COMMON));
            assertEquals(RarityTier.LEGENDARY, stats(spawn(null)).getRarityTier());
        } finally {
            Files.writeString(file, defaults);
            loader.reloadConfigs();
        }
        // 55 is the default common weight, which shows that the reload picked up the restored
        // file.
        assertEquals(55.0, ModConfig.getWeight(RarityTier.COMMON));
    }

    @Test
    void joiningRollsStatsInsideTierRangesAndAppliesThem() {
        IronGolem golem = spawn(null);
        IGolemStats stats = stats(golem);
        // This switch expression must cover every tier, so adding a tier without a range here
        // stops the test from compiling.
        double[] health = switch (stats.getRarityTier()) {
            case BROKEN -> new double[] { 0.5, 0.8 };
            case COMMON -> new double[] { 0.9, 1.2 };
            case UNCOMMON -> new double[] { 1.3, 1.6 };
            case RARE -> new double[] { 1.7, 2.0 };
            case EPIC -> new double[] { 2.1, 2.5 };
            case LEGENDARY -> new double[] { 2.6, 3.0 };
        };
        assertTrue(stats.isInitialized());
        assertTrue(stats.getMaxHealthMultiplier() >= health[0] && stats.getMaxHealthMultiplier() <= health[1]);
        assertTrue(stats.getFollowRangeBlocks() >= 16.0 && stats.getFollowRangeBlocks() <= 64.0);
        // The multipliers scale base values of 100 health, 15 attack damage and 0.25 speed; for
        // example, a health multiplier of 1.5 gives a max health of 150. Follow range and armor
        // take the rolled values directly. Health is a float, hence the looser tolerance.
        assertEquals(100.0 * stats.getMaxHealthMultiplier(), golem.m_21233_(), 1e-3);
        assertEquals(15.0 * stats.getAttackDamageMultiplier(), golem.m_21051_(Attributes.f_22281_).getValue(), 1e-9);
        assertEquals(0.25 * stats.getMovementSpeedMultiplier(), golem.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
        assertEquals(stats.getFollowRangeBlocks(), golem.m_21051_(Attributes.f_22277_).getValue(), 1e-9);
        assertEquals(stats.getArmorBonus(), golem.m_21051_(Attributes.f_22284_).getValue(), 1e-9);
        // A golem that has just joined starts at full, scaled health.
        assertEquals(golem.m_21233_(), golem.m_21223_());
        assertEquals(stats.getAbsorptionAmount(), golem.getAbsorptionAmount(), 1e-3);
    }

    @Test
    void savedGolemLoadsWithSameStatsNoSecondAbsorptionNoStackedModifiers() {
        // Only some rolls give absorption, so up to 500 golems are spawned until one has it;
        // orElseThrow fails the test if none does.
        IronGolem golem = Stream.generate(() -> spawn(null)).limit(500).filter(g -> g.getAbsorptionAmount() > 0).findFirst().orElseThrow();
        // Absorption is zeroed before saving, so if joining applied it a second time the loaded
        // golem would show more than 0.
        golem.m_7911_(0.0F);
        IronGolem loaded = new IronGolem(server);
        loaded.load(golem.save());
        server.addFreshEntity(loaded);
        // Adding the original golem again checks that a second join neither rerolls its stats nor
        // stacks its attribute modifiers.
        server.addFreshEntity(golem);
        for (IronGolem again : List.of(golem, loaded)) {
            assertEquals(stats(golem).getRarityTier(), stats(again).getRarityTier());
            assertEquals(100.0 * stats(golem).getMaxHealthMultiplier(), again.m_21233_(), 1e-3);
            assertEquals(stats(golem).getArmorBonus(), again.m_21051_(Attributes.f_22284_).getValue(), 1e-9);
            assertEquals(0.0F, again.getAbsorptionAmount());
        }
    }

    @Test
    void regenHealsOnTheTwentyTickPassNeverAboveMax() {
        IronGolem golem = spawn(null);
        stats(golem).setRegenHpPerSecond(3.0);
        float max = golem.m_21233_();
        golem.m_21153_(max - 5.0F);
        // Nothing heals during the first 19 ticks. The 20th tick applies a whole second's worth, 3
        // HP, which takes health from max - 5 to max - 2.
        for (int i = 0; i < 19; i++) {
            server.tick();
        }
        assertEquals(max - 5.0F, golem.m_21223_());
        server.tick();
        assertEquals(max - 2.0F, golem.m_21223_(), 1e-3);
        // Twenty more ticks would reach max + 1, but health stops at max.
        for (int i = 0; i < 20; i++) {
            server.tick();
        }
        assertEquals(max, golem.m_21223_());
    }

    @Test
    void nameTakesTierColourUnlessItHasItsOwn() {
        // The expected name colour for each rarity tier.
        Map<RarityTier, ChatFormatting> colours = Map.of(RarityTier.BROKEN, ChatFormatting.GRAY, RarityTier.COMMON, ChatFormatting.WHITE,
                RarityTier.UNCOMMON, ChatFormatting.GREEN, RarityTier.RARE, ChatFormatting.BLUE,
                RarityTier.EPIC, ChatFormatting.DARK_PURPLE, RarityTier.LEGENDARY, ChatFormatting.GOLD);
        IronGolem plain = spawn(Component.literal("Bob"));
        assertEquals("Bob", plain.m_7770_().getString());
        assertEquals(colours.get(stats(plain).getRarityTier()), plain.m_7770_().m_7383_().m_131135_());
        // A name that carries its own gold colour keeps it, whatever tier the golem rolled.
        IronGolem gold = spawn(Component.literal("Sun").m_130940_(ChatFormatting.GOLD));
        assertEquals(ChatFormatting.GOLD, gold.m_7770_().m_7383_().m_131135_());
    }

    @Test
    void trackingPlayerGetsTheServerStats() {
        IronGolem golem = spawn(null);
        new ServerPlayer(server).startTracking(golem);
        // The client copy is found in the client level under the server entity's id.
        IGolemStats client = stats(mc.f_91073_.m_6815_(golem.m_19879_()));
        assertTrue(client.isInitialized());
        assertEquals(stats(golem).getRarityTier(), client.getRarityTier());
        assertEquals(stats(golem).getMaxHealthMultiplier(), client.getMaxHealthMultiplier());
    }

    @Test
    void mainHandClickOpensTheScreenButItemsAndTheOffHandDoNot() {
        IronGolem golem = spawn(null);
        // Clears any screen an earlier test left open, so the assertions below see only what this
        // click opens.
        mc.m_91152_(null);
        ServerPlayer player = inspect(golem);
        assertInstanceOf(GolemStatsScreen.class, mc.screen);
        // The screen shows the health multiplier with two decimals and an x; for example, 1.5 is
        // shown as "1.50x".
        String health = String.format("%.2fx", stats(golem).getMaxHealthMultiplier());
        assertTrue(mc.render().stream().anyMatch(s -> s.text().equals(health)));
        mc.m_91152_(null);
        // With either item in the main hand the click is not canceled, and no screen opens.
        for (ItemStack held : List.of(new ItemStack(Items.BUCKET), new ItemStack(Items.f_42655_))) {
            player.setItemInHand(InteractionHand.MAIN_HAND, held);
            assertFalse(player.interactOn(golem, InteractionHand.MAIN_HAND));
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // The off hand never opens the screen, even when it is empty.
        assertFalse(player.interactOn(golem, InteractionHand.OFF_HAND));
        assertNull(mc.screen);
    }

    @Test
    void statsScreenShowsTranslatedLabelsThenNotFound() {
        IronGolem golem = spawn(null);
        inspect(golem);
        // Strings come in draw order: the title first, then label and value pairs, with rarity at
        // positions 1–2 and armor at 11–12.
        List<GuiGraphics.DrawnString> drawn = mc.render();
        assertEquals("Golem Stats", drawn.get(0).text());
        assertEquals(List.of("Rarity", Component.LANGUAGE.get(stats(golem).getRarityTier().getTranslationKey())),
                List.of(drawn.get(1).text(), drawn.get(2).text()));
        assertEquals(List.of("Armor", String.format("%.1f", stats(golem).getArmorBonus())),
                List.of(drawn.get(11).text(), drawn.get(12).text()));
        mc.f_91073_.removeEntity(mc.f_91073_.m_6815_(golem.m_19879_()));
        // Once the client golem is gone, only the message is drawn. It is centred using 6 pixels
        // per character: (427 - 15 * 6) / 2 = 168 across, and 120 is half of the 240-unit height.
        assertEquals(List.of(new GuiGraphics.DrawnString("Golem not found", (427 - 15 * 6) / 2, 120, 0xFF5555)), mc.render());
    }

    @Test
    void rareGolemMakesParticlesCommonNone() {
        // A fresh client level empties the particle list that earlier tests may have filled.
        mc.f_91073_ = new ClientLevel();
        IronGolem golem = spawn(null);
        new ServerPlayer(server).startTracking(golem);
        IGolemStats client = stats(mc.f_91073_.m_6815_(golem.m_19879_()));
        // Only the client copy's tier changes; the particles come from client ticks alone.
        client.setRarityTier(RarityTier.COMMON);
        for (int i = 0; i < 100; i++) {
            mc.tick();
        }
        assertEquals(List.of(), mc.f_91073_.particles);
        client.setRarityTier(RarityTier.RARE);
        for (int i = 0; i < 100; i++) {
            mc.tick();
        }
        assertFalse(mc.f_91073_.particles.isEmpty());
        assertTrue(mc.f_91073_.particles.stream().allMatch(p -> p == ParticleTypes.f_123748_));
    }

    /** A sync message whose tag is lost decodes with an empty tag, which resets the client's stats. */
    @Test
    void syncMessageWithoutATagDecodesAnEmptyOne() {
        IronGolem golem = spawn(null);
        new ServerPlayer(server).startTracking(golem);
        // Writes the entity id and then a null tag, which is encoded as a single 0 byte.
        FriendlyByteBuf buf = new FriendlyByteBuf().m_130130_(golem.m_19879_()).m_130079_(null);
        SyncGolemStatsS2C.handle(SyncGolemStatsS2C.decode(buf), NetworkEvent.Context::new);
        IGolemStats client = stats(mc.f_91073_.m_6815_(golem.m_19879_()));
        assertFalse(client.isInitialized());
        assertEquals(RarityTier.COMMON, client.getRarityTier());
    }
}
