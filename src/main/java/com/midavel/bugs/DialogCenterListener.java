/*
 * Runs when the dialog's move completes: it removes the dialog from its parent and resets x and y
 * to centre it on the game area, so it is centred when it is next added.
 */
package com.midavel.bugs;

final class DialogCenterListener implements com.midavel.ag.scene.actors.ActionCompletedListener {
    
    final LevelCompleteDialog dialog;
    final Game game;

    DialogCenterListener(LevelCompleteDialog dialog, Game game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public final void completed() {
        dialog.remove();
        dialog.x = game.width * 0.5f - dialog.width
                * 0.5f;
        dialog.y = game.height * 0.5f - dialog.height
                * 0.5f;
    }
    
}
