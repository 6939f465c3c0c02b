/*
 * Concrete database behind GameCenterDB. It tells the SQLite open helper how to create, drop,
 * validate and open the Games schema, tracks changes to that table, and builds the DAO lazily.
 * createOpenHelper wraps a delegate in a RoomOpenHelper. That helper calls createAllTables for a
 * new database file, validateMigration after an upgrade, and onOpen on each open. onOpen stores
 * the database and starts invalidation tracking, which the DAO's reactive query relies on to run
 * again.
 */
package com.selvavo.gamecenter.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("all")
public class GameCenterDB_Impl extends GameCenterDB {
    /**
     * Volatile, so the unsynchronized fast path in gameCenterDao sees a fully built DAO.
     */
    private volatile GameCenterDao _gameCenterDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the schema version declared on GameCenterDB.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // packageName is the primary key and cannot be null. The two flags are nullable
                // integers that hold booleans as 0 or 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Games` (`packageName` TEXT NOT NULL, `name` TEXT, `isSelected` INTEGER, `isAddedByUser` INTEGER, PRIMARY KEY(`packageName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c9d68c01aa4968bbd5d462dc57794172\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Games`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Forwards creation to each callback registered on the database builder, in
                // registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored first so the tracker and the callbacks can use it.
                // Starting the tracker here lets later table changes reach observers.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsGames = new HashMap<String, TableInfo.Column>(4);
                _columnsGames.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1));
                _columnsGames.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsGames.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0));
                _columnsGames.put("isAddedByUser", new TableInfo.Column("isAddedByUser", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGames = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGames = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGames = new TableInfo("Games", _columnsGames, _foreignKeysGames, _indicesGames);
                final TableInfo _existingGames = TableInfo.read(_db, "Games");
                // Opening fails, with both table descriptions in the message, if the actual Games
                // table differs from the expected one in column names, types, nullability or
                // primary-key position.
                if (!_infoGames.equals(_existingGames)) {
                    throw new IllegalStateException("Migration didn't properly handle Games(com.selvavo.gamecenter.data.models.GameModel).\n"
                            + " Expected:\n" + _infoGames + "\n"
                            + " Found:\n" + _existingGames);
                }
            }
        }, "c9d68c01aa4968bbd5d462dc57794172", "89f5edb0f6475ecc27a16d304bd1d7eb");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only Games is observed, so only writes to Games notify queries.
        return new InvalidationTracker(this, "Games");
    }

    @Override
    public void clearAllTables() {
        // The delete runs on the calling thread, so calls from the main thread are refused.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Games`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and VACUUM reclaim the freed
            // space. VACUUM is skipped while an outer transaction is still open, because SQLite
            // cannot vacuum inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public GameCenterDao gameCenterDao() {
        if (_gameCenterDao != null) {
            return _gameCenterDao;
        } else {
            // Locking on the database and checking for null a second time makes concurrent first
            // callers share one DAO instance.
            synchronized (this) {
                if (_gameCenterDao == null) {
                    _gameCenterDao = new GameCenterDao_Impl(this);
                }
                return _gameCenterDao;
            }
        }
    }
}
