package com.cyvador.wtmp.snap.intruder.lockwatch.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.helper.HistoryDao;
import model.HistoryItem;

/**
 * The app's Room database holding tbl_history. No annotation processor runs in this build, so
 * RoomDBDatabase_dice_Impl is kept by hand in the place of Room's generated class.
 */
@Database(entities = {HistoryItem.class}, version = 1, exportSchema = false)
public abstract class RoomDBDatabase_dice extends RoomDatabase {

    public static final String DATABASE_NAME = "history.db";
    public static RoomDBDatabase_dice instance;

    public abstract HistoryDao historyDao();

    public static synchronized RoomDBDatabase_dice getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), RoomDBDatabase_dice.class, DATABASE_NAME).build();
        }
        return instance;
    }
}
