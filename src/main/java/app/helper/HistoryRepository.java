package app.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.cyvador.wtmp.snap.intruder.lockwatch.database.RoomDBDatabase_dice;

import model.HistoryItem;

import java.lang.ref.WeakReference;

/**
 * Runs DAO calls off the calling thread through AsyncTask. execute() uses the serial executor, so
 * tasks run one at a time in submission order, and a blocking update waits for earlier queued
 * inserts.
 */
public class HistoryRepository {

    public RoomDBDatabase_dice database;
    public HistoryDao dao;
    public Context context;

    public HistoryRepository(Context context) {
        this.context = context;
        database = RoomDBDatabase_dice.getInstance(context);
        dao = database.historyDao();
    }

    public void insertItem(HistoryItem historyItem) {
        // get() returns null once the DAO is only weakly reachable; doInBackground would then
        // throw NullPointerException.
        WeakReference<HistoryDao> daoRef = new WeakReference<>(dao);
        try {
            // Fire-and-forget: this returns before the row is written, and a failure inside
            // doInBackground never reaches this catch.
            new InsertTask(daoRef).execute(historyItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetStatuses() {
        WeakReference<HistoryDao> daoRef = new WeakReference<>(dao);
        try {
            // get() blocks the caller until the update finishes. A failure arrives wrapped in
            // ExecutionException and is only printed, so callers never see it.
            new UpdateStatusTask(daoRef).execute().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateSoundClipPath(String id, String path) {
        WeakReference<HistoryDao> daoRef = new WeakReference<>(dao);
        try {
            new UpdateSoundPathTask(daoRef, id, path).execute().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Also resets status to "0" and discards the updated row count.
     */
    public void updateApps(String id, String appsList, String appsListTime) {
        WeakReference<HistoryDao> daoRef = new WeakReference<>(dao);
        try {
            new UpdateAppsTask(daoRef, id, appsList, appsListTime).execute().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class InsertTask extends AsyncTask<HistoryItem, Void, Void> {

        public final WeakReference<HistoryDao> daoRef;

        public InsertTask(WeakReference<HistoryDao> daoRef) {
            this.daoRef = daoRef;
        }

        @Override
        public Void doInBackground(HistoryItem... historyItems) {

            // Only the first item is inserted; extra items are ignored and an empty call throws.
            daoRef.get().insert(historyItems[0]);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

        }
    }

    public static class UpdateAppsTask extends AsyncTask<Void, Void, Integer> {
        public final WeakReference<HistoryDao> daoRef;
        public String id;
        public String apps;
        public String appsTime;

        public UpdateAppsTask(WeakReference<HistoryDao> daoRef, String id, String apps, String appsTime) {
            this.daoRef = daoRef;
            this.id = id;
            this.apps = apps;
            this.appsTime = appsTime;
        }

        @Override
        public Integer doInBackground(Void... voids) {

            // the entry's status is set back to "0"
            return daoRef.get().updateApps(id, apps, appsTime, "0");
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }
    }

    public static class UpdateStatusTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<HistoryDao> daoRef;

        public UpdateStatusTask(WeakReference<HistoryDao> daoRef) {
            this.daoRef = daoRef;
        }

        @Override
        public Void doInBackground(Void... voids) {

            // every entry with status "1" gets status "0"
            daoRef.get().updateStatus("1", "0");
            return null;
        }

        @Override
        public void onPostExecute(Void result) {

        }
    }

    public static class UpdateSoundPathTask extends AsyncTask<Void, Void, Integer> {
        public final WeakReference<HistoryDao> daoRef;
        public String soundPath;
        public String id;

        public UpdateSoundPathTask(WeakReference<HistoryDao> daoRef, String id, String soundPath) {
            this.daoRef = daoRef;
            this.id = id;
            this.soundPath = soundPath;
        }

        @Override
        public Integer doInBackground(Void... voids) {

            return daoRef.get().updateSoundClipPath(id, soundPath);
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }
    }
}
