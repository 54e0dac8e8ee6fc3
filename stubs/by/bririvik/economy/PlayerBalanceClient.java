// Stand-in for the omegaeco mod's client-side balance: the client player's balance from PlayerBalance.
package by.bririvik.economy;

import net.minecraft.client.Minecraft;

public class PlayerBalanceClient {
    public static int get() {
        return PlayerBalance.get(Minecraft.func_71410_x().field_71439_g.func_70005_c_());
    }
}
