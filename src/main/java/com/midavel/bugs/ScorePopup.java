/*
 * Shows a score on a two-frame banner at the top of the screen, with a centred ScoreLabel child.
 * act advances elapsed and picks the banner frame, each lasting 0.2, and draw paints that frame
 * and then the label over it. slideOut moves the popup a full width off the left edge and lets
 * ScoreHideListener mark it for removal, and reset readies it for reuse.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Action;

public final class ScorePopup extends com.midavel.ag.scene.actors.Group {

    com.midavel.ag.graphics.g2d.Animation doubleAnimation;

    com.midavel.ag.graphics.g2d.TextureRegion frame;

    float elapsed;

    ScoreLabel scoreLabel;

    private com.midavel.ag.scene.actors.ActionCompletedListener hideListener = new ScoreHideListener(this);
    
    public ScorePopup(Game game) {
        doubleAnimation = new com.midavel.ag.graphics.g2d.Animation(
                0.2f, Assets.score_double_1, Assets.score_double_2);
        width = Assets.score_double_1.originalWidth;
        height = Assets.score_double_2.originalHeight;
        // The height comes from the second frame, so this y puts the banner's top at the top of
        // the game area.
        y = game.height - height;
        scoreLabel = new ScoreLabel();
        scoreLabel.centered = true;
        scoreLabel.x = width * 0.5f;
        scoreLabel.y = 37;
        addActor(scoreLabel);
    }

    public final void reset() {
        // Back at x = 0 with the digits cleared before clearActions() is called.
        x = 0;
        scoreLabel.digits.reset();
        clearActions();
    }

    @Override
    protected final void act(float delta) {
        super.act(delta);
        elapsed += delta;
        // frame is set only here, so act must run before the first draw.
        frame = doubleAnimation.getKeyFrame(elapsed);
    }

    @Override
    protected final void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha) {
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(frame, x, y);
        super.draw(batch, parentAlpha);
    }

    public final void setScore(int score) {
        scoreLabel.setValue(score);
    }
    
    public final void slideOut() {
        // Moves to x = -width, a full width off the left edge, over 0.5; hideListener runs when it
        // completes.
        Action action = com.midavel.ag.scene.actors.actions.MoveTo.obtain(-width, y, 0.5f);
        action.setCompletionListener(hideListener);
        action(action);
    }

}
