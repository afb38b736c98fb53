// Stand-in for the host server with Vault: loads the plug-in that plugin.yml names and runs console lines.
package console;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    public final Economy economy = new Economy();
    public final Server server = new Server(new ServicesManager(economy));
    private final Map<String, Map<String, String>> commands;
    private final JavaPlugin plugin;

    public ConsoleServer(File root) throws Exception {
        Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        commands = (Map) description.get("commands");
        File plugins = new File(root, "plugins");
        plugins.mkdirs();
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(server, new File(plugins, (String) description.get("name")));
        plugin.onEnable();
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("kill")) {
            LivingEntity mob = new LivingEntity(EntityType.valueOf(words[1]));
            server.getPluginManager().callEvent(new CreatureSpawnEvent(mob, CreatureSpawnEvent.SpawnReason.valueOf(words[2])));
            // Words after the name become the killer's permissions; with no name, the mob dies
            // without a killer.
            Player killer = words.length > 3 ? new Player(words[3], Arrays.copyOfRange(words, 4, words.length)) : null;
            mob.setKiller(killer);
            server.getPluginManager().callEvent(new EntityDeathEvent(mob));
            if (killer != null) {
                System.out.println(killer.getName() + "'s balance: " + economy.getBalance(killer));
            }
        } else if (!commands.containsKey(words[0])) {
            System.out.println("Unknown command");
        } else if (!plugin.onCommand(new CommandSender(), new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            System.out.println(commands.get(words[0]).get("usage"));
        }
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer console = new ConsoleServer(new File(args.length > 0 ? args[0] : "."));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                console.run(in.nextLine());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
