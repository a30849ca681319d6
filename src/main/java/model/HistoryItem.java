/*
 * Defines the Room entity for tbl_history: each object is one stored history row keyed by a string
 * id in column ID. Room builds rows through the constructor and the public fields, while the
 * getters and setters serve the rest of the app.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One row of tbl_history. time is epoch milliseconds as text; image, apps and appsTime are
 * comma-separated lists.
 */
@Entity(tableName = "tbl_history")
public class HistoryItem {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ID")
    public String id;
    public String image;
    public String type;
    public String time;
    public String expDate;
    public String apps;
    public String appsTime;
    public String status;
    public String soundClipPath;
    /**
     * isSelected and isEnabled are columns but not constructor parameters, so Room fills them
     * through these public fields, and a newly built item starts with both false.
     */
    public boolean isSelected;
    public boolean isEnabled;
    /**
     * Kept out of the table, so every item Room loads starts with the checkbox hidden.
     */
    @Ignore
    public boolean checkboxVisible;

    /**
     * Room can use this constructor because each parameter name matches a field.
     */
    public HistoryItem(@NonNull String id, String image, String type, String time, String expDate, String apps, String appsTime, String status, String soundClipPath) {
        this.id = id;
        this.image = image;
        this.type = type;
        this.time = time;
        this.expDate = expDate;
        this.apps = apps;
        this.appsTime = appsTime;
        this.status = status;
        this.soundClipPath = soundClipPath;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getApps() {
        return apps;
    }

    public String getAppsTime() {
        return appsTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSoundClipPath() {
        return soundClipPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setCheckboxVisible(boolean visible) {
        checkboxVisible = visible;
    }
}
