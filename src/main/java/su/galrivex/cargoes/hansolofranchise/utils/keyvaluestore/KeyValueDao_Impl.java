/*
 * Runs the SQL behind KeyValueDao against the given RoomDatabase. The insert adapter and the
 * delete statement are built once in the constructor and reused on each call. setValue and
 * getValue run on the calling thread and assert that no suspending transaction is open.
 * clearKeyValue instead goes through CoroutinesRoom and suspends its caller.
 */
package su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for KeyValueEntity rows keyed by key, each holding one nullable string value.
 */
@SuppressWarnings("unchecked")
public final class KeyValueDao_Impl implements KeyValueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KeyValueEntity> __insertionAdapterOfKeyValueEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearKeyValue;

  public KeyValueDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyValueEntity = new EntityInsertionAdapter<KeyValueEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique column before inserting, so a
        // duplicate never makes the write fail.
        return "INSERT OR REPLACE INTO `KeyValueEntity` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KeyValueEntity entity) {
        statement.bindString(1, entity.getKey());
        // A null value is stored as SQL NULL. getValue later returns null for it, the same as for
        // a missing key.
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
      }
    };
    this.__preparedStmtOfClearKeyValue = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM KeyValueEntity";
      }
    };
  }

  @Override
  public void setValue(@NonNull final KeyValueEntity element) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction. endTransaction in finally rolls it back if
    // insert throws before setTransactionSuccessful.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKeyValueEntity.insert(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearKeyValue(@NonNull final Continuation<? super Unit> arg0) {
    // Passing true runs the callable inside a transaction, and the caller is suspended until it
    // returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired for each call and released in the outer finally, so it
        // is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearKeyValue.acquire();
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
          __preparedStmtOfClearKeyValue.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public String getValue(@NonNull final String key) {
    final String _sql = "SELECT `value` FROM KeyValueEntity WHERE `key` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, key);
    __db.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor, and no cancellation signal is used. The cursor is
    // read directly and closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is value, and LIMIT 1 caps the result at one row. Both an empty result and a NULL
      // value give null.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getString(0);
      }
      return null;
    } finally {
      // The cursor and the pooled query are both released on every path, including the early
      // return.
      _cursor.close();
      _statement.release();
    }
  }
}
