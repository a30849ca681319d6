package app.helper;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.HistoryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write runs in its own transaction. Without setTransactionSuccessful before endTransaction
 * the change is rolled back, so an exception leaves the table unchanged and propagates to the
 * caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl implements HistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<HistoryItem> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<HistoryItem> deletionAdapter;

  public final SharedSQLiteStatement updateAppsStatement;

  public final SharedSQLiteStatement updateStatusStatement;

  public final SharedSQLiteStatement deleteByDateStatement;

  public final SharedSQLiteStatement updateSoundPathStatement;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<HistoryItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: inserting an ID that already exists fails with an exception instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `tbl_history` (`ID`,`image`,`type`,`time`,`expDate`,`apps`,`appsTime`,`status`,`soundClipPath`,`isSelected`,`isEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
        // Bind indexes 1 to 11 follow the column order in createQuery; reordering either side
        // means reordering the other.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getExpDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpDate());
        }
        if (value.getApps() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApps());
        }
        if (value.getAppsTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppsTime());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getSoundClipPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSoundClipPath());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0 and read back with any non-zero value meaning true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Matches only on ID, so the other fields of the passed item are ignored.
        return "DELETE FROM `tbl_history` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
        // A null ID binds NULL, and "= NULL" matches no row, so the delete returns 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Each SharedSQLiteStatement reuses one compiled statement. Every acquire must be paired with
    // a release, which the methods below do in finally.
    this.updateAppsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is apps, appsTime, status, id, not the method's parameter order, so
        // updateApps binds id last at index 4.
        final String _query = "UPDATE tbl_history SET apps =?,appsTime =?,status=? WHERE id =?";
        return _query;
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_history SET status=? WHERE status=?";
        return _query;
      }
    };
    this.deleteByDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_history WHERE expDate=?";
        return _query;
      }
    };
    this.updateSoundPathStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_history SET soundClipPath =? WHERE id =?";
        return _query;
      }
    };
  }

  // Empty because every column maps to a String or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(HistoryItem item) {
    // Blocking call; the assertion fails fast if a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(HistoryItem historyItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The item is matched by its primary key, so the total is 0 or 1.
      int _total = 0;
      _total += deletionAdapter.handle(historyItem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateApps(String id, String appsList, String appsListTime, String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAppsStatement.acquire();
    if (appsList == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appsList);
    }
    if (appsListTime == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, appsListTime);
    }
    if (status == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, status);
    }
    if (id == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, id);
    }
    // Parameters are bound before the transaction. Release happens after endTransaction, so the
    // statement returns to the pool even when execution throws.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      updateAppsStatement.release(_stmt);
    }
  }

  @Override
  public void updateStatus(String statusFrom, String statusTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
    if (statusTo == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, statusTo);
    }
    if (statusFrom == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, statusFrom);
    }
    __db.beginTransaction();
    try {
      // The row count is discarded, so callers cannot tell whether any status matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateStatusStatement.release(_stmt);
    }
  }

  @Override
  public int deleteExpired(String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByDateStatement.acquire();
    if (date == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, date);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      deleteByDateStatement.release(_stmt);
    }
  }

  @Override
  public int updateSoundClipPath(String id, String soundPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateSoundPathStatement.acquire();
    if (soundPath == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, soundPath);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      updateSoundPathStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HistoryItem>> getHistory() {
    final String _sql = "SELECT * FROM tbl_history ORDER BY Time DESC";
    // Zero bind arguments. The query object is kept for the LiveData's lifetime because the
    // callable reruns on every tbl_history change. It is only released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns whenever tbl_history is written; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_history"}, false, new Callable<List<HistoryItem>>() {
      @Override
      public List<HistoryItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if a column is missing, so a renamed column fails loudly rather than reading
          // the wrong field.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expDate");
          final int _cursorIndexOfApps = CursorUtil.getColumnIndexOrThrow(_cursor, "apps");
          final int _cursorIndexOfAppsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "appsTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSoundClipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "soundClipPath");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final List<HistoryItem> _result = new ArrayList<HistoryItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryItem _item;
            final String _tmpID;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpID = null;
            } else {
              _tmpID = _cursor.getString(_cursorIndexOfID);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpExpDate;
            if (_cursor.isNull(_cursorIndexOfExpDate)) {
              _tmpExpDate = null;
            } else {
              _tmpExpDate = _cursor.getString(_cursorIndexOfExpDate);
            }
            final String _tmpApps;
            if (_cursor.isNull(_cursorIndexOfApps)) {
              _tmpApps = null;
            } else {
              _tmpApps = _cursor.getString(_cursorIndexOfApps);
            }
            final String _tmpAppsTime;
            if (_cursor.isNull(_cursorIndexOfAppsTime)) {
              _tmpAppsTime = null;
            } else {
              _tmpAppsTime = _cursor.getString(_cursorIndexOfAppsTime);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSoundClipPath;
            if (_cursor.isNull(_cursorIndexOfSoundClipPath)) {
              _tmpSoundClipPath = null;
            } else {
              _tmpSoundClipPath = _cursor.getString(_cursorIndexOfSoundClipPath);
            }
            // The constructor takes only the nine text columns; the two flags are set on the
            // fields afterwards.
            _item = new HistoryItem(_tmpID, _tmpImage, _tmpType, _tmpTime, _tmpExpDate, _tmpApps, _tmpAppsTime, _tmpStatus, _tmpSoundClipPath);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _item.isSelected = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _item.isEnabled = _tmp_1 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including a failed column lookup.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
