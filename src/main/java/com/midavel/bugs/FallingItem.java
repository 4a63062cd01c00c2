package com.midavel.bugs;

import com.midavel.ag.d.a.a_2;
import com.midavel.ag.d.a.b_2;

/**
 * Base for wandering pickups. state is 1 after reset, 2 once collected, 4 while fading out, and 5
 * when finished.
 */
public class FallingItem extends b_2
{
	boolean glowing;
	float elapsed, moveTimer, speed, turnSpeed;
	int minSpeed, maxSpeed;
	com.midavel.ag.graphics.g2d.a animation;
	com.midavel.ag.graphics.g2d.v frame;
	int type;
	
	int state;
	private com.midavel.ag.d.a.g collectListener = new ItemFinishListener(this);
	private com.midavel.ag.d.a.g expireListener = new ItemExpireListener(this);
	
	Game game;
	
	com.midavel.ag.graphics.g2d.g glow;
	
	public FallingItem(Game game)
	{
		super(null);
		this.game = game;
		glow = new com.midavel.ag.graphics.g2d.g();
		glow.a(com.midavel.ag.l.e.b("data/item"));
		glow.a(b.a);
	}
	
	public void reset()
	{
		glowing = true;
		m.i = 1.0F;
		// Each coordinate is placed 70 units outside a randomly chosen screen edge. With a width
		// of 480, x is -70 or 550.
		d_3 = com.midavel.ag.math.b.a() ? -70 : game.width + 70;
		e_2 = com.midavel.ag.math.b.a() ? -70 : game.height + 70;
		l_2 = com.midavel.ag.math.b.a(0, 360);
		j_2 = 1.0F;
		state = 1;
		elapsed = 0;
		// Speed limits are reloaded on every reset, so subclasses must scale them after calling
		// this.
		minSpeed = GameState.getWidth();
		maxSpeed = GameState.getHeight();
		b();
	}
	
	protected void a(float delta)
	{
		super.a(delta);
		
		elapsed += delta;
		
		// The base update still runs first, so the fade action keeps ticking in states 4 and 5
		// even though movement stops.
		if (state == 4 || state == 5) return;
		
		// after 10 seconds the item fades out and then is marked finished
		if (elapsed > 10)
		{
			state = 4;
			
			a_2 action = com.midavel.ag.d.a.a.d.c(0.7f);
			// The fade ends in ItemExpireListener, which sets state 5.
			action.a(expireListener);
			a(action);
		}
		
		// wander: keep the current heading for a random time, then pick a new turn rate and speed
		if (moveTimer > 0)
		{
			moveTimer -= delta;
			l_2 += turnSpeed * delta;
			// 0.017453292 converts degrees to radians.
			d_3 += speed * delta * com.midavel.ag.math.b.b(l_2 * 0.017453292f);
			e_2 += speed * delta * com.midavel.ag.math.b.a(l_2 * 0.017453292f);
		}
		else
		{
			moveTimer = com.midavel.ag.math.b.a(0, 4);
			// The turn rate falls between -35 and 35 degrees per second.
			turnSpeed = com.midavel.ag.math.b.a(0, 70) - 35;
			speed = com.midavel.ag.math.b.a(minSpeed, maxSpeed);
		}
		
		// The draw step uses the frame chosen here, so an update must run before the first draw.
		frame = (com.midavel.ag.graphics.g2d.v)animation.a(elapsed);
		
		// Half extents include the scale, so the item bounces at its scaled edge.
		float fw = frame.e * j_2 * 0.5f;
		float fh = frame.f * j_2 * 0.5f;
		
		// bounce off the screen edges
		if (d_3 - fw < 0)
		{
			// The item is pushed 5 units inside the edge, and its heading is reset near 0, 180, 90
			// or 270 degrees for the left, right, bottom and top edges.
			d_3 = fw + 5;
			l_2 = com.midavel.ag.math.b.a(-20.0f, 20.0f);
		}
		else if (d_3 + fw > game.width)
		{
			d_3 = game.width - fw - 5;
			l_2 = com.midavel.ag.math.b.a(160.0f, 200.0f);
		}
		
		if (e_2 - fh < 0)
		{
			e_2 = fh + 5;
			l_2 = com.midavel.ag.math.b.a(70.0f, 110.0f);
		}
		else if (e_2 + fh > game.height)
		{
			e_2 = game.height - fh - 5;
			l_2 = com.midavel.ag.math.b.a(250.0f, 290.0f);
		}
	}
	
	protected void a(com.midavel.ag.graphics.g2d.s batch, float parentAlpha)
	{
		batch.a(m.f, m.g, m.h, m.i * parentAlpha);
		float fw = frame.e * 0.5f;
		float fh = frame.f * 0.5f;
		batch.a(frame, d_3 - fw, e_2 - fh, fw, fh, frame.e, frame.f, j_2, j_2, l_2);
		if (glowing)
		{
			glow.a(d_3, e_2);
			glow.a(batch, com.midavel.ag.l.b.e());
		}
	}

	/**
	 * Returns false for all input, so items never take touches.
	 */
	protected final boolean a(float x, float y, int pointer)
	{
		return false;
	}

	protected final boolean c(float x, float y, int pointer)
	{
		return false;
	}

	protected final boolean b(float x, float y, int pointer)
	{
		return false;
	}

	public void onShow()
	{}

	public void onHide()
	{}

	public void onSpawn()
	{}
	
	public void collect()
	{
		state = 2;
	}

	/**
	 * Moves over 0.7 seconds, then calls collect() through ItemFinishListener.
	 */
	public final void moveTo(float x, float y)
	{
		a_2 action = com.midavel.ag.d.a.a.h.a(x, y, 0.7f);
		action.a(collectListener);
		a(action);
	}
}
