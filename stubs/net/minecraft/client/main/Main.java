// Stand-in for the game's start class: runs a client and the integrated server in one process, as in
// single-player, loads the mod as FML does, and takes the player's input as typed lines.
package net.minecraft.client.main;

import by.bririvik.economy.PlayerBalance;
import by.bririvik.omegaauc.OmegaAuc;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.common.DimensionManager;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Main {
    /**
     * Fixed at 1920x1080, where Minecraft takes the size from its window.
     */
    public final Minecraft mc = new Minecraft(1920, 1080);
    private final Map<String, EntityPlayerMP> players = new HashMap<>();
    public EntityPlayerMP player;

    /**
     * Minecraft's Main has no such constructor: this one sets the save root to the world folder
     * and runs preInit, client init and server start on a new OmegaAuc.
     */
    public Main(File world) {
        world.mkdirs();
        DimensionManager.saveRoot = world;
        OmegaAuc.instance = new OmegaAuc();
        OmegaAuc.instance.preInit(new FMLPreInitializationEvent());
        OmegaAuc.instance.init(new FMLInitializationEvent(Side.CLIENT));
        OmegaAuc.instance.serverStart(new FMLServerStartingEvent());
    }

    /**
     * Minecraft's Main parses launch options and opens the game; this one takes an optional world
     * folder, world by default, and runs each non-blank line of standard input as a command,
     * printing runtime failures rather than stopping.
     */
    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Main host = new Main(new File(args.length > 0 ? args[0] : "world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!line.trim().isEmpty()) host.run(line.trim());
            } catch (RuntimeException e) {
                System.out.println("cannot do \"" + line + "\": " + e);
            }
        }
    }

    public void run(String line) {
        String[] a = line.split("\\s+");
        GuiScreen screen = mc.field_71462_r;
        if (player == null && !a[0].equals("player")) {
            System.out.println("first choose a player: player NAME");
            return;
        }
        switch (a[0]) {
            case "player":
                mc.func_147108_a(null);
                if (!players.containsKey(a[1])) players.put(a[1], new EntityPlayerMP(a[1], new InventoryPlayer()));
                player = players.get(a[1]);
                mc.field_71439_g = new EntityClientPlayerMP(a[1], player.field_71071_by);
                SimpleNetworkWrapper.connection = new NetHandlerPlayServer(player);
                break;
            case "give":
                Item item = Item.byName(a[1]);
                if (item == null) System.out.println("unknown item: " + a[1]);
                else player.field_71071_by.func_70441_a(new ItemStack(item, number(a, 2), a.length > 3 ? number(a, 3) : 0));
                break;
            case "money":
                PlayerBalance.add(player.func_70005_c_(), number(a, 1));
                break;
            case "key":
                int key = number(a, 1);
                KeyBinding.func_74507_a(key);
                if (screen != null) {
                    Keyboard.setEvent(key, '\0', true);
                    screen.func_146282_l();
                }
                FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
                break;
            case "type":
                for (char c : line.substring(a[0].length()).trim().toCharArray()) {
                    if (mc.field_71462_r == null) break;
                    Keyboard.setEvent(0, c, true);
                    mc.field_71462_r.func_146282_l();
                }
                break;
            case "click":
                mouse(number(a, 1), number(a, 2), 0, 0);
                break;
            case "wheel":
                for (int n = number(a, 3), i = 0; i < Math.abs(n); i++) mouse(number(a, 1), number(a, 2), -1, n > 0 ? 120 : -120);
                break;
            case "show":
                if (screen != null) screen.func_73863_a(number(a, 1), number(a, 2), 0);
                break;
            case "inv":
                ItemStack[] slots = player.field_71071_by.field_70462_a;
                for (int i = 0; i < slots.length; i++) {
                    if (slots[i] != null) System.out.println(i + ": " + slots[i].field_77994_a + " " + slots[i].func_82833_r());
                }
                break;
            default:
                System.out.println("unknown command: " + line);
        }
    }

    /** A mouse event at a GUI point, turned into display pixels counted from the bottom, as LWJGL gives them. */
    private void mouse(int x, int y, int button, int dWheel) {
        GuiScreen screen = mc.field_71462_r;
        if (screen == null) return;
        int scale = mc.field_71443_c / screen.field_146294_l;
        Mouse.setEvent(x * scale, mc.field_71440_d - y * scale - 1, button, button >= 0, dWheel);
        screen.func_146274_d();
    }

    private static int number(String[] a, int i) {
        return i < a.length ? Integer.parseInt(a[i]) : 0;
    }
}
