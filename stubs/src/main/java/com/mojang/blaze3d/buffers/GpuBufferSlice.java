/* Stand-in for Minecraft's GpuBufferSlice: a range of a GPU buffer; the stand-in has no GPU. */
package com.mojang.blaze3d.buffers;

public record GpuBufferSlice(long offset, long length) {
}
