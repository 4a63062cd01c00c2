package com.midavel.bugs;

final class DialogCenterListener implements com.midavel.ag.d.a.g {
    
    final LevelCompleteDialog dialog;
    final Game game;

    DialogCenterListener(LevelCompleteDialog dialog, Game game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public final void a() {
        dialog.a();
        dialog.d_3 = game.width * 0.5f - dialog.f_2
                * 0.5f;
        dialog.e_2 = game.height * 0.5f - dialog.g_2
                * 0.5f;
    }
    
}
