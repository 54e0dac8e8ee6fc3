// Stand-in for Minecraft's RenderItem: drawing items does nothing here.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

/**
 * Stack counts, which Minecraft draws as text through the FontRenderer, are never printed here.
 */
public class RenderItem {
    public float field_77023_b;

    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {}
    public void func_77021_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {}
}
