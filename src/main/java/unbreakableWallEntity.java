/**
 * Entity whose collision handler ignores everything, so explosions never remove it.
 */
public class unbreakableWallEntity extends Entity{

	public unbreakableWallEntity(String r, int newX, int newY) {
		super(r, newX, newY);
	}
	
	public void collidedWith(Entity other) {
		return;
	}
}
