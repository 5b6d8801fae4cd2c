// Minecraft (Blaze3D) stand-in.
package com.mojang.blaze3d.buffers;

public class GpuBufferSlice {}
