// Stand-in for Minecraft's GuiScreen (with Gui's drawRect and zLevel): Esc closes it, and the host's
// mouse and key events become mouseClicked and keyTyped. Drawing does nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected FontRenderer field_146289_q;
    protected float field_73735_i;

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {}

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {}
    public void func_146281_b() {}
    public boolean func_73868_f() { return true; }
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}
    public void func_146276_q_() {}
    protected void func_146285_a(ItemStack stack, int x, int y) {}
    protected void func_73864_a(int x, int y, int button) {}

    protected void func_73869_a(char c, int key) {
        if (key == 1) field_146297_k.func_147108_a(null);
    }

    public void func_146274_d() {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        // Only presses reach the screen in this stub, whereas Minecraft's GuiScreen also passes
        // releases on to mouseMovedOrUp.
        if (Mouse.getEventButtonState()) func_73864_a(x, y, Mouse.getEventButton());
    }

    public void func_146282_l() {
        if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }
}
