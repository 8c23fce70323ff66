/*
 * Runs the plug-in end to end. start points the update property at a file in a fresh temporary
 * folder and starts a StandInServer there, which enables the plug-in, and run feeds that server
 * input lines and returns what it printed. A second start builds a new server over the same
 * folder, so a config.yml written earlier is kept. run empties the shared buffer, so each
 * assertion sees only the output since the last run, enabling messages included.
 */
package icode.aaitxx.moneypouch;

import icode.aaitxx.moneypouch.command.CreatePouch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** What the plug-in does, run through the stand-in server as it loads the plug-in. */
class MoneyPouchTest {

    /**
     * How an inventory line shows a small pouch after its count: the type, the display name, then
     * the lore as List.toString prints it.
     */
    private static final String SMALL = "ENDER_CHEST Small Money Pouch [Right-click to open.]\n";

    @TempDir
    File root;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private StandInServer server;

    /** Enables the plug-in with the update address holding version, or unreadable for null. */
    private void start(String version) throws Exception {
        File latest = new File(root, "latest.txt");
        // For null the file is never written, so opening its URL throws an IOException and
        // UpdateChecker keeps a null latest version.
        if (version != null) {
            Files.write(latest.toPath(), version.getBytes(StandardCharsets.UTF_8));
        }
        // The property is JVM-wide, so each start overwrites what an earlier test left;
        // UpdateChecker reads it in its constructor.
        System.setProperty("moneypouch.updateUrl", latest.toURI().toString());
        server = StandInServer.start(root, new PrintStream(printed, true));
    }

    /** Runs the lines and returns what was printed since the last call. */
    private String run(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
        String text = printed.toString();
        printed.reset();
        return text;
    }

    @Test
    void enableWritesConfigAndListsPouchesSayingNothingOfUnreadUpdates() throws Exception {
        start(null);
        assertTrue(new File(root, "plugins/MoneyPouch/config.yml").isFile());
        assertEquals("Money Pouch Registered - 1 : Small Money Pouch\nMoney Pouch Registered - 2 : Large Money Pouch\n", run());
    }

    @Test
    void enableTellsWhetherAnUpdateIsOut() throws Exception {
        start("2.0");
        // hasUpdate is plain string inequality with the plug-in's version, 1.0 here, so 2.0 counts
        // as an update and 1.0 does not.
        assertTrue(run().startsWith("------------------------\nMoneyPouch is outdated!\nNewest version: 2.0\nYour version: 1.0\n"));
        start("1.0");
        assertTrue(run().startsWith("------------------------\nMoneyPouch is up to date!\n"));
    }

    @Test
    void joinTellsPermittedPlayersOfUpdatesAndEveryoneOfNone() throws Exception {
        start("2.0");
        run();
        // Permissions after the name are stored and compared lowercased, so the case of
        // MoneyPouch.Update does not matter; Alex joins with none.
        String text = run("join Steve MoneyPouch.Update", "join Alex");
        assertTrue(text.contains("[Steve] Current Version: - 1.0\n[Steve] Latest Version: - 2.0\n"), text);
        assertFalse(text.contains("[Alex]"), text);
        start("1.0");
        assertTrue(run("join Alex").endsWith("[Alex] [MoneyPouch] The plugin is currently up to date!\n"));
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        start(null);
        Path config = root.toPath().resolve("plugins/MoneyPouch/config.yml");
        // Replaces every Small Money in the file with Tiny, so Small Money Pouch becomes Tiny
        // Pouch.
        Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("Small Money", "Tiny").getBytes(StandardCharsets.UTF_8));
        run("join Steve moneypouch.cmd");
        assertTrue(run("moneypouch reload").startsWith("[MoneyPouch] The config has been reloaded.\nMoney Pouch Registered - 1 : Tiny Pouch\n"));
        assertTrue(run("as Steve moneypouch reload").startsWith("[Steve] [MoneyPouch] The config has been reloaded.\n"));
        assertTrue(run("moneypouch give Steve 1 1").startsWith("[Steve] [MoneyPouch] You have been given 1 x Tiny Pouch\n"));
        // A fresh server over the same folder keeps the edited file, since config.yml is only
        // written when missing.
        start(null);
        assertTrue(run().contains("1 : Tiny Pouch"));
    }

    @Test
    void giveHandsOutPouchesOrSaysWhatIsWrong() throws Exception {
        start(null);
        run("join Steve moneypouch.cmd", "join Alex");
        // Amount 3 of pouch 1: the receiver's message prints before the giver's.
        assertEquals("[Steve] [MoneyPouch] You have been given 3 x Small Money Pouch\n[MoneyPouch] You have given 3 x Small Money Pouch to the player: Steve\n", run("moneypouch give Steve 1 3"));
        assertTrue(run("as Steve moneypouch give Alex 1 1").endsWith("[Steve] [MoneyPouch] You have given 1 x Small Money Pouch to the player: Alex\n"));
        assertEquals("[MoneyPouch] The money pouch specified does not exist. Please try again using a number below\n1 - Small Money Pouch\n2 - Large Money Pouch\n", run("moneypouch give Steve 9 1"));
        assertTrue(run("moneypouch give Bob 1 1").contains("The specified player is not online."));
        assertTrue(run("moneypouch give Steve 1").contains("Wrong use of command."));
        assertTrue(run("as Alex moneypouch give Alex 1 1").contains("[Alex] [MoneyPouch] You do not have permissions to use that command!"));
        // Steve holds the three the console gave him, Alex the one Steve gave him.
        assertEquals("3 x " + SMALL + "1 x " + SMALL, run("inventory Steve", "inventory Alex"));
    }

    @Test
    void clickOpensOnePouchAndLeavesPlainEnderChests() throws Exception {
        start(null);
        run("join Steve", "moneypouch give Steve 1 2");
        // Steve's first stack is the hand, so the click is made with the two given pouches.
        PlayerInteractEvent click = new PlayerInteractEvent(Bukkit.getPlayer("Steve"));
        server.callEvent(click);
        assertTrue(click.isCancelled());
        String text = run("inventory Steve");
        Matcher deposit = Pattern.compile("Deposited (\\S+) to Steve").matcher(text);
        // The deposited amount is read from the economy's output line and must fall in [100, 500).
        assertTrue(deposit.find() && Double.parseDouble(deposit.group(1)) >= 100 && Double.parseDouble(deposit.group(1)) < 500, text);
        assertTrue(text.endsWith("\n1 x " + SMALL), text);
        // The output ends right after the deposit line, so the second click left no stacks to
        // list.
        assertTrue(run("click Steve", "inventory Steve").matches("(?s).*Deposited \\S+ to Steve, balance \\S+\n"));
        Bukkit.getPlayer("Steve").getInventory().addItem(new ItemStack(Material.ENDER_CHEST, 1));
        click = new PlayerInteractEvent(Bukkit.getPlayer("Steve"));
        server.callEvent(click);
        assertFalse(click.isCancelled());
        assertEquals("1 x ENDER_CHEST\n", run("inventory Steve"));
        run("moneypouch give Steve 1 1");
        // Swaps the plain chest in the hand for a pouch built by CreatePouch.item; the pouch just
        // given sits as a second stack behind it.
        Bukkit.getPlayer("Steve").getInventory().setItemInHand(CreatePouch.item("1", 1));
        assertTrue(run("click Steve", "inventory Steve").endsWith("\n1 x " + SMALL));
    }
}
