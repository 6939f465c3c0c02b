package com.selvavo.gamecenter;

import android.app.Application;

import com.selvavo.gamecenter.utils.SharedPreferenceHelper;

/**
 * Gives the static preference helper its context before any screen starts.
 */
public class GameCenterApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity or service, so the helper's preferences are set before first
        // use.
        SharedPreferenceHelper.init(this);
    }
}
