/*
 * Turns '#'-prefixed style codes in chat text into per-character colour patterns. convert splits
 * the text on '#', treats the first letter of each later segment as a style code (R, C, K, B, W or
 * Z in either case), checks the player's matching permission, and hands the rest of the segment to
 * one of the five style methods. Each style method walks the characters and puts a ChatColor
 * before every one, cycling a counter through a fixed palette. A null player skips every
 * permission check.
 */
package me.selvivex.morecolorcodes.convert;

import me.selvivex.morecolorcodes.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Convert{

    Plugin plugin;
    
    public void onEnable(){
        plugin = Main.getInstance();
    }
    
    public String convertChristmas(String input){
        // The counter advances before each character, so the first one gets colour 1: "Hi!"
        // becomes dark green H, dark red i, dark green !.
        int color = 0;
        char[] inputC = input.toCharArray();
        // Each ChatColor adds two characters, so the result is three times the input length; a
        // 5-letter word becomes 15 characters.
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<inputC.length;i++){
            if(color == 1){
                color = 0;
            }else{
                color++;
            }
            
            if(color == 0){
                sb.append(ChatColor.DARK_RED + "");
            }else{
                sb.append(ChatColor.DARK_GREEN + "");
            }
            
            sb.append(inputC[i]);
        }
        
        return sb.toString();
    }
    
    public String convertRubiks(String input){
    // The counter runs 1, 2, 3, 0 and repeats, so characters cycle dark green, gold, blue, dark
    // red, and the fifth is dark green again.
    int color = 0;
        char[] inputC = input.toCharArray();
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<inputC.length;i++){
            if(color == 3){
                color = 0;
            }else{
                color++;
            }
            
            switch(color){
                case 0:
                    sb.append(ChatColor.DARK_RED + "");
                    break;
                case 1:
                    sb.append(ChatColor.DARK_GREEN + "");
                    break;
                case 2:
                    sb.append(ChatColor.GOLD + "");
                    break;
                case 3:
                    sb.append(ChatColor.BLUE + "");
                    break;
            }
            
            sb.append(inputC[i]);
        }
        
        return sb.toString();
    }
    
    public String convertBee(String input){
    
        // Same two-step alternation as convertChristmas: the first character is dark gray, the
        // second gold, and so on.
        int color = 0;
        char[] inputC = input.toCharArray();
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<inputC.length;i++){
            if(color == 1){
                color = 0;
            }else{
                color++;
            }
            
            if(color == 0){
                sb.append(ChatColor.GOLD + "");
            }else{
                sb.append(ChatColor.DARK_GRAY + "");
            }
            
            sb.append(inputC[i]);
        }
        return sb.toString();
    
    }
    
    public String convertRainbow(String input){
        
        // The counter wraps from 9 to 0, giving a ten-colour cycle that starts at gold (case 1) on
        // the first character and reaches yellow (case 0) on the tenth; the eleventh is gold
        // again.
        int color = 0;
        char[] inputC = input.toCharArray();
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<inputC.length;i++){
            if(color == 9){
                color = 0;
            }else{
                color++;
            }
            
            switch(color){
                case 0:
                    sb.append(ChatColor.YELLOW + "");
                    break;
                case 1:
                    sb.append(ChatColor.GOLD + "");
                    break;
                case 2:
                    sb.append(ChatColor.RED + "");
                    break;
                case 3:
                    sb.append(ChatColor.DARK_RED + "");
                    break;
                case 4:
                    sb.append(ChatColor.LIGHT_PURPLE + "");
                    break;
                case 5:
                    sb.append(ChatColor.DARK_PURPLE + "");
                    break;
                case 6:
                    sb.append(ChatColor.DARK_BLUE + "");
                    break;
                case 7:
                    sb.append(ChatColor.BLUE + "");
                    break;
                case 8:
                    sb.append(ChatColor.DARK_GREEN + "");
                    break;
                case 9:
                    sb.append(ChatColor.GREEN + "");
                    break;
            }
            
            sb.append(inputC[i]);
        }
        
        return sb.toString();
    
    }
    
    public String convertZebra(String input){
    
        // Alternates starting with white for the first character, then dark gray.
        int color = 0;
        char[] inputC = input.toCharArray();
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<inputC.length;i++){
            if(color == 1){
                color = 0;
            }else{
                color++;
            }
            
            if(color == 0){
                sb.append(ChatColor.DARK_GRAY + "");
            }else{
                sb.append(ChatColor.WHITE + "");
            }
            
            sb.append(inputC[i]);
        }
        
        return sb.toString();
    
    }
    
    public String convert(String input, Player pl){
        // Marks the segment before the first '#', which is copied unchanged because it carries no
        // code.
        boolean first = true;
        boolean found = false;
        // split drops trailing empty strings, so a '#' at the very end of the text vanishes;
        // "#cHi" splits into "" and "cHi", and "a##b" into "a", "" and "b".
        String[] msg = input.split("#");
        StringBuilder sb = new StringBuilder(); 
        for(String msgP : msg){
            // Reset for every segment so each one is either converted or copied, never both.
            found = false;
            
            if(!first){
                // an empty segment (from "##") has no code letter
                char code = msgP.isEmpty() ? ' ' : msgP.charAt(0);
                switch(code){
                    // A missing permission breaks out with found still false, leaving the segment
                    // to the fallback at the end of the loop.
                    case 'R':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.reset"))
                                break;                        
                        String _msg = msgP.replaceFirst("#", "");
                        // Drops the code letter: "rHello" becomes "Hello", which then follows a
                        // reset code so earlier colours stop.
                        _msg = _msg.substring(1);
                        _msg = ChatColor.RESET + _msg;
                        sb.append(_msg);
                        // Stops the fallback below from appending the raw segment as well.
                        found = true;
                        break;
                    case 'C':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.Christmas"))
                                break;
                        _msg = msgP.replaceFirst("#", "");
                        _msg = _msg.substring(1);
                        // Only the text from the code letter up to the next '#' is styled: "#cHi
                        // there#r!" styles "Hi there" and resets before "!".
                        sb.append(convertChristmas(_msg));
                        found = true;
                        break;
                    case 'K':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.Rubiks"))
                                break;
                        _msg = msgP.replaceFirst("#", "");
                        _msg = _msg.substring(1);
                        sb.append(convertRubiks(_msg));
                        found = true;
                        break;
                    case 'B':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.Bee"))
                                break;
                        _msg = msgP.replaceFirst("#", "");
                        _msg = _msg.substring(1);
                        sb.append(convertBee(_msg));
                        found = true;
                        break;
                    case 'W':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.Rainbow"))
                                break;
                        _msg = msgP.replaceFirst("#", "");
                        _msg = _msg.substring(1);
                        sb.append(convertRainbow(_msg));
                        found = true;
                        break;
                    case 'Z':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.zebra"))
                                break;
                        _msg = msgP.replaceFirst("#", "");
                        _msg = _msg.substring(1);
                        sb.append(convertZebra(_msg));
                        found = true;
                        break;
                    // Lower-case codes repeat the upper-case cases exactly, with the same
                    // permission nodes.
                    case 'r':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.reset"))
                                break;
                        _msg = msgP.replaceFirst("#", "");
                        _msg = _msg.substring(1);
                        _msg = ChatColor.RESET + _msg;
                        sb.append(_msg);
                        found = true;
                        break;
                    case 'c':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.Christmas"))
                                break;
                        _msg = msgP.replaceFirst("#", "");
                        _msg = _msg.substring(1);
                        sb.append(convertChristmas(_msg));
                        found = true;
                        break;
                    case 'k':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.Rubiks"))
                                break;
                        _msg = msgP.replaceFirst("#", "");
                        _msg = _msg.substring(1);
                        sb.append(convertRubiks(_msg));
                        found = true;
                        break;
                    case 'b':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.Bee"))
                                break;
                        _msg = msgP.replaceFirst("#", "");
                        _msg = _msg.substring(1);
                        sb.append(convertBee(_msg));
                        found = true;
                        break;
                    case 'w':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.Rainbow"))
                                break;
                        _msg = msgP.replaceFirst("#", "");
                        _msg = _msg.substring(1);
                        sb.append(convertRainbow(_msg));
                        found = true;
                        break;
                    case 'z':
                        if(pl != null)
                            if(!pl.hasPermission("morecolorcodes.zebra"))
                                break;
                        _msg = msgP.replaceFirst("#", "");
                        _msg = _msg.substring(1);
                        sb.append(convertZebra(_msg));
                        found = true;
                        break;
                }
            }else{
                first = false;
            }
            
            // Reached for the first segment, an unknown code letter, an empty segment or a denied
            // permission; the segment is appended without the '#' that split removed, so "50#x"
            // becomes "50x" and "#cHi" without the Christmas node becomes "cHi".
            if(!found)
                sb.append(msgP);
        }
        
        return sb.toString();
    }
    
}
