// Stand-in for LWJGL 2's org.lwjgl.input.Keyboard: holds the key event that the host hands in.
package org.lwjgl.input;

public class Keyboard {
    private static int key;
    private static char character;
    private static boolean state;

    public static void enableRepeatEvents(boolean enable) {}

    /** The host's part: the next key event. */
    public static void setEvent(int eventKey, char eventCharacter, boolean pressed) {
        key = eventKey;
        character = eventCharacter;
        state = pressed;
    }

    public static int getEventKey() { return key; }
    public static char getEventCharacter() { return character; }
    public static boolean getEventKeyState() { return state; }
}
