// Stand-in for FML's InputEvent and its KeyInputEvent, posted after each key event.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {}
}
