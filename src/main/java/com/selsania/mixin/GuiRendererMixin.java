package com.selsania.mixin;

import com.selsania.BlurManager;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.render.GuiRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects at the HEAD and TAIL of {@code GuiRenderer.render()} so that
 * {@link BlurManager} can temporarily raise the vanilla menu blur for the
 * current screen during GUI rendering and restore it afterwards.
 */
@Mixin(GuiRenderer.class)
public abstract class GuiRendererMixin {

    /**
     * Runs before any GUI is drawn. mc.screen may be null, and beforeRender handles that.
     */
    @Inject(method = "render", at = @At("HEAD"))
    private void selsaNia$beforeRender(GpuBufferSlice fogBuffer, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        BlurManager.beforeRender(mc, mc.screen);
    }

    /**
     * Restores the user's value. If this is not reached, the next beforeRender restores it
     * instead.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void selsaNia$afterRender(GpuBufferSlice fogBuffer, CallbackInfo ci) {
        BlurManager.afterRender(Minecraft.getInstance());
    }
}
