import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules under the jobs, on the map and entities alone, with no game running
 */
public class RulesTest
{
	@Before
	public void freshMap()
	{
		Map.reset();
	}

	@Test
	public void tileThatIsNotFloorStopsAMove()
	{
		PlayerEntity player = new PlayerEntity(null, "sprites/Player 1.png", 32, 32);
		player.setHorizontalMovement(400);
		player.move(50);
		assertEquals(52, player.getX(), 0);

		// the breakable wall in column 4 is in the way of a 40 px move from x 96
		PlayerEntity blocked = new PlayerEntity(null, "sprites/Player 1.png", 96, 32);
		blocked.setHorizontalMovement(400);
		blocked.move(100);
		assertEquals(96, blocked.getX(), 0);
	}

	@Test
	public void breakWallsOpensOnlyTheBreakableWallsInReach()
	{
		Map.grafic = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB).createGraphics();
		// the explosion of a bomb on column 5, row 5
		new BombExplosionEntity("sprites/BombExplosion/Bomb_Explosion-8.png", 5 * 32 - 21, 5 * 32 - 21).breakWalls();

		for (int row = 0; row < 16; row++)
			for (int column = 0; column < 16; column++)
			{
				int before = Map.startingMap[row][column];
				boolean inReach = Math.abs(row - 5) <= 1 && Math.abs(column - 5) <= 1;
				assertEquals(inReach && before == 0 ? 2 : before, Map.map[row][column]);
			}
	}

	@Test
	public void resetRestoresTheStartingMap()
	{
		Map.map[1][4] = 2;
		Map.map[1][1] = 0;
		Map.reset();
		assertArrayEquals(Map.startingMap, Map.map);
		assertNotSame(Map.startingMap, Map.map);
	}
}
