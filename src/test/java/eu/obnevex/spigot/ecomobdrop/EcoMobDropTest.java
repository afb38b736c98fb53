/*
 * Drives the plug-in end to end through the console server. Each test writes a JSON configuration
 * under a temporary root and starts a fresh server, which enables the plug-in and so resets
 * ConfigLoader's static state. It then issues kill lines and reads the killer's balance. A kill
 * line gives the mob type, the spawn reason, the player's name and then that player's permissions.
 */
package eu.obnevex.spigot.ecomobdrop;

import static org.junit.jupiter.api.Assertions.*;

import console.ConsoleServer;
import eu.obnevex.spigot.ecomobdrop.models.EntityConfiguration;
import eu.obnevex.spigot.ecomobdrop.utils.ConfigLoader;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EcoMobDropTest {
    /**
     * JUnit gives each test its own empty directory, so no configuration carries over between
     * tests.
     */
    @TempDir
    File root;

    private Path file() {
        return root.toPath().resolve("plugins/EcoMobDrop/Configuration.json");
    }

    private ConsoleServer start(String entries) throws Exception {
        Files.createDirectories(file().getParent());
        // Keys are unquoted, and fields left out take their defaults; later tests rely on enable
        // defaulting to true.
        Files.writeString(file(), "{entitiesConfig:[" + entries + "]}");
        return new ConsoleServer(root);
    }

    private double kill(ConsoleServer console, String line) {
        console.run("kill " + line);
        // Looks up the balance by name, the third word of the line. The economy keys balances by
        // name, so a fresh Player finds the killer's account.
        return console.economy.getBalance(new Player(line.split(" ")[2]));
    }

    @Test
    void startWritesTheDefaultConfigurationAndNeverOverwritesIt() throws Exception {
        new ConsoleServer(root);
        EntityConfiguration bat = ConfigLoader.getConfiguration().getEntitiesConfig().get(0);
        assertEquals(List.of(EntityType.BAT, 1, 100, "*", 100, true, "ecomobdrop.test"), List.of(bat.getEntityType(),
                bat.getMinAmount(), bat.getMaxAmount(), bat.getVipPerms().get(0).getPermissionString(),
                bat.getVipPerms().get(0).getMultiplier(), bat.getNeedsPerms(), bat.getPermNeeded()));
        // Edits by exact text, so this relies on the default file writing maxAmount as
        // "maxAmount": 100; the second start must read the edit rather than overwrite the file.
        Files.writeString(file(), Files.readString(file()).replace("\"maxAmount\": 100", "\"maxAmount\": 7"));
        new ConsoleServer(root);
        assertEquals(7, ConfigLoader.getConfiguration().getEntitiesConfig().get(0).getMaxAmount());
    }

    @Test
    void onlyMobsFromSpawnersAreMarked() throws Exception {
        ConsoleServer console = new ConsoleServer(root);
        // Covers every spawn reason, so SPAWNER_EGG and CUSTOM are checked to stay unmarked as
        // well.
        for (SpawnReason reason : SpawnReason.values()) {
            LivingEntity mob = new LivingEntity(EntityType.PIG);
            console.server.getPluginManager().callEvent(new CreatureSpawnEvent(mob, reason));
            assertEquals(reason == SpawnReason.SPAWNER, new LivingEntityWrapper(mob).isSpawnedFromSpawner());
        }
    }

    @Test
    void killPaysAWholeAmountFromMinToMax() throws Exception {
        ConsoleServer console = start("{entityType:COW,minAmount:2,maxAmount:4}");
        Set<Double> paid = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            // A new name on each kill keeps the balances apart, so each entry of the set is one
            // payout; 200 draws make it vanishingly unlikely that one of the three values never
            // comes up.
            paid.add(kill(console, "COW NATURAL player" + i));
        }
        assertEquals(Set.of(2.0, 3.0, 4.0), paid);
    }

    @Test
    void neededPermissionGatesAndTheLargestVipMultiplierHeldApplies() throws Exception {
        ConsoleServer console = start("{entityType:BAT,minAmount:5,maxAmount:5,needsPerms:true,permNeeded:kill,"
                + "vipPerms:[{permissionString:vip,multiplier:2},{permissionString:mvp,multiplier:3}]}");
        // alex lacks kill and gets 0; bob has it and gets 5; carl holds both vip and mvp and gets
        // 5 × 3, not 5 × 2 × 3.
        assertEquals(0, kill(console, "BAT NATURAL alex"));
        assertEquals(5, kill(console, "BAT NATURAL bob kill"));
        assertEquals(15, kill(console, "BAT NATURAL carl kill vip mvp"));
    }

    @Test
    void spawnerDividerDisabledEntriesUnlistedTypesAndKillsWithoutAPlayer() throws Exception {
        ConsoleServer console = start("{entityType:BAT,minAmount:6,maxAmount:6,spawnerDivider:2},"
                + "{entityType:COW,minAmount:6,maxAmount:6,enable:false},{entityType:PIG,minAmount:6,maxAmount:6}");
        // Divider 2 halves only the spawner kill, 6 to 3. PIG has no divider, so its spawner kill
        // pays the full 6. COW is disabled and ZOMBIE is unlisted, so both pay 0.
        assertEquals(3, kill(console, "BAT SPAWNER alex"));
        assertEquals(6, kill(console, "BAT NATURAL bob"));
        assertEquals(6, kill(console, "PIG SPAWNER carl"));
        assertEquals(0, kill(console, "COW NATURAL dave"));
        assertEquals(0, kill(console, "ZOMBIE NATURAL erin"));
        // A kill with no player named must simply not throw.
        console.run("kill PIG NATURAL");
    }

    @Test
    void reloadReadsTheEditedFileAndOtherArgumentsChangeNothing() throws Exception {
        ConsoleServer console = start("{entityType:PIG,minAmount:1,maxAmount:1}");
        // Editing the file alone changes nothing until a reload.
        Files.writeString(file(), "{entitiesConfig:[{entityType:PIG,minAmount:9,maxAmount:9}]}");
        assertFalse(EcoMobDrop.getEcoMobDrop().onCommand(new CommandSender(), new Command(), "ecomobdrop", new String[0]));
        // With foo, onCommand returns false and the console prints the usage text; nothing is
        // reloaded, so alex still gets 1.
        console.run("ecomobdrop foo");
        assertEquals(1, kill(console, "PIG NATURAL alex"));
        console.run("ecomobdrop reload");
        assertEquals(9, kill(console, "PIG NATURAL bob"));
    }
}
