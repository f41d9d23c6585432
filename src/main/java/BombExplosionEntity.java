/**
 *An entity which represents the explosion of a bomb
 */	

public class BombExplosionEntity extends Entity{
		private static Game game;
		private static long explosionTime;
		private static int tempCount = 0;
		
		/**
		 *Creates a new bomb explosion entity
		 *
		 *@param r the sprite that will be drawn
		 *@param newX the x location of the bomb explosion
		 *@param newY the y location of the bomb explosion
		 */
		public BombExplosionEntity(String r,int newX,int newY)
		{
			super(r,newX,newY);
		}
		
		/**
		 *To track the time when the bomb explosion sprite is created
		 *
		 *@param time The loop time of the game when the explosion happens
		 */
		public static void explosionCreatedTime(long time)
		{
			explosionTime = time;
		}
		
		/**
		 *Getter for the private variable 'explosionTime'
		 *
		 *@return the time of when the bomb explosion happens
		 */
		public static long getExplosionTime()
		{
			return explosionTime;
		}
		
		/**
		 *To detect and check which tiles are collided by the explosion
		 *and changes its type to avoid collision on the next update
		 */
		public void breakWalls()
		{
			//to get the map to check which tiles are collided
			int[][] tempMap = Map.getMap();
			
			// Row i, column j covers pixels i*32..i*32+32 down and j*32..j*32+32 across.
			for(int i=0;i<16;i++)
              for(int j=0;j<16;j++)
              {
                tempCount = 0;
                //only tiles of type 0 can be broken
                if(tempMap[i][j] == 0)
                {
                  // The explosion reaches x-6 to x+70 and y-6 to y+70; a tile breaks only if it
                  // overlaps both ranges, so all four tests must pass. For x = 43, columns 1 to 3
                  // qualify.
                  if(x+70>(j*32))
							     tempCount++;
                  if(x-6<(j*32)+32)
							     tempCount++;
                  if(y+70>(i*32))
							     tempCount++;
                  if(y-6<(i*32)+32)
							     tempCount++;
						      // Once set to 2 the tile no longer matches type 0, so it breaks only
						      // once; column goes before row.
						      if(tempCount == 4)
                    Map.setTile(2,j,i);
                }
              }
		}
		
		/**
		 *Notification that the bomb has collided with something
		 * 
		 *@param other The other entity with which the bomb has
		 *collided
		 */
		public void collidedWith(Entity other)
		{}
		
		/**
		 *Notification that the bomb has time has reached the 
		 * amount of time to be dissapeared
		 *
		 *@param object the bomb entity that will be removed
		 *@param g the game entity to indicate which game state it is in
		 */
		public static void removeBombExplosion(Entity object, Game g)
		{
			game = g;
			if (game != null)
			 game.removeEntity(object);
  	}
	
}
