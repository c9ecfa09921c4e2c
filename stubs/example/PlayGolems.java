// Example run against the stand-in: plays the game's part and prints what the mod does to iron golems.
package example;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.example.examplemod.golemstats.GolemStatsProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;

public final class PlayGolems {
    private PlayGolems() {
    }

    /** Arguments: the game folder, then one name per golem ("-" for none). */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Path.of(args[0]));
        Minecraft mc = Minecraft.m_91087_();
        ServerLevel server = new ServerLevel();

        List<IronGolem> golems = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            IronGolem golem = new IronGolem(server);
            golem.setPos(i * 4, 64, 0);
            if (!args[i].equals("-")) {
                golem.m_6593_(Component.literal(args[i]));
            }
            server.addFreshEntity(golem);
            golems.add(golem);
            print("Golem " + golem.m_19879_(), golem);
        }

        // At least one name must follow the folder argument; with none, get(0) throws.
        IronGolem first = golems.get(0);
        first.m_21153_(first.m_21223_() - 40.0F);
        System.out.printf("%nFirst golem damaged: health %.2f%n", first.m_21223_());
        for (int i = 0; i < 100; i++) {
            server.tick();
        }
        System.out.printf("After 100 ticks: health %.2f%n", first.m_21223_());

        ServerPlayer player = new ServerPlayer(server);
        System.out.println();
        for (IronGolem golem : golems) {
            player.startTracking(golem);
            mc.f_91073_.m_6815_(golem.m_19879_()).getCapability(GolemStatsProvider.GOLEM_STATS_CAPABILITY)
                    .ifPresent(stats -> System.out.println("Client copy of golem " + golem.m_19879_() + ": " + stats.getRarityTier()));
        }

        boolean canceled = player.interactOn(first, InteractionHand.MAIN_HAND);
        System.out.println("\nRight-click with an empty hand (interaction canceled: " + canceled + "), screen strings:");
        mc.render().forEach(s -> System.out.printf("  %-16s at %3d,%3d colour %06X%n", s.text(), s.x(), s.y(), s.color()));
        // Closing the screen here lets the bucket check below see only what the second right-click
        // opens.
        mc.m_91152_(null);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BUCKET));
        canceled = player.interactOn(first, InteractionHand.MAIN_HAND);
        System.out.println("Right-click with a bucket (interaction canceled: " + canceled + "): "
                + (mc.screen == null ? "no screen opened" : "a screen opened"));

        for (int i = 0; i < 100; i++) {
            mc.tick();
        }
        Map<String, Integer> particles = new TreeMap<>();
        mc.f_91073_.particles.forEach(p -> particles.merge(p.toString(), 1, Integer::sum));
        System.out.println("\nParticles in 100 client ticks: " + particles);

        // This golem is built from the first golem's saved tag, so its printed stats show what
        // survives a save and load.
        IronGolem loaded = new IronGolem(server);
        loaded.load(first.save());
        server.addFreshEntity(loaded);
        System.out.println();
        print("First golem saved and loaded as golem " + loaded.m_19879_(), loaded);
    }

    private static void print(String title, IronGolem golem) {
        golem.getCapability(GolemStatsProvider.GOLEM_STATS_CAPABILITY).ifPresent(stats -> System.out.printf(
                "%s: %s, health x%.3f, damage x%.3f, speed x%.3f, follow range %.2f, armor +%.2f, regen %.2f, absorption %.2f%n",
                title, stats.getRarityTier(), stats.getMaxHealthMultiplier(), stats.getAttackDamageMultiplier(),
                stats.getMovementSpeedMultiplier(), stats.getFollowRangeBlocks(), stats.getArmorBonus(),
                stats.getRegenHpPerSecond(), stats.getAbsorptionAmount()));
        System.out.printf("  attributes: max health %.2f, attack damage %.2f, speed %.4f, follow range %.2f, armor %.2f;"
                        + " health %.2f, absorption %.2f%n",
                golem.m_21233_(), golem.m_21051_(Attributes.f_22281_).getValue(), golem.m_21051_(Attributes.f_22279_).getValue(),
                golem.m_21051_(Attributes.f_22277_).getValue(), golem.m_21051_(Attributes.f_22284_).getValue(),
                golem.m_21223_(), golem.getAbsorptionAmount());
        System.out.println("  name: " + (golem.m_8077_()
                ? golem.m_7770_().getString() + " in " + golem.m_7770_().m_7383_().m_131135_() : "none"));
    }
}
