// Minecraft stand-in; setValue is the host's drag.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) { this.value = value; }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    public void setMessage(Component message) {}

    public void setValue(double value) {
        // No clamp to 0..1 here, unlike Minecraft's slider.
        this.value = value;
        updateMessage();
        applyValue();
    }
}
