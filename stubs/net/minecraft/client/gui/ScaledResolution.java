// Stand-in for Minecraft's ScaledResolution with the automatic GUI scale.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private int scaleFactor = 1;
    private final int width, height;

    /**
     * Minecraft caps the scale by the GUI scale option; mc goes unused here.
     */
    public ScaledResolution(Minecraft mc, int displayWidth, int displayHeight) {
        while (displayWidth / (scaleFactor + 1) >= 320 && displayHeight / (scaleFactor + 1) >= 240) scaleFactor++;
        width = (int) Math.ceil(displayWidth / (double) scaleFactor);
        height = (int) Math.ceil(displayHeight / (double) scaleFactor);
    }

    public int func_78325_e() { return scaleFactor; }
    public int func_78326_a() { return width; }
    public int func_78328_b() { return height; }
}
