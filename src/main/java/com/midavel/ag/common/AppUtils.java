/*
 * Static helpers for app identity, device details, package checks and opening links. App name plus
 * version form the tag used in crash report subjects. Kernel version and total memory are parsed
 * from /proc files and fall back to "Unavailable" or -1 when reading or parsing fails. openLink
 * turns market web links into market-scheme URIs when the store app is present, and drops the
 * request silently if nothing can handle it.
 */
package com.midavel.ag.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtils{

    public static final String getAppName(Context context){
         String appPkg = context.getPackageName();
         // The app_name string is looked up by name at run time in the app's own package, and
         // spaces become underscores, so "My Game" becomes "My_Game".
         return context.getString(context.getResources().getIdentifier("app_name", "string", appPkg)).replaceAll(" ", "_");
     }

    public static final String getAppTag(Context context){
         // For example "My_Game_1.2"; the version part is "?" when it can't be read.
         return String.format("%s_%s", getAppName(context), getVersionName(context));
     }

    public static final String getVersionName(Context context){
         String version = "?";
         try{
             String appPkg = context.getPackageName();
             version = context.getPackageManager().getPackageInfo(appPkg, 0).versionName;
         }
         catch(PackageManager.NameNotFoundException e) { }
         return version;
     }

    public static final String getKernelVersion(){
         try{
             BufferedReader bufferedreader = new BufferedReader(new FileReader("/proc/version"), 256);
             try{
                 String version = bufferedreader.readLine();
                 // Matches the first line as: two words, the release (group 1), a parenthesised
                 // user@host cut at the host's first dot (group 2), a second parenthesised part
                 // that is skipped, the build tag (group 3), an optional PREEMPT, then the rest
                 // (group 4).
                 Pattern pattern = Pattern.compile("\\w+\\s+\\w+\\s+([^\\s]+)\\s+\\(([^\\s@]+(?:@[^\\s.]+)?)[^)]*\\)\\s+\\([^)]+\\)\\s+([^\\s]+)\\s+(?:PREEMPT\\s+)?(.+)");
                Matcher matcher = pattern.matcher(version);
                if(!matcher.matches()){
                    Log.e("studio", "Regex did not match on /proc/version: " + version);
                    version = "Unavailable";
                } else if(matcher.groupCount() < 4){
                    Log.e("studio", "Regex match on /proc/version only returned " + matcher.groupCount() + " groups");
                    version = "Unavailable";
                } else{
                    StringBuilder stringbuilder = new StringBuilder(matcher.group(1));
                    // The result has three lines: release, then user@host and build tag, then the
                    // remaining text.
                    stringbuilder.append("\n").append(matcher.group(2)).append(" ").append(matcher.group(3)).append("\n").append(matcher.group(4));
                    version = stringbuilder.toString();
                }
                return version;
             }
             finally{
                 // Runs on every return path, so the reader is closed whether or not the regex
                 // matched.
                 bufferedreader.close();
             }
         }
        catch(IOException ioexception){
            Log.e("studio", "IO Exception when getting kernel version for Device Info screen", ioexception);
        }
        return "Unavailable";
    }

    // MemTotal value from /proc/meminfo, or -1 when it cannot be read
    public static final int getTotalMemory(){
         try{
             BufferedReader bufferedreader = new BufferedReader(new FileReader("/proc/meminfo"), 1024);
             try{
                 String line;
                 // Skips lines until one starts with MemTotal after trimming. If the file ends
                 // first, readLine returns null and trim throws; the Throwable catch turns that
                 // into -1.
                 for(line = bufferedreader.readLine().trim(); !line.startsWith("MemTotal"); line = bufferedreader.readLine().trim());
                 if(line.startsWith("MemTotal"))
                 {
                     // "MemTotal:   1024000 kB" splits at the colon to "1024000 kB", and its first
                     // space-separated token gives 1024000, in the file's kB unit.
                     return Integer.parseInt(line.split(":")[1].trim().split(" ")[0].trim());
                 }
             }
             finally{
                 bufferedreader.close();
             }
         }
         catch(Throwable throwable){
             System.err.println("Throwable when getting mem info");
             throwable.printStackTrace(System.err);
         }
         return -1;
    }

    public static final boolean isPackageInstalled(Context context, String packageName){
         try{
             // Creating a package context succeeds only for an installed package;
             // NameNotFoundException is taken to mean it is absent.
             context.createPackageContext(packageName, 0);
             return true;
         }
         catch(PackageManager.NameNotFoundException e){
             return false;
         }
         
    }

    private static boolean isMarketInstalled(Context context){
         try{
             PackageManager packagemanager = context.getPackageManager();
             // com.android.vending is the store app's package; its presence decides whether
             // market-scheme links can open.
             packagemanager.getPackageInfo("com.android.vending", 0);
            return true;
         }
         catch(PackageManager.NameNotFoundException e){
             return false;
         }
    }

    // Market web links are opened in the Market app when it is installed
    public static final void openLink(Context context, String url){
         String target;
         String[] parts;
         if(!TextUtils.isEmpty(url) && url.contains("market.android.com/details") && isMarketInstalled(context)
                 && (parts = url.split("market.android.com/details")).length == 2){
             target = String.format("market://details%s", parts[1]);
         }else{
             target = url;
         }
         Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(target));
        try{
            context.startActivity(intent);
        }
        catch(ActivityNotFoundException e) { }
    }
}
