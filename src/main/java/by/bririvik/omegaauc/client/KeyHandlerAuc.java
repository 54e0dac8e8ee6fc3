/*
 * Opens the auction screen when the registered key fires and no other screen is open.
 */
package by.bririvik.omegaauc.client;

import by.bririvik.omegaauc.client.gui.GuiAuction;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

public class KeyHandlerAuc {

    /**
     * Key code 25 is the default, listed under the "Omega Mods" category.
     */
    public static final KeyBinding key = new KeyBinding("Omega Auction", 25, "Omega Mods");

    public KeyHandlerAuc() {
        ClientRegistry.registerKeyBinding(key);
    }

    @SubscribeEvent
    public void onKey(InputEvent.KeyInputEvent e) {
        if (key.func_151468_f()) {
            Minecraft mc = Minecraft.func_71410_x();
            // The GUI opens only when this screen field is null, so pressing the key while another
            // screen is up does nothing.
            if (mc.field_71462_r == null) {
                mc.func_147108_a(new GuiAuction());
            }
        }
    }
}
