/*
 * Draws and measures text in the game's FontRenderer, scaled to a CustomFont's height. Both
 * methods use the same scale, so the width from getStringWidth matches what drawString draws.
 */
package by.bririvik.omegaauc.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.opengl.GL11;

public class CustomFontRenderer {

    // Рисует игровым шрифтом: CustomFont размера N занимает N/2 пикселей GUI по высоте
    public static void drawString(String text, int x, int y, CustomFont font) {
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        double scale = scale(fr, font);

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, 0);
        GL11.glScaled(scale, scale, 1);
        fr.func_78261_a(text, 0, 0, 0xFFFFFF);
        GL11.glPopMatrix();
    }

    public static int getStringWidth(CustomFont font, String text) {
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        return (int) Math.ceil(fr.func_78256_a(text) * scale(fr, font));
    }

    private static double scale(FontRenderer fr, CustomFont font) {
        // With a line height of 9, a font height of 18 gives 18 / 2 / 9 = 1.0, and a font height
        // of 36 gives 2.0.
        return font.getFontHeight() / 2.0 / fr.field_78288_b;
    }
}
