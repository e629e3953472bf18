// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit;

public enum DyeColor {
	PURPLE((byte) 10);

	private final byte data;

	DyeColor(byte data) {
		this.data = data;
	}

	/** The wool data value of this colour. */
	public byte getData() {
		return data;
	}
}
