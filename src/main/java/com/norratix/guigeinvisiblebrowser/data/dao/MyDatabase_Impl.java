/*
 * Creates, validates and opens the database that holds table_history, table_novel and
 * table_history_novel, and hands out one DAO of each kind per database. The open helper's delegate
 * creates or drops the tables, checks on open that each table on disk matches the expected
 * columns, and notifies registered callbacks. The invalidation tracker watches the same three
 * tables so observers learn of changes. clearAllTables empties all of them in one transaction,
 * then compacts the file.
 */
package com.norratix.guigeinvisiblebrowser.data.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database "db_novel" (search history, bookshelf, reading history), in the form Room's
 * compiler leaves it.
 */
public final class MyDatabase_Impl extends MyDatabase {
  /**
   * These fields are volatile so the unlocked first check in each getter sees a DAO that another
   * thread has fully built.
   */
  private volatile HistoryDao _historyDao;

  private volatile NovelDao _novelDao;

  private volatile BookHistoryDao _bookHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1. The first hash passed after the delegate equals the identity hash written
    // into room_master_table, and on open Room compares the stored hash against it to detect a
    // schema that no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // NOT NULL follows the Kotlin types: every QueryHistory field is non-null, so all three
        // columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keywords` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        // Every Novel field is non-null except localPath, which stays nullable until the .txt file
        // is downloaded.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_novel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `type` TEXT NOT NULL, `img` TEXT NOT NULL, `download` TEXT NOT NULL, `js` TEXT NOT NULL, `localPath` TEXT)");
        // Every HistoryNovel field except id is nullable, so these columns carry no NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_history_novel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `author` TEXT, `type` TEXT, `img` TEXT, `download` TEXT, `js` TEXT, `localPath` TEXT, `time` INTEGER, `timeString` TEXT)");
        // Room keeps the schema's identity hash in a fixed row with id 42, and INSERT OR REPLACE
        // keeps that row unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa77d60f9ffec4b3925d70d49ac2ff3d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when the schema is rebuilt from scratch. Callbacks learn of the destructive
        // migration only after all three tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `table_history`");
        db.execSQL("DROP TABLE IF EXISTS `table_novel`");
        db.execSQL("DROP TABLE IF EXISTS `table_history_novel`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored before the invalidation tracker is set up and before
        // callbacks run, so both can use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the expected description of each table with the one read from disk, in table
      // order, and returns at the first mismatch with both descriptions. For example, a
      // table_novel whose localPath column is NOT NULL on disk fails, because localPath is
      // expected to be nullable.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTableHistory = new HashMap<String, TableInfo.Column>(3);
        // The arguments are name, type, not-null and primary-key position. Only id has position 1;
        // 0 marks a column that is not in the key.
        _columnsTableHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHistory.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTableHistory = new TableInfo("table_history", _columnsTableHistory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _infoTableHistoryExisting = TableInfo.read(db, "table_history");
        if (!_infoTableHistory.equals(_infoTableHistoryExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "table_history(com.norratix.guigeinvisiblebrowser.data.bean.QueryHistory).\n"
                  + " Expected:\n" + _infoTableHistory + "\n"
                  + " Found:\n" + _infoTableHistoryExisting);
        }
        final HashMap<String, TableInfo.Column> _columnsTableNovel = new HashMap<String, TableInfo.Column>(8);
        _columnsTableNovel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNovel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNovel.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNovel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNovel.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNovel.put("download", new TableInfo.Column("download", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNovel.put("js", new TableInfo.Column("js", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // localPath is the only nullable column of table_novel besides none of the others,
        // matching the nullable localPath of Novel.
        _columnsTableNovel.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTableNovel = new TableInfo("table_novel", _columnsTableNovel, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _infoTableNovelExisting = TableInfo.read(db, "table_novel");
        if (!_infoTableNovel.equals(_infoTableNovelExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "table_novel(com.norratix.guigeinvisiblebrowser.data.bean.Novel).\n"
                  + " Expected:\n" + _infoTableNovel + "\n"
                  + " Found:\n" + _infoTableNovelExisting);
        }
        // In this table, not-null is true for id alone.
        final HashMap<String, TableInfo.Column> _columnsTableHistoryNovel = new HashMap<String, TableInfo.Column>(10);
        _columnsTableHistoryNovel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHistoryNovel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHistoryNovel.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHistoryNovel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHistoryNovel.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHistoryNovel.put("download", new TableInfo.Column("download", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHistoryNovel.put("js", new TableInfo.Column("js", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHistoryNovel.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHistoryNovel.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableHistoryNovel.put("timeString", new TableInfo.Column("timeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTableHistoryNovel = new TableInfo("table_history_novel", _columnsTableHistoryNovel, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _infoTableHistoryNovelExisting = TableInfo.read(db, "table_history_novel");
        if (!_infoTableHistoryNovel.equals(_infoTableHistoryNovelExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "table_history_novel(com.norratix.guigeinvisiblebrowser.data.bean.HistoryNovel).\n"
                  + " Expected:\n" + _infoTableHistoryNovel + "\n"
                  + " Found:\n" + _infoTableHistoryNovelExisting);
        }
        // All three tables match, so the database opens without a migration.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aa77d60f9ffec4b3925d70d49ac2ff3d", "f170b2be0eda131909ace2d1d4995d8d");
    // The helper is built from the configured file name and the callback above, using the factory
    // the builder configured.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker only watches the three table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_history","table_novel","table_history_novel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The three deletes share one transaction, so either all tables are emptied or, on failure,
      // none are.
      _db.execSQL("DELETE FROM `table_history`");
      _db.execSQL("DELETE FROM `table_novel`");
      _db.execSQL("DELETE FROM `table_history_novel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead log pages into the main file before compacting. VACUUM is
      // skipped while a caller's outer transaction is still open, because SQLite cannot vacuum
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NovelDao.class, NovelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookHistoryDao.class, BookHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, because there are no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, because the database declares no auto-migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public HistoryDao historyDao() {
    // Double-checked locking: the common path reads the volatile field without a lock, and only
    // the first calls synchronize on this database. As a result, each database builds exactly one
    // HistoryDao_Impl.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public NovelDao novelDao() {
    // Uses the same lazy single-instance pattern as historyDao, for NovelDao.
    if (_novelDao != null) {
      return _novelDao;
    } else {
      synchronized(this) {
        if(_novelDao == null) {
          _novelDao = new NovelDao_Impl(this);
        }
        return _novelDao;
      }
    }
  }

  @Override
  public BookHistoryDao bookHistoryDao() {
    // Uses the same lazy single-instance pattern as historyDao, for BookHistoryDao.
    if (_bookHistoryDao != null) {
      return _bookHistoryDao;
    } else {
      synchronized(this) {
        if(_bookHistoryDao == null) {
          _bookHistoryDao = new BookHistoryDao_Impl(this);
        }
        return _bookHistoryDao;
      }
    }
  }
}
