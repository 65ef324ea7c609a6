// Stand-in for the game server's API (org.bukkit): a player's 36 main slots, the held one being 0,
// with stacks of up to 64.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];

    /**
     * Null for an empty slot.
     */
    public ItemStack getItem(int index) {
        return contents[index];
    }

    /**
     * An AIR stack when the hand is empty.
     */
    public ItemStack getItemInHand() {
        return contents[0] == null ? new ItemStack(Material.AIR, 0) : contents[0];
    }

    /**
     * Empties every slot that holds the material.
     */
    public void remove(Material material) {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null && contents[i].getType() == material) {
                contents[i] = null;
            }
        }
    }

    /**
     * Tops up the stacks of the same material to 64, then fills empty slots in order. Hands back,
     * by each item's place in the arguments, what did not fit.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < items.length; n++) {
            Material type = items[n].getType();
            int amount = items[n].getAmount();
            // The first 36 steps look at stacks of the material, the next 36 at empty slots.
            for (int step = 0; step < 2 * contents.length && amount > 0; step++) {
                int i = step % contents.length;
                boolean fits = step < contents.length
                        ? contents[i] != null && contents[i].getType() == type
                        : contents[i] == null;
                if (fits) {
                    if (contents[i] == null) {
                        contents[i] = new ItemStack(type, 0);
                    }
                    int moved = Math.min(64 - contents[i].getAmount(), amount);
                    contents[i].setAmount(contents[i].getAmount() + moved);
                    amount -= moved;
                }
            }
            if (amount > 0) {
                leftover.put(n, new ItemStack(type, amount));
            }
        }
        return leftover;
    }
}
