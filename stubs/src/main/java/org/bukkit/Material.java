// Stand-in for the game server's API (org.bukkit): air and the materials that IngotBlock's tables name.
package org.bukkit;

public enum Material {
    AIR,
    SLIME_BLOCK, SLIME_BALL,
    COAL_BLOCK, COAL, COAL_ORE,
    IRON_BLOCK, IRON_INGOT, IRON_NUGGET, IRON_ORE,
    LAPIS_BLOCK, LAPIS_LAZULI, LAPIS_ORE,
    REDSTONE_BLOCK, REDSTONE, REDSTONE_ORE,
    GOLD_BLOCK, GOLD_INGOT, GOLD_NUGGET, GOLD_ORE,
    DIAMOND_BLOCK, DIAMOND, DIAMOND_ORE,
    EMERALD_BLOCK, EMERALD, EMERALD_ORE,
    QUARTZ_BLOCK, QUARTZ
}
