package com.selvavo.gamecenter.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the installed launchable apps, their names and icons from the PackageManager.
 */
public class ApkInfoExtractor {

    private Context context;

    public ApkInfoExtractor(Context context) {
        this.context = context;
    }

    /**
     * Emits once the package names of every app with a launcher activity, this app left out.
     */
    public Flowable<List<String>> getAllInstalledApkInfo() {
        // fromCallable defers the query until subscription, on whatever scheduler the subscriber
        // chooses.
        return Flowable.fromCallable(() -> {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<String> packageNames = new ArrayList<>();
            // One app can have several launcher activities, so a package can come back more than
            // once.
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
                String packageName = info.activityInfo.packageName;
                // Leaves out this app and repeats; the first occurrence keeps its PackageManager
                // order.
                if (!packageName.equals(context.getPackageName()) && !packageNames.contains(packageName)) {
                    packageNames.add(packageName);
                }
            }
            return packageNames;
        });
    }

    /**
     * The app's label, or the package name itself when it is not installed.
     */
    public String GetAppName(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // Also reached when the app is removed between the listing and this call.
            return packageName;
        }
    }

    /**
     * The app's icon, or null when it is not installed.
     */
    public Drawable getAppIconByPackageName(String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
