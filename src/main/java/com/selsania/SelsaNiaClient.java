/*
 * Loads the blur configuration once at client start, registers a rebindable key (B by default) in
 * a category under the mod's namespace, and checks that key at the end of every client tick so it
 * can open the configuration screen.
 */
package com.selsania;

import com.selsania.config.BlurConfig;
import com.selsania.config.BlurConfigScreen;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side initializer: loads config, registers the key-binding and listens
 * for the "open config" key press to open the configuration screen.
 */
public class SelsaNiaClient implements ClientModInitializer {
    private static KeyMapping openConfigKey;

    @Override
    public void onInitializeClient() {
        BlurConfig.load();

        KeyMapping.Category category = KeyMapping.Category.register(
                Identifier.fromNamespaceAndPath(SelsaNia.MOD_ID, "general"));
        openConfigKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.bcm.open_config",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_B,
                category));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop consumes every press queued since the last tick so none carry over;
            // the screen opens only when no other screen is showing, and its null parent means
            // closing it goes back to gameplay.
            while (openConfigKey.consumeClick()) {
                if (client.screen == null) {
                    client.setScreen(new BlurConfigScreen(null));
                }
            }
        });
    }
}
