package com.midavel.bugs;

import com.midavel.ag.d.a.a_2;

public final class ScorePopup extends com.midavel.ag.d.a.e {

    com.midavel.ag.graphics.g2d.a doubleAnimation;

    com.midavel.ag.graphics.g2d.v frame;

    float elapsed;

    ScoreLabel scoreText;

    private com.midavel.ag.d.a.g hideListener = new ScoreHideListener(this);
    
    public ScorePopup(Game game) {
        doubleAnimation = new com.midavel.ag.graphics.g2d.a(
                0.2f, Assets.score_double_1, Assets.score_double_2);
        f_2 = Assets.score_double_1.g;
        g_2 = Assets.score_double_2.h;
        // Places the popup's top at the top of the game area.
        e_2 = game.height - g_2;
        scoreText = new ScoreLabel();
        scoreText.centered = true;
        scoreText.d_3 = f_2 * 0.5f;
        scoreText.e_2 = 37;
        a(scoreText);
    }

    public final void reset() {
        // Back at x = 0 with the digits cleared before b() is called.
        d_3 = 0;
        scoreText.digits.reset();
        b();
    }

    @Override
    protected final void a(float delta) {
        super.a(delta);
        elapsed += delta;
        // Switches frames every 0.2 s of total time. frame is set only here, so this must run
        // before the first draw.
        frame = (com.midavel.ag.graphics.g2d.v) doubleAnimation
                .a(elapsed);
    }

    @Override
    protected final void a(com.midavel.ag.graphics.g2d.s batch, float parentAlpha) {
        batch.a(m.f, m.g, m.h, m.i * parentAlpha);
        batch.a(frame, d_3, e_2);
        // Own frame first, then the children, so the score digits appear on top.
        super.a(batch, parentAlpha);
    }

    public final void addScore(int score) {
        scoreText.addDigit(score);
    }
    
    public final void slideIn() {
        // Moves to x = -f_2, a full width off the left edge, over 0.5; hideListener runs when it
        // completes.
        a_2 action = com.midavel.ag.d.a.a.h.a(-f_2, e_2, 0.5f);
        action.a(hideListener);
        a(action);
    }

}
