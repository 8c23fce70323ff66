// Stand-in server: does a Bukkit server's part for one plug-in. It loads the plug-in of plugin.yml,
// enables it, runs the input lines that the README lists and disables it at the end of input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, ServicesManager {

    private final PrintStream out;
    private final Map<String, Double> balances = new HashMap<>();
    private final Economy economy;
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final List<Consumer<Object>> handlers = new ArrayList<>();
    private JavaPlugin plugin;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(plain(message));
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    private StandInServer(PrintStream out) {
        this.out = out;
        // Stand-in for an economy plug-in behind Vault: keeps each player's balance.
        economy = (player, amount) -> {
            double balance = balances.merge(player.getName(), amount, Double::sum);
            out.println("Deposited " + amount + " to " + player.getName() + ", balance " + balance);
            return new EconomyResponse();
        };
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(new File("target"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
        server.plugin.onDisable();
    }

    /** Loads the plug-in of plugin.yml with its data folder in root/plugins, and enables it. */
    public static StandInServer start(File root, PrintStream out) throws Exception {
        StandInServer server = new StandInServer(out);
        Bukkit.setServer(server);
        PluginDescriptionFile description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        server.plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        server.plugin.init(server, description, new File(root, "plugins/" + description.getName()));
        server.plugin.onEnable();
        return server;
    }

    /** Runs one line of input; what goes wrong is printed. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].isEmpty()) {
                return;
            }
            if (words[0].equals("join")) {
                StandInPlayer player = new StandInPlayer(words[1], Arrays.asList(words).subList(2, words.length), out);
                players.put(words[1].toLowerCase(), player);
                callEvent(new PlayerJoinEvent(player));
                return;
            }
            if (!Arrays.asList("as", "click", "inventory").contains(words[0])) {
                dispatch(console, words);
                return;
            }
            StandInPlayer player = players.get(words[1].toLowerCase());
            if (player == null) {
                out.println("Unknown player: " + words[1]);
            } else if (words[0].equals("as")) {
                dispatch(player, Arrays.copyOfRange(words, 2, words.length));
            } else if (words[0].equals("click")) {
                callEvent(new PlayerInteractEvent(player));
            } else {
                for (ItemStack stack : player.stacks) {
                    out.println(plain(stack.getAmount() + " x " + stack.getType() + (stack.hasItemMeta() ? " " + stack.getItemMeta().getDisplayName() + " " + stack.getItemMeta().getLore() : "")));
                }
            }
        } catch (RuntimeException e) {
            out.println("Error: " + e);
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            out.println("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** Hands the event to each registered @EventHandler method that takes its type. */
    public void callEvent(Object event) {
        for (Consumer<Object> handler : handlers) {
            handler.accept(event);
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found here; Bukkit also registers a listener's non-public
        // @EventHandler methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            // A handler's exception leaves callEvent here and ends the call;
                            // Bukkit logs it and goes on with the other handlers.
                            throw new IllegalStateException(e.getCause());
                        }
                    }
                });
            }
        }
    }

    @Override
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return service == Economy.class ? new RegisteredServiceProvider<>(service.cast(economy)) : null;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Player getPlayer(String name) {
        // Only an exact name matches, case ignored; Bukkit's getPlayer also takes an online player
        // whose name starts with the given text.
        return players.get(name.toLowerCase());
    }

    static String plain(String text) {
        return text.replaceAll("\u00A7[0-9A-FK-ORa-fk-or]", "");
    }
}
