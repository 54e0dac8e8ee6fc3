// Stand-in for LWJGL 2's org.lwjgl.input.Mouse: holds the mouse event that the host hands in.
package org.lwjgl.input;

public class Mouse {
    private static int x, y, button, dWheel;
    private static boolean state;

    /** The host's part: the next mouse event, in display pixels counted from the bottom left. */
    public static void setEvent(int eventX, int eventY, int eventButton, boolean pressed, int eventDWheel) {
        x = eventX;
        y = eventY;
        button = eventButton;
        state = pressed;
        dWheel = eventDWheel;
    }

    public static int getEventX() { return x; }
    public static int getEventY() { return y; }
    public static int getEventButton() { return button; }
    public static boolean getEventButtonState() { return state; }
    public static int getEventDWheel() { return dWheel; }
}
