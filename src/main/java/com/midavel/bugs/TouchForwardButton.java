package com.midavel.bugs;

public final class TouchForwardButton extends com.midavel.ag.scene.actors.widgets.Button {

    public TouchForwardButton(com.midavel.ag.graphics.g2d.TextureRegion foreground) {
        super(null, foreground);
    }
    
    @Override
    protected final boolean touchDown(float x, float y, int pointer) {
        // The parent handler runs first, before the focus for this pointer is cleared.
        boolean success = super.touchDown(x, y, pointer);
        // Clear the focus held for this pointer.
        parent.focus(null, pointer);
        return success;
    }
    
    @Override
    protected final boolean touchUp(float x, float y, int pointer) {
        // Only ANDed here, so once the pointer leaves the bounds pressed stays false unless set
        // elsewhere.
        pressed = pressed && (x > 0 && y > 0 && x < width && y < height);
        return super.touchUp(x, y, pointer);
    }

}
