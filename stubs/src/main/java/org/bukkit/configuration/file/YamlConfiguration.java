// Stand-in for the game server's API (org.bukkit): a configuration kept as YAML, through snakeyaml.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(getValues());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) {
        Object loaded = new Yaml().load(contents);
        // A top level that is not a map gives an empty configuration in this stub, whereas
        // Bukkit's YamlConfiguration throws InvalidConfigurationException for it.
        values = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<>();
    }
}
