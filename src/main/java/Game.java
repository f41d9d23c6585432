import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class is responsible for directing game
 * It contains the gameLoop, it initiates the entities, and also
 * serves as the class to listen if there is any input from the keys
 * This class also contains the main method to run the whole game
 */
public class Game extends Canvas
{
	 /** The stratgey that allows us to use accelerate page flipping */
  private BufferStrategy strategy;
    
  /** boolean flag to indicate if still waiting for the key to be pressed
	 enters the main menu */
  private boolean waitingForKeyPress = true;
    
  //keys to be directed in
  private boolean APressed = false;
  private boolean DPressed = false;
  private boolean WPressed = false;
  private boolean SPressed = false;
  
  private boolean JPressed = false;
  private boolean LPressed = false;
  private boolean IPressed = false;
  private boolean KPressed = false;
  
  private boolean firePressed = false;
  private boolean p2firePressed = false;
  
  //what happens when the game is won
  private boolean winOne = false;
  private boolean winTwo = false;
  
  //on what's being pressed in the menu part
  //it will be disabled when the game starts
  private boolean onePressed = true;
  /**
   * Both start true, so the menu and the instructions are drawn from the first loop, and the first
   * typed key starts a round.
   */
  private boolean twoPressed =true;
  

  /** True if the game is currently "running", i.e. the game loop is looping */
  private boolean gameRunning = true;
    
	 /** The list of all the entities that exist on the field */
  public static ArrayList entities = new ArrayList();
    
  /** The list of entities that need to be removed from the game this loop */
  private ArrayList removeEntities = new ArrayList();
    
  /** The entity representing the player */
  private Entity characterOne;
  private Entity characterTwo;
 
  /** The speed at which the player's ship should move (pixels/sec) */
  private double moveSpeed = 400;
  
  //the last time each player fired a bomb
    private long lastFire = 0;
  private long lastFire2 = 0;
   /** The interval between our players shot (ms) */
  private long firingInterval = 3000;	
	
	 /** The time at which the current loop started */
  private static long lastLoopTime = 0;
  
  /** True if we need to update the logic */
  private boolean logicRequiredThisLoop = false;
    
  //variable to track the sprite of the bomb
  private int BombEntitySprite = 1;
    
  /**
	 * Construct our game and set it running.
	 */
  public Game() 
  {
	// create a frame to contain our game
     JFrame container = new JFrame("Bombin");
		
	// get hold the content of the frame and set up the resolution of the game
     JPanel panel = (JPanel) container.getContentPane();
     // 512 x 512 pixels is 16 tiles of 32 px each way, matching the grid that breakWalls scans.
     panel.setPreferredSize(new Dimension(512,512));
     panel.setLayout(null);
		
	// setup our canvas size and put it into the content of the frame
     setBounds(0,0,512,512);
     panel.add(this);
			
	// Tell AWT not to bother repainting our canvas since we're
	// going to do that our self in accelerated mode
     setIgnoreRepaint(true);
			
	// finally make the window visible 
     container.pack();
     container.setResizable(false);
     container.setVisible(true);
			
	// add a listener to respond to the user closing the window. If they
	// do we'd like to exit the game
     container.addWindowListener(new WindowAdapter() 
     {
	public void windowClosing(WindowEvent e) 
	{
	  System.exit(0);
	}
     });
		
	// add a key input system (defined below) to our canvas
	// so we can respond to key pressed
     addKeyListener(new KeyInputHandler());
		
	// request the focus so key events come to us
     requestFocus();

	// create the buffering strategy which will allow AWT
	// to manage our accelerated graphics
     createBufferStrategy(2);
     // Each loop draws into the back buffer of this two-buffer strategy, and show() makes it
     // visible.
     strategy = getBufferStrategy();
		
	// initialise the entities in our game so there's something
	// to see at startup
     initEntities();
		
	// start the game
     gameLoop();
  }
	
  /**
	 * Initialise the starting state of the entities (both players).
	 */
  private void initEntities() 
  {
	// create the character
     characterOne = new PlayerEntity(this,"sprites/Player 1.png",32,32);
     entities.add(characterOne);

        // Both players start on column 1; player two on row 14 (448 = 14 * 32).
        characterTwo = new PlayerEntity(this,"sprites/Player 2.png",32,448);
        entities.add(characterTwo);
  }
	
  /**
	 * Notification from an entity that the logic of the game
	 * should be run at the next opportunity (normally as a result of some
	 * game event)
	 */
  public void updateLogic() 
  {
     logicRequiredThisLoop = true;
  }
	
