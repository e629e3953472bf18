/*
 * Handles the /color command: a player with no arguments gets the GUI opened, while the console,
 * or anyone typing "help", gets a list of sample styles. The converter and GUI manager are pulled
 * from Main in onEnable, so onEnable must run after Main sets its plugin instance and before any
 * command arrives.
 */
package me.selvivex.morecolorcodes.commands;

import me.selvivex.morecolorcodes.Main;
import me.selvivex.morecolorcodes.convert.Convert;
import me.selvivex.morecolorcodes.guimanager.GUIManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Colors implements CommandExecutor  {

    Plugin plugin;
    Convert con;
    
    GUIManager gMan;
 
    public void onEnable(){
        plugin = Main.getInstance();
        con = Main.getConverter();
        gMan = Main.getGUIManager();
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(cmd.getName().equalsIgnoreCase("color")){
            
            if(args.length == 0){
                if(sender instanceof Player){
                    gMan.openInv((Player) sender);
                    return true;
                }
                // A non-player sender with no arguments gets the list and then falls through to
                // return false.
                listCodes(sender);
                
            } else if(args[0].equalsIgnoreCase("help")){
                listCodes(sender);
            }
            
            
        }
        // Every path except opening the GUI reaches here; in Bukkit false means the command was
        // not handled, so its usage message is shown as well.
        return false;
    }
    
    /**
     * Shows a sample of each style the sender holds the permission for, the same node the converter
     * checks.
     */
    void listCodes(CommandSender sender){
        sender.sendMessage(ChatColor.AQUA + "Available Color Codes:");
            // Each sample is rendered by the converter's own style method, so it shows exactly the
            // colour pattern chat would get; the "#c"-style labels match the lower-case codes
            // convert accepts.
            if(sender.hasPermission("morecolorcodes.Christmas"))sender.sendMessage(ChatColor.AQUA + "#c (Christmas): " + con.convertChristmas("Example Text Here"));
            if(sender.hasPermission("morecolorcodes.Bee"))sender.sendMessage(ChatColor.AQUA + "#b (Bee): " + con.convertBee("Example Text"));
            if(sender.hasPermission("morecolorcodes.zebra"))sender.sendMessage(ChatColor.AQUA + "#z (Zebra): " + con.convertZebra("Example Text"));
            if(sender.hasPermission("morecolorcodes.Rubiks"))sender.sendMessage(ChatColor.AQUA + "#k (Rubiks): " + con.convertRubiks("Example Text"));
            if(sender.hasPermission("morecolorcodes.Rainbow"))sender.sendMessage(ChatColor.AQUA + "#w (Rainbow): " + con.convertRainbow("Example Text"));
    }
}
