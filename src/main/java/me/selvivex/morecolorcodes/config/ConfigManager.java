/*
 * Manages the plugin's files: it makes sure messages.yml exists in the data folder, loads it into
 * a YAML configuration, saves the default config.yml and can write both back. createFiles needs
 * plugin set, so it is reached through onEnable, which Main calls after assigning its instance.
 */
package me.selvivex.morecolorcodes.config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.selvivex.morecolorcodes.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigManager{
    
    static Plugin plugin;
    
    public static File messagesF;
    
    public FileConfiguration messages;
    FileConfiguration config;
    
    public void onEnable(){
        plugin = Main.getInstance();
        createFiles();
        plugin.saveDefaultConfig();
    }
    
    public void createFiles() {
        messagesF = new File(plugin.getDataFolder(), "messages.yml");
        
        // The bundled copy is written only when no file exists, so server edits to messages.yml
        // survive restarts.
        if (!messagesF.exists()) {
            messagesF.getParentFile().mkdirs();
            copy(plugin.getResource("messages.yml"), messagesF);
        }
        
        messages = new YamlConfiguration();

        // A load failure is only printed, and the plugin carries on with whatever messages holds.
        try {
            messages.load(messagesF);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void save(){
        plugin.saveConfig();
        try {
            messages.save(messagesF);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public String cantUseSymbol(){
        return messages.getString("cantUseSymbol");
    }
    
    public void copy(InputStream in, File file) {
        try {
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; bytes move in chunks of up to
            // 1024.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
