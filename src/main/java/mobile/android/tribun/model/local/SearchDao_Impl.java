/*
 * Keeps a search history in the `searches` table, where each row holds an id and a text, and maps
 * rows to and from SearchEntity. insertSearch and clearAll are suspend calls run through
 * CoroutinesRoom.execute. deleteSearch, getAllSearch and getAllSearchByLimit block the calling
 * thread. Each write runs in its own begin, mark-successful, end transaction, so a failure partway
 * through rolls the change back. Both reads return the highest id first and use the same
 * column-to-object mapping.
 */
package mobile.android.tribun.model.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements SearchDao over the `searches` table. The insert adapter and the two shared delete
 * statements are built once here, and each call borrows a statement through acquire/release
 * instead of preparing new SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl implements SearchDao {
  private final RoomDatabase __db;

  // Binds a SearchEntity into the INSERT OR REPLACE statement; only insertSearch uses it.
  private final EntityInsertionAdapter<SearchEntity> __insertionAdapterOfSearchEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearch;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchEntity = new EntityInsertionAdapter<SearchEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with a unique key, such as a repeated id, is
        // replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `searches` (`id`,`text`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SearchEntity value) {
        // A null id or text is bound as SQL NULL, because passing a null Integer straight to
        // bindLong would throw a NullPointerException on unboxing; index 1 is id and 2 is text, as
        // in the column list.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
      }
    };
    this.__preparedStmtOfDeleteSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searches WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searches";
        return _query;
      }
    };
  }

  @Override
  public Object insertSearch(final SearchEntity search, final Continuation<? super Unit> $completion) {
    // The true flag runs the Callable in a transaction context; the Object return follows the
    // Kotlin suspend convention and holds either Unit or a suspended marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchEntity.insert(search);
          // Marking success before endTransaction is what commits the insert; if insert throws,
          // endTransaction runs without the mark and the row is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteSearch(final int id) {
    // Room guard that throws if a suspending transaction is open and this blocking call is not
    // running inside it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearch.acquire();
    int _argIndex = 1;
    // The int id widens to long, so a negative id binds unchanged; an id that matches no row
    // deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is handed back even when the delete
      // throws, and the next acquire can reuse it.
      __preparedStmtOfDeleteSearch.release(_stmt);
    }
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // There is no WHERE clause, so every row goes; on an empty table the call succeeds and
            // changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<SearchEntity> getAllSearch() {
    // Highest id first: with ids 3, 7 and 5 stored, the list comes back as 7, 5, 3.
    final String _sql = "SELECT * FROM searches ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor and null passes no cancellation signal; the finally block
    // closes the cursor even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * takes its order from the table; a missing
      // column throws here instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // The list is sized from the row count, so an empty table yields an empty list, never null.
      final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchEntity _item;
        final Integer _tmpId;
        // A NULL column stays null in the entity instead of becoming whatever getInt or getString
        // would return for it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item = new SearchEntity(_tmpId,_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchEntity> getAllSearchByLimit(final int limit) {
    // The ordering is the same as getAllSearch, cut to limit rows: with 12 rows and a limit of 5,
    // the five highest ids come back. A limit of 0 gives an empty list, and SQLite treats a
    // negative limit as no limit.
    final String _sql = "SELECT * FROM searches ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item = new SearchEntity(_tmpId,_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // SearchEntity needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
