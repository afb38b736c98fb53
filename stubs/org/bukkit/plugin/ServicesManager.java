// Stand-in for Bukkit's ServicesManager: serves the providers it is given.
package org.bukkit.plugin;

import java.util.List;

public class ServicesManager {
    private final List<Object> providers;

    public ServicesManager(Object... providers) {
        this.providers = List.of(providers);
    }

    public <T> T load(Class<T> service) {
        return providers.stream().filter(service::isInstance).map(service::cast).findFirst().orElse(null);
    }
}
