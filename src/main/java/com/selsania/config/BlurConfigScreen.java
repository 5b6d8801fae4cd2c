/*
 * Builds a single column of vanilla widgets that edit the blur settings object in place: five
 * on/off toggles write straight into its fields, and a slider maps its 0..1 position to an integer
 * radius. Both the Done button and any other way of closing call BlurConfig.save() before
 * returning to the parent screen.
 */
package com.selsania.config;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Simple in-game configuration screen for SelsaNia, built from vanilla
 * widgets (CycleButton and AbstractSliderButton).
 */
public class BlurConfigScreen extends Screen {
    /**
     * Same cap that BlurManager clamps the radius to; the slider's full travel maps onto
     * 0..MAX_RADIUS, so if the two differed the slider could store radii the renderer would clip.
     */
    private static final int MAX_RADIUS = 10;

    private final Screen parent;
    /**
     * Taken once when the screen is built; every toggle callback and the slider write into this
     * same object.
     */
    private final BlurConfig cfg = BlurConfig.get();

    public BlurConfigScreen(Screen parent) {
        super(Component.translatable("bcm.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        // Seven 20-pixel rows spaced 24 apart span 6 * 24 + 20 = 164 pixels, so starting 95 above
        // the middle places the column slightly above vertical centre.
        int y = this.height / 2 - 95;
        int step = 24;
        int w = 200;

        addRenderableWidget(CycleButton.onOffBuilder(cfg.enabled)
                .create(cx - w / 2, y, w, 20, Component.translatable("bcm.config.enabled"),
                        (button, value) -> cfg.enabled = value));
        y += step;

        addRenderableWidget(CycleButton.onOffBuilder(cfg.animate)
                .create(cx - w / 2, y, w, 20, Component.translatable("bcm.config.animate"),
                        (button, value) -> cfg.animate = value));
        y += step;

        addRenderableWidget(CycleButton.onOffBuilder(cfg.blurPauseScreen)
                .create(cx - w / 2, y, w, 20, Component.translatable("bcm.config.blurPause"),
                        (button, value) -> cfg.blurPauseScreen = value));
        y += step;

        addRenderableWidget(CycleButton.onOffBuilder(cfg.blurInventoryScreens)
                .create(cx - w / 2, y, w, 20, Component.translatable("bcm.config.blurInventory"),
                        (button, value) -> cfg.blurInventoryScreens = value));
        y += step;

        addRenderableWidget(CycleButton.onOffBuilder(cfg.blurChatScreen)
                .create(cx - w / 2, y, w, 20, Component.translatable("bcm.config.blurChat"),
                        (button, value) -> cfg.blurChatScreen = value));
        y += step;

        addRenderableWidget(new BlurRadiusSlider(cx - w / 2, y, w, 20, cfg));
        y += step;

        addRenderableWidget(Button.builder(Component.translatable("bcm.config.done"), b -> {
            BlurConfig.save();
            this.minecraft.setScreen(parent);
        }).pos(cx - w / 2, y).width(w).build());
    }

    @Override
    public void onClose() {
        // Escape and other close paths also save, so edits are kept even without pressing Done.
        BlurConfig.save();
        this.minecraft.setScreen(parent);
    }

    /**
     * Slider for the integer blur radius. Stores a normalised 0..1 value in
     * AbstractSliderButton and converts to/from the [0, MAX_RADIUS] range when
     * applying and when rendering.
     */
    private static class BlurRadiusSlider extends AbstractSliderButton {
        private final BlurConfig cfg;

        protected BlurRadiusSlider(int x, int y, int width, int height, BlurConfig cfg) {
            super(x, y, width, height,
                    Component.translatable("bcm.config.radius", cfg.blurRadius),
                    toSliderValue(cfg.blurRadius));
            this.cfg = cfg;
        }

        private static double toSliderValue(int radius) {
            // Clamps the stored radius into the slider's range, e.g. a radius of 15 starts the
            // handle at 1.0 and a negative radius starts it at 0.
            return Math.min(1.0, Math.max(0.0, radius / (double) MAX_RADIUS));
        }

        @Override
        protected void updateMessage() {
            // Rounds to the nearest whole radius (value 0.34 gives 3.4, shown as 3), matching what
            // applyValue stores.
            int radius = (int) Math.round(this.value * MAX_RADIUS);
            setMessage(Component.translatable("bcm.config.radius", radius));
        }

        @Override
        protected void applyValue() {
            // Uses the same rounding as the label and changes only the in-memory field; it is
            // written to disk when the screen closes.
            cfg.blurRadius = (int) Math.round(this.value * MAX_RADIUS);
        }
    }
}
