/*
 * Completion listener for a ScorePopup's slide-out move: marks that popup for removal once the
 * move ends.
 */
package com.midavel.bugs;

final class ScoreHideListener implements com.midavel.ag.scene.actors.ActionCompletedListener {

    final ScorePopup popup;
    
    ScoreHideListener(ScorePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void completed() {
        popup.markToRemove(true);
    }
    
}
