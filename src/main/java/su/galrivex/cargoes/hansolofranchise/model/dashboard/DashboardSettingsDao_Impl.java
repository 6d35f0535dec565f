package su.galrivex.cargoes.hansolofranchise.model.dashboard;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName;
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementSettings;

/**
 * Room DAO for DashboardElementSettings rows keyed by the element's enum name.
 */
@SuppressWarnings("unchecked")
public final class DashboardSettingsDao_Impl implements DashboardSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DashboardElementSettings> __insertionAdapterOfDashboardElementSettings;

  private final SharedSQLiteStatement __preparedStmtOfClearSettings;

  public DashboardSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardElementSettings = new EntityInsertionAdapter<DashboardElementSettings>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DashboardElementSettings` (`elementName`,`isVisible`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DashboardElementSettings entity) {
        statement.bindString(1, entity.getElementName().name());
        statement.bindLong(2, entity.isVisible() ? 1 : 0);
      }
    };
    this.__preparedStmtOfClearSettings = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM DashboardElementSettings";
      }
    };
  }

  @Override
  public void saveElementsSettings(@NonNull final List<DashboardElementSettings> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDashboardElementSettings.insert(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearSettings(@NonNull final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSettings.acquire();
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
          __preparedStmtOfClearSettings.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public DashboardElementSettings getElementSettings(@NonNull final DashboardElementName name) {
    final List<DashboardElementSettings> _result = query(
        "SELECT * FROM DashboardElementSettings WHERE `elementName` = ? LIMIT 1", name.name());
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<DashboardElementSettings> getAllElementSettings() {
    return query("SELECT * FROM DashboardElementSettings", null);
  }

  private List<DashboardElementSettings> query(@NonNull final String _sql, final String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, arg == null ? 0 : 1);
    if (arg != null) {
      _statement.bindString(1, arg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfElementName = CursorUtil.getColumnIndexOrThrow(_cursor, "elementName");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final List<DashboardElementSettings> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new DashboardElementSettings(
            DashboardElementName.Companion.getElementName(_cursor.getString(_cursorIndexOfElementName)),
            _cursor.getInt(_cursorIndexOfIsVisible) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
