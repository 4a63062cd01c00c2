/*
 * Adds a burning fuse to a wandering item: collect() sets burning, after which act() stops
 * wandering and counts fireTime, calling onBombBurning() each frame until 0.9 seconds pass, then
 * sets state 5 and calls onBombDetonated(). From 0.3 seconds draw() adds light-ray triangles
 * through its own mesh.
 */
package com.midavel.bugs;

public class BombItem extends FallingItem
{
	float fireTime;
	boolean burning;
	/**
	 * Per-ray angles in radians; 0 means not chosen yet, which the random picks (at least 1
	 * degree) never produce. reset() does not clear them.
	 */
	float[] startAngles = new float[0];
	float[] endAngles = new float[0];
	
	com.midavel.ag.graphics.g2d.ParticleEffect fireEffect;
	com.midavel.ag.graphics.Mesh mesh;
	float[] vertices;
	
	public BombItem(Game game)
	{
		super(game);
		
		fireEffect = new com.midavel.ag.graphics.g2d.ParticleEffect();
		fireEffect.loadEmitters(com.midavel.ag.Engine.files.getFileHandle("data/fire"));
		fireEffect.loadEmitterImages(Particles.images);
		mesh = new com.midavel.ag.graphics.Mesh(3, 3, new com.midavel.ag.graphics.VertexAttribute[]
		                                    {
				new com.midavel.ag.graphics.VertexAttribute(0, 2, "a_position"),
				new com.midavel.ag.graphics.VertexAttribute(3, 2, "a_texCoords")
		                                    });
		vertices = new float[12];
		startAngles = new float[12];
		endAngles = new float[12];
	}
	
	public final void reset()
	{
		super.reset();
		
		glowing = false;
		burning = false;
		fireTime = 0;
		
		// super.reset() has just loaded these from GameState, so the doubling must come after it.
		minSpeed *= 2;
		maxSpeed *= 2;
	}
	
	protected final void act(float delta)
	{
		// A burning bomb skips FallingItem.act, so it stops wandering and cannot expire while the
		// fuse runs.
		if (burning)
		{
			fireTime += delta;
			if (fireTime > 0.9f)
			{
				state = 5;
				game.gameScene.onBombDetonated();
			}
			else
			{
				game.gameScene.onBombBurning();
			}
		}
		else
		{
			super.act(delta);
		}
	}
	
	protected final void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		
		// light rays: one more triangle appears every 0.07 seconds while the bomb burns
		if (burning && fireTime <= 0.9f && fireTime > 0.3f)
		{
			float u = Assets.light.getU();
			float v = Assets.light.getV();
			float u2 = Assets.light.getU2();
			float v2 = Assets.light.getV2();
			for (int i = 0; i < 12; i++)
			{
				// Ray i appears once fireTime reaches 0.3 + 0.07 * i; at fireTime 0.5, rays 0, 1
				// and 2 are drawn.
				if (fireTime < 0.3f + 0.07f * i) continue;
				if (startAngles[0] == 0)
				{
					startAngles[0] = com.midavel.ag.math.MathUtils.random(1, 360) * 0.017453292f;
				}
				if (startAngles[i] == 0)
				{
					startAngles[i] = com.midavel.ag.math.MathUtils.random(1, 360) * 0.017453292f;
				}
				if (endAngles[i] == 0)
				{
					endAngles[i] = startAngles[i] + com.midavel.ag.math.MathUtils.random(3, 12) * 0.017453292f;
				}
				// Radius grows 1600 per second after 0.3 seconds, e.g. 320 at fireTime 0.5; at
				// most 960 by 0.9.
				float rad = Math.min(1600, 1600 * (fireTime - 0.3f));
				vertices[0] = x;
				vertices[1] = y;
				vertices[2] = (u + u2) * 0.5f;
				vertices[3] = v;
				vertices[4] = x + rad * com.midavel.ag.math.MathUtils.cos(startAngles[i]);
				vertices[5] = y + rad * com.midavel.ag.math.MathUtils.sin(startAngles[i]);
				vertices[6] = u;
				vertices[7] = v2;
				vertices[8] = x + rad * com.midavel.ag.math.MathUtils.cos(endAngles[i]);
				vertices[9] = y + rad * com.midavel.ag.math.MathUtils.sin(endAngles[i]);
				vertices[10] = u2;
				vertices[11] = v2;
				mesh.setVertices(vertices);
				mesh.render(android.opengl.GLES20.GL_TRIANGLES, 3);
			}
		}
		
		// The fire effect turns with the item, 44 units from the center at rotation minus 17
		// degrees.
		float fx = x + 44 * com.midavel.ag.math.MathUtils.cos((rotation - 17) * 0.017453292f);
		float fy = y + 44 * com.midavel.ag.math.MathUtils.sin((rotation - 17) * 0.017453292f);
		fireEffect.setPosition(fx, fy);
		fireEffect.draw(batch, com.midavel.ag.Engine.graphics.getDeltaTime());
	}
	
	/**
	 * A bomb starts burning as soon as a loop catches it.
	 */
	public final void onCaught()
	{
		super.onCaught();
		collect();
	}
	
	public final void collect()
	{
		// Unlike the base collect(), this leaves state alone; act() decides the outcome instead.
		burning = true;
		fireTime = 0;
	}
	
	public final void onShow()
	{
		SoundManager.playMusic(SoundManager.bombItemSound);
	}

	public final void onHide()
	{
		SoundManager.stopMusic(SoundManager.bombItemSound);
	}
}
