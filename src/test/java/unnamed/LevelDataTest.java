/*
 * Tests LevelData against record files that are written into the test classpath while the tests
 * run. It covers full records, header-only records, a missing id, and one LevelData reused across
 * several loads. Descriptor counts taken before and after a load catch a stream left open.
 * readString is called directly with a zero length and with a stream that returns one byte per
 * read.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import org.junit.Test;

public class LevelDataTest
{
	// Writes 5/<id>.bin under the test classpath folder: header shorts base + i (entryCount at
	// index 2); with strings, the rows base + 100 + i and the strings ("" written as length 0).
	private static void write(int id,
	        int base,
	        int entryCount,
	        String... strings) throws Exception
	{
		// Folder 5 under the classpath root, which Resources.openStream reaches as /5/<id>.bin.
		File dir = new File(new File(LevelDataTest.class.getResource("/").toURI()), "5");
		dir.mkdirs();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir,
		        id + ".bin"))))
		{
			for (int i = 0;
			        i < 23;
			        i++)
			{
				// With base 10 and entryCount 2 this writes 10, 11, 2, 13, and so on up to 32 at
				// index 22.
				out.writeShort(i == 2 ? entryCount : base + i);
			}
			// With no strings, the record ends after the header and is cut short.
			if (strings.length == 0)
			{
				return;
			}
			for (int i = 0;
			        i < 20;
			        i++)
			{
				// Twenty row shorts, 110 to 129 for base 10.
				out.writeShort(base + 100 + i);
			}
			for (String s : strings)
			{
				// writeBytes keeps only the low byte of each char, so the length matches the byte
				// count only for single-byte characters.
				out.writeShort(s.length());
				out.writeBytes(s);
			}
		}
	}
	
	// Open file descriptors of this process; a stream that load leaves open adds one.
	private static int openFiles()
	{
		return new File("/proc/self/fd").list().length;
	}
	
	@Test
	public void loadRefillsOneReusedLevel() throws Exception
	{
		write(1, 10, 2, "Cave", "Dark", "cave.png", "cave.mid", "bat", "rock");
		write(2, -300, 0, "Sky", "Blue", "sky.png", "sky.mid");
		LevelData level = new LevelData();
		LevelData.load(1, level);
		assertEquals(10, level.width);
		assertEquals(11, level.height);
		assertEquals(2, LevelData.getEntryCount(level));
		// hitPoints is the last header short: 10 + 22 = 32.
		assertEquals(32, level.hitPoints);
		assertEquals("Cave", LevelData.getTitle(level));
		assertEquals("Dark", LevelData.getDescription(level));
		assertEquals("cave.png", LevelData.getImagePath(level));
		assertEquals("cave.mid", LevelData.getSoundPath(level));
		// Row 1 starts at row short 4: 10 + 100 + 4 = 114.
		assertArrayEquals(new int[] {114, 115, 116, 117}, LevelData.getRow(level, (short) 1));
		assertEquals("bat", LevelData.getEntry(level, 0));
		assertEquals("rock", LevelData.getEntry(level, 1));
		for (int i = 2;
		        i < 5;
		        i++)
		{
			assertNull(LevelData.getEntry(level, i));
		}
		int open = openFiles();
		LevelData.load(2, level);
		// An unchanged descriptor count shows load closed its stream.
		assertEquals(open, openFiles());
		assertEquals(-300, level.width);
		assertEquals(0, LevelData.getEntryCount(level));
		assertEquals("Sky", LevelData.getTitle(level));
		// Row 4 starts at row short 16: -300 + 100 + 16 = -184.
		assertArrayEquals(new int[] {-184, -183, -182, -181}, LevelData.getRow(level, (short) 4));
		for (int i = 0;
		        i < 5;
		        i++)
		{
			// With entry count 0, the previous level's bat and rock no longer show.
			assertNull(LevelData.getEntry(level, i));
		}
	}
	
	@Test
	public void missingOrCutRecordKeepsValuesNotRead() throws Exception
	{
		write(3, 10, 1, "Cave", "Dark", "cave.png", "cave.mid", "bat");
		write(4, 50, 3);
		LevelData level = new LevelData();
		LevelData.load(3, level);
		// Id 999 has no file, so openStream throws and width stays 10.
		LevelData.load(999, level);
		assertEquals(10, level.width);
		assertEquals("Cave", LevelData.getTitle(level));
		int open = openFiles();
		// Record 4 has only a header, so width and count update while rows, strings and entries
		// keep level 3's values.
		LevelData.load(4, level);
		assertEquals(open, openFiles());
		assertEquals(50, level.width);
		assertEquals(3, LevelData.getEntryCount(level));
		assertArrayEquals(new int[] {110, 111, 112, 113}, LevelData.getRow(level, (short) 0));
		assertEquals("Cave", LevelData.getTitle(level));
		assertEquals("cave.mid", LevelData.getSoundPath(level));
		assertEquals("bat", LevelData.getEntry(level, 0));
	}
	
	@Test
	public void readStringGivesNullForZeroLength()
	{
		assertNull(LevelData.readString(new DataInputStream(new ByteArrayInputStream(
		        new byte[] {0, 0}))));
	}
	
	@Test
	public void readStringReadsEveryByteWhenAReadGivesFewer() throws Exception
	{
		// Each read returns at most one byte, so readString must loop until all three bytes
		// arrive.
		DataInputStream stream = new DataInputStream(new FilterInputStream(new ByteArrayInputStream(
		        new byte[] {0, 3, 'b', 'a', 't', 0, 7}))
		{
			@Override
			public int read(byte[] bytes, int offset, int length) throws IOException
			{
				return super.read(bytes, offset, Math.min(length, 1));
			}
		});
		assertEquals("bat", LevelData.readString(stream));
		// Reading 7 here shows readString consumed exactly its three bytes.
		assertEquals(7, stream.readShort());
	}
}
