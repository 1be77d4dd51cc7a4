/*
 * Command-line demo of the level loader. Each argument goes through Integer.parseInt, so a
 * non-numeric one throws and ends the run. LevelData.load refills the same object for every
 * argument. After the loop, a fresh GameSave's score and whether its player and options are
 * non-null are printed.
 */
import java.util.Arrays;

import unnamed.GameSave;
import unnamed.LevelData;

// Loads each level id given into one reused LevelData and prints it, then a new GameSave.
public class ShowLevels
{
	public static void main(String[] args)
	{
		// Created once and reused. A load that finds no record leaves every value from the
		// previous level in place.
		LevelData level = new LevelData();
		for (String arg : args)
		{
			LevelData.load(Integer.parseInt(arg), level);
			System.out.println("level " + arg + ": " + level.width + "x" + level.height
			        + ", entries " + LevelData.getEntryCount(level));
			System.out.println("  title " + LevelData.getTitle(level) + ", description "
			        + LevelData.getDescription(level));
			System.out.println("  image " + LevelData.getImagePath(level) + ", sound "
			        + LevelData.getSoundPath(level));
			// Prints rows 0 to 4. In the tests, each row is four consecutive row shorts.
			for (short row = 0;
			        row < 5;
			        row++)
			{
				System.out.println("  row " + row + " " + Arrays.toString(LevelData.getRow(level,
				        row)));
			}
			// Entries at indexes past the entry count come back as null.
			for (int i = 0;
			        i < 5;
			        i++)
			{
				System.out.println("  entry " + i + " " + LevelData.getEntry(level, i));
			}
		}
		GameSave save = new GameSave();
		System.out.println("new save: score " + save.score + ", player set " + (save.player != null)
		        + ", options set " + (save.options != null));
	}
}
