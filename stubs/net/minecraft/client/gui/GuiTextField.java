// Stand-in for Minecraft's GuiTextField: a one-line text box that takes focus by a click.
package net.minecraft.client.gui;

public class GuiTextField {
    private final FontRenderer font;
    private final int width, height;
    public int field_146209_f, field_146210_g;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.width = width;
        this.height = height;
    }

    public void func_146203_f(int length) {
        maxLength = length;
        func_146180_a(text);
    }

    public String func_146179_b() { return text; }

    public void func_146180_a(String value) {
        text = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public void func_146195_b(boolean focus) { focused = focus; }

    public void func_146192_a(int x, int y, int button) {
        focused = x >= field_146209_f && x < field_146209_f + width && y >= field_146210_g && y < field_146210_g + height;
    }

    public boolean func_146201_a(char c, int key) {
        if (!focused) return false;
        // This stub edits only at the end of the text, whereas Minecraft's box edits at a cursor
        // and also handles arrows, Delete, Home, End and clipboard shortcuts.
        if (key == 14) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        } else if (c >= ' ' && c != 127 && c != '§') {
            if (text.length() < maxLength) text += c;
        } else {
            return false;
        }
        return true;
    }

    public void func_146194_f() {
        font.func_78261_a(text, field_146209_f + 4, field_146210_g + (height - 8) / 2, 0xE0E0E0);
    }
}
