import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * An image to be drawn on the screen. It is loaded through the class path
 * and fully loaded when made, so its width and height are known at once
 */
public class Sprite
{
	/** The image to be drawn for this sprite */
	private Image image;

	/**
	 * Create a new sprite from an image on the class path
	 *
	 * @param ref The path of the image, such as "sprites/Bomb-4.png"
	 */
	public Sprite(String ref)
	{
		image = new ImageIcon(Sprite.class.getResource(ref)).getImage();
	}

	/**
	 * @return The width in pixels of this sprite
	 */
	public int getWidth()
	{
		return image.getWidth(null);
	}

	/**
	 * @return The height in pixels of this sprite
	 */
	public int getHeight()
	{
		return image.getHeight(null);
	}

	/**
	 * Draw the sprite onto the graphics context provided
	 *
	 * @param g The graphics context on which to draw the sprite
	 * @param x The x location at which to draw the sprite
	 * @param y The y location at which to draw the sprite
	 */
	public void draw(Graphics g, int x, int y)
	{
		g.drawImage(image, x, y, null);
	}
}
