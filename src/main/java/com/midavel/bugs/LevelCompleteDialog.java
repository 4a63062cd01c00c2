/*
 * Builds the level-complete panel as a group sized to its background box and centred on the game
 * area. The panel holds a title, time bonus and score captions with value labels beneath them, and
 * a next button near the bottom. showScores writes the two numbers into the NumberBuffers and puts
 * them on the value labels. The next button's NextLevelListener slides the dialog up and starts
 * the next round, and the DialogCenterListener removes and re-centres the dialog when that move
 * ends.
 */
package com.midavel.bugs;

public final class LevelCompleteDialog extends com.midavel.ag.scene.actors.Group {

    com.midavel.ag.scene.actors.widgets.Image dialogBox;
    com.midavel.ag.scene.actors.widgets.Image titleImage;
    com.midavel.ag.scene.actors.widgets.Label timeBonusLabel;
    com.midavel.ag.scene.actors.widgets.Label timeBonusValueLabel;
    com.midavel.ag.common.NumberBuffer timeBonusText;
    com.midavel.ag.scene.actors.widgets.Label scoreLabel;
    com.midavel.ag.scene.actors.widgets.Label scoreValueLabel;
    com.midavel.ag.common.NumberBuffer scoreText;
    com.midavel.ag.scene.actors.widgets.Button nextButton;

    public LevelCompleteDialog(Game game) {
        super(null);
        dialogBox = new com.midavel.ag.scene.actors.widgets.Image(Assets.dialog);
        // Children are placed in the group's own coordinates, so the offsets below are measured
        // from the box; a game width of 480 and a box width of 400 put the group at x = 40.
        width = dialogBox.width;
        height = dialogBox.height;
        x = game.width * 0.5f - width * 0.5f;
        y = game.height * 0.5f - height * 0.5f;

        titleImage = new com.midavel.ag.scene.actors.widgets.Image(Assets.title_completed);
        titleImage.x = width * 0.5f - titleImage.width * 0.5f;
        // The layout runs down from the title: if title.y is T, the two captions and two values
        // sit at T - 70, T - 100, T - 150 and T - 180.
        titleImage.y = height - titleImage.height - 50;

        timeBonusLabel = new com.midavel.ag.scene.actors.widgets.Label(Assets.font);
        timeBonusLabel.x = width * 0.5f;
        timeBonusLabel.y = titleImage.y - 70;
        timeBonusLabel.color.clamp();
        timeBonusLabel.setText("Time Bonus", com.midavel.ag.graphics.g2d.BitmapFont.HAlignment.CENTER);

        timeBonusValueLabel = new com.midavel.ag.scene.actors.widgets.Label(Assets.font);
        timeBonusValueLabel.x = width * 0.5f;
        timeBonusValueLabel.y = timeBonusLabel.y - 30;
        timeBonusValueLabel.color.clamp();
        timeBonusText = new com.midavel.ag.common.NumberBuffer(8);

        scoreLabel = new com.midavel.ag.scene.actors.widgets.Label(Assets.font);
        scoreLabel.x = width * 0.5f;
        scoreLabel.y = timeBonusValueLabel.y - 50;
        scoreLabel.color.clamp();
        scoreLabel.setText("Score", com.midavel.ag.graphics.g2d.BitmapFont.HAlignment.CENTER);

        scoreValueLabel = new com.midavel.ag.scene.actors.widgets.Label(Assets.font);
        scoreValueLabel.x = width * 0.5f;
        scoreValueLabel.y = scoreLabel.y - 30;
        scoreValueLabel.color.clamp();
        scoreText = new com.midavel.ag.common.NumberBuffer(8);

        // The listener is made before the button so it can be passed to NextLevelListener, which
        // attaches it to the dialog's move.
        com.midavel.ag.scene.actors.ActionCompletedListener onShown = new DialogCenterListener(this, game);
        nextButton = new com.midavel.ag.scene.actors.widgets.Button(null,
                Assets.btn_next_up, Assets.btn_next_down);
        nextButton.x = width * 0.5f - nextButton.width * 0.5f;
        nextButton.y = 50;
        nextButton.clickListener = new NextLevelListener(this, game,
                onShown);

        addActor(dialogBox);
        addActor(titleImage);
        addActor(timeBonusLabel);
        addActor(timeBonusValueLabel);
        addActor(scoreLabel);
        addActor(scoreValueLabel);
        addActor(nextButton);
    }

    public final void showScores(int timeBonus, int score) {
        timeBonusText.setValue(timeBonus);
        timeBonusValueLabel.setText(timeBonusText, com.midavel.ag.graphics.g2d.BitmapFont.HAlignment.CENTER);
        scoreText.setValue(score);
        scoreValueLabel.setText(scoreText, com.midavel.ag.graphics.g2d.BitmapFont.HAlignment.CENTER);
    }

}
