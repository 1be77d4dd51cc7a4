/*
 * Holds one level record read from a binary resource: twenty-three short fields, a five-by-four
 * table of shorts, four strings and up to five entry strings. load fills an existing LevelData in
 * place, reading values in a fixed order, so the resource layout and the read order must match
 * exactly. The static getters return private fields or one row or entry slot of a loaded instance.
 */
package unnamed;

import com.sorrent.game.GameMIDletDRV;

import java.io.DataInputStream;
import java.io.IOException;

public class LevelData
{
	public int width;
	public int height;
	public int entryCount;
	/**
	 * Five rows of four values each, filled row by row by load.
	 */
	public int[][] rows = new int[5][4];
	public int speed;
	public int baseX;
	public int timer;
	public int radius;
	public int startFrame;
	public int interval;
	public int frames;
	public int count;
	public int life;
	public int jumpPower;
	public int gravity;
	public int unitX;
	public int unitY;
	public int delay;
	public int power;
	public int kind;
	public int variant;
	public int index;
	public int mode;
	public int hitPoints;
	private String title;
	private String description;
	private String imagePath;
	private String soundPath;
	/**
	 * With an entryCount above 5, only five slots are still read; with a zero or negative count,
	 * all five are null.
	 */
	private String[] entries = new String[5];
	
	public static int getEntryCount(
	        LevelData level)
	{
		return level.entryCount;
	}
	
	public static String getTitle(
	        LevelData level)
	{
		return level.title;
	}
	
	public static String
	        getDescription(
	                LevelData level)
	{
		return level.description;
	}
	
	public static String
	        getImagePath(
	                LevelData level)
	{
		return level.imagePath;
	}
	
	public static String
	        getSoundPath(
	                LevelData level)
	{
		return level.soundPath;
	}
	
	/**
	 * Returns the row array itself, so writes through it change the level; row must be 0 to 4.
	 */
	public static int[] getRow(
	        LevelData level,
	        short row)
	{
		return level.rows[row];
	}
	
	public static String getEntry(
	        LevelData level,
	        int entry)
	{
		// After load, any index at or beyond entryCount gives null; the index must be 0 to 4.
		return level.entries[entry];
	}
	
	// Reads the record with the given id from resource group 5 into the level.
	public static void load(int id,
	        LevelData level)
	{
		// An IOException ends loading silently; fields not yet read keep their previous values.
		// Each field is a signed 16-bit value (-32768 to 32767); the reads must follow the
		// record's field order.
		try (DataInputStream stream = (DataInputStream) GameMIDletDRV.resources.openStream(
		        5, id))
		{
			level.width = stream
			        .readShort();
			level.height = stream
			        .readShort();
			level.entryCount = stream
			        .readShort();
			level.speed = stream
			        .readShort();
			level.baseX = stream
			        .readShort();
			level.timer = stream
			        .readShort();
			level.radius = stream
			        .readShort();
			level.startFrame = stream
			        .readShort();
			level.interval = stream
			        .readShort();
			level.frames = stream
			        .readShort();
			level.count = stream
			        .readShort();
			level.life = stream
			        .readShort();
			level.jumpPower = stream
			        .readShort();
			level.gravity = stream
			        .readShort();
			level.unitX = stream
			        .readShort();
			level.unitY = stream
			        .readShort();
			level.delay = stream
			        .readShort();
			level.power = stream
			        .readShort();
			level.kind = stream
			        .readShort();
			level.variant = stream
			        .readShort();
			level.index = stream
			        .readShort();
			level.mode = stream
			        .readShort();
			level.hitPoints = stream
			        .readShort();
			// Twenty shorts follow the scalar fields: all four values of row 0, then row 1, and so
			// on.
			for (int i = 0;
			        i < 5;
			        i++)
			{
				level.rows[i][0] = stream
				        .readShort();
				level.rows[i][1] = stream
				        .readShort();
				level.rows[i][2] = stream
				        .readShort();
				level.rows[i][3] = stream
				        .readShort();
			}
			// readString handles its own IOException and returns null, so a failed string does not
			// stop load; the remaining strings are still attempted on the same stream.
			level.title = readString(
			        stream);
			level.description = readString(
			        stream);
			level.imagePath = readString(
			        stream);
			level.soundPath = readString(
			        stream);
			// Only the first entryCount entries are stored; the rest are cleared.
			for (int i = 0;
			        i < 5;
			        i++)
			{
				if (i < level.entryCount)
				{
					level.entries[i] = readString(
					        stream);
				}
				else
				{
					level.entries[i] = null;
				}
			}
		}
		catch (IOException e)
		{
		}
	}
	
	// Reads a short length followed by that many bytes; a zero length yields null.
	public static String readString(
	        DataInputStream stream)
	{
		String result = null;
		try
		{
			short length = stream
			        .readShort();
			// A negative length makes the allocation throw NegativeArraySizeException, which the
			// IOException handler does not catch.
			if (length != 0)
			{
				byte[] bytes = new byte[length];
				stream
				        .readFully(bytes, 0, length);
				// Bytes are decoded with the platform default charset.
				result = new String(bytes);
				bytes = null;
			}
		}
		catch (IOException e)
		{
		}
		// null on a zero length or on any IOException, including a truncated body, because result
		// is set only after readFully completes.
		return result;
	}
}
