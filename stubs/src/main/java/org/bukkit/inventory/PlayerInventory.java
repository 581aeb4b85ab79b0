// Stand-in for the Bukkit API: a player's 36 slots, the first of them held in hand. A stack whose
// amount has dropped to 0 leaves its slot empty.
package org.bukkit.inventory;

public class PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];

    // What does not fit is not given.
    public void addItem(ItemStack... items) {
        int slot = 0;
        for (ItemStack item : items) {
            while (slot < contents.length && getItem(slot) != null) {
                slot++;
            }
            if (slot < contents.length) {
                contents[slot] = item;
            }
        }
    }

    public ItemStack getItem(int index) {
        ItemStack item = contents[index];
        return item == null || item.getAmount() <= 0 ? null : item;
    }

    public ItemStack getItemInHand() {
        return getItem(0);
    }

    public int getSize() {
        return contents.length;
    }
}
