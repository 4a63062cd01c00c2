/*
 * Serves as the process-wide uncaught-exception handler and turns a crash into a prefilled email.
 * The subject carries the app tag and BaseActivity.source; the body carries device model,
 * firmware, kernel version and the stack trace. register must run before any crash, because it
 * stores the context used to build and start the intent and the previous handler used as a
 * fallback.
 */
package com.midavel.ag.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.midavel.ag.BaseActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReporter implements java.lang.Thread.UncaughtExceptionHandler{
    
	public static final String CLASS_NAME = CrashReporter.class.getName();
	private static Uri SUPPORT_URI = Uri.parse("mailto:support@studio.example");
	
    public CrashReporter()
    {
      
    }

    public final void register(Context context)
    {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // If a CrashReporter is already the default, nothing is installed, so a second register
        // call doesn't wrap one reporter inside another.
        if(!(defaultHandler instanceof CrashReporter))
            Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable)
    {
        StringWriter stringwriter = new StringWriter();
        PrintWriter printwriter = new PrintWriter(stringwriter);
        throwable.printStackTrace(printwriter);
        String stackTrace = stringwriter.toString();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(SUPPORT_URI);
        String subject = String.format("Error Report for %s from %s", AppUtils.getAppTag(context), BaseActivity.source);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        String deviceInfo = String.format("Device: %s\nFirmware: %s\nKernel: %s\nBuild: %s\n\n",
            Build.MODEL, Build.VERSION.RELEASE, AppUtils.getKernelVersion(), Build.DISPLAY);
        String body = "Sorry for the crash just now.\nPlease send us this email for fixing the problem.\n\n" + deviceInfo + stackTrace;
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try{
            context.startActivity(intent);
            // Exits right after handing the message to a mail app, so the previous handler and its
            // crash handling never run on this path.
            System.exit(0);
        }
        catch(ActivityNotFoundException e) { }
        // Reached only when no app handles the email intent; the crash then goes on to whatever
        // handler was default before register.
        defaultHandler.uncaughtException(thread, throwable);
    }

    private Context context;
    private java.lang.Thread.UncaughtExceptionHandler defaultHandler;
}
