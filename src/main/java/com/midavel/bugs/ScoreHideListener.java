package com.midavel.bugs;

final class ScoreHideListener implements com.midavel.ag.d.a.g {

    final ScorePopup popup;
    
    ScoreHideListener(ScorePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void a() {
        popup.a(true);
    }
    
}
