/*
 * Bundles the player, score and options kept for a saved game.
 */
package unnamed;

public final class GameSave
{
	public Player player;
	public int score;
	public Options options;
	
	public GameSave()
	{
		this.player = new Player();
		this.options = new Options();
	}
}
