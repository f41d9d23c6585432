/**
 * Positioned sprite entity that ignores every collision with other entities.
 */
public class openTile extends Entity {
	public openTile(String r, int newX, int newY) {
		super(r, newX, newY);
	}
	public void collidedWith(Entity other) {
		return;
	}

}
