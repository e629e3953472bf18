/*
 * Enables the plugin and rewrites chat. onEnable wires the /color command, registers this class
 * and the GUI manager as listeners, starts the shared components and loads the messages file. The
 * Messages, GUIManager and Convert instances are static, created when the class loads, and handed
 * out by the getters. Chat containing '#' goes through the converter with the sender's permissions
 * and replaces the original text.
 */
package me.selvivex.morecolorcodes;

import me.selvivex.morecolorcodes.commands.Colors;
import me.selvivex.morecolorcodes.config.ConfigManager;
import me.selvivex.morecolorcodes.convert.Convert;
import me.selvivex.morecolorcodes.enums.Messages;
import me.selvivex.morecolorcodes.guimanager.GUIManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
        
    /**
     * Null until onEnable runs; getInstance returns whatever is held here.
     */
    static Plugin plugin;
    
    static Messages mes = new Messages();
    ConfigManager conMan = new ConfigManager();
    Colors colors = new Colors();
    static GUIManager gui = new GUIManager();
    static Convert convert = new Convert();
    
    @Override
    public void onEnable(){
        // plugin is assigned before the onEnable calls below because they read it through
        // getInstance; mes.setup runs after conMan.onEnable so messages.yml is already loaded.
        getCommand("color").setExecutor(colors);
        plugin = this;
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(gui, this);
        gui.onEnable();
        colors.onEnable();
        convert.onEnable();
        conMan.onEnable();
        mes.setup(conMan);
    }
    
    public static Plugin getInstance(){
        return plugin;
    }
    
    public static Messages getMessages(){
        return mes;
    }
    
    public static Convert getConverter(){
        return convert;
    }
    
    public static GUIManager getGUIManager(){
        return gui;
    }
    
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e){
        
        String msg = e.getMessage();
        Player pl = e.getPlayer();
        
        if(!msg.contains("#"))
            return;
        
        // Passing the player makes each style depend on its permission node; a denied code is
        // copied as plain text.
        msg = convert.convert(msg, pl);
        
        // ChatColor codes use the section sign, so an '&' at this point came from the player's own
        // typed text, and the whole message is dropped instead of sent.
        if(msg.contains("&")){
            pl.sendMessage(ChatColor.DARK_RED + "You cant use any color codes with an & in them while using MoreColorCodes");
            e.setCancelled(true);
            return;
        }
        
        e.setMessage(msg);
        
    }
    
}
