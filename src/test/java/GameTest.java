import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The jobs of the game, played through the game that Game.main builds: key events go to its
 * canvas's own key listener, and the screen is read back with a Robot. Game.entities and Map.map
 * are static, so the tests share one game and run in name order from its launch.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest
{
	// the flat colours of the placeholder art
	private static final Color MENU = new Color(0x336699);
	private static final Color INSTRUCTIONS = Color.WHITE;
	private static final Color UNBREAKABLE = new Color(0x555555);
	private static final Color PLAYER_TWO = Color.RED;
	private static final Color WIN_ONE = Color.YELLOW;
	private static final Color WIN_TWO = Color.MAGENTA;

	private static Game game;
	private static Robot robot;

	@BeforeClass
	public static void launch() throws Exception
	{
		Thread main = new Thread(() -> Game.main(new String[0]));
		main.setDaemon(true);
		main.start();
		waitFor(() -> frame() != null && Game.entities.size() == 2);
		game = (Game) ((javax.swing.JFrame) frame()).getContentPane().getComponent(0);
		robot = new Robot();
	}

	@Test
	public void job1LaunchShowsMenuUnderInstructions() throws Exception
	{
		waitFor(() -> shown(256, 64).equals(INSTRUCTIONS) && shown(256, 300).equals(MENU));
		assertEquals(512, game.getWidth());
		assertEquals(512, game.getHeight());
		assertTrue(flag("waitingForKeyPress"));
	}

	@Test
	public void job2FirstTypedKeyStartsRound() throws Exception
	{
		// the first typed key starts a round, and the menu goes with it
		type('w');
		assertFalse(flag("waitingForKeyPress"));
		assertFalse(flag("onePressed"));
		assertEquals(new Point(32, 32), at(player("characterOne")));
		assertEquals(new Point(32, 448), at(player("characterTwo")));
		// the map is drawn under the players, the instructions still over them
		waitFor(() -> shown(8, 300).equals(UNBREAKABLE) && shown(40, 460).equals(PLAYER_TWO));
		assertEquals(INSTRUCTIONS, shown(256, 64));
	}

	@Test
	public void job3PlayerOneMovesWithWASD() throws Exception
	{
		type('1');
		Entity one = player("characterOne");
		hold('d', () -> one.getX() > 40);
		hold('a', () -> one.getX() < 36);
		hold('s', () -> one.getY() > 40);
		hold('w', () -> one.getY() < 36);
		// once the released keys have set the speed to 0, the player stays put
		waitFor(() -> one.dx == 0 && one.dy == 0);
		Point stopped = at(one);
		Thread.sleep(200);
		assertEquals(stopped, at(one));
	}

	@Test
	public void job4PlayerTwoMovesWithIJKL() throws Exception
	{
		type('1');
		Entity two = player("characterTwo");
		hold('l', () -> two.getX() > 40);
		hold('j', () -> two.getX() < 36);
		hold('i', () -> two.getY() < 440);
		hold('k', () -> two.getY() > 444);
	}

	@Test
	public void job5BombsGoOnThePlayersTiles() throws Exception
	{
		type('1');
		hold('e', () -> bombs().size() == 1);
		hold('u', () -> bombs().size() == 2);
		// drawn 3 px up and left of the tile
		assertEquals(new Point(29, 29), at(bombs().get(0)));
		assertEquals(new Point(29, 445), at(bombs().get(1)));
	}

	@Test
	public void job6ExplosionOpensTheBreakableWallsAround() throws Exception
	{
		type('1');
		Entity one = player("characterOne");
		hold('d', () -> one.getX() > 90);
		hold('e', () -> bombs().size() == 1);
		long placed = System.currentTimeMillis();
		hold('a', () -> one.getX() < 40);
		waitFor(() -> count(BombExplosionEntity.class) == 1);
		assertTrue(System.currentTimeMillis() - placed >= 1000);
		waitFor(() -> Map.map[1][4] == 2 && count(BombExplosionEntity.class) == 0);
		assertEquals(1, Map.map[2][4]);
		assertEquals(0, Map.map[1][5]);
		assertTrue(Game.entities.contains(one));
	}

	@Test
	public void job7PlayerInBlastDiesAndTheOtherWins() throws Exception
	{
		type('1');
		Entity two = player("characterTwo");
		hold('u', () -> bombs().size() == 1);
		waitFor(() -> flag("waitingForKeyPress") && !Game.entities.contains(two));
		assertTrue(flag("winOne"));
		waitFor(() -> shown(256, 256).equals(WIN_ONE));

		type('1');
		hold('e', () -> bombs().size() == 1);
		waitFor(() -> flag("winTwo") && shown(256, 256).equals(WIN_TWO));
	}

	@Test
	public void job8OneStartsNewRoundOnFreshMap() throws Exception
	{
		type('w');
		type(' ');
		assertTrue(flag("waitingForKeyPress"));
		Map.map[1][4] = 2;

		type('1');
		assertFalse(flag("waitingForKeyPress") || flag("winOne") || flag("winTwo"));
		assertArrayEquals(Map.startingMap, Map.map);
		waitFor(() -> shown(8, 300).equals(UNBREAKABLE));
		Entity one = player("characterOne");
		hold('d', () -> one.getX() > 40);

		type('1');
		assertEquals(new Point(32, 32), at(player("characterOne")));
	}

	@Test
	public void job9TwoShowsInstructionsWhileHeld() throws Exception
	{
		waitFor(() -> shown(8, 8).equals(UNBREAKABLE));
		send(KeyEvent.KEY_PRESSED, KeyEvent.VK_2, '2');
		waitFor(() -> shown(8, 8).equals(INSTRUCTIONS));
		send(KeyEvent.KEY_RELEASED, KeyEvent.VK_2, '2');
		waitFor(() -> shown(8, 8).equals(UNBREAKABLE));
	}

	@Test
	public void ruleSecondBombWithinThreeSecondsIsRefused() throws Exception
	{
		type('1');
		hold('e', () -> bombs().size() == 1);
		send(KeyEvent.KEY_PRESSED, KeyEvent.VK_E, 'e');
		Thread.sleep(300);
		send(KeyEvent.KEY_RELEASED, KeyEvent.VK_E, 'e');
		assertEquals(1, bombs().size());
	}

	private static Frame frame()
	{
		for (Frame f : Frame.getFrames())
			if ("Bombin".equals(f.getTitle()) && f.isShowing())
				return f;
		return null;
	}

	/** Wait, with a deadline, for the game to reach a state */
	private static void waitFor(BooleanSupplier state) throws InterruptedException
	{
		long deadline = System.currentTimeMillis() + 15000;
		while (!state.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(10);
		}
	}

	/** Hand a key event to the canvas's own key listener, on the event thread */
	private static void send(int id, int code, char c) throws Exception
	{
		KeyEvent e = new KeyEvent(game, id, System.currentTimeMillis(), 0, code, c);
		KeyListener listener = game.getKeyListeners()[0];
		EventQueue.invokeAndWait(() -> {
			if (id == KeyEvent.KEY_PRESSED)
				listener.keyPressed(e);
			else if (id == KeyEvent.KEY_TYPED)
				listener.keyTyped(e);
			else
				listener.keyReleased(e);
		});
	}

	/** Press, type and release a key, as a player typing it does */
	private static void type(char c) throws Exception
	{
		int code = KeyEvent.getExtendedKeyCodeForChar(c);
		send(KeyEvent.KEY_PRESSED, code, c);
		send(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, c);
		send(KeyEvent.KEY_RELEASED, code, c);
	}

	/** Hold a key down until the game reaches a state */
	private static void hold(char c, BooleanSupplier until) throws Exception
	{
		int code = KeyEvent.getExtendedKeyCodeForChar(c);
		send(KeyEvent.KEY_PRESSED, code, c);
		waitFor(until);
		send(KeyEvent.KEY_RELEASED, code, c);
	}

	private static boolean flag(String name)
	{
		return (Boolean) field(name);
	}

	private static Entity player(String name)
	{
		return (Entity) field(name);
	}

	private static Object field(String name)
	{
		try
		{
			Field f = Game.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(game);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	private static Point at(Entity e)
	{
		return new Point((int) e.getX(), (int) e.getY());
	}

	private static ArrayList<Entity> bombs()
	{
		ArrayList<Entity> bombs = new ArrayList<>();
		for (Object e : Game.entities.toArray())
			if (e instanceof BombEntity)
				bombs.add((Entity) e);
		return bombs;
	}

	private static int count(Class<?> type)
	{
		int n = 0;
		for (Object e : Game.entities.toArray())
			if (type.isInstance(e))
				n++;
		return n;
	}

	/** The colour on the screen at a point of the canvas */
	private static Color shown(int x, int y)
	{
		Point p = game.getLocationOnScreen();
		return robot.getPixelColor(p.x + x, p.y + y);
	}
}
