import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

/* This Class creates the map and the background for the game.
 * This Class also sets the tiles for what ones are breakable
 * and what ones are not.
 */


public class Map {
	
	//variables
	private static Image breakableWall;
	private static Image unbreakableWall;
	private static Image openTile;
  private static Image menu;
  private static Image instrucions;
  private static Image winOne;
  private static Image winTwo;

	/**
	 * These icons load from paths relative to the working directory, while drawMap loads the same
	 * files through getResource, relative to the class.
	 */
	public static ImageIcon breakableWallIcon = new ImageIcon("sprites/BreakableWall.png");
	public static ImageIcon unbreakableWallIcon = new ImageIcon("sprites/UnbreakableWall.png");
	public static ImageIcon openTileIcon = new ImageIcon("sprites/Floor.png");
  public static ImageIcon menuIcon = new ImageIcon("sprites/Menu.png");
  public static ImageIcon instrucionIcon = new ImageIcon("sprites/Instrucions.png");
  public static ImageIcon playerOneWin = new ImageIcon("sprites/Win-1.png");
  public static ImageIcon playerTwoWin = new ImageIcon("sprites/Win-2.png");

  private static Game game;
	public static Graphics2D grafic;
	
	//the map being played on, changed while the game runs
	public static  int[][] map = {{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }, //A Row is 16 the numbers can be changed to create a new map.
			 		  {1, 2, 2, 2, 0, 0, 0, 2, 2, 0, 0, 0, 2, 2, 2, 1 }, //A Column is 16 numbers can also be changed.
			 		  {1, 2, 1, 1, 1, 0, 0, 1, 1, 1, 0, 1, 1, 1, 2, 1},//0 = breakable, 1 = unbreakable and 2 = open tile
	 		 		  {1, 2, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 2, 1},
			 		  {1, 0, 1, 0, 0, 0, 0, 2, 1, 0, 0, 0, 0, 1, 0, 1},
			 		  {1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1},
			 		  {1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1},
			 		  {1, 2, 1, 0, 1, 0, 0, 1, 1, 0, 1, 0, 2, 1, 0, 1},
			 		  {1, 2, 1, 0, 2, 1, 0, 1, 1, 0, 0, 1, 0, 1, 2, 1},
			 		  {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1},
			 		  {1, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1},
					  {1, 0, 1, 0, 0, 0, 0, 1, 2, 0, 0, 0, 0, 1, 0, 1},
					  {1, 2, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 2, 1},
					  {1, 2, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 2, 1},
					  {1, 2, 2, 2, 0, 0, 0, 2, 2, 0, 0, 0, 2, 2, 2, 1},				
					  {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,}, 
					};
  
	//This is a copy of the starting map that reset() restores the map from
	public static final int[][] startingMap = {{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }, 
			 		  {1, 2, 2, 2, 0, 0, 0, 2, 2, 0, 0, 0, 2, 2, 2, 1 }, 
			 		  {1, 2, 1, 1, 1, 0, 0, 1, 1, 1, 0, 1, 1, 1, 2, 1},
	 		 		  {1, 2, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 2, 1},
			 		  {1, 0, 1, 0, 0, 0, 0, 2, 1, 0, 0, 0, 0, 1, 0, 1},
			 		  {1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1},
			 		  {1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1},
			 		  {1, 2, 1, 0, 1, 0, 0, 1, 1, 0, 1, 0, 2, 1, 0, 1},
			 		  {1, 2, 1, 0, 2, 1, 0, 1, 1, 0, 0, 1, 0, 1, 2, 1},
			 		  {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1},
			 		  {1, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1},
					  {1, 0, 1, 0, 0, 0, 0, 1, 2, 0, 0, 0, 0, 1, 0, 1},
					  {1, 2, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 2, 1},
					  {1, 2, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 2, 1},
					  {1, 2, 2, 2, 0, 0, 0, 2, 2, 0, 0, 0, 2, 2, 2, 1},				
					  {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,},
					  };	
		
	public static int numberOfUnbreakableWall = 0;
	public static int numberOfbreakableWall = 0;
	public static int numberOfOpenTile = 0;
	protected static Sprite sprite;
	
