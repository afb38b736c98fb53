package eu.obnevex.spigot.ecomobdrop;

import eu.obnevex.spigot.ecomobdrop.utils.References;

import org.bukkit.entity.LivingEntity;

public class LivingEntityWrapper {
    private final LivingEntity livingEntity;

    /**
     * Constructor
     * @param livingEntity {@LivingEntity}
     */
    public LivingEntityWrapper(LivingEntity livingEntity) {
        this.livingEntity = livingEntity;
    }

    /**
     * Method to check if {@LivingEntity} is spawned from spawner
     * @return {@Boolean} true if it is from spawner else false
     */
    public Boolean isSpawnedFromSpawner() {
        // Only the presence of metadata under this key is checked. The stored values are ignored,
        // so any entry marks the entity as spawner-spawned.
        return !livingEntity.getMetadata(References.CUSTOM_META).isEmpty();
    }

    /**
     * Method for getting {@LivingEntity}
     * @return {@LivingEntity}
     */
    public LivingEntity getLivingEntity() {
        return livingEntity;
    }
}
