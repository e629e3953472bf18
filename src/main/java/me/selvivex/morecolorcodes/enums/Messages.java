/*
 * Reads player-facing text from the plugin's message configuration, one getter per fixed key, with
 * "GUI." keys read as nested paths. setup must run before any getter, because every getter reads
 * through the mes field, which stays null until setup assigns it.
 */
package me.selvivex.morecolorcodes.enums;

import me.selvivex.morecolorcodes.config.ConfigManager;

import org.bukkit.configuration.file.FileConfiguration;

public class Messages {
	
	FileConfiguration mes;
	
	public	String noPerm()
	{
		return mes.getString("NoPerm");
	}
	
	public	String typeMsg()
	{
		return mes.getString("TypeMsg");
	}
	
	public	String cantUseSymbol()
	{
		return mes.getString("CantUseSymbol");
	}
	
	public	String guiZebraName()
	{
		return mes.getString("GUI.ZebraDisplayName");
	}
	
	public	String guiChristmasName()
	{
		return mes.getString("GUI.ChristmasDisplayName");
	}
	
	public	String guiBeeName()
	{
		return mes.getString("GUI.BeeDisplayName");
	}
	
	public	String guiRainbowName()
	{
		return mes.getString("GUI.RainbowDisplayName");
	}
	
	public	String guiRubiksName()
	{
		return mes.getString("GUI.RubiksDisplayName");
	}
	
	public	String msgSendCancelled()
	{
		return mes.getString("MsgSendCancelled");
	}

	public	String guiName()
	{
		return mes.getString("GUI.Name");
	}
	
	/**
	 * Takes the messages configuration already held by the given ConfigManager. Calling setup
	 * again later switches every getter to whichever configuration is held then.
	 */
	public void setup(ConfigManager configManager) {
		mes = configManager.messages;
	}

}
