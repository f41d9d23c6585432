/*	This class will create the shotEntity. The shot entity
 *  is removed once 25 has passed since it was created.
 * 
 */
public class ShotEntity extends Entity{
	
	private boolean used = false;
	private Game game;
	private long startingTime = 0;
	
	public ShotEntity(Game g, String r, int newX, int newY, long createdTime) {
		super(r,newX,newY); // r = sprite.
		game = g;
		startingTime = createdTime;
		
	}
		
	//This method will remove the shot from the map after a set amount of time
	//. 25 excatly.
	public void countDown(long currentTime) {
		
		// startingTime and currentTime must use the same clock. A shot created at 1000 is removed on the
		// first call with 1025 or more.
		if (currentTime - startingTime >= 25) {
			game.removeEntity(this);
		}
	}

	public void collidedWith(Entity other) {
		//Removes the shot when it hits a wall
		if( other instanceof breakableWallEntity || other instanceof unbreakableWallEntity)  {
			game.removeEntity(this);
		}
	}
}
