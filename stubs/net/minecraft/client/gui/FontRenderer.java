// Stand-in for Minecraft's FontRenderer: each string drawn is printed on its own line, colour codes taken out.
package net.minecraft.client.gui;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        return strip(text).length() * 6;
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return func_78276_b(text, x, y, color);
    }

    public int func_78276_b(String text, int x, int y, int color) {
        System.out.println(strip(text));
        return x + func_78256_a(text);
    }

    private static String strip(String text) {
        return text.replaceAll("§.", "");
    }
}