  /**
	 * Remove an entity from the game.	 */
  public void removeEntity(Entity entity) 
  {
     // Removing a player flags the other player's win.
     if(entity == characterOne)
        winTwo = true;
     else if(entity == characterTwo)
          winOne = true;

     // Only queued; gameLoop removes queued entities after drawing, so index loops never see the
     // list shrink.
     removeEntities.add(entity);
  }
	
  /**
	 * Notification that the player has won
	 */
  public void notifyWin() 
  {
  // Returns to the menu: while waitingForKeyPress is true, entities do not move, keyPressed reads
  // only 1 and keyReleased ignores all keys.
  onePressed = false;
	twoPressed = false;
	waitingForKeyPress = true;
  }
	
  /**
	 * Notification that the player has died. 
	 */
  public void notifyDeath() 
  {
  onePressed = false;
	twoPressed = false;
	waitingForKeyPress = true;
  }
    
  /**
	 * Attempt to fire a shot from the player. Its called "try"
	 * since we must first check that the player can fire at this 
	 * point, i.e. is enough time to fire
	 */
  public void tryToFire() 
  {
    // check that we have waiting long enough to fire
    if (firePressed && System.currentTimeMillis() - lastFire >= firingInterval) 
    {
      // if we waited long enough, create the shot entity, and record the time.
      lastFire = System.currentTimeMillis();
                                                     //the -3 addition to char coordinates are for correcting the position of the sprite on the grid
      BombEntity bomb = new BombEntity(this,"sprites/Bomb-4.png",(int)Map.getTileX(characterOne.getX()+9)-3, (int)Map.getTileY(characterOne.getY()+4)-3);
      entities.add(bomb);
    	 
      //We record the time where the bomb started to be created at ingame time
      BombEntity.saveCreatedTime(lastLoopTime);
    }

    // A separate lastFire2 gives each player its own 3000 ms cooldown, timed by the wall clock
    // rather than lastLoopTime.
    if(p2firePressed && System.currentTimeMillis() - lastFire2 >= firingInterval)
    {
      lastFire2 = System.currentTimeMillis();
      BombEntity bomb = new BombEntity(this,"sprites/Bomb-4.png",(int)Map.getTileX(characterTwo.getX()+9)-3, (int)Map.getTileY(characterTwo.getY()+4)-3);
      entities.add(bomb);
      // Both players write the same static creation time, so the most recent bomb's time is the
      // one every bomb's fuse is measured from.
      BombEntity.saveCreatedTime(lastLoopTime);
    }
   
  
}
  /**
   * This function serves to add entity to the entities array list
   *
   * @param e an object which contains all information of an entity
   */
  public static void addEntity(Object e)
  {
    // Appends at once rather than queueing; index loops that re-read size() reach the new entity
    // in the same pass.
    entities.add(e);
  }

  /**To ensure lastLoopTime is returning the actual 
   * loop time of the current loop and not
   * returning 0
   */
  public static long getLastLoopTime()
  {
    // Static so entities can read the current loop start without a Game reference.
    return lastLoopTime;
  }
  
