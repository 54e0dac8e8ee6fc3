package by.bririvik.omegaauc;

import static org.junit.Assert.assertTrue;

import by.bririvik.omegaauc.client.gui.GuiAuction;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import net.minecraft.client.main.Main;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AuctionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Main host;

    @Before
    public void start() {
        host = new Main(folder.getRoot());
    }

    /** Runs the lines as the player types them and returns what they printed. */
    private String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            for (String line : lines) host.run(line);
            return printed.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void pressingPOpensTheMarket() {
        String screen = run("player Alice", "key 25", "show 0 0");
        assertTrue(host.mc.field_71462_r instanceof GuiAuction);
        for (String tab : new String[] {"КУПИТЬ", "ПРОДАТЬ", "МОИ ЛОТЫ"}) assertTrue(screen, screen.contains("\n" + tab + "\n"));
    }
}