	//This method will draw the background using the int. map value
	//It will then draw the breakable tile and the unbreakable tile
	public static void drawMap(Graphics2D g) {
		grafic = g;
		URL breakableWallUrl = Map.class.getResource("sprites/BreakableWall.png");
		breakableWall = Toolkit.getDefaultToolkit().getImage(breakableWallUrl);
		
		URL unbreakableWallUrl = Map.class.getResource("sprites/UnbreakableWall.png");
		unbreakableWall = Toolkit.getDefaultToolkit().getImage(unbreakableWallUrl);
		
		URL openTileUrl  = Map.class.getResource("sprites/Floor.png");
		openTile = Toolkit.getDefaultToolkit().getImage(openTileUrl);
		
		
		// The loops assume the map is exactly 16 by 16. A smaller array throws an index error, and
		// any extra rows or columns are never drawn. Row n, column k is drawn at pixel (k*32,
		// n*32), so row 2, column 5 lands at x 160, y 64. Any value other than 0 or 1 is drawn as
		// floor.
		for( int n = 0; n < 16; n++) {
			for( int k = 0; k < 16; k++) {
				switch( map[n][k] ) {
				//draw breakable looks like wood or something
				//This is a tile
				case 0:
					g.drawImage(breakableWall,k * 32 , n * 32 , null);
					break;
				//draw unbreakable looks like a stone wall
				//This is a tile
				case 1:
					g.drawImage(unbreakableWall, k * 32, n * 32, null);
					break;
				//draw open tile looks like just floor
				//This is a the background and every thing is on top of this
				default:
					g.drawImage(openTile, k * 32 , n * 32, null);
					break;
				}
			}
		}
	}
	// draws the menu
	public static Graphics2D drawMenu(Graphics2D g) {
		URL url = Map.class.getResource("sprites/Menu.png");
		menu = Toolkit.getDefaultToolkit().getImage(url);
		g.drawImage(menu, null,null);
		return g;
	}
  // draws the in game instructions
  public static Graphics2D drawInstructions(Graphics2D g) {
    instrucions = instrucionIcon.getImage();
    g.drawImage(instrucions, null, null);
    return g;
  }
  //Draws the end screen of the player who won
  public static void drawEndScreen(Graphics2D g, boolean playerOneWon) {
    winOne = playerOneWin.getImage();
    winTwo = playerTwoWin.getImage();
    g.drawImage(playerOneWon ? winOne : winTwo, null, null);
  }
	//returns x snapped to the tile grid
	public static double getTileX(double x) {
		// Math.floor rounds toward negative infinity, so 70 gives 64 and -1 gives -32, not 0.
		return Math.floor(x / 32) * 32;
	}
	//returns y snapped to the tile grid
	public static double getTileY(double y) {
		return Math.floor(y / 32) * 32;
	}
	//This method returns the map
	public static int[][] getMap() {
		return map;
	}
	//This method sets the tile at column i, row j and redraws the map
	public static void setTile(int tileType, int i, int j) {
		// The map is indexed [row][column], so i is the column (x) and j is the row (y). Swapping
		// the arguments changes the mirrored tile instead.
		map[j][i] = tileType;
		// This reuses the Graphics2D from the last drawMap call, so drawMap must have run first.
		drawMap(grafic);
	}
	
	
	//draws the sprite at x, y
	public static void draw(Graphics2D g, double x, double y) {
		// The cast truncates toward zero, so 12.9 draws at 12.
		sprite.draw(g, (int)(x), (int)(y));
	}
	
	//This method turns the tile at row n, column k into an open tile
	//and redraws the map
	public static void drawOpenTile(int n, int k) {
			// Unlike setTile, n is the row and k is the column here.
			map[n][k] = 2;
			drawMap(grafic);
	}
	//method for resetting the map to the starting map
	public static void reset() {
		// Values are copied one by one so that map keeps its own rows. If map pointed at
		// startingMap instead, later tile changes would overwrite the starting layout.
		for( int i = 0; i < 16; i++) {
			for( int j = 0; j < 16; j++) {
				map[i][j] = startingMap[i][j];
			}
		}
	}
}
