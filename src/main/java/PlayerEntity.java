/*
 * This class will create the player entity
 * 
 */

public class PlayerEntity extends Entity{

	private Game game;
	private boolean stop = false;
   
	public PlayerEntity(Game g, String r, int newX, int newY) {
		super(r, newX, newY);
		game = g;
	}
	
	//This Method moves the player and checks to see if there is an "rectangle" intersect in the next move
	public void move(long delta) {
		// The player's box is x+8 to x+24 and y+3 to y+29. If any non-open tile overlaps the next
		// position, the whole move is cancelled. For example, at x = 100 with no motion, the
		// column-4 tile (128 to 160) is hit when 124 > 128, so it is not.
		int tempCount = 0;
		int tempMap[][] = Map.getMap();
		for (int i = 0; i < 16;i++) {
			for (int j = 0; j < 16; j++) {
				tempCount = 0;
				if (tempMap[i][j]!= 2) {
					if (x + 24 + delta * dx/1000 > j*32) {
						tempCount++;
					}
					if (x + 8 + delta * dx/1000 < j*32 + 32) {
						tempCount++;
					}
					if (y + 29 + delta * dy/1000 > i*32) {
						tempCount++;
					}
					if (y + 3 + delta * dy/1000 < i*32 + 32) {
						tempCount++;
					}
					if (tempCount == 4) {
						return;
					}
				}
			}
		}
		super.move(delta);
	}
	//This method will call a game over if the player touches a bomb explosion
	public void collidedWith(Entity other) {
		if (other instanceof BombExplosionEntity) {
			game.removeEntity(this);
			game.notifyDeath();
			game.notifyWin();
		}
	}
}
