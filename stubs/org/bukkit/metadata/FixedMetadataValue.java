// Stand-in for Bukkit's FixedMetadataValue.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    /**
     * Unlike Bukkit, stores nothing.
     */
    public FixedMetadataValue(Plugin owningPlugin, Object value) {
    }
}
