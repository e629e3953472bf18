/*
 * Lets a player pick a chat color style from a nine-slot menu, then rewrites that player's next
 * chat message in that style. onEnable must run before the menu or the listeners are used, since
 * it supplies the converter and messages they depend on. openInv checks permission and builds the
 * menu. invclick recognises the menu by its converted title and maps the clicked item's display
 * name to a style key in colorChooser. chat reads that key when the player next speaks, converts
 * the message and clears the entry, or cancels the message when the player types "none".
 */
package me.selvivex.morecolorcodes.guimanager;

import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import me.selvivex.morecolorcodes.Main;
import me.selvivex.morecolorcodes.convert.Convert;
import me.selvivex.morecolorcodes.enums.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class GUIManager implements Listener {

	
	/**
	 * Starts as a fresh Convert, but onEnable replaces it with the instance from
	 * Main.getConverter().
	 */
	Convert con =  new Convert();
	
	Messages mes;
	
	Plugin plugin;
	
	public void onEnable()
	{
		plugin =  Main.getInstance();
		con =  Main.getConverter();
		mes = Main.getMessages();
	}
	
	HashSet<Player> invOpen = new HashSet<Player>();
	
	/**
	 * Pending style key per player, written by the click handler and read and removed by the chat
	 * handler. It is a concurrent map because Bukkit fires AsyncPlayerChatEvent off the main
	 * thread, while inventory clicks arrive on the main thread.
	 */
	ConcurrentHashMap<Player, String> colorChooser = new ConcurrentHashMap<Player, String>();
	
	/**
	 * Fills slots 1, 3, 4, 5 and 7, each only if the player holds the matching permission, so a
	 * player with none of them gets an empty menu. Each item's display name is the only link back
	 * to its style in invclick, so these names must convert to the same text there.
	 */
	Inventory createGUI(Player pl)
	{
		// The converted title is also what invclick compares against to tell this menu apart from
		// any other inventory.
		Inventory inv = Bukkit.createInventory(null, 9, con.convert(mes.guiName(), null));
		
				
		if (pl.hasPermission("morecolorcodes.Christmas")) {
			ItemStack christmasItem = new ItemStack(Material.SNOW_BLOCK, 1);
			ItemMeta christmasItemMeta = christmasItem.getItemMeta();

			christmasItemMeta.setDisplayName(con.convert(mes.guiChristmasName(), null));

			christmasItem.setItemMeta(christmasItemMeta);
			
			inv.setItem(7, christmasItem);
		}
		
		if (pl.hasPermission("morecolorcodes.Bee")) {
			ItemStack beeItem = new ItemStack(Material.EGG, 1);
			ItemMeta beeItemMeta = beeItem.getItemMeta();

			beeItemMeta.setDisplayName(con.convert(mes.guiBeeName(), null));

			beeItem.setItemMeta(beeItemMeta);
			
			inv.setItem(5, beeItem);
		}
		
		if (pl.hasPermission("morecolorcodes.Rubiks")) {
			ItemStack rubiksItem = new ItemStack(Material.REDSTONE_BLOCK, 1);
			ItemMeta rubiksItemMeta = rubiksItem.getItemMeta();

			rubiksItemMeta.setDisplayName(con.convert(mes.guiRubiksName(), null));

			rubiksItem.setItemMeta(rubiksItemMeta);
			
			inv.setItem(3, rubiksItem);
		}
		
		if (pl.hasPermission("morecolorcodes.Zebra")) {
			ItemStack zebraItem = new ItemStack(Material.HAY_BLOCK, 1);
			ItemMeta zebraItemMeta = zebraItem.getItemMeta();

			zebraItemMeta.setDisplayName(con.convert(mes.guiZebraName(), null));

			zebraItem.setItemMeta(zebraItemMeta);
			
			inv.setItem(1, zebraItem);
		}
		
		if (pl.hasPermission("morecolorcodes.Rainbow")) {
			// The third argument is the purple dye's data value, which colors the wool purple.
			ItemStack rainbowItem = new ItemStack(Material.WOOL, 1, DyeColor.PURPLE.getData());
			ItemMeta rainbowItemMeta = rainbowItem.getItemMeta();

			rainbowItemMeta.setDisplayName(con.convert(mes.guiRainbowName(), null));

			rainbowItem.setItemMeta(rainbowItemMeta);
			
			inv.setItem(4, rainbowItem);
		}
		

		
		return inv;
	}
	
	public void openInv(Player pl)
	{
		// Without the open permission the player gets the no-permission message and no menu is
		// built.
		if (!pl.hasPermission("morecolorcodes.opengui")) {
			pl.sendMessage(mes.noPerm());
			return;
		}
		
		pl.openInventory(createGUI(pl));
	}
	
	@EventHandler
	public void chat(AsyncPlayerChatEvent e)
	{
		if (colorChooser.containsKey(e.getPlayer()))
		{
			if (e.getMessage().equalsIgnoreCase("none")) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(mes.msgSendCancelled());
				colorChooser.remove(e.getPlayer());
				return;
			}
			
			switch(colorChooser.get(e.getPlayer()))
			{
			case "christmas":
				e.setMessage(con.convertChristmas(e.getMessage()));
				colorChooser.remove(e.getPlayer());
				break;
				
			case "zebra":
				e.setMessage(con.convertZebra(e.getMessage()));
				colorChooser.remove(e.getPlayer());
				break;

			case "rainbow":
				e.setMessage(con.convertRainbow(e.getMessage()));
				colorChooser.remove(e.getPlayer());
				break;
				
			case "bee":
				e.setMessage(con.convertBee(e.getMessage()));
				colorChooser.remove(e.getPlayer());
				break;
				
			case "rubiks":
				e.setMessage(con.convertRubiks(e.getMessage()));
				colorChooser.remove(e.getPlayer());
				break;
			}
		}
	}
	
	@EventHandler
	public void invclick(InventoryClickEvent e)
	{
		// Clicks in any inventory whose title is not the converted menu name pass through
		// untouched.
		if (!Objects.equals(e.getInventory().getName(), con.convert(mes.guiName(), null))) return;
		
		ItemStack item = e.getCurrentItem();
		
		if (item == null) return;
		
		ItemMeta itemMeta = item.getItemMeta();
		
		if (itemMeta == null) return;
		
		if (!itemMeta.hasDisplayName()) return;
		
		// Names are checked in the order bee, rainbow, zebra, rubiks, christmas. If two configured
		// names convert to the same text, the earlier style wins. A match overwrites any style the
		// player picked before.
		if (itemMeta.getDisplayName().equals(con.convert(mes.guiBeeName(), null)))
		{
			colorChooser.put((Player)e.getWhoClicked(), "bee");
		}else if (itemMeta.getDisplayName().equals(con.convert(mes.guiRainbowName(), null)))
		{
			colorChooser.put((Player)e.getWhoClicked(), "rainbow");
		}else if (itemMeta.getDisplayName().equals(con.convert(mes.guiZebraName(), null)))
		{
			colorChooser.put((Player)e.getWhoClicked(), "zebra");
		}else if (itemMeta.getDisplayName().equals(con.convert(mes.guiRubiksName(), null)))
		{
			colorChooser.put((Player)e.getWhoClicked(), "rubiks");
		}else if (itemMeta.getDisplayName().equals(con.convert(mes.guiChristmasName(), null)))
		{
			colorChooser.put((Player)e.getWhoClicked(), "christmas");
		}
		
		// A name that matched none above, with no style pending, is stored with colors stripped and
		// lowercased. It must match a case label in chat for the message to be converted.
		colorChooser.putIfAbsent((Player)e.getWhoClicked(), ChatColor.stripColor(itemMeta.getDisplayName()).toLowerCase());
		
		e.getWhoClicked().sendMessage(mes.typeMsg());
		
		// Cancelling keeps the clicked item from being moved out of the menu. Closing the menu
		// then leaves the player free to type the message.
		e.setCancelled(true);
		
		e.getWhoClicked().closeInventory();
	}
}
