package com.midavel.bugs;

import com.midavel.ag.d.a.b_2;

public final class TouchForwardButton extends com.midavel.ag.d.a.b.a {

    public TouchForwardButton(com.midavel.ag.graphics.g2d.x foreground) {
        super(null, foreground);
    }
    
    @Override
    protected final boolean a(float x, float y, int pointer) {
        // The parent handler runs first, before the focus for this pointer is cleared.
        boolean success = super.a(x, y, pointer);
        // Clear the focus held for this pointer.
        a.a((b_2) null, pointer);
        return success;
    }
    
    @Override
    protected final boolean b(float x, float y, int pointer) {
        // Only ANDed here, so once the pointer leaves the bounds r stays false unless set
        // elsewhere.
        r = r && (x > 0 && y > 0 && x < f_2 && y < g_2);
        return super.b(x, y, pointer);
    }

}
