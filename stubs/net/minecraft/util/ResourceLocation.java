// Stand-in for Minecraft's ResourceLocation; there are no textures here to find with it.
package net.minecraft.util;

public class ResourceLocation {
    public ResourceLocation(String domain, String path) {}
}
