package com.sorrent.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Resources
{
	// Opens the classpath resource /<group>/<id>.bin as a DataInputStream; a missing one throws
	// IOException, which ends LevelData.load and leaves the level as it was.
	public InputStream openStream(int group,
	        int id) throws IOException
	{
		InputStream stream = Resources.class.getResourceAsStream(
		        "/" + group + "/" + id + ".bin");
		if (stream == null)
		{
			throw new IOException(
			        "no resource " + group + "/" + id);
		}
		return new DataInputStream(
		        stream);
	}
}
