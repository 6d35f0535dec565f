/*
 * Implements NavObjectDao on a Room database for NavObjectEntity rows, each a pair of nullable
 * text columns id and value. The constructor builds three statements once: an insert that replaces
 * any row with the same id, a delete by id, and a delete of every row. setValue, deleteValue and
 * getValue run synchronously on the calling thread and first assert they are not inside a
 * suspending transaction. clearValues runs through Room's coroutine support and completes its
 * Continuation when done.
 */
package su.galrivex.cargoes.hansolofranchise.core.store;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class NavObjectDao_Impl implements NavObjectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NavObjectEntity> __insertionAdapterOfNavObjectEntity;

  private final EntityDeletionOrUpdateAdapter<NavObjectEntity> __deletionAdapterOfNavObjectEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearValues;

  public NavObjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means setValue on an existing id overwrites that row's value instead of
    // failing, so each id holds at most one value.
    this.__insertionAdapterOfNavObjectEntity = new EntityInsertionAdapter<NavObjectEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `NavObjectEntity` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NavObjectEntity entity) {
        // SQLite placeholders are numbered from 1; each null property is bound with bindNull
        // rather than bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
      }
    };
    // Deletion matches on id only and ignores value, so any entity carrying the right id removes
    // the stored row.
    this.__deletionAdapterOfNavObjectEntity = new EntityDeletionOrUpdateAdapter<NavObjectEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `NavObjectEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NavObjectEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // SharedSQLiteStatement compiles this unconditioned delete once and hands the same statement
    // out through acquire and release.
    this.__preparedStmtOfClearValues = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM NavObjectEntity";
        return _query;
      }
    };
  }

  @Override
  public void setValue(@NonNull final NavObjectEntity element) {
    // Guards against making this blocking call from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNavObjectEntity.insert(element);
      // If insert throws, this line is skipped and endTransaction in the finally block rolls the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteValue(@NonNull final NavObjectEntity element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNavObjectEntity.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearValues(@NonNull final Continuation<? super Unit> arg0) {
    // true tells Room the callable needs a transaction, so it is dispatched for transactional
    // work. The returned Object is the coroutine result or a suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearValues.acquire();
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
          // Releasing in the outer finally returns the shared statement even when the delete or
          // the transaction fails, so the next clearValues can acquire it.
          __preparedStmtOfClearValues.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public NavObjectEntity getValue(@NonNull final String id) {
    final String _sql = "SELECT * FROM NavObjectEntity WHERE `id` = ?";
    // Takes a query object sized for one argument; it is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied first; no cancellation signal is
    // given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, and the call throws if the result lacks
      // either column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final NavObjectEntity _result;
      // Only the first row is read. If no row matches, for example getValue("x") when no id "x" is
      // stored, the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result = new NavObjectEntity(_tmpId,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because both columns map to plain strings and need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
