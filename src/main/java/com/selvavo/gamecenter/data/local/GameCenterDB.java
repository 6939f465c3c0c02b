/*
 * Provides one Room database per process that holds the saved-games table, and exposes the DAO for
 * it.
 */
package com.selvavo.gamecenter.data.local;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.selvavo.gamecenter.data.models.GameModel;

@Database(entities = {GameModel.class}, version = 1, exportSchema = false)
public abstract class GameCenterDB extends RoomDatabase {
    private static final Object LOCK = new Object();
    private static final String DATABASE_NAME = "GameCenterDatabase";
    private static GameCenterDB sInstance;

    // The null check is repeated under LOCK, so concurrent first callers build one database. Only
    // the first caller's context is used, and only its application context, so the database does
    // not keep a shorter-lived context alive.
    public static GameCenterDB getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            GameCenterDB.class, GameCenterDB.DATABASE_NAME)
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract GameCenterDao gameCenterDao();
}