  /**
	 * Main game loop. This loop is running during all game
	 * play as is responsible for the following activities:
	 * <p>
	 * - Working out the speed of the game loop to update moves
	 * - Moving the game entities
	 * - Drawing the screen contents (entities, text)
	 * - Updating game events
	 * - Checking Input
	 * <p>
	 */
  public void gameLoop() 
  {
     
	// keep looping round til the game ends
     lastLoopTime = System.currentTimeMillis();
     while (gameRunning) 
     {
	// startGame runs on the event thread; the lock keeps it out of the middle of a pass
	synchronized (this) {
	// work out how long its been since the last update, this
	// will be used to calculate how far the entities should
	// move this loop
	long delta = System.currentTimeMillis() - lastLoopTime;
	// delta is in milliseconds; the first pass gives about 0 because lastLoopTime was set just
	// before the loop.
	lastLoopTime = System.currentTimeMillis();
			
	// Get hold of a graphics context for the accelerated 
	// surface
	Graphics2D g = (Graphics2D) strategy.getDrawGraphics();
			
	// cycle round asking each entity to move itself
		if (!waitingForKeyPress) 
		{
     // The map is drawn before any entity so sprites appear on top; in the menu nothing moves and
     // no map is drawn.
     Map.drawMap(g);
		  for (int i=0;i<entities.size();i++) 
		  {
		    Entity entity = (Entity) entities.get(i);
				
		  	entity.move(delta);
		  }
		}
	// brute force collisions, compare every entity against
	// every other entity. If any of them collide notify 
	// both entities that the collision has occured
	for (int i=0;i<entities.size();i++) 
	{
	  // Starting at i+1 checks each pair once and never an entity against itself.
	  for (int j=i+1;j<entities.size();j++) 
	  {
		Entity me = (Entity) entities.get(i);
		Entity him = (Entity) entities.get(j);
					
		if (me.collidesWith(him)) 
		{
		  me.collidedWith(him);
	      him.collidedWith(me);
	     }
	  }
	}
	    
	// turn bombs into explosions once their fuse time has passed
	for(int i=0;i<entities.size();i++)
	{
	  // Fuse: 1250 ms after the saved creation time the bomb becomes an explosion stamped creation
	  // + 500. With the 1000 ms check below, a bomb saved at t = 0 explodes at t >= 1250 and its
	  // explosion goes at t >= 1500, about 250 ms on screen.
	  if(entities.get(i) instanceof BombEntity && lastLoopTime - BombEntity.getCreatedTime() >= 1250)
					((Entity) entities.get(i)).removeBomb((Entity) entities.get(i));
	}

	// remove finished explosions and break the walls they hit
	for(int i=0;i<entities.size();i++)
	{
	  if(entities.get(i) instanceof BombExplosionEntity && lastLoopTime - BombExplosionEntity.getExplosionTime() >= 1000)
	  {
	    // removeBombExplosion only queues removal, so get(i) still returns the explosion for
	    // breakWalls, and walls break on the loop that removes it.
	    BombExplosionEntity.removeBombExplosion((Entity) entities.get(i), this);
	    ((Entity) entities.get(i)).breakWalls();
	  }
	}
	   
	// cycle round drawing all the entities we have in the game
	for (int i=0;i<entities.size();i++) 
	{
		Entity entity = (Entity) entities.get(i);
			
	entity.draw(g);
	}
			
	// remove any entity that has been marked for clear up
	entities.removeAll(removeEntities);
	// Cleared so each loop's queue holds only that loop's removals.
	removeEntities.clear();

	// if a game event has indicated that game logic should
	// be resolved, cycle round every entity requesting that
	// their personal logic should be considered.
	if (logicRequiredThisLoop) 
	{
		// Runs at most once per loop however many entities called updateLogic, and calls doLogic
		// on every entity, not only aliens.
		for (int i=0;i<entities.size();i++) 
		{
		    Entity entity = (Entity) entities.get(i);
		    entity.doLogic();
		}
				
		logicRequiredThisLoop = false;
	}
	if(waitingForKeyPress || onePressed)
        g = Map.drawMenu(g);
  // after a round, the winner is shown until a new round starts
  if(winOne || winTwo)
        Map.drawEndScreen(g, winOne);
  if(twoPressed)
        g = Map.drawInstructions(g);

			
	// finally, we've completed drawing so clear up the graphics
	// and flip the buffer over
	g.dispose();
	strategy.show();

	// resolve the movement of the players. First assume the player's
	// not moving. If either cursor key is pressed then update the speed
	// of the character appropriately.
	characterOne.setHorizontalMovement(0);
  // Reset every loop, so a player moves only while a key is held.
  characterOne.setVerticalMovement(0);

  characterTwo.setHorizontalMovement(0);
  characterTwo.setVerticalMovement(0);

	// Holding both opposing keys leaves the speed at 0.
	if ((APressed) && (!DPressed)) 
	{
		characterOne.setHorizontalMovement(-moveSpeed);
	} 
	else if ((DPressed) && (!APressed)) 
	{
		characterOne.setHorizontalMovement(moveSpeed);
	}

  if ((WPressed) && (!SPressed)) 
	{
		characterOne.setVerticalMovement(-moveSpeed);
	} 
	else if ((SPressed) && (!WPressed)) 
	{
		characterOne.setVerticalMovement(moveSpeed);
	}

  		if ((JPressed) && (!LPressed)) 
	{
		characterTwo.setHorizontalMovement(-moveSpeed);
	} 
	else if ((LPressed) && (!JPressed)) 
	{
		characterTwo.setHorizontalMovement(moveSpeed);
	}
  
  if ((IPressed) && (!KPressed)) 
	{
		characterTwo.setVerticalMovement(-moveSpeed);
	} 
	else if ((KPressed) && (!IPressed)) 
	{
		characterTwo.setVerticalMovement(moveSpeed);
	}
  
	// if we're pressing fire, attempt to fire
	if (firePressed || p2firePressed) 
	{
		tryToFire();
	}
	}
     }
  }

