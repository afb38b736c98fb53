/*
 * Mutable holder for the list of per-entity configurations; the getter returns the live list, so
 * edits to it change this object.
 */
package eu.obnevex.spigot.ecomobdrop.models;

import java.util.ArrayList;

public class Configuration {

    private ArrayList<EntityConfiguration> entitiesConfig = new ArrayList<>();

    public Configuration() {

    }

    public ArrayList<EntityConfiguration> getEntitiesConfig() {
        return entitiesConfig;
    }

    public void setEntitiesConfig(ArrayList<EntityConfiguration> entitiesConfig) {
        this.entitiesConfig = entitiesConfig;
    }
}
