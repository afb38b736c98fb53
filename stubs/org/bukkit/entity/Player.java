// Stand-in for Bukkit's Player: a named entity holding the given permissions.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.OfflinePlayer;

public class Player extends LivingEntity implements OfflinePlayer {
    private final String name;
    private final List<String> permissions;

    public Player(String name, String... permissions) {
        super(EntityType.PLAYER);
        this.name = name;
        this.permissions = List.of(permissions);
    }

    public String getName() {
        return name;
    }

    /**
     * Only names listed here count; Bukkit also applies permission defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
