package com.selvavo.gamecenter.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.selvavo.gamecenter.data.local.GameCenterDB;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Removes the stored game whose package matches the uninstalled app.
 */
public class AppUninstallService extends IntentService {

  private static final String TAG = "AppUninstallService";
  private GameCenterDB centerDB;

  public AppUninstallService() {
    super("AppUninstallService");
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    if (intent != null) {
      String packageName = intent.getStringExtra("package");
      Log.d(TAG, "onHandleIntent() called with: intent = [" + intent + "]");
      if (packageName != null) {
        centerDB = GameCenterDB.getInstance(this);
        // Failures of the delete are logged and not rethrown.
        try {
          deleteGameFromDB(packageName);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  private void deleteGameFromDB(String packageName) {
    Log.d(TAG, "deleteGameFromDB() called with: packageName = [" + packageName + "]");
    // The delete runs on the io scheduler and is awaited, since the service is destroyed as soon as
    // onHandleIntent returns.
    Completable.fromAction(() -> centerDB.gameCenterDao().deleteGameFromDb(packageName))
            .subscribeOn(Schedulers.io())
            .blockingAwait();
  }
}
