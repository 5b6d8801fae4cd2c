package com.selsania;

import com.selsania.config.BlurConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

/**
 * Holds the runtime state for the blur animation and decides, for the screen
 * currently being rendered, whether to blur it and how to configure the vanilla
 * background-blur effect. Invoked from {@code GuiRendererMixin} before and
 * after {@code GuiRenderer.render()} (one invocation = one rendered frame).
 */
public final class BlurManager {
    private static final int MAX_RADIUS = 10;

    private static float animatedRadius = 0f;
    private static long lastFrameNanos = System.nanoTime();
    private static boolean applied = false;
    private static Screen lastScreen = null;
    private static Integer trueOriginalValue = null;
    private static boolean loggedThisScreen = false;

    private BlurManager() {}

    // =========================================================
    // RENDER-FRAME STATE MUTATION
    // =========================================================

    /**
     * Called before {@code GuiRenderer.render()}. Captures the user's
     * {@code menuBackgroundBlurriness} value (or restores it if the last frame left it changed),
     * then, if the current screen should be blurred, temporarily writes the
     * configured (optionally animated) radius into that option and, for
     * non-pause screens, runs the game renderer's blur effect.
     * {@link #afterRender} puts the original value back afterwards.
     */
    public static void beforeRender(Minecraft minecraft, Screen currentScreen) {
        // If the last frame left the option changed, restore it instead of recapturing, so the
        // temporary radius is never mistaken for the user's value.
        if (!applied) {
            trueOriginalValue = minecraft.options.getMenuBackgroundBlurriness();
        } else {
            minecraft.options.menuBackgroundBlurriness().set(trueOriginalValue);
        }

        // Cleared before any early return, so afterRender only restores when this frame actually
        // wrote the option.
        applied = false;

        // A new screen, including going to or from no screen, restarts the animation from radius
        // 0.
        if (currentScreen != lastScreen) {
            resetAnimation();
            lastScreen = currentScreen;
            loggedThisScreen = false;
        }

        BlurConfig cfg = BlurConfig.get();
        boolean should = currentScreen != null && cfg.enabled && shouldBlur(currentScreen, cfg);

        // Logs once per screen, not once per frame.
        if (!loggedThisScreen) {
            System.out.println("[BCM] screen=" + (currentScreen == null ? "null" : currentScreen.getClass().getName())
                    + " enabled=" + cfg.enabled
                    + " shouldBlur=" + should
                    + " radiusCfg=" + cfg.blurRadius);
            loggedThisScreen = true;
        }
        if (!should) {
            return;
        }

        // Clamped to [0, MAX_RADIUS], for example 15 becomes 10 and -3 becomes 0.
        int target = Math.min(Math.max(cfg.blurRadius, 0), MAX_RADIUS);
        float radius = cfg.animate ? tickAnimation(target) : target;

        // A zero radius leaves the option at the user's value and skips the blur pass.
        if (radius <= 0f) {
            return;
        }

        // Temporarily use the rounded radius as the menu blur option for this frame.
        minecraft.options.menuBackgroundBlurriness().set(Math.round(radius));
        applied = true;

        // Pause screens are left out of the explicit blur pass.
        if (!(currentScreen instanceof PauseScreen)) {
            minecraft.gameRenderer.processBlurEffect();
        }
    }

    /**
     * Called right after {@code GuiRenderer.render()} finishes — restores the
     * user's chosen value if this frame's value was temporarily mutated.
     */
    public static void afterRender(Minecraft minecraft) {
        // The null check keeps a value that was never captured from being written.
        if (applied && trueOriginalValue != null) {
            minecraft.options.menuBackgroundBlurriness().set(trueOriginalValue);
            applied = false;
        }
    }

    // =========================================================
    // HELPERS
    // =========================================================

    private static float tickAnimation(int target) {
        long now = System.nanoTime();
        // The time since the last call, so the speed does not depend on frame rate.
        float deltaMs = (now - lastFrameNanos) / 1_000_000f;
        lastFrameNanos = now;

        // Durations below 1 ms count as 1, which avoids division by zero.
        float durationMs = Math.max(BlurConfig.get().animationDurationMs, 1);
        // For example, target 10, 200 ms and a 16 ms frame give a step of 0.8, so full radius is
        // reached after about 200 ms.
        float step = (target / durationMs) * deltaMs;

        if (animatedRadius < target) {
            animatedRadius = Math.min(target, animatedRadius + step);
        } else if (animatedRadius > target) {
            animatedRadius = Math.max(0f, animatedRadius - step);
        }
        return animatedRadius;
    }

    /**
     * Also resets the clock, so the first frame on a new screen gets a small delta rather than the
     * whole time spent elsewhere.
     */
    private static void resetAnimation() {
        animatedRadius = 0f;
        lastFrameNanos = System.nanoTime();
    }

    /**
     * Any screen type not listed here is never blurred.
     */
    private static boolean shouldBlur(Screen screen, BlurConfig cfg) {
        if (screen instanceof PauseScreen) return cfg.blurPauseScreen;
        if (screen instanceof AbstractContainerScreen<?>) return cfg.blurInventoryScreens;
        if (screen instanceof ChatScreen) return cfg.blurChatScreen;
        return false;
    }
}
