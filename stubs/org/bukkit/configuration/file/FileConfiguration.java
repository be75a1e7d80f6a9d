// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values){
        this.values = values;
    }

    public int getInt(String path){
        // A missing key throws NullPointerException here; Bukkit returns 0.
        return (Integer) this.values.get(path);
    }

    public String getString(String path){
        return (String) this.values.get(path);
    }
}
