package app.helper;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.cyvador.wtmp.snap.intruder.lockwatch.database.RoomDBDatabase_dice;

import model.HistoryItem;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Wraps the DAO for the UI. history is created once, so every observer shares one query that
 * refreshes on each tbl_history change.
 */
public class HistoryViewModel extends AndroidViewModel {

    public final String tag = this.getClass().getSimpleName();
    public Application application;
    public LiveData<List<HistoryItem>> history;
    public HistoryDao dao;
    public RoomDBDatabase_dice database;

    public HistoryViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        database = RoomDBDatabase_dice.getInstance(application);
        dao = database.historyDao();
        history = dao.getHistory();
    }

    public void deleteItem(HistoryItem item) {
        WeakReference<HistoryDao> daoRef = new WeakReference<>(dao);
        try {
            // Blocks the caller until the delete is done; failures are printed, not rethrown.
            new DeleteTask(daoRef).execute(item).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteExpired(String date) {
        WeakReference<HistoryViewModel> viewModelRef = new WeakReference<>(this);
        WeakReference<HistoryDao> daoRef = new WeakReference<>(dao);
        try {

            // Blocks until done; a failed delete inside the task is logged there and reported as 0
            // rows.
            new DeleteByDateTask(daoRef).execute(date).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LiveData<List<HistoryItem>> getHistory() {
        return history;
    }

    public static class DeleteTask extends AsyncTask<HistoryItem, Void, Integer> {

        public final WeakReference<HistoryDao> daoRef;

        public DeleteTask(WeakReference<HistoryDao> daoRef) {

            this.daoRef = daoRef;
        }

        @Override
        public Integer doInBackground(HistoryItem... historyItems) {

            // Only the first item is deleted; an empty call throws.
            return daoRef.get().delete(historyItems[0]);
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);

        }
    }

    public static class DeleteByDateTask extends AsyncTask<String, Void, Integer> {
        public final WeakReference<HistoryDao> daoRef;


        public DeleteByDateTask(WeakReference<HistoryDao> daoRef) {
            this.daoRef = daoRef;
        }

        @Override
        public Integer doInBackground(String... date) {
            HistoryDao dao = daoRef.get();
            int affectedRows = 0;
            try {

                // On any exception affectedRows stays 0, so a failure looks the same as no row
                // matching.
                affectedRows = dao.deleteExpired(date[0]);
            } catch (Exception e) {
                Log.d("DAOEXCEPTION", e.getMessage());
            }
            return affectedRows;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);

        }
    }
}
