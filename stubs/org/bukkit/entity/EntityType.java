// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType {
    BAT, BLAZE, CHICKEN, COW, CREEPER, ENDERMAN, PIG, PLAYER, SHEEP, SKELETON, SLIME, SPIDER, WITCH, WOLF, ZOMBIE
}
