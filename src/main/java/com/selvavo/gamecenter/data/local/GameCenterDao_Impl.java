/*
 * Runs the DAO operations against the Room database with precompiled SQL. Writes go through one
 * insertion adapter or one shared delete statement. Each write is wrapped in a transaction that
 * commits only if setTransactionSuccessful is reached. The read returns a Flowable that runs the
 * query again whenever the Games table is invalidated. It maps each cursor row back to a GameModel
 * whose flags are nullable booleans.
 */
package com.selvavo.gamecenter.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.selvavo.gamecenter.data.models.GameModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class GameCenterDao_Impl implements GameCenterDao {
    private final RoomDatabase __db;

    /**
     * Builds and caches the INSERT OR REPLACE statement and binds one GameModel each time it
     * executes.
     */
    private final EntityInsertionAdapter __insertionAdapterOfGameModel;

    /**
     * One reusable statement. Each acquire must be paired with a release, as deleteGameFromDb
     * does.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteGameFromDb;

    public GameCenterDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGameModel = new EntityInsertionAdapter<GameModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Games`(`packageName`,`name`,`isSelected`,`isAddedByUser`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GameModel value) {
                // A null package name is bound as NULL, and the NOT NULL key column then makes the
                // insert fail.
                if (value.getPackageName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackageName());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                final Integer _tmp;
                // Boolean flags become 1 or 0, and a null flag stays NULL, so all three states
                // survive the round trip. For example, false binds 0 and null binds NULL.
                _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                final Integer _tmp_1;
                _tmp_1 = value.getAddedByUser() == null ? null : (value.getAddedByUser() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteGameFromDb = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Games WHERE packageName = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertGamesToDb(List<GameModel> games) {
        // The whole list is written inside one transaction, so if one row fails, none of the rows
        // are kept.
        __db.beginTransaction();
        try {
            __insertionAdapterOfGameModel.insert(games);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertGameToDb(GameModel game) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfGameModel.insert(game);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteGameFromDb(String gamePackageName) {
        // The statement is taken before the transaction and returned in finally, so it is released
        // even when the update throws. Deleting a package that is not stored changes no rows and
        // does not raise an error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGameFromDb.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (gamePackageName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, gamePackageName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteGameFromDb.release(_stmt);
        }
    }

    @Override
    public Flowable<List<GameModel>> getAllSavedGames() {
        final String _sql = "SELECT * FROM Games";
        // The query has no bind arguments. The query object lives as long as the callable and is
        // released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Naming Games as the observed table makes RxRoom run call again after each committed
        // change to it, so subscribers receive a fresh full list.
        return RxRoom.createFlowable(__db, new String[]{"Games"}, new Callable<List<GameModel>>() {
            @Override
            public List<GameModel> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indexes are looked up once by name, so the mapping does not depend on
                    // the column order that SELECT * returns.
                    final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
                    final int _cursorIndexOfIsAddedByUser = _cursor.getColumnIndexOrThrow("isAddedByUser");
                    final List<GameModel> _result = new ArrayList<GameModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GameModel _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        // The constructor takes the name first and the package name second. The
                        // flags are set afterwards.
                        _item = new GameModel(_tmpName, _tmpPackageName);
                        final Boolean _tmpIsSelected;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        }
                        // A NULL column gives a null Boolean, and any non-zero integer gives true.
                        // For example, a stored 0 reads as false.
                        _tmpIsSelected = _tmp == null ? null : _tmp != 0;
                        _item.setSelected(_tmpIsSelected);
                        final Boolean _tmpIsAddedByUser;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsAddedByUser)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddedByUser);
                        }
                        _tmpIsAddedByUser = _tmp_1 == null ? null : _tmp_1 != 0;
                        _item.setAddedByUser(_tmpIsAddedByUser);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if reading throws, for example when a column
                    // lookup fails.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing the query object waits until the callable is garbage collected.
                _statement.release();
            }
        });
    }
}
