package su.galrivex.cargoes.hansolofranchise.model.notifications;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import su.galrivex.cargoes.hansolofranchise.model.PushGroupResponseConverters;

/**
 * Room DAO for NotificationsGroupSettings rows keyed by userId; the group list is stored as JSON
 * text through PushGroupResponseConverters.
 */
@SuppressWarnings("unchecked")
public final class NotificationSettingsDao_Impl implements NotificationSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationsGroupSettings> __insertionAdapterOfNotificationsGroupSettings;

  private final SharedSQLiteStatement __preparedStmtOfSetEnabledAllNotifications;

  private final SharedSQLiteStatement __preparedStmtOfSetNotifications;

  private final SharedSQLiteStatement __preparedStmtOfClearNotifications;

  public NotificationSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationsGroupSettings = new EntityInsertionAdapter<NotificationsGroupSettings>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `NotificationsGroupSettings` (`userId`,`allNotificationIsEnabled`,`groupsInException`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationsGroupSettings entity) {
        statement.bindString(1, entity.getUserId());
        statement.bindLong(2, entity.getAllNotificationIsEnabled() ? 1 : 0);
        statement.bindString(3, PushGroupResponseConverters.INSTANCE.toString(entity.getGroupsInException()));
      }
    };
    this.__preparedStmtOfSetEnabledAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE NotificationsGroupSettings SET allNotificationIsEnabled = ? where userId = ?";
      }
    };
    this.__preparedStmtOfSetNotifications = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE NotificationsGroupSettings SET groupsInException = ? where userId = ?";
      }
    };
    this.__preparedStmtOfClearNotifications = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM NotificationsGroupSettings";
      }
    };
  }

  @Override
  public void setNotificationsSettings(@NonNull final NotificationsGroupSettings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationsGroupSettings.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setEnabledAllNotifications(@NonNull final String userId, final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetEnabledAllNotifications.acquire();
    _stmt.bindLong(1, enabled ? 1 : 0);
    _stmt.bindString(2, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetEnabledAllNotifications.release(_stmt);
    }
  }

  @Override
  public void setNotifications(@NonNull final String userId, @NonNull final List<String> newGroups) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNotifications.acquire();
    _stmt.bindString(1, PushGroupResponseConverters.INSTANCE.toString(newGroups));
    _stmt.bindString(2, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetNotifications.release(_stmt);
    }
  }

  @Override
  public Object clearNotifications(@NonNull final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearNotifications.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearNotifications.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public List<String> getEnabledNotificationGroups(@NonNull final String userId) {
    final String _sql = "SELECT groupsInException FROM NotificationsGroupSettings where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return PushGroupResponseConverters.INSTANCE.fromString(_cursor.getString(0));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean isEnabledAllNotifications(@NonNull final String userId) {
    final String _sql = "SELECT allNotificationIsEnabled FROM NotificationsGroupSettings where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getInt(0) != 0;
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationsGroupSettings getNotificationSettings(@NonNull final String userId) {
    final String _sql = "SELECT * FROM NotificationsGroupSettings where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAllNotificationIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "allNotificationIsEnabled");
      final int _cursorIndexOfGroupsInException = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsInException");
      if (_cursor.moveToFirst()) {
        return new NotificationsGroupSettings(
            _cursor.getString(_cursorIndexOfUserId),
            _cursor.getInt(_cursorIndexOfAllNotificationIsEnabled) != 0,
            PushGroupResponseConverters.INSTANCE.fromString(_cursor.getString(_cursorIndexOfGroupsInException)));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
