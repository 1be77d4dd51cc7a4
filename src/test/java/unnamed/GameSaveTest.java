/*
 * Checks the starting state of a new GameSave: score is 0, and player and options are both
 * non-null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class GameSaveTest
{
	@Test
	public void newSaveStartsAtZeroWithPlayerAndOptions()
	{
		GameSave save = new GameSave();
		assertEquals(0, save.score);
		assertNotNull(save.player);
		assertNotNull(save.options);
	}
}
