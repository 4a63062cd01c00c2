package com.midavel.bugs;

import com.midavel.ag.d.a.a_2;

final class NextLevelListener implements com.midavel.ag.d.a.b.b {
    
    final LevelCompleteDialog dialog;
    final Game game;
    final com.midavel.ag.d.a.g onComplete;

    NextLevelListener(LevelCompleteDialog dialog, Game game,
            com.midavel.ag.d.a.g onComplete) {
        super();
        this.dialog = dialog;
        this.game = game;
        this.onComplete = onComplete;
    }

    @Override
    public final void a() {
        SoundManager.playEffect(SoundManager.buttonSound);
        // Keeps the current x and targets y = game.height over 0.15; onComplete is attached and
        // runs when the action completes.
        a_2 action = com.midavel.ag.d.a.a.h.a(dialog.d_3, game.height, 0.15f);
        action.a(onComplete);
        dialog.a(action);
        // Called straight after the action is queued, not from onComplete.
        game.gameScene.nextLevel();
    }

}
