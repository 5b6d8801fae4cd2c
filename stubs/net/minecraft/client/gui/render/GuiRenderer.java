// Minecraft stand-in: a frame reads the menu blurriness.
package net.minecraft.client.gui.render;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import net.minecraft.client.Minecraft;

public class GuiRenderer {
    public int menuBlurriness;

    public void render(GpuBufferSlice fogBuffer) { menuBlurriness = Minecraft.getInstance().options.getMenuBackgroundBlurriness(); }
}
