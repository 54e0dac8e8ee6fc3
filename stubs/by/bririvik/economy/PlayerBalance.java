// Stand-in for the omegaeco mod's server-side balances: a store by player name, each starting at 0.
package by.bririvik.economy;

import java.util.HashMap;
import java.util.Map;

public class PlayerBalance {
    private static final Map<String, Integer> BALANCES = new HashMap<>();

    public static int get(String player) {
        Integer balance = BALANCES.get(player);
        return balance == null ? 0 : balance;
    }

    public static void add(String player, int amount) {
        BALANCES.put(player, get(player) + amount);
    }
}
