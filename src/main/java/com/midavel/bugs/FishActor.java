/*
 * Animated fish that swims on a random wandering path, turns back at the screen edges and can show
 * a rising score popup. selectFish must run before the first act, since currentAnimation starts
 * null. spawn places the fish at random, act moves it and picks currentFrame, and draw needs that
 * frame. moveTo glides the fish away and fades it. FishRetireListener then calls retire, which
 * hands the fish back to the game scene's fishPool.
 */
package com.midavel.bugs;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.g2d.Animation;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.scene.actors.Action;
import com.midavel.ag.scene.actors.Actor;
import com.midavel.ag.scene.actors.ActionCompletedListener;
import com.midavel.ag.scene.actors.actions.FadeOut;
import com.midavel.ag.scene.actors.actions.MoveTo;
import com.midavel.ag.scene.actors.actions.ScaleTo;
import com.midavel.ag.scene.actors.actions.Sequence;

public final class FishActor extends Actor {

	
	private static Animation redFishAnimation;
	private static Animation yellowFishAnimation;
	private static Animation blueFishAnimation;
	
	private ActionCompletedListener retireListener = new FishRetireListener(this);
	
	Animation[] fishAnimations;
	
	float elapsedTime;
	Animation currentAnimation;
	int fishType;
	TextureRegion currentFrame;
	float scoreFade;
	TextureRegion scoreFrame;
	
	Game game;
	public FishActor(Game game) {
		super(null);
		redFishAnimation = new Animation(.06f, Assets.fish_red_1, Assets.fish_red_2);
		yellowFishAnimation = new Animation(.06f, Assets.fish_yellow_1, Assets.fish_yellow_2);
		blueFishAnimation = new Animation(.06f, Assets.fish_blue_1, Assets.fish_blue_2);
		fishAnimations = new Animation[] {
			redFishAnimation, yellowFishAnimation, blueFishAnimation
		};
		this.game = game;
	}
	
	public void spawn() {
		// Restores full opacity, which moveTo's fade-out lowers before the fish goes back to the
		// pool.
		color.a = 1f;
		x = MathUtils.random(50f, game.width - 50f);
		y = MathUtils.random(50f, game.height - 50f);
		rotation = MathUtils.random(0, 360);
		scaleX = scaleY = 0.5f;
	}
	
	public void selectFish(int index) {
		fishType = index;
		// Index 0, 1 or 2 picks the red, yellow or blue animation; any other value throws
		// ArrayIndexOutOfBoundsException.
		currentAnimation = fishAnimations[index];
	}
	float turnRate;
	float turnTimer;
	float swimSpeed;
	static float speedScale = 1;
	
	@Override
	protected final void act(float delta) {
		super.act(delta);
		
		elapsedTime += delta;
		
		// swim along the current heading, picking a new turn and speed once the timer runs out
		if(turnTimer > 0) {
			turnTimer -= delta;
			rotation += turnRate * delta;
			// Rotation is kept in degrees; 0.017453292 is pi/180, converting it to radians for cos
			// and sin.
			x += swimSpeed * speedScale * delta * MathUtils.cos(rotation * 0.017453292f);
			y += swimSpeed * speedScale * delta * MathUtils.sin(rotation * 0.017453292f);
		} else {
			// In the frame where the timer runs out the fish does not move; it only draws a new
			// timer, a turn rate centered on zero and a speed from GameState's current range.
			turnTimer = MathUtils.random(0, 4);
			turnRate = MathUtils.random(0, 70) - 35;
			swimSpeed = MathUtils.random(GameState.getMinSpeed(), GameState.getMaxSpeed());
		}
		
		
		float bound = 5;
		currentFrame = currentAnimation.getKeyFrame(elapsedTime);
		float halfWidth = currentFrame.regionWidth * scaleX * .5f;
		float halfHeight = currentFrame.regionHeight * scaleY * .5f;
		
		// turn around at the screen edges
		if(x - halfWidth < 0) {
			// Example: halfWidth 20 and x 15 give x - halfWidth = -5, so x becomes 25 and the
			// heading reverses by 180 degrees.
			x = halfWidth + bound;
			rotation += 180;
		} else if(x + halfWidth > game.width) {
			x = game.width - halfWidth - bound;
			rotation += 180;
		} 
		if(y - halfHeight < 0) {
			y = halfHeight + bound;
			rotation += 180;
		} else if(y + halfHeight > game.height) {
			rotation += 180;
			y = game.height - halfHeight - bound;
		}
		
		
	}
	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float halfWidth = currentFrame.regionWidth * .5f;
		float halfHeight = currentFrame.regionHeight * .5f;
		batch.draw(currentFrame, x - halfWidth, y - halfHeight, halfWidth, halfHeight, currentFrame.regionWidth, currentFrame.regionHeight, scaleX, scaleY, rotation);
		
		// score popup rises, shrinks and fades above the fish, kept inside the screen
		if(scoreFade > 0 && scoreFrame != null) {
			float scoreOriginX = scoreFrame.regionWidth * .5f;
			float scoreOriginY = scoreFrame.regionHeight * .5f;
			float w = scoreFrame.regionWidth;
			float h = scoreFrame.regionHeight;
			// Over the popup's life scoreFade goes from 1 to 0, so scale grows from 1 to 2, alpha
			// stays 1 until scoreFade drops under 0.3, and the offset moves from (-20, 40) to
			// (-50, 110).
			float scale = 2 - scoreFade;
			float alpha = scoreFade + .7f;
			alpha = alpha > 1 ? 1 : alpha;
			float xOffset = -50 + 30 * scoreFade;
			float yOffset = 110 - 70 * scoreFade;
			float x = this.x + xOffset;
			float y = this.y + yOffset;
			
			// Only the right and top edges are clamped, using the scaled size; e.g. at scale 1.5 a
			// 40-wide frame starts no further right than game.width - 60.
			x = game.width - w * scale < x ? game.width - w * scale : x;
			y = game.height - h * scale < y ? game.height - h * scale : y;
			
			batch.setColor(color.r, color.g, color.b, alpha * parentAlpha);
			batch.draw(scoreFrame, x, y, scoreOriginX, scoreOriginY, w, h, scale, scale, 0);
			
			// Counted down by the frame time while drawing, so the popup ends once scoreFade
			// reaches zero.
			scoreFade -= Engine.graphics.getDeltaTime();
		}
	}
	public void moveTo(float x, float y) {
		Action action = Sequence.obtain(MoveTo.obtain(x, y, .3f), FadeOut.obtain(.3f));
		action.setCompletionListener(retireListener);
		action(action);
	}
	public void scaleTo(float newScale) {
		action(ScaleTo.obtain(newScale, newScale, .3f));
	}
	@Override
	protected final boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void showScore(int frameIndex) {
		scoreFade = 1;
		scoreFrame = (TextureRegion)Assets.score.get(frameIndex);
	}

	@Override
	protected final boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean touchUp(float x, float y, int pointer) {
		return false;
	}

	protected final void retire() {
		
		// Returns the fish to the pool and marks it for removal, so it can be spawned again.
		game.gameScene.fishPool.free(this);
		markToRemove(true);
	}

}
