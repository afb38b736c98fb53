/*
 * Pays players through a Vault economy for killing mob types listed in the configuration. Enabling
 * points ConfigLoader at the data folder, loads the configuration, looks up the economy service
 * and registers the plug-in as its own listener. Spawn events flag mobs from spawners with
 * metadata, which the death handler later reads through LivingEntityWrapper to divide the payout.
 * The only command argument it accepts is reload, which rereads the configuration.
 */
package eu.obnevex.spigot.ecomobdrop;

import eu.obnevex.spigot.ecomobdrop.models.EntityConfiguration;
import eu.obnevex.spigot.ecomobdrop.models.VipPerms;
import eu.obnevex.spigot.ecomobdrop.utils.ConfigLoader;
import eu.obnevex.spigot.ecomobdrop.utils.References;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

public class EcoMobDrop extends JavaPlugin implements Listener {
    /**
     * Null until onEnable runs.
     */
    private static EcoMobDrop ecoMobDrop;
    /**
     * Stays null when no economy service is registered, which turns every death into a no-op.
     */
    private Economy economy;

    /**
     * Method to get the enabled plug-in
     * @return {@EcoMobDrop}
     */
    public static EcoMobDrop getEcoMobDrop() {
        return ecoMobDrop;
    }

    @Override
    public void onEnable() {
        // Set before ConfigLoader is first touched: its static field reads it.
        ecoMobDrop = this;
        ConfigLoader.setDataFolder(getDataFolder().getPath());
        ConfigLoader.initConfigs();
        economy = getServer().getServicesManager().load(Economy.class);
        if (economy == null) {
            getLogger().warning("No Vault economy found: kills pay nothing");
        }
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Anything other than exactly one argument equal to reload, in any letter case, returns
        // false, so the server shows the command's usage text instead.
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            return false;
        }
        ConfigLoader.reloadConfig();
        sender.sendMessage("EcoMobDrop configuration reloaded");
        return true;
    }

    /**
     * Method to mark mobs spawned from spawners
     */
    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        // Every other spawn reason, spawn eggs included, leaves the mob unmarked.
        if (event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER) {
            event.getEntity().setMetadata(References.CUSTOM_META, new FixedMetadataValue(this, true));
        }
    }

    /**
     * Method to pay the killer of a configured mob
     */
    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        LivingEntity entity = event.getEntity();
        Player killer = entity.getKiller();
        // Deaths with no player killer, and all deaths when no economy was found, pay nothing.
        if (economy == null || killer == null) {
            return;
        }
        List<EntityConfiguration> entitiesConfig = ConfigLoader.getConfiguration().getEntitiesConfig();
        // indexOf returns the first entry equal to a probe that carries only the type; the tests
        // show that a matching entity type is enough to find the entry.
        int index = entitiesConfig.indexOf(new EntityConfiguration(entity.getType()));
        if (index < 0) {
            return;
        }
        EntityConfiguration config = entitiesConfig.get(index);
        // && binds tighter than ||, so this skips disabled entries, and entries that need a
        // permission the killer lacks.
        if (!config.getEnable() || config.getNeedsPerms() && !killer.hasPermission(config.getPermNeeded())) {
            return;
        }
        // The upper bound of nextInt is exclusive, hence the +1: min 2 and max 4 draw 2, 3 or 4. A
        // max below min makes nextInt throw.
        double amount = ThreadLocalRandom.current().nextInt(config.getMinAmount(), config.getMaxAmount() + 1);
        // Only the largest multiplier among the VIP permissions held applies, not their product,
        // and holding none gives 1: a base of 5 with vip 2 and mvp 3 pays 15.
        amount *= config.getVipPerms().stream().filter(vip -> killer.hasPermission(vip.getPermissionString()))
                .mapToInt(VipPerms::getMultiplier).max().orElse(1);
        // A divider of zero or less is ignored. The division is floating point, so a spawner mob
        // worth 6 with divider 2 pays 3.0, and one worth 5 pays 2.5.
        if (new LivingEntityWrapper(entity).isSpawnedFromSpawner() && config.getSpawnerDivider() > 0) {
            amount /= config.getSpawnerDivider();
        }
        economy.depositPlayer(killer, amount);
    }
}
