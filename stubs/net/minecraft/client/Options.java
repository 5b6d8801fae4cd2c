// Minecraft stand-in.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Integer> menuBackgroundBlurriness = new OptionInstance<>(5);

    public OptionInstance<Integer> menuBackgroundBlurriness() { return menuBackgroundBlurriness; }

    public int getMenuBackgroundBlurriness() { return menuBackgroundBlurriness.get(); }
}
