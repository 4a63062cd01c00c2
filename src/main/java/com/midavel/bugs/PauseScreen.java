package com.midavel.bugs;

public final class PauseScreen extends com.midavel.ag.d.a.e {

	Game game;
	com.midavel.ag.d.a.b.c dialogPanel, pausedTitle;
	com.midavel.ag.d.a.b.a resumeButton, menuButton;

	public PauseScreen(Game game) {
		super(null);
		this.game = game;

		dialogPanel = new com.midavel.ag.d.a.b.c(Assets.dialog);
		f_2 = dialogPanel.f_2;
		g_2 = dialogPanel.g_2;
		// Same centring as the result dialogs, taken from the panel's own size.
		d_3 = game.e * 0.5f - f_2 * 0.5f;
		e_2 = game.f * 0.5f - g_2 * 0.5f;

		pausedTitle = new com.midavel.ag.d.a.b.c(Assets.title_paused);
		pausedTitle.d_3 = f_2 * 0.5f - pausedTitle.f_2 * 0.5f;
		pausedTitle.e_2 = g_2 - pausedTitle.g_2 - 50;

		resumeButton = new com.midavel.ag.d.a.b.a(null, Assets.btn_resume_up,
				Assets.btn_resume_down);
		resumeButton.d_3 = f_2 * 0.5f - resumeButton.f_2 * 0.5f;
		// Resume sits 50 under the title and menu at a fixed 50. With g_2 300, a 40 high title and
		// a 60 high button, resume lands at 100.
		resumeButton.e_2 = pausedTitle.e_2 - resumeButton.g_2 - 50;
		resumeButton.q = new ResumeListener2(this, game);

		menuButton = new com.midavel.ag.d.a.b.a(null, Assets.btn_menu_up,
				Assets.btn_menu_down);
		menuButton.d_3 = f_2 * 0.5f - menuButton.f_2 * 0.5f;
		menuButton.e_2 = 50;
		menuButton.q = new MenuListener(this, game);

		// add items to group.
		a(dialogPanel);
		a(pausedTitle);
		a(resumeButton);
		a(menuButton);
	}
}
