// Minecraft stand-in: counts blur passes.
package net.minecraft.client.renderer;

public class GameRenderer {
    public int blurPasses;

    public void processBlurEffect() { blurPasses++; }
}
