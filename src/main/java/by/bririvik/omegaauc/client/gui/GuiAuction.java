/*
 * Client-side auction screen with three tabs: buying lots listed by other players, picking an
 * inventory slot to sell, and withdrawing the player's own lots. All lot data lives in the shared
 * static CLIENT_LOTS list, which refreshLots replaces wholesale. Each list tab filters that list
 * by comparing seller names with the local player's name. Drawing, tooltips and click handling
 * each repeat the same filter, scroll-skip and row-geometry loop, so a layout change must be made
 * in all of them. A modal dialog collects a quantity and, for sales, a price. Its confirm button
 * sends a buy or sell packet through OmegaAuc.NETWORK.
 */
package by.bririvik.omegaauc.client.gui;

import by.bririvik.economy.PlayerBalanceClient;
import by.bririvik.omegaauc.OmegaAuc;
import by.bririvik.omegaauc.client.CustomFont;
import by.bririvik.omegaauc.client.CustomFontRenderer;
import by.bririvik.omegaauc.common.AuctionLot;
import by.bririvik.omegaauc.network.PacketBuyItem;
import by.bririvik.omegaauc.network.PacketRemoveLot;
import by.bririvik.omegaauc.network.PacketRequestAuction;
import by.bririvik.omegaauc.network.PacketSellItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiAuction extends GuiScreen {
    public GuiAuction() {
        // Field initializers run before this body, so decimalFormat already exists here. It
        // switches grouping to '.' in groups of three, so 1234567 is formatted as "1.234.567".
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        decimalFormat.setGroupingUsed(true);
        decimalFormat.setGroupingSize(3);
    }

    /**
     * Static and shared by every instance of the screen, so lots received earlier are still shown
     * until a new list arrives.
     */
    public static List<AuctionLot> CLIENT_LOTS = new ArrayList<>();
    private static final ResourceLocation COIN_TEXTURE = new ResourceLocation("omegaeco", "textures/gui/coin.png");

    private static final int GUI_WIDTH = 450;
    private static final int GUI_HEIGHT = 260;
    private static final int SIDEBAR_WIDTH = 130;
    /**
     * Row pitch is the 35-px row plus a 2-px gap. A 190-px clipped list therefore fits five full
     * rows (5 × 37 = 185), which is where the "size − 5" scroll limit comes from.
     */
    private static final int ITEM_HEIGHT = 37;

    private int guiLeft, guiTop;
    private final CustomFont fontHeader = new CustomFont("RexBold", 32);
    private final CustomFont fontMain = new CustomFont("RexBold", 20);
    private final CustomFont fontBalance = new CustomFont("RexBold", 23);
    private final CustomFont fontSmall = new CustomFont("RexBold", 17);

    /**
     * 0 = buy list, 1 = inventory grid, 2 = own lots. The draw, tooltip, click and scroll code all
     * branch on these three values.
     */
    private int currentTab = 0;
    private RenderItem itemRender = new RenderItem();
    /**
     * Counts filtered rows to skip, not pixels. It is reset when the list is refreshed and when
     * switching to tab 0 or 2.
     */
    private int scrollOffset = 0;

    private boolean isModalOpen = false;
    /**
     * 0 means a purchase of selectedLot, 1 means a sale of sellStack. drawModal and the click
     * handler read different fields depending on it.
     */
    private int modalType = 0;
    private AuctionLot selectedLot;
    private ItemStack sellStack;
    /**
     * The inventory slot index clicked in tab 1, sent as-is in PacketSellItem.
     */
    private int sellSlotId;

    private GuiTextField inputQty;
    private GuiTextField inputPrice;
    private final DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();


    @Override
    public boolean func_73868_f() { return false; }

    @Override
    public void func_73866_w_() {
        // Centers the fixed 450×260 panel. For example, a scaled width of 854 gives guiLeft = (854
        // − 450) / 2 = 202.
        this.guiLeft = (this.field_146294_l - GUI_WIDTH) / 2;
        this.guiTop = (this.field_146295_m - GUI_HEIGHT) / 2;
        Keyboard.enableRepeatEvents(true);

        inputQty = new GuiTextField(this.field_146289_q, 0, 0, 100, 20);
        inputPrice = new GuiTextField(this.field_146289_q, 0, 0, 100, 20);
        inputQty.func_146203_f(7);
        inputPrice.func_146203_f(9);

        // Asks the server for the current lots every time the screen is set up. Until new data
        // comes in, whatever CLIENT_LOTS already holds is drawn.
        OmegaAuc.NETWORK.sendToServer(new PacketRequestAuction());
    }

    @Override
    public void func_146281_b() { Keyboard.enableRepeatEvents(false); }

    @Override
    public void func_73863_a(int mx, int my, float partialTicks) {
        func_146276_q_();

        // Panel layers are painted back to front: the full background, the sidebar, a 1-px divider
        // at the sidebar edge, then the 40-px header strip over the top.
        func_73734_a(guiLeft, guiTop, guiLeft + GUI_WIDTH, guiTop + GUI_HEIGHT, 0xFF121212);

        func_73734_a(guiLeft, guiTop, guiLeft + SIDEBAR_WIDTH, guiTop + GUI_HEIGHT, 0xFF1A1A1A);
        func_73734_a(guiLeft + SIDEBAR_WIDTH, guiTop, guiLeft + SIDEBAR_WIDTH + 1, guiTop + GUI_HEIGHT, 0xFF2A2A2A);

        func_73734_a(guiLeft, guiTop, guiLeft + GUI_WIDTH, guiTop + 40, 0xFF212121);

        CustomFontRenderer.drawString("МАРКЕТ", guiLeft + 15, guiTop + 15, fontHeader);

        // This hit box must match the close check at the start of the click handler.
        boolean hoverX = isHover(mx, my, guiLeft + GUI_WIDTH - 25, guiTop + 10, 20, 20);
        CustomFontRenderer.drawString(hoverX ? "§cX" : "X", guiLeft + GUI_WIDTH - 25, guiTop + 10, this.fontHeader);

        drawSidebar(mx, my);

        // List content is drawn only while no modal is open, because the modal's full-screen
        // overlay would cover it anyway.
        if (!isModalOpen) {
            int cx = guiLeft + SIDEBAR_WIDTH + 10;
            int cy = guiTop + 50;

            if (currentTab == 0) drawBuyList(cx, cy, mx, my);
            else if (currentTab == 1) drawInventory(cx, cy, mx, my);
            else if (currentTab == 2) drawMyLots(cx, cy, mx, my);
        }

        // Tooltips are drawn after all content so they sit on top. They are suppressed while the
        // modal is open.
        if (isModalOpen) drawModal(mx, my);
        else if (currentTab == 0) drawBuyListTooltips(mx, my);
        else if (currentTab == 1) drawInventoryTooltips(mx, my);
        else if (currentTab == 2) drawMyLotsTooltips(mx, my);
    }

    public void refreshLots(List<AuctionLot> newLots) {

        // Clearing and refilling keeps the same list object. The offset reset stops a shorter new
        // list from being scrolled past its end.
        CLIENT_LOTS.clear();
        CLIENT_LOTS.addAll(newLots);
        scrollOffset = 0;
        System.out.println("[OmegaAuc] Список товаров обновлен: " + CLIENT_LOTS.size());
    }

    private void drawSidebar(int mx, int my) {
        int x = guiLeft;
        // Tabs start 45 px below the top and step by 27 (25 high plus a 2-px gap), giving tops at
        // 45, 72 and 99. The click handler uses the same numbers.
        int y = guiTop + 45;
        int w = SIDEBAR_WIDTH;
        int h = 25;
        int sp = 2;

        drawTabButton(x, y, w, h, "КУПИТЬ", currentTab == 0, mx, my);
        y += h + sp;
        drawTabButton(x, y, w, h, "ПРОДАТЬ", currentTab == 1, mx, my);
        y += h + sp;
        drawTabButton(x, y, w, h, "МОИ ЛОТЫ", currentTab == 2, mx, my);

        drawBalance(x + 1, guiTop + GUI_HEIGHT - 15);
    }

    private void drawTabButton(int x, int y, int w, int h, String text, boolean active, int mx, int my) {
        boolean hover = isHover(mx, my, x, y, w, h);
        func_73734_a(x, y, x+w, y+h, hover ? 0xFF252525 : 0xFF1A1A1A);
        // The active tab gets a 3-px accent strip on its left edge, drawn over the button fill.
        if (active) func_73734_a(x, y, x+3, y+h, 0xFF3D5AFE);
        CustomFontRenderer.drawString(text, x + 15, y + 8, fontMain);
    }

    private void drawBalance(int x, int y) {
        int balance = PlayerBalanceClient.get();
        String balText = decimalFormat.format(balance);

        // Color is reset to opaque white before binding the coin texture, so a tint left by
        // earlier drawing does not color the icon.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        this.field_146297_k.func_110434_K().func_110577_a(COIN_TEXTURE);
        // Uses the local overload with a 16×16 texture size, so the whole coin image maps onto a
        // 16×16 square.
        drawTexturedModalRect(x, y - 2, 0, 0, 16, 16, 16, 16);

        CustomFontRenderer.drawString("§e" + balText, x + 20, y + 1, fontBalance);
    }

    private void drawBuyList(int x, int y, int mx, int my) {
        CustomFontRenderer.drawString("ТОВАРЫ НА ПРОДАЖЕ", x, y - 5, fontMain);

        int listW = 300;
        // Clips drawing to the 300×190 list area. Rows past the bottom are still drawn, only
        // hidden.
        startScissor(x, y + 15, listW, 190);

        int currentY = y + 15;
        int drawIndex = 0;
        for (AuctionLot lot : CLIENT_LOTS) {
            // Own lots are skipped before drawIndex is touched, so scrollOffset counts only rows
            // of other sellers.
            if (lot.sellerName.equals(this.field_146297_k.field_71439_g.func_70005_c_())) continue;

            // The first scrollOffset matching rows are counted but not drawn, so the first visible
            // row sits at y + 15.
            if (drawIndex < scrollOffset) { drawIndex++; continue; }

            boolean hover = isHover(mx, my, x, currentY, listW, 35);
            func_73734_a(x, currentY, x+listW, currentY+35, hover ? 0xFF333333 : 0xFF252525);

            ItemStack stack = lot.getStack();
            if (stack != null) {
                renderItem(stack, x + 5, currentY + 10);

                CustomFontRenderer.drawString(stack.func_82833_r(), x + 30, currentY + 5, fontMain);
                String info = "§7Продавец: §b" + lot.sellerName + " §7| Кол-во: §f" + lot.count;

                CustomFontRenderer.drawString(info, x + 30, currentY + 20, fontSmall);

                String priceStr = "§e" + lot.pricePerItem + " $";
                // Right-aligns the price 10 px from the row's right edge: x + 300 − width − 10.
                int priceW = CustomFontRenderer.getStringWidth(fontMain, priceStr);
                CustomFontRenderer.drawString(priceStr, x + listW - priceW - 10, currentY + 12, fontMain);
            }
            currentY += ITEM_HEIGHT;
            drawIndex++;
        }
        endScissor();
    }

    private void drawBuyListTooltips(int mx, int my) {
        // Rebuilds the same origin and row walk as drawBuyList, because the tooltip pass runs
        // separately after all content is drawn.
        int x = guiLeft + SIDEBAR_WIDTH + 10;
        int y = guiTop + 50;

        int currentY = y + 15;
        int drawIndex = 0;
        int listH = 190;

        for (AuctionLot lot : CLIENT_LOTS) {
            if (lot.sellerName.equals(this.field_146297_k.field_71439_g.func_70005_c_())) continue;
            if (drawIndex < scrollOffset) { drawIndex++; continue; }

            // Only show the tooltip while the cursor is over the icon and inside the visible list area
            if (isHover(mx, my, x + 5, currentY + 10, 16, 16) && my >= (y + 15) && my <= (y + 15 + listH)) {
                ItemStack stack = lot.getStack();
                if (stack != null) func_146285_a(stack, mx, my);
                // Stops at the first row whose icon is hovered, so at most one tooltip is drawn.
                break;
            }

            currentY += ITEM_HEIGHT;
            drawIndex++;
        }
    }

    private void drawInventory(int x, int y, int mx, int my) {
        CustomFontRenderer.drawString("НАЖМИТЕ, ЧТОБЫ ПРОДАТЬ:", x, y - 5, fontMain);
        int startX = x + 10;
        int startY = y + 20;

        // Lays out 36 slots in a 9-column grid with a 32-px pitch. For slot 10, i % 9 = 1 and i /
        // 9 = 1, so it sits one cell right and one cell down from startX/startY.
        for (int i = 0; i < 36; i++) {
            ItemStack stack = field_146297_k.field_71439_g.field_71071_by.field_70462_a[i];
            int slotX = startX + (i%9)*32;
            int slotY = startY + (i/9)*32;
            func_73734_a(slotX, slotY, slotX+30, slotY+30, 0xFF252525);
            if (stack != null) {
                renderItem(stack, slotX+7, slotY+7);
                // The hover highlight is drawn only over non-empty slots, matching which slots
                // react to clicks.
                if(isHover(mx, my, slotX, slotY, 30, 30)) func_73734_a(slotX, slotY, slotX+30, slotY+30, 0x55FFFFFF);
            }
        }
    }

    private void drawInventoryTooltips(int mx, int my) {
        // guiLeft + SIDEBAR_WIDTH + 20 and guiTop + 70 equal drawInventory's startX/startY (cx +
        // 10, cy + 20). They must stay equal for tooltips to line up with slots.
        int startX = guiLeft + SIDEBAR_WIDTH + 20;
        int startY = guiTop + 70;
        for (int i = 0; i < 36; i++) {
            int slotX = startX + (i%9)*32;
            int slotY = startY + (i/9)*32;
            if (isHover(mx, my, slotX, slotY, 30, 30)) {
                ItemStack stack = field_146297_k.field_71439_g.field_71071_by.field_70462_a[i];
                if (stack != null) func_146285_a(stack, mx, my);
                break;
            }
        }
    }

    private void drawMyLots(int x, int y, int mx, int my) {
        CustomFontRenderer.drawString("ВАШИ АКТИВНЫЕ ЛОТЫ", x, y - 5, fontMain);
        int listW = 300;

        startScissor(x, y + 15, listW, 190);

        int currentY = y + 15;
        int drawIndex = 0;
        for (AuctionLot lot : CLIENT_LOTS) {
            // The inverse of the buy-list filter: only lots whose seller name equals the local
            // player's name.
            if (!lot.sellerName.equals(field_146297_k.field_71439_g.func_70005_c_())) continue;

            if (drawIndex < scrollOffset) { drawIndex++; continue; }

            func_73734_a(x, currentY, x+listW, currentY+35, 0xFF252525);
            ItemStack stack = lot.getStack();

            if (stack != null) {
                renderItem(stack, x + 5, currentY + 10);

                CustomFontRenderer.drawString(stack.func_82833_r(), x + 30, currentY + 5, fontMain);
                CustomFontRenderer.drawString("§e" + lot.pricePerItem + "$ §7(Осталось: " + lot.count + ")", x + 30, currentY + 20, fontSmall);

                // The withdraw button is 60×20, placed 5 px from the row's right edge. The click
                // handler repeats this geometry.
                int btnX = x + listW - 65;
                boolean hover = isHover(mx, my, btnX, currentY + 7, 60, 20);
                func_73734_a(btnX, currentY + 7, btnX + 60, currentY + 27, hover ? 0xFFAA0000 : 0xFF222222);
                String btnText = "СНЯТЬ";
                int txtW = CustomFontRenderer.getStringWidth(fontSmall, btnText);
                // Centers the label horizontally within the 60-px button.
                CustomFontRenderer.drawString(btnText, btnX + (60-txtW)/2, currentY + 14, fontSmall);
            }
            currentY += ITEM_HEIGHT;
            drawIndex++;
        }

        endScissor();
    }

    private void drawMyLotsTooltips(int mx, int my) {
        int x = guiLeft + SIDEBAR_WIDTH + 10;
        int y = guiTop + 50;
        int currentY = y + 15;
        int drawIndex = 0;
        int listH = 190;

        for (AuctionLot lot : CLIENT_LOTS) {
            if (!lot.sellerName.equals(field_146297_k.field_71439_g.func_70005_c_())) continue;
            if (drawIndex < scrollOffset) { drawIndex++; continue; }

            // The y-range check skips rows that lie below the clipped area but still fall under
            // the cursor.
            if (isHover(mx, my, x + 5, currentY + 10, 16, 16) && my >= (y + 15) && my <= (y + 15 + listH)) {
                ItemStack stack = lot.getStack();
                if (stack != null) func_146285_a(stack, mx, my);
                break;
            }
            currentY += ITEM_HEIGHT;
            drawIndex++;
        }
    }

    private void drawModal(int mx, int my) {
        // Dims the whole screen, then centers a 240×200 dialog on the screen rather than on the
        // panel.
        func_73734_a(0, 0, this.field_146294_l, this.field_146295_m, 0xEE000000);
        int w = 240, h = 200;
        int x = (this.field_146294_l - w) / 2;
        int y = (this.field_146295_m - h) / 2;

        func_73734_a(x, y, x + w, y + h, 0xFF202020);
        func_73734_a(x, y, x + w, y + 25, 0xFF3D5AFE);
        String title = modalType == 0 ? "ПОКУПКА" : "ПРОДАЖА";
        CustomFontRenderer.drawString(title, x + 10, y + 8, fontMain);

        // For a purchase this relies on openBuyModal having set selectedLot. For a sale it uses
        // the stack captured when the slot was clicked.
        ItemStack stack = modalType == 0 ? selectedLot.getStack() : sellStack;
        if (stack != null) {
            GL11.glPushMatrix();
            // Translates to the dialog's horizontal center and doubles the scale. Drawing at −8
            // then places the 16-px icon, now 32 px wide, centered at −16…+16.
            GL11.glTranslated(x + w/2.0, y + 40, 0);
            GL11.glScaled(2.0, 2.0, 1.0);
            renderItem(stack, -8, 0);
            GL11.glPopMatrix();

            String name = stack.func_82833_r();
            int nw = CustomFontRenderer.getStringWidth(fontSmall, name);

            CustomFontRenderer.drawString(name, x + (w-nw)/2, y + 75, fontSmall);

            if (modalType == 0) {
                String stock = "§7В наличии:   §f" + selectedLot.count + " шт.";
                int sw = CustomFontRenderer.getStringWidth(fontSmall, stock);
                CustomFontRenderer.drawString(stock, x + (w - sw) / 2, y + 90, fontSmall);
            } else {
                int totalCount = countTotalItems(stack);
                String stock = "§7В инвентаре:   §f" + totalCount + " шт.";
                int sw = CustomFontRenderer.getStringWidth(fontSmall, stock);
                CustomFontRenderer.drawString(stock, x + (w - sw) / 2, y + 90, fontSmall);
            }
        }

        inputQty.field_146209_f = x + 20;
        inputQty.field_146210_g = y + 120;
        inputQty.func_146194_f();
        CustomFontRenderer.drawString("§7Кол-во", x + 20, y + 110, fontSmall);

        // An empty or non-numeric field parses to 0, which gives a total of 0.
        int quantity = parse(inputQty.func_146179_b());
        int totalPrice = 0;

        if (modalType == 0) {
            // These clamps change only the total shown here. The click handler parses the field
            // text again on its own when sending.
            if (quantity > selectedLot.count) quantity = selectedLot.count;
            totalPrice = quantity * selectedLot.pricePerItem;
            CustomFontRenderer.drawString("§7Цена за шт: §e" + selectedLot.pricePerItem, x + 130, y + 125, fontSmall);
        } else {
            int totalInv = countTotalItems(sellStack);
            if (quantity > totalInv) quantity = totalInv;

            inputPrice.field_146209_f = x + 130;
            inputPrice.field_146210_g = y + 120;
            inputPrice.func_146194_f();
            CustomFontRenderer.drawString("§7Цена за шт", x + 130, y + 110, fontSmall);
            // Total = quantity × price per item. For example, 5 × 120 is shown as "600".
            totalPrice = quantity * parse(inputPrice.func_146179_b());
        }

        String total = "ИТОГО: " + decimalFormat.format(totalPrice) + " $";
        int tw = CustomFontRenderer.getStringWidth(fontMain, total);
        CustomFontRenderer.drawString("§a" + total, x + (w - tw)/2, y + 145, fontMain);

        drawButton(x + 20, y + 165, 90, 20, "ПОДТВЕРДИТЬ", isHover(mx, my, x+20, y+165, 90, 20), false);
        drawButton(x + 130, y + 165, 90, 20, "ОТМЕНА", isHover(mx, my, x+130, y+165, 90, 20), true);
    }
    /**
     * Sums stack sizes across every slot of the player's inventory array whose item and damage
     * match the template. Two matching stacks of 64 and 10 give 74.
     */
    private int countTotalItems(ItemStack template) {
        int total = 0;
        for (ItemStack s : this.field_146297_k.field_71439_g.field_71071_by.field_70462_a) {
            // Same item, same damage value and same NBT
            if (s != null && s.func_77973_b() == template.func_77973_b() && s.func_77960_j() == template.func_77960_j()) {
                // The extra comparison is made only after the cheap item and damage checks pass.
                if (ItemStack.func_77970_a(s, template)) {
                    total += s.field_77994_a;
                }
            }
        }
        return total;
    }

    private void drawButton(int x, int y, int w, int h, String text, boolean hover, boolean isCancel) {
        // Hovering turns the confirm button green and the cancel button red. Unhovered buttons are
        // grey.
        int color = hover ? (isCancel ? 0xFFAA0000 : 0xFF00AA00) : 0xFF333333;
        func_73734_a(x, y, x+w, y+h, color);
        int tw = CustomFontRenderer.getStringWidth(fontSmall, text);
        // (h − 8) / 2 offsets the text vertically; for h = 20 that is 6 px.
        CustomFontRenderer.drawString(text, x + (w - tw) / 2, y + (h - 8) / 2, fontSmall);
    }

    private void openBuyModal(AuctionLot lot) {
        selectedLot = lot;
        modalType = 0;
        isModalOpen = true;
        // A purchase starts with a quantity of 1.
        inputQty.func_146180_a("1");
        inputQty.func_146195_b(true);
    }

    private void openSellModal(ItemStack stack, int slot) {
        sellStack = stack;
        sellSlotId = slot;
        modalType = 1;
        isModalOpen = true;
        // A sale starts with every matching item in the inventory as the quantity, and a price per
        // item of 100.
        inputQty.func_146180_a(String.valueOf(countTotalItems(stack)));
        inputPrice.func_146180_a("100");
        inputPrice.func_146195_b(true);
    }

    @Override
    protected void func_73864_a(int x, int y, int b) {
        super.func_73864_a(x, y, b);
        // The close box is tested before anything else, so it works even while the modal is open.
        if (isHover(x, y, guiLeft + GUI_WIDTH - 25, guiTop + 10, 20, 20)) {
            this.field_146297_k.func_147108_a(null); return;
        }
        // While the modal is open, it takes every click, and tabs and lists ignore input.
        if (isModalOpen) {
            inputQty.func_146192_a(x, y, b);
            if(modalType == 1) inputPrice.func_146192_a(x, y, b);
            int w = 240, h = 200;
            int modalX = (this.field_146294_l - w) / 2;
            int modalY = (this.field_146295_m - h) / 2;

            if (isHover(x, y, modalX+20, modalY+165, 90, 20)) {
                // Quantity and price are read fresh from the text fields, so non-numeric input is
                // sent as 0. The modal closes right after the packet is sent.
                if (modalType == 0) OmegaAuc.NETWORK.sendToServer(new PacketBuyItem(selectedLot.id, parse(inputQty.func_146179_b())));
                else OmegaAuc.NETWORK.sendToServer(new PacketSellItem(sellSlotId, parse(inputQty.func_146179_b()), parse(inputPrice.func_146179_b())));
                isModalOpen = false;
            }
            // Cancel only closes the modal; the field contents are replaced the next time a modal
            // opens.
            if (isHover(x, y, modalX+130, modalY+165, 90, 20)) isModalOpen = false;
            return;
        }
        // Mirrors drawSidebar's tab geometry: 25-px buttons 2 px apart, starting 45 px below the
        // top.
        int bx = guiLeft, by = guiTop + 45, bw = SIDEBAR_WIDTH, bh = 25, sp = 2;

        boolean tabChanged = false;
        // The sell tab (1) does not reset scrollOffset, since the inventory grid never reads it.
        if (isHover(x, y, bx, by, bw, bh)) { currentTab = 0; scrollOffset = 0; tabChanged = true; }
        by += bh+sp;
        if (isHover(x, y, bx, by, bw, bh)) { currentTab = 1; tabChanged = true; }
        by += bh+sp;
        if (isHover(x, y, bx, by, bw, bh)) { currentTab = 2; scrollOffset = 0; tabChanged = true; }

        // Any tab click re-requests the lot list.
        if (tabChanged) OmegaAuc.NETWORK.sendToServer(new PacketRequestAuction());

        // The content origin used by the list branches below. Tab buttons lie left of guiLeft +
        // 130, so the same click cannot also hit content that starts at guiLeft + 140.
        int cx = guiLeft + SIDEBAR_WIDTH + 10;
        int cy = guiTop + 50;

        int listW = 300;

        if (currentTab == 0) {
            int currentY = cy + 15;
            int drawIndex = 0;
            for (AuctionLot lot : CLIENT_LOTS) {
                if (lot.sellerName.equals(this.field_146297_k.field_71439_g.func_70005_c_())) continue;
                if (drawIndex < scrollOffset) { drawIndex++; continue; }

                // A click anywhere on a 300×35 row opens the buy dialog for that lot.
                if (isHover(x, y, cx, currentY, listW, 35)) { openBuyModal(lot); return; }
                currentY += ITEM_HEIGHT;
                drawIndex++;
            }
        } else if (currentTab == 1) {
            int startX = cx + 10, startY = cy + 20;
            for (int i = 0; i < 36; i++) {
                int slotX = startX + (i % 9) * 32;
                int slotY = startY + (i / 9) * 32;
                if (isHover(x, y, slotX, slotY, 30, 30)) {
                    ItemStack s = field_146297_k.field_71439_g.field_71071_by.field_70462_a[i];
                    if (s != null) { openSellModal(s, i); return; }
                    // Clicking an empty slot ends the search without opening anything.
                    break;
                }
            }
        } else if (currentTab == 2) {
            int currentY = cy + 15;
            int drawIndex = 0;
            for (AuctionLot lot : CLIENT_LOTS) {
                if (!lot.sellerName.equals(field_146297_k.field_71439_g.func_70005_c_())) continue;
                if (drawIndex < scrollOffset) { drawIndex++; continue; }

                int btnX = cx + listW - 65;
                if (isHover(x, y, btnX, currentY + 7, 60, 20)) {
                    // Only the removal request is sent. CLIENT_LOTS is not changed here.
                    OmegaAuc.NETWORK.sendToServer(new PacketRemoveLot(lot.id));
                    return;
                }
                currentY += ITEM_HEIGHT;
                drawIndex++;
            }
        }
    }

    /**
     * Both edges are inclusive, so a box of width w accepts w + 1 pixel columns.
     */
    private boolean isHover(int mx, int my, int x, int y, int w, int h) { return mx >= x && mx <= x + w && my >= y && my <= y + h; }

    @Override
    protected void func_73869_a(char c, int k) {
        if (isModalOpen) {
            // Key code 1 closes the modal. The key is still passed to the fields afterwards.
            if (k == 1) isModalOpen = false;
            inputQty.func_146201_a(c, k);
            if(modalType == 1) inputPrice.func_146201_a(c, k);
        } else super.func_73869_a(c, k);
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int dWheel = Mouse.getEventDWheel();
        if (dWheel != 0 && !isModalOpen) {
            if (currentTab == 0 || currentTab == 2) {
                int maxScroll = 0;

                // Allows scrolling until the last five rows are showing. For example, 8 matching
                // lots give maxScroll = 3, and 3 or fewer give 0.
                if (currentTab == 0) maxScroll = getBuyListSize() - 5;
                if (currentTab == 2) maxScroll = getMyLotsSize() - 5;

                if (maxScroll < 0) maxScroll = 0;

                // Wheel up moves toward the top of the list, wheel down toward the end; each event
                // moves one row.
                if (dWheel > 0) scrollOffset--;
                else scrollOffset++;

                // The offset is clamped to 0…maxScroll after each step, so fast scrolling never
                // overshoots.
                if (scrollOffset < 0) scrollOffset = 0;
                if (scrollOffset > maxScroll) scrollOffset = maxScroll;
            }
        }
    }

    /**
     * Counts the same rows drawBuyList shows, using the same name comparison.
     */
    private int getBuyListSize() {
        int count = 0;
        String myName = field_146297_k.field_71439_g.func_70005_c_();
        for(AuctionLot lot : CLIENT_LOTS) {
            if(!lot.sellerName.equals(myName)) count++;
        }
        return count;
    }

    private int getMyLotsSize() {
        int count = 0;
        String myName = field_146297_k.field_71439_g.func_70005_c_();
        for(AuctionLot lot : CLIENT_LOTS) {
            if(lot.sellerName.equals(myName)) count++;
        }
        return count;
    }

    private void renderItem(ItemStack stack, int x, int y) {
        // The push/pop pair and the lighting calls around the item keep its GL state from leaking
        // into the flat-colored UI drawn afterwards.
        GL11.glPushMatrix();
        GL11.glColor4f(1f, 1f, 1f, 1f);
        RenderHelper.func_74520_c();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        // Raises the item z-level to 100 while drawing, then restores it to 0 so later draws are
        // not affected.
        itemRender.field_77023_b = 100f;
        itemRender.func_82406_b(field_146289_q, field_146297_k.func_110434_K(), stack, x, y);
        itemRender.func_77021_b(field_146289_q, field_146297_k.func_110434_K(), stack, x, y);
        itemRender.field_77023_b = 0f;
        RenderHelper.func_74518_a();
        GL11.glPopMatrix();
    }

    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight) {
        // Converts texel coordinates into 0–1 texture coordinates. With a 16×16 texture and u = v
        // = 0, the quad spans exactly 0…1.
        float uScale = 1.0F / textureWidth;
        float vScale = 1.0F / textureHeight;
        GL11.glEnable(GL11.GL_BLEND);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Four corners are emitted counter-clockwise starting bottom-left, each with its matching
        // UV, at the screen's z-level field_73735_i.
        tessellator.func_78374_a(x, y + height, field_73735_i, u * uScale, (v + height) * vScale);
        tessellator.func_78374_a(x + width, y + height, field_73735_i, (u + width) * uScale, (v + height) * vScale);
        tessellator.func_78374_a(x + width, y, field_73735_i, (u + width) * uScale, v * vScale);
        tessellator.func_78374_a(x, y, field_73735_i, u * uScale, v * vScale);
        tessellator.func_78381_a();
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Trims whitespace and returns 0 for any parse failure. " 5 " gives 5, "12a" gives 0, and "-3"
     * gives −3.
     */
    private int parse(String s) { try { return Integer.parseInt(s.trim()); } catch(Exception e){return 0;} }

    private void startScissor(int x, int y, int w, int h) {
        ScaledResolution res = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
        int scale = res.func_78325_e();
        // GL scissor coordinates are in real pixels from the bottom-left, so the GUI rect is
        // scaled and flipped. With a display height of 720, scale 2, y = 100 and h = 190: 720 −
        // 200 − 380 = 140.
        int glY = this.field_146297_k.field_71440_d - y * scale - h * scale;
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor(x * scale, glY, w * scale, h * scale);
    }
    /**
     * Must follow every startScissor call, or later drawing stays clipped.
     */
    private void endScissor() { GL11.glDisable(GL11.GL_SCISSOR_TEST); }
}
