/*
 * Per-entity-type settings: drop amount bounds, enable and permission flags, VIP multipliers and a
 * spawner divider. Identity rests on the entity type alone, so equals and hashCode ignore every
 * other field, and a set keeps at most one entry per type.
 */
package eu.obnevex.spigot.ecomobdrop.models;

import java.util.ArrayList;
import java.util.Objects;

import org.bukkit.entity.EntityType;

public class EntityConfiguration {

    private EntityType entityType;
    private Integer minAmount = 0;
    private Integer maxAmount = 0;

    /**
     * Starts empty rather than null, but the setter and the full constructor store whatever list
     * reference they get, so null can replace it.
     */
    private ArrayList<VipPerms> vipPerms = new ArrayList<>();
    private Boolean enable = true;
    private Boolean needsPerms = false;
    private String permNeeded = "";
    /**
     * Zero by default, like both amount bounds.
     */
    private Integer spawnerDivider = 0;


    public EntityConfiguration(EntityType entityType){
        this.entityType = entityType;
    }

    /**
     * Compares only entityType, so two configurations for the same type with different amounts
     * count as equal, and instances built with no type are equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EntityConfiguration that = (EntityConfiguration) o;
        return entityType == that.entityType;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects land in the same
        // bucket of hash-based collections.
        return Objects.hash(entityType);
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public Integer getMaxAmount() {
        return maxAmount;
    }

    public ArrayList<VipPerms> getVipPerms() {
        return vipPerms;
    }

    public Boolean getEnable() {
        return enable;
    }

    public Boolean getNeedsPerms() {
        return needsPerms;
    }

    public String getPermNeeded() {
        return permNeeded;
    }

    public Integer getSpawnerDivider() {
        return spawnerDivider;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(Integer maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setVipPerms(ArrayList<VipPerms> vipPerms) {
        this.vipPerms = vipPerms;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setNeedsPerms(Boolean needsPerms) {
        this.needsPerms = needsPerms;
    }

    public void setPermNeeded(String permNeeded) {
        this.permNeeded = permNeeded;
    }

    public void setSpawnerDivider(Integer spawnerDivider) {
        this.spawnerDivider = spawnerDivider;
    }

    public EntityConfiguration(EntityType entityType, Integer minAmount, Integer maxAmount, ArrayList<VipPerms> vipPerms, Boolean enable, Boolean needsPerms, String permNeeded, Integer spawnerDivider) {
        this.entityType = entityType;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.vipPerms = vipPerms;
        this.enable = enable;
        this.needsPerms = needsPerms;
        this.permNeeded = permNeeded;
        this.spawnerDivider = spawnerDivider;
    }


    /**
     * Leaves entityType null and every other field at its default until setters run.
     */
    public EntityConfiguration() {

    }
}
