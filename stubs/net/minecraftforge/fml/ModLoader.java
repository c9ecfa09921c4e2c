// Stand-in for Forge's mod loading: finds the mod on the class path, starts it, loads its language and config files.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Only the first mod that mods.toml lists is started, and only its common configs are read. Forge
 * loads every listed mod, as well as client and server configs.
 */
public final class ModLoader {
    /** The mod's own bus. */
    public final EventBus modBus = new EventBus();
    private final List<CommentedFileConfig> configs = new ArrayList<>();

    private ModLoader() {
    }

    /** Loads the mod that META-INF/mods.toml names, with its configs under gameFolder/config. */
    public static ModLoader load(Path gameFolder) throws IOException, ReflectiveOperationException, URISyntaxException {
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        URL modsToml = classLoader.getResource("META-INF/mods.toml");
        List<Config> mods;
        try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            mods = new TomlParser().parse(reader).get("mods");
        }
        String modId = mods.get(0).get("modId");

        ModLoader loader = new ModLoader();
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? loader.modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }

        URL lang = classLoader.getResource("assets/" + modId + "/lang/en_us.json");
        if (lang != null) {
            try (Reader reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                        .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }

        for (ForgeConfigSpec spec : ModLoadingContext.get().commonConfigs) {
            Path file = gameFolder.resolve("config").resolve(modId + "-common.toml");
            Files.createDirectories(file.getParent());
            boolean absent = Files.notExists(file);
            CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build();
            if (absent) {
                spec.writeDefaults(config);
                config.save();
            } else {
                config.load();
            }
            spec.setConfig(config);
            loader.configs.add(config);
        }
        // Loading is posted once for all configs and carries no config, where Forge posts one per
        // config holding its ModConfig.
        loader.modBus.post(new ModConfigEvent.Loading());
        loader.modBus.post(new RegisterCapabilitiesEvent());
        return loader;
    }

    /** Reads each config file again. */
    public void reloadConfigs() {
        // This runs only when called, while Forge reloads a config file by itself when the file
        // changes.
        configs.forEach(CommentedFileConfig::load);
        modBus.post(new ModConfigEvent.Reloading());
    }
}
