/*
 * Pairs a font name with a size and offers five shared static instances. getFontHeight returns the
 * size unchanged, for example 17 for hud.
 */
package by.bririvik.omegaauc.client;

public class CustomFont {

    /**
     * These fields are not final, so other code can replace them.
     */
    public static CustomFont hud = new CustomFont("hud", 17);
    public static CustomFont hudbold = new CustomFont("hudbold", 15);
    public static CustomFont RexBold = new CustomFont("RexBold", 45);
    public static CustomFont main = new CustomFont("main", 15);
    public static CustomFont out = new CustomFont("out", 15);

    public final String font;
    public final int size;

    public CustomFont(String font, int size) {
        this.font = font;
        this.size = size;
    }

    public int getFontHeight() {
        return size;
    }
}
