package app.helper;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import model.HistoryItem;

import java.util.List;

@Dao
public interface HistoryDao {


    /**
     * Time is text, so newest-first holds only if its format sorts lexically in time order.
     */
    @Query("SELECT * FROM tbl_history ORDER BY Time DESC")
    LiveData<List<HistoryItem>> getHistory();

    @Insert
    void insert(HistoryItem item);

    @Query("UPDATE tbl_history SET apps =:appsList,appsTime =:appsListTime,status=:status WHERE id =:id")
    int updateApps(String id,String appsList,String appsListTime,String status);

    @Query("UPDATE tbl_history SET soundClipPath =:soundPath WHERE id =:id")
    int updateSoundClipPath(String id,String soundPath);

    /**
     * Removes only rows whose expDate equals date exactly; a null date matches nothing.
     */
    @Query("DELETE FROM tbl_history WHERE expDate=:date")
    int deleteExpired(String date);

    @Query("UPDATE tbl_history SET status=:statusTo WHERE status=:statusFrom")
    void updateStatus(String statusFrom,String statusTo);

    @Delete
    int delete(HistoryItem historyItem);
}
