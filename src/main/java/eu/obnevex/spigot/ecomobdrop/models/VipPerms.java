/*
 * Pairs a permission string with an integer multiplier; the no-argument constructor leaves both
 * fields null, so getters may return null until setters are called.
 */
package eu.obnevex.spigot.ecomobdrop.models;

public class VipPerms {
    private String permissionString;
    private Integer multiplier;

    public String getPermissionString() {
        return permissionString;
    }

    public Integer getMultiplier() {
        return multiplier;
    }

    public void setPermissionString(String permissionString) {
        this.permissionString = permissionString;
    }

    public void setMultiplier(Integer multiplier) {
        this.multiplier = multiplier;
    }

    public VipPerms(String permissionString, Integer multiplier) {
        this.permissionString = permissionString;
        this.multiplier = multiplier;
    }

    public VipPerms() {}
}
