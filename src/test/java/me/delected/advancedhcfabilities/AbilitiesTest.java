package me.delected.advancedhcfabilities;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AbilitiesTest {

    /**
     * A new empty folder for each test, so config edits never carry over between tests.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private Server server;
    private Player alice;
    private Player bob;

    // Starts a server on the plugins folder with the plug-in that plugin.yml describes; Alice is an
    // operator, Bob has no permission.
    @Before
    public void start() throws Exception {
        server = new Server(plugins.getRoot());
        server.loadPlugin(new File("target/classes"));
        // Players join ten blocks apart along x, so Alice stands at 0, 64, 0 and Bob at 10, 64, 0.
        alice = server.join("Alice", true);
        bob = server.join("Bob", false);
    }

    /**
     * A plain text replace: if from does not occur, the file is rewritten unchanged and the test
     * runs on the unedited settings. The restart creates new players, so objects read before it
     * are stale.
     */
    private void editConfigAndRestart(String from, String to) throws Exception {
        Path config = plugins.getRoot().toPath().resolve("AdvancedHCFAbilities/config.yml");
        Files.write(config, new String(Files.readAllBytes(config), UTF_8).replace(from, to).getBytes(UTF_8));
        start();
    }

    /**
     * Throws if the sender has received no message yet.
     */
    private static String last(List<String> messages) {
        return messages.get(messages.size() - 1);
    }

    @Test
    public void editedConfigSurvivesRestart() throws Exception {
        editConfigAndRestart("egg_State: true", "egg_State: false");
        // Both restarts reread the file, so the checks below fail if either edit was lost.
        editConfigAndRestart("This ability is disabled.", "Eggs are off.");
        server.dispatchCommand(alice, "rottenegg give");
        assertEquals("§cEggs are off.", last(alice.messages));
        // An empty hand slot reads as null, so no egg was given.
        assertNull(alice.getItemInHand());
    }

    /**
     * Bob's second stack lands in slot 1 because addItem fills the first empty slot; the %d in
     * item takes the amount.
     */
    private void assertGives(String command, String item) {
        server.dispatchCommand(alice, command + " give");
        server.dispatchCommand(alice, command + " give Bob");
        server.dispatchCommand(alice, command + " GIVE Bob 3");
        assertEquals(String.format(item, 1), describe(alice.getInventory().getItem(0)));
        assertEquals(String.format(item, 1), describe(bob.getInventory().getItem(0)));
        assertEquals(String.format(item, 3), describe(bob.getInventory().getItem(1)));
    }

    private static String describe(ItemStack item) {
        // Lore prints as a list, for example [§7Poisons the player it hits].
        return item.getType() + " x" + item.getAmount() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore();
    }

    @Test
    public void rottenEggCommandGivesEggs() {
        assertGives("rottenegg", "EGG x%d §2Rotten Egg [§7Poisons the player it hits]");
    }

    @Test
    public void switcherBallCommandGivesSnowballs() {
        assertGives("switcherball", "SNOW_BALL x%d §bSwitcher Ball [§7Swaps places with the player it hits]");
    }

    @Test
    public void stunnerCommandGivesCoal() {
        assertGives("stunner", "COAL x%d §8Stunner [§7Right-click a player to stun them]");
    }

    @Test
    public void commandChecksRunInOrder() throws Exception {
        // Checked in turn: console first, then permission, then usage for no subcommand, an
        // unknown one or too many words, then an offline player.
        server.dispatchCommand(server.getConsoleSender(), "rottenegg give");
        assertEquals("§cOnly players can use this command.", last(server.getConsoleSender().messages));
        server.dispatchCommand(bob, "rottenegg give");
        assertEquals("§cBob, you do not have permission.", last(bob.messages));
        for (String line : new String[] {"rottenegg", "rottenegg take", "rottenegg give Bob 3 4"}) {
            server.dispatchCommand(alice, line);
            assertEquals("§cAlice, usage: /rottenegg give [player] [amount]", last(alice.messages));
        }
        server.dispatchCommand(alice, "rottenegg give Carol 2");
        assertEquals("§cAlice, that player is not online.", last(alice.messages));
        // A non-numeric amount is not refused; Bob still gets one egg.
        server.dispatchCommand(alice, "rottenegg give Bob many");
        assertEquals(1, bob.getItemInHand().getAmount());

        editConfigAndRestart("egg_State: true", "egg_State: false");
        // With the ability off even the console gets the disabled message, so that check comes
        // before the player check.
        server.dispatchCommand(server.getConsoleSender(), "rottenegg give");
        assertEquals("§cThis ability is disabled.", last(server.getConsoleSender().messages));
        server.dispatchCommand(alice, "rottenegg give");
        assertEquals("§cThis ability is disabled.", last(alice.messages));
        assertNull(alice.getItemInHand());
    }

    @Test
    public void rottenEggPoisonsThePlayerItHits() throws Exception {
        // Effects print in the order they were added, each as type, ticks and level.
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(new Egg(alice), bob));
        assertEquals("[POISON 200 0, BLINDNESS 100 1, CONFUSION 200 0]", bob.getActivePotionEffects().toString());

        editConfigAndRestart("egg_State: true", "egg_State: false");
        // After the restart bob is a new player with no effects, so an empty list means none were
        // added.
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(new Egg(alice), bob));
        assertTrue(bob.getActivePotionEffects().isEmpty());
    }

    @Test
    public void switcherBallSwapsPlaces() throws Exception {
        Location aliceWas = alice.getLocation();
        Location bobWas = bob.getLocation();
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(new Snowball(alice), bob));
        // assertSame works because teleport keeps the very Location object passed in.
        assertSame(bobWas, alice.getLocation());
        assertSame(aliceWas, bob.getLocation());

        editConfigAndRestart("switcher_State: true", "switcher_State: false");
        aliceWas = alice.getLocation();
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(new Snowball(alice), bob));
        assertSame(aliceWas, alice.getLocation());
    }

    @Test
    public void stunnerSlowsAndBlindsTheClickedPlayer() {
        server.dispatchCommand(alice, "stunner give Alice 2");
        server.getPluginManager().callEvent(new PlayerInteractEntityEvent(alice, bob));
        // One of Alice's two coal is used up on the stun.
        assertEquals(1, alice.getItemInHand().getAmount());
        assertEquals("[SLOW 200 0, BLINDNESS 200 1]", bob.getActivePotionEffects().toString());
    }

    /**
     * Joins a new operator holding, in slot 0, one coal with the given name and a single lore
     * line.
     */
    private Player holding(String player, String name, String lore) {
        ItemStack coal = new ItemStack(Material.COAL, 1);
        ItemMeta meta = coal.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Collections.singletonList(lore));
        coal.setItemMeta(meta);
        Player holder = server.join(player, true);
        holder.getInventory().addItem(coal);
        return holder;
    }

    private void assertNoStun(Player holder, Entity clicked) {
        // held is the stack object itself, so after the event its amount shows whether one was
        // used.
        ItemStack held = holder.getItemInHand();
        server.getPluginManager().callEvent(new PlayerInteractEntityEvent(holder, clicked));
        assertTrue(held == null || held.getAmount() == 1);
        assertTrue(bob.getActivePotionEffects().isEmpty());
    }

    @Test
    public void stunnerIgnoresOtherCoalTargetsAndToggle() throws Exception {
        String name = "§8Stunner";
        String lore = "§7Right-click a player to stun them";
        // Carol holds nothing, Dave's coal has the wrong name, Erin's the wrong lore, and Finn
        // clicks a plain entity rather than a player.
        assertNoStun(server.join("Carol", true), bob);
        assertNoStun(holding("Dave", "Coal", lore), bob);
        assertNoStun(holding("Erin", name, "Coal"), bob);
        assertNoStun(holding("Finn", name, lore), new Entity(bob.getLocation()));

        editConfigAndRestart("stun_State: true", "stun_State: false");
        // Gina's coal matches, so only the switched-off toggle can stop the stun.
        assertNoStun(holding("Gina", name, lore), bob);
    }
}
