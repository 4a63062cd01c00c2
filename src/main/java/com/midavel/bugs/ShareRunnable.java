package com.midavel.bugs;

final class ShareRunnable implements Runnable {
    
    final String message;
    
    ShareRunnable(String message) {
        this.message = message;
    }
    
    @Override
    public final void run() {
        // If facebook.a() is true the post goes out now; otherwise publish_stream is requested and
        // the message goes to ErrorCallback.
        if (FacebookShare.facebook.a()) {
            FacebookShare.postToFeed(message);
        }
        else {
            FacebookShare.facebook.a(
                FacebookShare.activity, new String[] { "publish_stream" }, new ErrorCallback(message));
        }
    }
    
}
