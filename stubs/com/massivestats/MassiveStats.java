// Stand-in for the MassiveStats client of a usage-statistics service: a plain stand-in that sends
// nothing. The plug-in carries this class in its jar.
package com.massivestats;

import org.bukkit.plugin.java.JavaPlugin;

public class MassiveStats {

    public MassiveStats(JavaPlugin plugin) {
    }
}
