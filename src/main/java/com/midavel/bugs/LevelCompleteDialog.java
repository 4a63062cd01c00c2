package com.midavel.bugs;

/**
 * Centred dialog showing the time bonus and score after a level, with a next button.
 */
public final class LevelCompleteDialog extends com.midavel.ag.d.a.e {

    com.midavel.ag.d.a.b.c dialogBox;
    com.midavel.ag.d.a.b.c titleImage;
    com.midavel.ag.d.a.b.d timeBonusLabel;
    com.midavel.ag.d.a.b.d timeBonusValueLabel;
    com.midavel.ag.common.k timeBonusText;
    com.midavel.ag.d.a.b.d scoreLabel;
    com.midavel.ag.d.a.b.d scoreValueLabel;
    com.midavel.ag.common.k scoreText;
    com.midavel.ag.d.a.b.a nextButton;

    public LevelCompleteDialog(Game game) {
        super(null);
        dialogBox = new com.midavel.ag.d.a.b.c(Assets.dialog);
        f_2 = dialogBox.f_2;
        g_2 = dialogBox.g_2;
        // Centres the dialog in the game area; the listener restores this same position later.
        d_3 = game.width * 0.5f - f_2 * 0.5f;
        e_2 = game.height * 0.5f - g_2 * 0.5f;

        titleImage = new com.midavel.ag.d.a.b.c(Assets.title_completed);
        // Title centred horizontally, with its top 50 below the dialog's top.
        titleImage.d_3 = f_2 * 0.5f - titleImage.f_2 * 0.5f;
        titleImage.e_2 = g_2 - titleImage.g_2 - 50;

        timeBonusLabel = new com.midavel.ag.d.a.b.d(Assets.font);
        // Labels are anchored at the dialog's horizontal middle with CENTER alignment, each a
        // fixed step below the one above: with the title at T, they sit at T-70, T-100, T-150 and
        // T-180.
        timeBonusLabel.d_3 = f_2 * 0.5f;
        timeBonusLabel.e_2 = titleImage.e_2 - 70;
        timeBonusLabel.m.a();
        timeBonusLabel.a("Time Bonus", com.midavel.ag.graphics.g2d.d.CENTER);

        timeBonusValueLabel = new com.midavel.ag.d.a.b.d(Assets.font);
        timeBonusValueLabel.d_3 = f_2 * 0.5f;
        timeBonusValueLabel.e_2 = timeBonusLabel.e_2 - 30;
        timeBonusValueLabel.m.a();
        // Created once; showScores writes into this buffer and hands it to the value label.
        timeBonusText = new com.midavel.ag.common.k(8);

        scoreLabel = new com.midavel.ag.d.a.b.d(Assets.font);
        scoreLabel.d_3 = f_2 * 0.5f;
        scoreLabel.e_2 = timeBonusValueLabel.e_2 - 50;
        scoreLabel.m.a();
        scoreLabel.a("Score", com.midavel.ag.graphics.g2d.d.CENTER);

        scoreValueLabel = new com.midavel.ag.d.a.b.d(Assets.font);
        scoreValueLabel.d_3 = f_2 * 0.5f;
        scoreValueLabel.e_2 = scoreLabel.e_2 - 30;
        scoreValueLabel.m.a();
        scoreText = new com.midavel.ag.common.k(8);

        // Handed to the next-level listener, which attaches it to the slide action so the dialog
        // is re-centred once that action completes.
        com.midavel.ag.d.a.g onShown = new DialogCenterListener(this, game);
        nextButton = new com.midavel.ag.d.a.b.a(null,
                Assets.btn_next_up, Assets.btn_next_down);
        nextButton.d_3 = f_2 * 0.5f - nextButton.f_2 * 0.5f;
        nextButton.e_2 = 50;
        nextButton.q = new NextLevelListener(this, game,
                onShown);

        a(dialogBox);
        a(titleImage);
        a(timeBonusLabel);
        a(timeBonusValueLabel);
        a(scoreLabel);
        a(scoreValueLabel);
        a(nextButton);
    }

    /**
     * Fills both value labels; call it before showing the dialog.
     */
    public final void showScores(int timeBonus, int score) {
        timeBonusText.a(timeBonus);
        timeBonusValueLabel.a(timeBonusText, com.midavel.ag.graphics.g2d.d.CENTER);
        scoreText.a(score);
        scoreValueLabel.a(scoreText, com.midavel.ag.graphics.g2d.d.CENTER);
    }

}
