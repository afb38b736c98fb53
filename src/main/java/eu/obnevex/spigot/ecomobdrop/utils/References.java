/*
 * Holds a constant metadata key string; the private constructor blocks instantiation.
 */
package eu.obnevex.spigot.ecomobdrop.utils;

public class References {
    private References() {
    }

    public static final String CUSTOM_META = "spawned-by-spawner";
}
