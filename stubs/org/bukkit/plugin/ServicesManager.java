// Stand-in for Bukkit's ServicesManager: where plug-ins such as Vault's economies are found.
package org.bukkit.plugin;

public interface ServicesManager {

    /** The provider registered for service, or null. */
    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
