import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * An entity is anything that appears in the game: a player, a bomb or
 * the explosion of a bomb. It knows where it is, how fast it moves
 * (pixels/sec) and the sprite it is drawn with
 */
public abstract class Entity
{
	/** The current x location of this entity */
	protected double x;
	/** The current y location of this entity */
	protected double y;
	/** The current horizontal speed of this entity (pixels/sec) */
	protected double dx;
	/** The current vertical speed of this entity (pixels/sec) */
	protected double dy;
	/** The sprite that represents this entity */
	protected Sprite sprite;

	/**
	 * Construct an entity based on a sprite image and a location
	 *
	 * @param ref The reference to the image to be displayed for this entity
	 * @param x The initial x location of this entity
	 * @param y The initial y location of this entity
	 */
	public Entity(String ref, int x, int y)
	{
		sprite = new Sprite(ref);
		this.x = x;
		this.y = y;
	}

	/**
	 * Request that this entity move itself based on a certain amount
	 * of time passing
	 *
	 * @param delta The amount of time that has passed in milliseconds
	 */
	public void move(long delta)
	{
		x += (delta * dx) / 1000;
		y += (delta * dy) / 1000;
	}

	/**
	 * @param dx The horizontal speed of this entity (pixels/sec)
	 */
	public void setHorizontalMovement(double dx)
	{
		this.dx = dx;
	}

	/**
	 * @param dy The vertical speed of this entity (pixels/sec)
	 */
	public void setVerticalMovement(double dy)
	{
		this.dy = dy;
	}

	/**
	 * @return The x location of this entity
	 */
	public double getX()
	{
		return x;
	}

	/**
	 * @return The y location of this entity
	 */
	public double getY()
	{
		return y;
	}

	/**
	 * Draw this entity to the graphics context provided
	 *
	 * @param g The graphics context on which to draw
	 */
	public void draw(Graphics g)
	{
		sprite.draw(g, (int) x, (int) y);
	}

	/**
	 * Check if this entity collides with another: their sprites overlap
	 *
	 * @param other The other entity to check collision against
	 * @return True if the entities collide with each other
	 */
	public boolean collidesWith(Entity other)
	{
		Rectangle me = new Rectangle((int) x, (int) y, sprite.getWidth(), sprite.getHeight());
		Rectangle him = new Rectangle((int) other.x, (int) other.y, other.sprite.getWidth(), other.sprite.getHeight());

		return me.intersects(him);
	}

	/**
	 * Notification that this entity collided with another
	 *
	 * @param other The entity with which this entity collided
	 */
	public abstract void collidedWith(Entity other);

	/**
	 * Do the logic associated with this entity; nothing unless overridden
	 */
	public void doLogic()
	{
	}

	/**
	 * Turn a bomb into its explosion; only a bomb does so
	 *
	 * @param object The bomb entity to be removed
	 */
	public void removeBomb(Entity object)
	{
	}

	/**
	 * Break the walls in reach; only an explosion does so
	 */
	public void breakWalls()
	{
	}
}
