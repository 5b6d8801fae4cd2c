// Minecraft stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

/**
 * Needs no menu, inventory or title, unlike Minecraft's constructor.
 */
public abstract class AbstractContainerScreen<T> extends Screen {}
