/*
 * Moves a collectible item around the screen and tracks its life in state: reset() places it just
 * outside a random corner with state 1, act() wanders and bounces it off the edges, and after 10
 * seconds starts a 0.7-second fade whose completion sets state 5. Subclasses answer a catch with
 * moveTo(), whose completion calls collect(), setting state 2. draw() reads frame, which only
 * act() sets.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Action;
import com.midavel.ag.scene.actors.Actor;

public class FallingItem extends Actor
{
	boolean glowing;
	/**
	 * moveTimer counts down the current leg; turnSpeed is degrees per second added to rotation;
	 * speed is distance per second.
	 */
	float elapsed, moveTimer, speed, turnSpeed;
	int minSpeed, maxSpeed;
	com.midavel.ag.graphics.g2d.Animation animation;
	com.midavel.ag.graphics.g2d.TextureRegion frame;
	int type;
	
	int state;
	/**
	 * Built once per item and reused by every moveTo() and fade.
	 */
	private com.midavel.ag.scene.actors.ActionCompletedListener collectListener = new ItemFinishListener(this);
	private com.midavel.ag.scene.actors.ActionCompletedListener expireListener = new ItemExpireListener(this);
	
	Game game;
	
	com.midavel.ag.graphics.g2d.ParticleEffect glow;
	
	public FallingItem(Game game)
	{
		super(null);
		this.game = game;
		glow = new com.midavel.ag.graphics.g2d.ParticleEffect();
		glow.loadEmitters(com.midavel.ag.Engine.files.getFileHandle("data/item"));
		glow.loadEmitterImages(Particles.images);
	}
	
	public void reset()
	{
		glowing = true;
		color.a = 1.0F;
		// Each coordinate picks one side, so the item starts 70 outside one of the four corners;
		// the first act() pulls it inside through the edge checks.
		x = com.midavel.ag.math.MathUtils.randomBoolean() ? -70 : game.width + 70;
		y = com.midavel.ag.math.MathUtils.randomBoolean() ? -70 : game.height + 70;
		rotation = com.midavel.ag.math.MathUtils.random(0, 360);
		scaleX = 1.0F;
		state = 1;
		elapsed = 0;
		minSpeed = GameState.getMinSpeed();
		maxSpeed = GameState.getMaxSpeed();
		clearActions();
	}
	
	protected void act(float delta)
	{
		super.act(delta);
		
		elapsed += delta;
		
		// After the fade has started (4) or finished (5) the item neither moves nor bounces, and
		// no second fade is queued.
		if (state == 4 || state == 5) return;
		
		// after 10 seconds the item fades out and then is marked finished
		if (elapsed > 10)
		{
			state = 4;
			
			Action action = com.midavel.ag.scene.actors.actions.FadeOut.obtain(0.7f);
			action.setCompletionListener(expireListener);
			action(action);
		}
		
		// wander: keep the current heading for a random time, then pick a new turn rate and speed
		if (moveTimer > 0)
		{
			moveTimer -= delta;
			rotation += turnSpeed * delta;
			x += speed * delta * com.midavel.ag.math.MathUtils.cos(rotation * 0.017453292f);
			y += speed * delta * com.midavel.ag.math.MathUtils.sin(rotation * 0.017453292f);
		}
		else
		{
			// This frame only picks the next leg: up to 4 seconds, turning -35 to 35 degrees per
			// second, at a speed from minSpeed to maxSpeed.
			moveTimer = com.midavel.ag.math.MathUtils.random(0, 4);
			turnSpeed = com.midavel.ag.math.MathUtils.random(0, 70) - 35;
			speed = com.midavel.ag.math.MathUtils.random(minSpeed, maxSpeed);
		}
		
		frame = animation.getKeyFrame(elapsed);
		
		float fw = frame.regionWidth * scaleX * 0.5f;
		float fh = frame.regionHeight * scaleX * 0.5f;
		
		// bounce off the screen edges
		if (x - fw < 0)
		{
			// An edge hit pushes the item 5 inside and picks a heading away from that edge; e.g.
			// fw 30 at x 10 moves to x 35.
			x = fw + 5;
			rotation = com.midavel.ag.math.MathUtils.random(-20.0f, 20.0f);
		}
		else if (x + fw > game.width)
		{
			x = game.width - fw - 5;
			rotation = com.midavel.ag.math.MathUtils.random(160.0f, 200.0f);
		}
		
		if (y - fh < 0)
		{
			y = fh + 5;
			rotation = com.midavel.ag.math.MathUtils.random(70.0f, 110.0f);
		}
		else if (y + fh > game.height)
		{
			y = game.height - fh - 5;
			rotation = com.midavel.ag.math.MathUtils.random(250.0f, 290.0f);
		}
	}
	
	protected void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha)
	{
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float fw = frame.regionWidth * 0.5f;
		float fh = frame.regionHeight * 0.5f;
		batch.draw(frame, x - fw, y - fh, fw, fh, frame.regionWidth, frame.regionHeight, scaleX, scaleX, rotation);
		if (glowing)
		{
			glow.setPosition(x, y);
			glow.draw(batch, com.midavel.ag.Engine.graphics.getDeltaTime());
		}
	}

	/**
	 * All three touch handlers return false, so items never claim a touch.
	 */
	protected final boolean touchDown(float x, float y, int pointer)
	{
		return false;
	}

	protected final boolean touchDragged(float x, float y, int pointer)
	{
		return false;
	}

	protected final boolean touchUp(float x, float y, int pointer)
	{
		return false;
	}

	public void onShow()
	{}

	public void onHide()
	{}

	public void onCaught()
	{}
	
	public void collect()
	{
		// State 2 here; subclasses call this first, then apply their own effect.
		state = 2;
	}

	public final void moveTo(float x, float y)
	{
		Action action = com.midavel.ag.scene.actors.actions.MoveTo.obtain(x, y, 0.7f);
		action.setCompletionListener(collectListener);
		action(action);
	}
}
