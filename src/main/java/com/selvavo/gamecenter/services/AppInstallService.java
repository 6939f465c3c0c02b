/*
 * Decides whether a newly installed package is a game and, if so, stores its app name and package
 * in the local database. Before checkGamePackage runs, onHandleIntent reads the package extra,
 * gets the database, creates a fresh disposable container and loads the two forced-match lists,
 * because checkGamePackage and addGameToDB depend on them. A package counts as a game when its
 * ApplicationInfo carries FLAG_IS_GAME or it matches a forced prefix or name. Otherwise an
 * AsyncTask fetches the store details page and checks the genre link.
 */
package com.selvavo.gamecenter.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.local.GameCenterDB;
import com.selvavo.gamecenter.data.models.GameModel;
import com.selvavo.gamecenter.utils.ApkInfoExtractor;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

public class AppInstallService extends IntentService {

  private GameCenterDB centerDB;
  private CompositeDisposable mDisposable;
  /**
   * Static, so every intent handled by this service overwrites it.
   */
  private static String packageName;
  /**
   * Resource-backed package prefixes that mark a package as a game without a store lookup; rebuilt
   * for each handled intent.
   */
  private ArrayList<String> mForcePackageStartsWith;
  private ArrayList<String> mForcePackageEquals;

  public AppInstallService() {
    super("AppInstallService");
  }


  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    if (intent != null) {
      packageName = intent.getStringExtra("package");
      if (packageName != null) {
        centerDB = GameCenterDB.getInstance(this);
        mDisposable = new CompositeDisposable();
        prepareArrayLists();
        //Check if game package
        checkGamePackage(packageName);
      }
    }
  }


  private void checkGamePackage(String packageName) {
    PackageManager pm = getPackageManager();
    try {
      //is marked as game
      boolean isGame = (pm.getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME;
      //start with
      boolean startWith = false;
      for (String start : mForcePackageStartsWith) {
        startWith = packageName.startsWith(start);
        if (startWith) break;
      }
      //equal
      boolean equal = false;
      // Matches here ignore case, unlike the prefix check above, which is case-sensitive.
      for (String start : mForcePackageEquals) {
        if (equal) break;
        equal = packageName.equalsIgnoreCase(start);
      }
      //check all
      if (isGame || startWith || equal) {
        addGameToDB(packageName);
      } else {
        //then we don't know if it is a game
        //need to check in play store
        new DownloadTask().execute(packageName);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * doInBackground runs on a worker thread and onPostExecute on the main thread; the result passes
   * between them through gameFound and lookedUpPackage.
   */
  private class DownloadTask extends AsyncTask<String, Void, Void> {

    boolean gameFound = false;
    String lookedUpPackage;

    @SuppressLint("LongLogTag")
    @Override
    protected Void doInBackground(String...param) {
      InputStream is = null;
      BufferedReader br = null;
      String line = null;
      lookedUpPackage = param[0];
      try {
        is = new URL(System.getProperty("gamecenter.store.url",
                "http://localhost:8080/store/apps/details?id=") + param[0]).openStream();
        br = new BufferedReader(new InputStreamReader(is));
        while ((line = br.readLine()) != null) {
          if (line.contains("<a itemprop=\"genre\"")) {
            int start = line.indexOf("itemprop=\"genre\"");
            String temp = line.substring(start, line.length());
            int httpStart = temp.indexOf("https://");
            temp = temp.substring(httpStart, temp.length());
            int httpEnd = temp.indexOf("\"");
            temp = temp.substring(0, httpEnd);
            int index = temp.lastIndexOf('/');
            temp = temp.substring(index + 1, temp.length());
            if (temp.startsWith("GAME")) {
              gameFound = true;
            }
            break;
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      } finally {
        try {
          if (br != null) br.close();
          if (is != null) is.close();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      return null;
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      // Runs on the main thread after the download, for the package this task looked up.
      if (gameFound) {
        addGameToDB(lookedUpPackage);
      }
    }
  }


  private void addGameToDB(String packageName) {
    ApkInfoExtractor apkInfoExtractor = new ApkInfoExtractor(this);
    String appName = apkInfoExtractor.GetAppName(packageName);

    GameModel gameModel = new GameModel(appName, packageName);
    // The insert runs on the io scheduler, and its subscription is kept in mDisposable, which
    // onHandleIntent creates anew for each intent.
    mDisposable.add(Completable.fromAction(() -> centerDB.gameCenterDao().insertGameToDb(gameModel))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe());
  }


  /**
   * Copies the two string-array resources into lists so checkGamePackage can loop over them.
   */
  private void prepareArrayLists() {
    String[] forcesStartWithArray = getResources().getStringArray(R.array
            .force_package_starts_with);
    mForcePackageStartsWith = new ArrayList<>(Arrays.asList
            (forcesStartWithArray));

    String[] forcesEqualsArray = getResources().getStringArray(R.array
            .force_package_equals);
    mForcePackageEquals = new ArrayList<>(Arrays.asList(forcesEqualsArray));
  }

}
