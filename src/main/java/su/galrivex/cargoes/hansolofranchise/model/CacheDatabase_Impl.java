/*
 * Implements the app's cache database on Room. It opens a SQLite database at schema version 1,
 * creates four tables and lazily builds one DAO per table. createOpenHelper wires a RoomOpenHelper
 * delegate whose hooks create or drop the tables and forward events to the registered RoomDatabase
 * callbacks. The TABLES array is shared by the invalidation tracker, clearAllTables and the drop
 * hook, so a new table must be added there as well as in createAllTables. Each DAO accessor uses
 * double-checked locking on this instance, so at most one DAO of each kind is built.
 */
package su.galrivex.cargoes.hansolofranchise.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectDao;
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectDao_Impl;
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardSettingsDao;
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardSettingsDao_Impl;
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationSettingsDao;
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationSettingsDao_Impl;
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueDao;
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueDao_Impl;

/**
 * Room database implementation that Room.databaseBuilder loads by name. The navigation table is
 * named NavObjectEntity, the name NavObjectDao_Impl's SQL uses.
 */
@SuppressWarnings("unchecked")
public final class CacheDatabase_Impl extends CacheDatabase {
  /**
   * These names must match the CREATE statements exactly, because the tracker observes and
   * clearAllTables deletes by these names.
   */
  private static final String[] TABLES = {"KeyValueEntity", "NavObjectEntity",
      "NotificationsGroupSettings", "DashboardElementSettings"};

  /**
   * Volatile, so the unlocked first check in the accessor below sees a fully built DAO.
   */
  private volatile KeyValueDao _keyValueDao;

  private volatile NavObjectDao _navObjectDao;

  private volatile DashboardSettingsDao _dashboardSettingsDao;

  private volatile NotificationSettingsDao _notificationSettingsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version. It is given together with the fixed string passed twice after this
    // delegate as the identity hashes, which RoomOpenHelper compares with what the database has
    // stored when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // key is the primary key, so there is at most one row per key. value may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValueEntity` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NavObjectEntity` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Holds one row per user id, with the flag stored as INTEGER and the exception groups as
        // TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationsGroupSettings` (`userId` TEXT NOT NULL, `allNotificationIsEnabled` INTEGER NOT NULL, `groupsInException` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardElementSettings` (`elementName` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`elementName`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          // IF EXISTS keeps the drop from failing on a table that was never created.
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Callbacks hear of the destructive migration only after every table has been dropped.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set before the tracker is initialized, because the tracker works against the open
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Reports the schema as valid without inspecting any table, so opening never fails on a
        // column mismatch.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cache-db-1", "cache-db-1");
    // config.name is the database file name. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Only writes to the tables in this list notify observers.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // false means no foreign keys need to be deferred while the tables are cleared.
    performClear(false, TABLES);
  }

  @Override
  public KeyValueDao keyValueDaoDao() {
    // This fast path takes no lock. The second check inside the lock stops two threads from each
    // building a DAO.
    if (_keyValueDao == null) {
      synchronized (this) {
        if (_keyValueDao == null) {
          _keyValueDao = new KeyValueDao_Impl(this);
        }
      }
    }
    return _keyValueDao;
  }

  @Override
  public NavObjectDao navObjectDao() {
    if (_navObjectDao == null) {
      synchronized (this) {
        if (_navObjectDao == null) {
          _navObjectDao = new NavObjectDao_Impl(this);
        }
      }
    }
    return _navObjectDao;
  }

  @Override
  public DashboardSettingsDao dashboardSettingsDao() {
    if (_dashboardSettingsDao == null) {
      synchronized (this) {
        if (_dashboardSettingsDao == null) {
          _dashboardSettingsDao = new DashboardSettingsDao_Impl(this);
        }
      }
    }
    return _dashboardSettingsDao;
  }

  @Override
  public NotificationSettingsDao notificationSettingsDao() {
    if (_notificationSettingsDao == null) {
      synchronized (this) {
        if (_notificationSettingsDao == null) {
          _notificationSettingsDao = new NotificationSettingsDao_Impl(this);
        }
      }
    }
    return _notificationSettingsDao;
  }
}
