/*
 * Declares the local storage operations on the Games table: insert or replace one or many games,
 * delete a game by package name, and observe every saved game.
 */
package com.selvavo.gamecenter.data.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.selvavo.gamecenter.data.models.GameModel;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface GameCenterDao {

    /**
     * REPLACE means a game whose packageName is already stored overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGamesToDb(List<GameModel> games);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGameToDb(GameModel game);

    @Query("DELETE FROM Games WHERE packageName = :gamePackageName")
    void deleteGameFromDb(String gamePackageName);

    @Query("SELECT * FROM Games")
    Flowable<List<GameModel>> getAllSavedGames();
}
