/**
 * Wall entity that removes itself from the game when it collides with a bomb explosion.
 */
public class breakableWallEntity extends Entity {
	
	private Game game;
  
	public breakableWallEntity(Game g, String r, int newX, int newY) {
		super(r, newX, newY);
		game = g;
	}
	
	public void collidedWith(Entity other) {
		if(other instanceof BombExplosionEntity) {
			game.removeEntity(this);
		}
	}

}
