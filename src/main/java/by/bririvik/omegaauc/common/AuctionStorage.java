/*
 * Keeps every auction lot in one static list, stores it as a Gson JSON array in the current save
 * root, and hands items to players. load empties the list before reading, so lots added before it
 * are lost. save rewrites the whole file from the list. A file that fails to load is renamed to
 * .broken so a later save cannot overwrite it.
 */
package by.bririvik.omegaauc.common;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.DimensionManager;

public class AuctionStorage {

    public static final List<AuctionLot> LOTS = new ArrayList<>();
    private static final Gson GSON = new Gson();

    public static AuctionLot find(String id) {
        for (AuctionLot lot : LOTS) {
            if (lot.id.equals(id)) return lot;
        }
        return null;
    }

    public static void load() {
        LOTS.clear();
        File file = file();
        if (!file.exists()) return;

        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // An empty file makes fromJson return null, so Arrays.asList throws and the file is
            // set aside like an unreadable one.
            LOTS.addAll(Arrays.asList(GSON.fromJson(in, AuctionLot[].class)));
        } catch (Exception e) {
            e.printStackTrace();
            file.renameTo(new File(file.getPath() + ".broken")); // Не затираем непрочитанные лоты при следующем save
        }
    }

    public static void save() {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file()), StandardCharsets.UTF_8)) {
            GSON.toJson(LOTS, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Выдает count предметов пачками не больше максимума; что не влезло, падает у игрока
    public static void give(EntityPlayer player, ItemStack template, int count) {
        // With a max stack size of 64, a count of 70 gives a stack of 64 and then one of 6; a
        // count of 0 or less gives nothing.
        while (count > 0) {
            ItemStack stack = template.func_77946_l();
            stack.field_77994_a = Math.min(count, stack.func_77976_d());
            count -= stack.field_77994_a;

            if (!player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
        }
    }

    private static File file() {
        return new File(DimensionManager.getCurrentSaveRootDirectory(), "omegaauc_lots.json");
    }
}
