/*
 * Keeps the mod's settings in one shared instance that callers read through get() and change in
 * place, stored as pretty-printed JSON in bcm.json under the loader's config folder. load() swaps
 * in the instance read from disk and save() writes the current one back; both report failures to
 * stderr instead of throwing.
 */
package com.selsania.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

/**
 * SelsaNia's settings, kept as JSON in Fabric's config folder ({@code bcm.json}).
 */
public class BlurConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static BlurConfig instance = new BlurConfig();

    public boolean enabled = true;
    public boolean animate = true;
    public boolean blurPauseScreen = true;
    public boolean blurInventoryScreens = true;
    public boolean blurChatScreen = true;
    public int blurRadius = 5;
    public int animationDurationMs = 250;

    public static BlurConfig get() {
        return instance;
    }

    public static void load() {
        try {
            // An empty or blank file parses to null and yields fresh defaults, and keys missing
            // from the file keep their initial values; on an error the old instance stays.
            instance = Objects.requireNonNullElseGet(Files.exists(file()) ? GSON.fromJson(Files.readString(file()), BlurConfig.class) : null, BlurConfig::new);
        } catch (IOException | JsonParseException e) {
            System.err.println("[BCM] could not read the config: " + e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(instance));
        } catch (IOException e) {
            System.err.println("[BCM] could not save the config: " + e);
        }
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("bcm.json");
    }
}
