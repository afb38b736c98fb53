// Stand-in for Bukkit's Server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager;

    /**
     * Bukkit's real Server is an interface with no constructor; this stub takes its services
     * manager here instead.
     */
    public Server(ServicesManager servicesManager) {
        this.servicesManager = servicesManager;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }
}
