// Minecraft stand-in; init(minecraft, width, height) is the host's.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Screen {
    /**
     * Public here so tests can reach widgets by index; Minecraft keeps this list private.
     */
    public final List<Object> renderables = new ArrayList<>();
    protected Minecraft minecraft;
    public int width, height;

    protected Screen() {}

    protected Screen(Component title) {}

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {}

    protected <T> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void onClose() { minecraft.setScreen(null); }
}
