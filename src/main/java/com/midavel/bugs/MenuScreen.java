package com.midavel.bugs;

import com.midavel.union.android.UnionApp;

/**
 * Main menu. Buttons stack upward from y = 70 with 20-unit gaps.
 */
public final class MenuScreen extends BaseScreen
{
	com.midavel.ag.math.h hitTestPoint = new com.midavel.ag.math.h();
	com.midavel.ag.d.a.h stage;
	com.midavel.ag.d.a.b.a helpButton;
	com.midavel.ag.d.a.b.a scoresButton;
	com.midavel.ag.d.a.b.a playButton;
	com.midavel.ag.d.a.b.a openFeintButton;
	
	public SoundToggle scoreBadge;
	
	public MenuScreen(Game game)
	{
		super(game);
		
		a(Assets.game_background);
		
		stage = new com.midavel.ag.d.a.h(game.width, game.height);
		
		helpButton = new com.midavel.ag.d.a.b.a("button.help", Assets.btn_help_up, Assets.btn_help_down);
		helpButton.d_3 = game.width * 0.5f - helpButton.f_2 * 0.5f;
		helpButton.e_2 = 70;
		helpButton.q = new HelpButtonListener(this, game);
		
		scoresButton = new com.midavel.ag.d.a.b.a("button.scores", Assets.btn_more_up, Assets.btn_more_down);
		scoresButton.d_3 = helpButton.d_3;
		// Each button sits 20 above the top of the one below. With help at 70 and 60 high, scores
		// is at 150.
		scoresButton.e_2 = helpButton.e_2 + helpButton.g_2 + 20;
		scoresButton.q = new ScoresButtonListener(this);
		
		playButton = new com.midavel.ag.d.a.b.a("button.play", Assets.btn_play_up, Assets.btn_play_down);
		playButton.d_3 = scoresButton.d_3;
		playButton.e_2 = scoresButton.e_2 + scoresButton.g_2 + 20;
		playButton.q = new PlayButtonListener(this, game);
		
		openFeintButton = new com.midavel.ag.d.a.b.a("button.openfeint", Assets.btn_openfeint);
		openFeintButton.d_3 = game.width - openFeintButton.f_2 - 40;
		openFeintButton.e_2 = playButton.e_2 + playButton.g_2 + 12 - openFeintButton.g_2 * 0.5f;
		openFeintButton.q = new OpenFeintButtonListener(this);
		
		scoreBadge = new SoundToggle(game);
		scoreBadge.d_3 = 40;
		scoreBadge.e_2 = playButton.e_2 + playButton.g_2 + 12 - scoreBadge.g_2 * 0.5f;
		
		stage.a(playButton);
		stage.a(scoresButton);
		stage.a(helpButton);
		stage.a(openFeintButton);
		stage.a(scoreBadge);
	}

	/**
	 * On show it starts music, tracks the page, and shows the feed before hiding it again after a
	 * delay.
	 */
	public final void c()
	{
		super.c();
		
		SoundManager.playRandomMusic();
		
		UnionApp.a();
		tracker.a("/menu");
		activity.j();
		gameFeed.setLayoutHidden(false);
		gameFeed.hideDelayed();
	}

	/**
	 * Hides the feed and turns ads off when leaving the menu.
	 */
	public final void a()
	{
		super.a();
		gameFeed.setLayoutHidden(true);
		UnionApp.adsEnabled = false;
	}
	
	public final void d()
	{
		com.midavel.ag.graphics.g2d.v fish_red_1 = Assets.fish_red_1;
		com.midavel.ag.graphics.g2d.v fish_yellow_1 = Assets.fish_yellow_1;
		
		float fw = fish_red_1.e;
		float fh = fish_red_1.f;
		
		float fw2 = fw * 0.5f;
		float fh2 = fh * 0.5f;
		
		// two columns of fish along the left and right edges
		int t = 0;
		// The row pitch is 0.7 of the fish height to match the 0.7 scale, and 2 extra rows overrun
		// the edges. For a height of 800 and a fish 100 high, that gives 800 / 70 + 2 = 13 rows.
		for (int i = 0, length = (int)(game.height / (fh * 0.7f) + 2); i < length; i++)
		{
			// Rows alternate between rotations of 100 and 80.
			t = i % 2 == 0 ? 100 : 80;
			
			float fy = i * fh * 0.7f - 20;
			
			batch.a(fish_red_1, -55, fy, fw2, fh2, fw, fh, 0.7f, 0.7f, t);
			batch.a(fish_yellow_1, game.width - 60, fy, fw2, fh2, fw, fh, 0.7f, 0.7f, t);
		}
		
		com.midavel.ag.graphics.g2d.v menu_title = Assets.menu_title;
		batch.a(menu_title, game.width * 0.5f - menu_title.g * 0.5f, game.height - menu_title.h - 30);
		
		batch.b();
		batch.a();
		
		// The stage is drawn last, so the buttons sit above the fish and the title.
		stage.b();
	}

	public final void b(float delta)
	{
		stage.a(delta);
	}

	public final boolean a(float x, float y, int pointer, int button)
	{
		a(x, y, this, hitTestPoint);
		return stage.a((int)hitTestPoint.a, (int)hitTestPoint.b, pointer, button);
	}
	
	public final boolean b(float x, float y, int pointer, int button)
	{
		a(x, y, this, hitTestPoint);
		return stage.b((int)hitTestPoint.a, (int)hitTestPoint.b, pointer, button);
	}
	
}
