package com.example.examplemod;

import com.example.examplemod.network.ModNetworking;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

/**
 * The class the game starts. The event subscribers register themselves through their
 * annotations; this registers the config and the network messages.
 */
@Mod("iron_rng")
public class ExampleMod {
    public ExampleMod() {
        // Forge names the file after the mod and type: config/iron_rng-common.toml.
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
        ModNetworking.register();
    }
}
