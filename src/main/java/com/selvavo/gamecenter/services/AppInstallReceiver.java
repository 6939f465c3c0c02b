package com.selvavo.gamecenter.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Turns package install and removal broadcasts into service starts that add or remove the game
 * record.
 */
public class AppInstallReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {

    // An update sends removal and addition flagged as replacing; the saved game is kept as it is.
    if (intent != null && intent.getAction() != null
            && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {

      // The package variable holds the package name the intents holds
      // Example: com.example.appchecker.app
      final Uri data = intent.getData();
      String appPackage = null;

      if (data != null) {
        // A package intent's data is a URI like package:com.example.app; the scheme-specific part
        // is just the package name.
        appPackage = data.getSchemeSpecificPart();
      }


      if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {

        // Empty or missing package names are ignored, so no service is started.
        if (appPackage != null && appPackage.length() > 0) {
          Intent checkService = new Intent(context, AppInstallService.class);
          checkService.putExtra("package", appPackage);
          context.startService(checkService);
        }

      } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
        if (appPackage != null && appPackage.length() > 0) {

          Intent deletePackageIntent = new Intent(context, AppUninstallService.class);
          deletePackageIntent.putExtra("package", appPackage);
          context.startService(deletePackageIntent);
        }
      }
    }
  }
}
