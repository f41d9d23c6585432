/**
 * An entity which represents the bomb placed by a player
 */
 public class BombEntity extends Entity{
	
	/**
	 * Static: holds the Game of the latest bomb built.
	 */
	private static Game game;
  
	/**
	 * Static: one creation time for all bombs; each save overwrites it.
	 */
	private static long createdTime;
	
	/**
	 * Create a new bomb entity
	 * 
	 * @param g The game in which the bomb is being created
	 * @param r The image representing the bomb
	 * @param x The initial x location of the bomb
	 * @param y The initial y location of the bomb
	 */
	public BombEntity(Game g,String r,int x,int y) 
	{
		super(r,x,y);
		
		game = g;
	}
	
	/**
	 * So that we can track the time when a bomb is created
	 *
	 * @param time the last loop time of the game when a bomb is created
	 */
	public static void saveCreatedTime(long time)
	{
		createdTime = time;
	}
	
	/**
	 * To check the time when the bomb is created
	 *
	 * @return the time
	 */
	public static long getCreatedTime()
	{
		return createdTime;
	}
	
	/**
	 * Notification that the bomb has collided with something
	 * 
	 * @param other The other entity with which the bomb has
	 * collided
	 */
	public void collidedWith(Entity other) 
	{}
	
	/**
	 * To create a bombexplosion sprite and prepares for tile breaking
	 *
	 * @param object the bomb entity to be removed
	 */
	public void removeBomb(Entity object)
	{
		// Only queued here; removed at the end of the loop.
		game.removeEntity(object);
		
		//creates the explosion sprite by changing the coordinates
		BombExplosionEntity bombExplosion = new BombExplosionEntity("sprites/BombExplosion/Bomb_Explosion-8.png",(int)x-18,(int)y-18);
		
		// Its time stamp is creation plus 500 ms, so Game removes it 1500 ms after the saved
		// creation time.
		Game.addEntity(bombExplosion);
		
		//gives an explosion created time so the bombexplosion sprite would dissapear after a set amount of time
		BombExplosionEntity.explosionCreatedTime(createdTime+500);
	}
 }
