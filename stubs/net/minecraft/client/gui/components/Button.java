// Minecraft stand-in; onPress() is the host's click.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Button(OnPress action) {
    public interface OnPress {
        void onPress(Button button);
    }

    public static Button builder(Component message, OnPress action) { return new Button(action); }

    /**
     * Ignored here; Minecraft's builder keeps the position.
     */
    public Button pos(int x, int y) { return this; }

    public Button width(int width) { return this; }

    public Button build() { return this; }

    public void onPress() { action.onPress(this); }
}
