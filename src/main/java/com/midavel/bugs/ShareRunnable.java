package com.midavel.bugs;

final class ShareRunnable implements Runnable {
    
    final String message;
    
    ShareRunnable(String message) {
        this.message = message;
    }
    
    @Override
    public final void run() {
        // With a valid session the post goes out now; otherwise publish_stream is requested and
        // the message goes to ErrorCallback.
        if (FacebookShare.facebook.isSessionValid()) {
            FacebookShare.postToFeed(message);
        }
        else {
            FacebookShare.facebook.authorize(
                FacebookShare.activity, new String[] { "publish_stream" }, new ErrorCallback(message));
        }
    }
    
}
