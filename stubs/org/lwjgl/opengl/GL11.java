// Stand-in for LWJGL 2's org.lwjgl.opengl.GL11: there is no display here, so nothing is drawn.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_BLEND = 0x0BE2, GL_DEPTH_TEST = 0x0B71, GL_SCISSOR_TEST = 0x0C11;

    public static void glColor4f(float r, float g, float b, float a) {}
    public static void glPushMatrix() {}
    public static void glPopMatrix() {}
    public static void glTranslated(double x, double y, double z) {}
    public static void glScaled(double x, double y, double z) {}
    public static void glEnable(int cap) {}
    public static void glDisable(int cap) {}
    public static void glScissor(int x, int y, int width, int height) {}
}
