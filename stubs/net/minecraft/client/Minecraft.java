// Stand-in for Minecraft's client: the player, the open screen, the display size and the font.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static Minecraft instance;
    private final TextureManager textureManager = new TextureManager();
    public EntityClientPlayerMP field_71439_g;
    public GuiScreen field_71462_r;
    public int field_71443_c, field_71440_d;
    public FontRenderer field_71466_p = new FontRenderer();

    public Minecraft(int displayWidth, int displayHeight) {
        this.field_71443_c = displayWidth;
        this.field_71440_d = displayHeight;
        instance = this;
    }

    public static Minecraft func_71410_x() { return instance; }

    public TextureManager func_110434_K() { return textureManager; }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        // Here a null screen stays null, whereas Minecraft opens the main menu instead when no
        // world is loaded.
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }
}
