// Stand-in for Bukkit's ConfigurationSection: a section of a configuration.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

    /** The keys of this section (its direct children; deep keys aren't read here). */
    Set<String> getKeys(boolean deep);
}