  /**a Method to reset variables for start game*/
  private synchronized void startGame()
  {
		// clear out any existing entities and initialise a new set
		entities.clear();

		//reinitialize entities for 2 players 
    initEntities();
    Map.reset();
    //reset key presses
		APressed = false;
		DPressed = false;
		WPressed = false;
		SPressed = false;
		JPressed = false;
		LPressed = false;
		IPressed = false;
		KPressed = false;
		
		firePressed = false;
		p2firePressed = false;
		winOne = false;
		winTwo = false;
  }
	
	/**
	 * A class to handle keyboard input from the user. The class
	 * handles both dynamic input during game play, i.e. movement 
	 * and bombs, and more static type input (i.e. menu keys)
	 */
  private class KeyInputHandler extends KeyAdapter 
  {
	/**
	 * Notification from AWT that a key has been pressed. Note that
	 * a key being pressed is equal to being pushed down but *NOT*
	 * released. Thats where keyTyped() comes in.
	 *
	 * @param e The details of the key that was pressed 
	 */
  public void keyPressed(KeyEvent e) 
  {
		// 1 is read in the menu too, so it starts a new round after one ends
		if (e.getKeyCode() == KeyEvent.VK_1) 
		{
			onePressed = true;
		}
		
		// if we're waiting for an "any key" typed then we don't 
		// want to do anything else with just a "press"
		if (waitingForKeyPress) 
		{
			// Ignores every other key while in the menu, 2 included.
			return;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_2) 
		{
			twoPressed = true;
		}

		if (e.getKeyCode() == KeyEvent.VK_A) 
		{
			APressed = true;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_D) 
		{
			DPressed = true;
		}

    if (e.getKeyCode() == KeyEvent.VK_W) 
		{
			WPressed = true;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_S) 
		{
			SPressed = true;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_J) 
		{
			JPressed = true;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_L) 
		{
			LPressed = true;
		}

   if (e.getKeyCode() == KeyEvent.VK_I) 
		{
			IPressed = true;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_K) 
		{
			KPressed = true;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_E)
		{
			firePressed = true;
		}
    
    if (e.getKeyCode() == KeyEvent.VK_U)
		{
			p2firePressed = true;
		}
  }
	
	/**
	 * Notification from AWT that a key has been released.
	 *
	 * @param e The details of the key that was released 
	 */
  public void keyReleased(KeyEvent e) 
  {
		// if we're waiting for a "any key" type then we don't 
		// want to do anything with just a "released"
		if (waitingForKeyPress) {
			return;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_1) 
		{
			onePressed = false;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_2) 
		{
			twoPressed = false;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_A) 
		{
			APressed = false;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_D) 
		{
			DPressed = false;
		}

    if (e.getKeyCode() == KeyEvent.VK_W) 
		{
			WPressed = false;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_S) 
		{
			SPressed = false;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_J) 
		{
			JPressed = false;
		}

		if (e.getKeyCode() == KeyEvent.VK_L) 
		{
			LPressed = false;
		}

    if (e.getKeyCode() == KeyEvent.VK_I) 
		{
			IPressed = false;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_K) 
		{
			KPressed = false;
		}
		
		if (e.getKeyCode() == KeyEvent.VK_E)
		{
			firePressed = false;
		}
    
     if (e.getKeyCode() == KeyEvent.VK_U)
		{
			p2firePressed = false;
		}

  }
	
	/**
	 * Notification from AWT that a key has been typed. Note that
	 * typing a key means to both press and then release it.
	 *
	 * @param e The details of the key that was typed. 
	 */
  public void keyTyped(KeyEvent e) 
  {
    // restart the game while the first menu option is active
    if (onePressed)
      startGame();
		// if we're waiting in the menu and the first option is active,
		// leave the menu and start the game
		if (waitingForKeyPress && onePressed) {
			waitingForKeyPress = false;
			// the menu option is done once the round starts
			onePressed = false;
	  		// startGame clears entities first, so running it twice in one event still leaves one
	  		// pair of players.
	  		startGame();
		}
		
		// if we hit escape, then quit the game
		if (e.getKeyChar() == 27) {
			// Escape (char 27) exits from any state, menu included.
			System.exit(0);
		}
  }
  }

  
  

    
	/**
	 * The entry point into the game. We'll simply create an
         * instance of class which will start the display and game
	 * loop.
	 * 
	 * @param args The arguments that are passed into our game
	 */
  public static void main(String args[]) 
  {
	// The constructor runs gameLoop and gameRunning is never set false, so this call does not
	// return; the game ends only through System.exit on window close or Escape.
	new Game();
 }

}
