/*
 * Plays the auction mod end to end through a Main host, typing the lines a player would and then
 * checking inventory, balances and AuctionStorage.LOTS. run captures what the screen printed, sell
 * and buy script the usual GUI paths, and held counts the current player's items. Each test gets a
 * new host over a fresh temporary world.
 */
package by.bririvik.omegaauc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import by.bririvik.economy.PlayerBalance;
import by.bririvik.omegaauc.client.gui.GuiAuction;
import by.bririvik.omegaauc.common.AuctionLot;
import by.bririvik.omegaauc.common.AuctionStorage;
import by.bririvik.omegaauc.network.PacketRemoveLot;
import by.bririvik.omegaauc.network.PacketSellItem;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AuctionTest {
    // Points of the 480x270 GUI: the window sits at 15,5
    private static final String OPEN = "key 25", BACKSPACE = "key 14", SELL_TAB = "click 20 85", MY_LOTS_TAB = "click 20 110",
            FIRST_SLOT = "click 170 80", FIRST_ROW = "click 200 80", QTY_FIELD = "click 150 160", CONFIRM = "click 150 205",
            WITHDRAW = "click 400 85";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Main host;

    @Before
    public void start() {
        host = new Main(folder.getRoot());
        // Balances sit in a static map that outlives each host, so each player is brought back to
        // 0 by adding the negative of their balance.
        for (String name : new String[] {"Alice", "Bob"}) PlayerBalance.add(name, -PlayerBalance.get(name));
    }

    /** Runs the lines as the player types them and returns what they printed. */
    private String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // FontRenderer prints each string it draws, so the buffer collects the screen; finally
            // restores System.out even when a step throws.
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            for (String line : lines) host.run(line);
            return printed.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
        }
    }

    /** The player gets the items and sells all of them from the sell tab, the price typed over the 100 offered. */
    private void sell(String player, String give, String price) {
        run("player " + player, "give " + give, OPEN, SELL_TAB, FIRST_SLOT, BACKSPACE, BACKSPACE, BACKSPACE, "type " + price, CONFIRM);
    }

    /** The player gets the money and buys from the first lot of the buy tab, the amount typed over the 1 offered. */
    private void buy(String player, int money, int amount) {
        run("player " + player, "money " + money, OPEN, FIRST_ROW, BACKSPACE, "type " + amount, CONFIRM);
    }

    private int held() {
        int count = 0;
        for (ItemStack stack : host.player.field_71071_by.field_70462_a) count += stack == null ? 0 : stack.field_77994_a;
        return count;
    }

    @Test
    public void pressingPOpensTheMarket() {
        // Tab names are matched between newlines so that only a whole printed line counts.
        String screen = run("player Alice", OPEN, "show 0 0");
        assertTrue(host.mc.field_71462_r instanceof GuiAuction);
        for (String tab : new String[] {"КУПИТЬ", "ПРОДАТЬ", "МОИ ЛОТЫ"}) assertTrue(screen, screen.contains("\n" + tab + "\n"));
    }

    @Test
    public void sellingFromTheSellTabPutsTheItemsOnSale() {
        sell("Alice", "diamond 10", "25");
        assertEquals(0, held());
        AuctionLot lot = AuctionStorage.LOTS.get(0);
        assertEquals("Alice 25 10 Diamond 1", lot.sellerName + " " + lot.pricePerItem + " " + lot.count + " "
                + lot.getStack().func_82833_r() + " " + lot.getStack().field_77994_a);
    }

    @Test
    public void buyingMovesTheItemsAndTheMoney() {
        sell("Alice", "diamond 10", "25");
        buy("Bob", 1000, 4);
        // held now counts Bob's items: 4 at 25 cost 100, so Bob drops from 1000 to 900, Alice
        // rises to 100 and the lot goes from 10 to 6.
        assertEquals(4, held());
        assertEquals(900, PlayerBalance.get("Bob"));
        assertEquals(100, PlayerBalance.get("Alice"));
        assertEquals(6, AuctionStorage.LOTS.get(0).count);
    }

    @Test
    public void withdrawingFromMyLotsGivesTheItemsBack() {
        sell("Alice", "diamond 10", "25");
        // With no player line, Alice, chosen by sell, is still playing and withdraws her own lot.
        run(OPEN, MY_LOTS_TAB, WITHDRAW);
        assertEquals(10, held());
        assertTrue(AuctionStorage.LOTS.isEmpty());
    }

    @Test
    public void theBuyListShowsOtherPlayersLotsOnly() {
        sell("Alice", "diamond 10", "25");
        sell("Bob", "emerald 5", "30");
        String screen = run("player Alice", OPEN, "show 0 0");
        assertTrue(screen, screen.contains("Продавец: Bob"));
        assertFalse(screen, screen.contains("Продавец: Alice"));
    }

    @Test
    public void lotsComeBackWhenTheServerStartsAgainOnTheSameWorld() throws Exception {
        sell("Alice", "diamond 10", "25");
        // A host on another folder finds no lots; back on the first folder they are read again
        // from its file.
        host = new Main(folder.newFolder("other"));
        assertTrue(AuctionStorage.LOTS.isEmpty());
        host = new Main(folder.getRoot());
        String screen = run("player Bob", OPEN, "show 0 0");
        assertTrue(screen, screen.contains("Продавец: Alice | Кол-во: 10"));

        // A file cut short is set aside, not overwritten by the next save
        Path saved = folder.getRoot().toPath().resolve("omegaauc_lots.json");
        // Cut to 40 bytes, the JSON no longer parses, so the next host sets it aside and Bob's
        // sale writes a new file; the .broken copy must keep the cut bytes.
        byte[] cut = Arrays.copyOf(Files.readAllBytes(saved), 40);
        Files.write(saved, cut);
        host = new Main(folder.getRoot());
        sell("Bob", "emerald 5", "30");
        assertArrayEquals(cut, Files.readAllBytes(Paths.get(saved + ".broken")));
    }

    @Test
    public void amountsAreCappedAtWhatThereIs() {
        run("player Alice", "give diamond 70", OPEN, SELL_TAB, FIRST_SLOT, QTY_FIELD, BACKSPACE, BACKSPACE, "type 100", CONFIRM);
        assertEquals(0, held());
        assertEquals(70, AuctionStorage.LOTS.get(0).count);

        // Alice's 70 diamonds went on sale at the 100 offered; Bob asks for 99, gets 70 and pays
        // 7000 of his 10000, and the emptied lot is removed.
        buy("Bob", 10000, 99);
        assertEquals(70, held());
        assertEquals(3000, PlayerBalance.get("Bob"));
        assertTrue(AuctionStorage.LOTS.isEmpty());
    }

    @Test
    public void refusedRequestsChangeNothing() {
        sell("Alice", "diamond 10", "25");
        AuctionLot lot = AuctionStorage.LOTS.get(0);

        // 4 at 25 costs 100 but Bob has 50, so the buy is refused; the remove request then goes
        // over Bob's connection for Alice's lot and is refused too.
        buy("Bob", 50, 4);
        OmegaAuc.NETWORK.sendToServer(new PacketRemoveLot(lot.id));
        assertEquals(0, held());
        assertEquals(50, PlayerBalance.get("Bob"));
        assertEquals(10, lot.count);
        assertEquals(1, AuctionStorage.LOTS.size());

        // The price is cleared and nothing is typed, so the sale is refused and the 5 emeralds
        // stay.
        run("player Alice", "give emerald 5", OPEN, SELL_TAB, FIRST_SLOT, BACKSPACE, BACKSPACE, BACKSPACE, CONFIRM);
        assertEquals(5, held());
        assertEquals(1, AuctionStorage.LOTS.size());

        // 64 at 50 000 000 costs more than an int holds
        sell("Alice", "emerald 59", "50000000");
        // Alice held 5 + 59 = 64 emeralds and sold them all; 64 at 50 000 000 is 3 200 000 000,
        // past an int's 2 147 483 647, and Bob must get nothing and keep his 50.
        run("player Bob", OPEN, "click 200 117", BACKSPACE, "type 64", CONFIRM);
        assertEquals(0, held());
        assertEquals(50, PlayerBalance.get("Bob"));
    }

    @Test
    public void theBuyListWheelStopsAtTheLastFiveLots() {
        run("player Alice", "give diamond 7");
        for (int price = 10; price < 17; price++) OmegaAuc.NETWORK.sendToServer(new PacketSellItem(0, 1, price));
        // With seven lots priced 10 to 16 and ten notches down, seeing 12 to 16 but not 11 means
        // the list stopped with the last five in view.
        String screen = run("player Bob", OPEN, "wheel 200 100 -10", "show 0 0");
        assertTrue(screen, screen.contains("\n12 $\n") && screen.contains("\n16 $\n"));
        assertFalse(screen, screen.contains("\n11 $\n"));
    }
}
