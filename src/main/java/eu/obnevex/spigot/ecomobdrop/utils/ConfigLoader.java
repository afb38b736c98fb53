package eu.obnevex.spigot.ecomobdrop.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import eu.obnevex.spigot.ecomobdrop.EcoMobDrop;
import eu.obnevex.spigot.ecomobdrop.models.Configuration;
import eu.obnevex.spigot.ecomobdrop.models.EntityConfiguration;
import eu.obnevex.spigot.ecomobdrop.models.VipPerms;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Optional;
import java.util.logging.Level;

import org.bukkit.entity.EntityType;

public class ConfigLoader {
    private static final String JSON_EXTENSION = ".json";
    private static Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private static String dataFolder = "";
    private static Configuration configuration = new Configuration();
    private static EcoMobDrop ecoMobDrop = EcoMobDrop.getEcoMobDrop();

    private ConfigLoader() {

    }

    /**
     * Method to create default config with given parameters if configuration file doesn't exist
     * @return default {@Configuration}
     */
    private static Optional<Configuration> createDefaultConfig() {
        // This name must match the one loadConfig derives from the class name
        // ("Configuration.json"), or the default would be written where it is never read.
        String path = dataFolder.concat(File.separator).concat(Configuration.class.getSimpleName().concat(JSON_EXTENSION));
        Configuration configuration = new Configuration();
        // An existing file is never overwritten. In that case the returned Configuration is a
        // fresh empty one, not the file's contents; initConfigs ignores it anyway.
        if (!new File(path).exists()) {
            ArrayList<VipPerms> vipPerms = new ArrayList<>();
            vipPerms.add(new VipPerms("*", 100));

            ArrayList<EntityConfiguration> entityConfigurations = new ArrayList<>();
            entityConfigurations.add(new EntityConfiguration(EntityType.BAT, 1, 100, vipPerms, true, true, "ecomobdrop.test", 0));
            configuration.setEntitiesConfig(entityConfigurations);
            try {
                saveConfig(configuration);
            } catch (IOException e) {
                ecoMobDrop.getLogger().log(Level.WARNING, e.getMessage());
            }
        }
        return Optional.of(configuration);
    }

    /**
     * Method to reload configuration
     */
    public static void reloadConfig() {
            initConfigs();
    }

    /**
     * Method to load configuration as given class type
     * @param clazz {@Class<T>}
     * @param <T> type of configuration
     * @return config as given type {@Optional<T>}
     */
    private static <T> Optional<T> loadConfig(Class<T> clazz) {
        String path = dataFolder.concat(File.separator).concat(clazz.getSimpleName().concat(JSON_EXTENSION));
        try {
            // Both this read and the write in saveConfig use the platform default charset, so
            // files round-trip on the same machine.
            T config = gson.fromJson(new String(Files.readAllBytes(new File(path).toPath())), clazz);
            // an empty file parses to null
            return Optional.ofNullable(config);
        } catch (IOException e) {
            ecoMobDrop.getLogger().log(Level.WARNING, e.getMessage());
        }
        return Optional.empty();
    }

    /**
     * Method to save configuration
     * @param config {@T}
     * @param <T> config class type
     * @throws IOException
     */
    private static <T> void saveConfig(T config) throws IOException {
        String path = dataFolder.concat(File.separator).concat(config.getClass().getSimpleName().concat(JSON_EXTENSION));
        String json = gson.toJson(config);

        try (FileOutputStream outputStream = new FileOutputStream(path)) {
            outputStream.write(json.getBytes());
        }
    }

    /**
     * Method to set dataFolder path
     * @param path {@String}
     */
    public static void setDataFolder(String path) {
            File folder = new File(path);
            if (!folder.exists()) {
                folder.mkdir();
            }
            // setDataFolder must run before initConfigs, since every path is built from this
            // field.
            dataFolder = path;
    }

    /**
     * Method to init configuration files
     */
    public static void initConfigs() {
        createDefaultConfig();
        Optional<Configuration> optionalConfiguration = ConfigLoader.loadConfig(Configuration.class);
        // An empty result leaves the current configuration in place, so a failed reload keeps the
        // old settings.
        optionalConfiguration.ifPresent(value -> configuration = value);
    }

    /**
     * Method to get configuration
     * @return {@Configuration}
     */
    public static Configuration getConfiguration() {
        return configuration;
    }
}
