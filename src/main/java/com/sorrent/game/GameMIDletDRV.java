/*
 * Holds one Resources instance in a static field, created when the class loads.
 */
package com.sorrent.game;

public final class GameMIDletDRV
{
	public static Resources resources = new Resources();
}
