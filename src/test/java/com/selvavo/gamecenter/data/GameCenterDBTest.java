/*
 * Checks the Room DAO on a fresh database: every write runs in one background block, then the
 * remaining rows are read back and compared.
 */
package com.selvavo.gamecenter.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvavo.gamecenter.GameCenterTestSupport;
import com.selvavo.gamecenter.data.local.GameCenterDB;
import com.selvavo.gamecenter.data.local.GameCenterDao;
import com.selvavo.gamecenter.data.models.GameModel;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameCenterDBTest extends GameCenterTestSupport {

    @Test
    public void insertReplaceDeleteAndQueryGames() {
        GameCenterDao dao = GameCenterDB.getInstance(app).gameCenterDao();
        GameModel chess = new GameModel("Chess", "com.example.chess");
        GameModel kart = new GameModel("Kart", "com.example.kart");
        // Has the same key as chess, so inserting it is expected to replace the Chess row, name
        // and both flags included.
        GameModel renamed = new GameModel("Chess Pro", "com.example.chess");
        renamed.setSelected(true);
        renamed.setAddedByUser(true);
        // Runs the writes on io and blocks until they finish, so the read below sees all of them.
        Completable.fromAction(() -> {
            dao.insertGamesToDb(Arrays.asList(chess, kart));
            dao.insertGameToDb(renamed);
            // Removes kart by key. Deleting a key that has no row is expected to pass without
            // error.
            dao.deleteGameFromDb("com.example.kart");
            dao.deleteGameFromDb("com.example.absent");
        }).subscribeOn(Schedulers.io()).blockingAwait();

        // Only the replaced Chess row remains, named "Chess Pro" with both flags true.
        List<GameModel> games = savedGames();
        assertEquals(1, games.size());
        assertEquals("Chess Pro", games.get(0).getName());
        assertTrue(games.get(0).getSelected());
        assertTrue(games.get(0).getAddedByUser());
    }
}
