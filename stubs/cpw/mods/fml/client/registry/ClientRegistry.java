// Stand-in for FML's ClientRegistry. A KeyBinding counts its presses from its construction on;
// registering only lists it in the game's controls menu, which is not here.
package cpw.mods.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding key) {}
}
