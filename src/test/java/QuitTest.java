import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Escape ends the game, so the game runs as a child process, and a Robot clicks its window and
 * presses Escape with real keys
 */
public class QuitTest
{
	@Test
	public void escapeQuitsFromTheMenu() throws Exception
	{
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process game = new ProcessBuilder(java, "-cp", "target/classes", "Game").inheritIO().start();
		Robot robot = new Robot();
		long deadline = System.currentTimeMillis() + 30000;
		// until the window is up and has the focus, the keys go nowhere
		while (!game.waitFor(500, TimeUnit.MILLISECONDS))
		{
			if (System.currentTimeMillis() > deadline)
				game.destroyForcibly();
			assertTrue("still running", System.currentTimeMillis() <= deadline);
			robot.mouseMove(256, 300);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			robot.keyPress(KeyEvent.VK_ESCAPE);
			robot.keyRelease(KeyEvent.VK_ESCAPE);
		}
		assertEquals(0, game.exitValue());
	}
}
