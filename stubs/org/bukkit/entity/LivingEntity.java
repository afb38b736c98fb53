// Stand-in for Bukkit's LivingEntity: the console server sets the killer.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.metadata.MetadataValue;

public class LivingEntity {
    private final EntityType type;
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
    private Player killer;

    public LivingEntity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public List<MetadataValue> getMetadata(String key) {
        return metadata.getOrDefault(key, List.of());
    }

    public void setMetadata(String key, MetadataValue value) {
        // Replaces every value under the key, unlike Bukkit, which keeps one value per owning
        // plug-in.
        metadata.put(key, List.of(value));
    }
}
