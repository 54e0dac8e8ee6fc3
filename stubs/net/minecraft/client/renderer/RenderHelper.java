// Stand-in for Minecraft's RenderHelper: lighting for drawing, which does nothing here.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74520_c() {}
    public static void func_74518_a() {}
}
