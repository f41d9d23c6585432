/**
 * An entity which represents one of our space invader aliens.
 * 
 */
public class AlienEntity extends Entity
{
	/** The speed at which the alient moves horizontally */
	private double moveSpeed = 75; // 75 pixels/sec
	
	/** The game in which this entity exists */
	private Game game; 
	
	/**
	 * Create a new alien entity
	 * 
	 * @param g The game in which this entity is being created
	 * @param r The image representing this entity
	 * @param newX The intiala x location of this alien
	 * @param newY The intiala y location of this alien
	 */
	public AlienEntity(Game g,String r,int newX,int newY)
	{
		super(r,newX,newY);
		
		game = g;
		// Every alien starts moving left at 75 px/s; doLogic flips the sign at each edge.
		dx = -moveSpeed;
	}
	
	/**
	 * Request that the alien moves itself based on time elapsed
	 * 
	 * @param delta The time that elapsed since last move
	 */
	public void move(long delta)
	{
		// if we have reached the left hand side of the screen and
		// are moving left then request a logic update 
		if ((dx < 0) && (x < 10)) 
			game.updateLogic();
		
		// and vice vesa, if we have reached the right hand side of 
		// the screen and are moving right, request a logic update
		if ((dx > 0) && (x > 950))
			game.updateLogic();
		
		// proceed with normal move
		super.move(delta);
	}
	
	/**
	 * Update the game logic related to aliens
	 */
	public void doLogic() 
	{
		// swap over horizontal movement and move down the
		// screen a bit
		dx = -dx;
		// After the flip dx points away from the edge, so move stops requesting logic on the next
		// loop. Each edge hit drops the alien 10 px, and passing 970 calls notifyDeath.
		y += 10;
		
		// if we've reached the bottom of the screen then the player
		// dies
		if (y > 970) 
			game.notifyDeath();
	}
	
	/**
	 * Notification that an alien has collided with something
	 * 
	 * @param other The other entity 
	 */
	public void collidedWith(Entity other) 
	{}
}
