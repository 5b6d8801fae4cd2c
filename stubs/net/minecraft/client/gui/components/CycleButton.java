// Minecraft stand-in; onPress() is the host's click.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class CycleButton {
    private boolean value;
    private OnValueChange onValueChange;

    public interface OnValueChange {
        void onValueChange(CycleButton button, Boolean value);
    }

    private CycleButton(boolean value) { this.value = value; }

    public static CycleButton onOffBuilder(boolean value) { return new CycleButton(value); }

    public CycleButton create(int x, int y, int width, int height, Component message, OnValueChange onValueChange) {
        this.onValueChange = onValueChange;
        return this;
    }

    public void onPress() { onValueChange.onValueChange(this, value = !value); }
}
