/*
 * Handles a tap on the dialog's next button: it plays the button sound and moves the dialog over
 * 0.15 to y = game.height, keeping its current x. onComplete is attached to run when that move
 * ends. nextRound is called on the game scene at once rather than after the move.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Action;

final class NextLevelListener implements com.midavel.ag.scene.actors.widgets.ClickListener {
    
    final LevelCompleteDialog dialog;
    final Game game;
    final com.midavel.ag.scene.actors.ActionCompletedListener onComplete;

    NextLevelListener(LevelCompleteDialog dialog, Game game,
            com.midavel.ag.scene.actors.ActionCompletedListener onComplete) {
        super();
        this.dialog = dialog;
        this.game = game;
        this.onComplete = onComplete;
    }

    @Override
    public final void clicked() {
        SoundManager.playEffect(SoundManager.buttonSound);
        Action action = com.midavel.ag.scene.actors.actions.MoveTo.obtain(dialog.x, game.height, 0.15f);
        action.setCompletionListener(onComplete);
        dialog.action(action);
        game.gameScene.nextRound();
    }

}
