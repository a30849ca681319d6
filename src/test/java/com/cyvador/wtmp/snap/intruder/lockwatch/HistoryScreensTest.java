/*
 * Exercises the history list, the record details screen and the full-image screen, using files
 * written to the app's files dir and rows inserted through HistoryRepository. Helpers write small
 * PNGs and a short clip, insert two records and wait until the view model's history holds both;
 * list rows are read by binding fresh view holders. The details and full-image screens are built
 * from intents whose photo paths, package names and times are comma-joined strings. After each
 * test the FileProvider root cache is cleared and the database singleton is closed and reset, so
 * the next test works against its own files and a new database.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Html;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvador.wtmp.snap.intruder.lockwatch.database.RoomDBDatabase_dice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.helper.HistoryRepository;
import app.helper.HistoryRepositoryTest;
import model.HistoryItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {

    public final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabaseAndProviderPaths() throws Exception {
        // FileProvider keeps each authority's roots in a static cache, and every test has its own files dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so access is opened before the static map is read with a null
        // receiver.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Closing and nulling the singleton makes the next test build a new database instead of
        // reusing a closed instance.
        if (RoomDBDatabase_dice.instance != null) {
            RoomDBDatabase_dice.instance.close();
            RoomDBDatabase_dice.instance = null;
        }
    }

    /**
     * Writes an 8x8 ARGB PNG under the given name in the files dir and returns its absolute path;
     * reusing a name overwrites the same file.
     */
    public String image(String name) throws IOException {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Writes four bytes to clip.3gp; the tests check only the intents built for this path, not the
     * file's content.
     */
    public String clip() throws IOException {
        File file = new File(app.getFilesDir(), "clip.3gp");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        return file.getAbsolutePath();
    }

    /** Two records through the repository: an older failed attempt, a newer unlock with two opened apps, three photos and a clip. */
    public ActivityHistory_dice historyWithTwoRecords(String photos, String clip) throws Exception {
        HistoryRepository repository = new HistoryRepository(app);
        // The first record is 3,600,000 ms, one hour, older than the second, which is why the
        // second is expected at position 0 of the newest-first list.
        repository.insertItem(new HistoryItem("1", image("f.png"), "Unlocked Failed", "1700000000000", null, "", "", "1", null));
        repository.insertItem(new HistoryItem("2", photos, "Unlocked Successfully", "1700003600000", null, "com.a,com.b", "1700003601000,1700003602000", "0", clip));
        ActivityHistory_dice activity = Robolectric.buildActivity(ActivityHistory_dice.class).setup().get();
        // Waits until the view model's history holds both rows, then idles the main looper so the
        // list has them before any row is read.
        HistoryRepositoryTest.awaitRows(activity.viewModel.getHistory(), r -> r.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A row bound as the list binds it (the list lays out only the rows that fit the screen). */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Each call builds a new holder of view type 0, so the returned view is separate from any
        // holder the list itself laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsNewestFirstFiltersAndOpensTheRecord() throws Exception {
        String photos = image("a.png") + "," + image("b.png") + "," + image("c.png");
        String clip = clip();
        ActivityHistory_dice activity = historyWithTwoRecords(photos, clip);
        RecyclerView list = activity.binding.recyclerView;

        // Row 0 is the newer record; its two comma-separated packages give the count of 2, and its
        // date and time are expected in the dd/MM/yy and h:mm a patterns.
        assertEquals("Unlocked Successfully", text(list, 0, R.id.txtType));
        assertEquals("Opened apps: 2", text(list, 0, R.id.txtOpenedApp));
        Date taken = new Date(1700003600000L);
        assertEquals(new SimpleDateFormat("dd/MM/yy", Locale.US).format(taken), text(list, 0, R.id.txtDate));
        assertEquals(new SimpleDateFormat("h:mm a", Locale.US).format(taken), text(list, 0, R.id.txtTime));
        // The older record's empty package list gives the no-apps text.
        assertEquals("No apps opened", text(list, 1, R.id.txtOpenedApp));
        assertEquals(View.VISIBLE, activity.binding.titleCard.getVisibility());

        // The filter ignores case: "FAILED" keeps only the "Unlocked Failed" record, and clearing
        // the text and then idling brings both rows back before row 0 is clicked.
        activity.binding.searchEdit.setText("FAILED");
        assertEquals(1, list.getAdapter().getItemCount());
        activity.binding.searchEdit.setText("");
        shadowOf(Looper.getMainLooper()).idle();

        // Clicking the row opens the details screen with each field of the record as an extra;
        // time and date must match the strings the row shows.
        row(list, 0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityRecordDetails_dice.class.getName(), details.getComponent().getClassName());
        assertEquals("Unlocked Successfully", details.getStringExtra("type"));
        assertEquals("0", details.getStringExtra("status"));
        assertEquals("com.a,com.b", details.getStringExtra("packagesList"));
        assertEquals("1700003601000,1700003602000", details.getStringExtra("packagesListTime"));
        assertEquals(photos, details.getStringExtra("imagePath"));
        assertEquals(clip, details.getStringExtra("soundClipPath"));
        assertEquals(text(list, 0, R.id.txtTime), details.getStringExtra("time"));
        assertEquals(text(list, 0, R.id.txtDate), details.getStringExtra("date"));
    }

    @Test
    public void selectedRecordsAreDeletedAfterConfirming() throws Exception {
        ActivityHistory_dice activity = historyWithTwoRecords(image("a.png"), null);
        RecyclerView list = activity.binding.recyclerView;

        // Long-pressing row 1, the older record, selects one item; confirming with the positive
        // button deletes it and only record "2" remains.
        row(list, 1).performLongClick();
        assertEquals("Selected items(1)", activity.binding.selectedText.getText().toString());
        activity.binding.deleteLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2", HistoryRepositoryTest.awaitRows(activity.viewModel.getHistory(), r -> r.size() == 1).get(0).getId());

        // Select all now covers the single remaining row, so the count stays at 1; deleting it
        // empties the history and shows the no-records layout.
        activity.binding.selectAllText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Selected items(1)", activity.binding.selectedText.getText().toString());
        activity.binding.deleteLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HistoryRepositoryTest.awaitRows(activity.viewModel.getHistory(), r -> r.isEmpty());
        assertEquals(View.VISIBLE, activity.binding.noRecordsLayout.getVisibility());
    }

    /**
     * Builds a details intent with fixed type, time and date; apps, times and photos are
     * comma-joined lists, and status "1" is expected to show the still-monitoring text.
     */
    public Intent record(String status, String apps, String times, String photos, String clip) {
        return new Intent(app, ActivityRecordDetails_dice.class).putExtra("type", "Unlocked Successfully").putExtra("status", status)
                .putExtra("packagesList", apps).putExtra("packagesListTime", times).putExtra("imagePath", photos)
                .putExtra("time", "2:07 PM").putExtra("date", "05/03/24").putExtra("soundClipPath", clip);
    }

    public static void assertOpensClip(Intent view, String clip) {
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("audio/*", view.getType());
        assertEquals("com.cyvador.wtmp.snap.intruder.lockwatch.provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith(new File(clip).getName()));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void recordDetailsShowsAppsAndPhotosAndOpensClipAndFullImage() throws Exception {
        String photos = image("a.png") + "," + image("b.png") + "," + image("c.png");
        String clip = clip();
        // The first package is this app and the second is not installed, so the rows show the
        // app's label and "(unknown)".
        ActivityRecordDetails_dice activity = Robolectric.buildActivity(ActivityRecordDetails_dice.class,
                record("0", app.getPackageName() + ",com.not.installed", "1700003601000,1700003602000", photos, clip)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Opened apps: 2", activity.binding.txtOpenedApp.getText().toString());
        RecyclerView apps = activity.binding.recycleviewApps;
        assertEquals(2, apps.getAdapter().getItemCount());
        assertEquals("Lock Watch", text(apps, 0, R.id.txt_app));
        assertEquals("(unknown)", text(apps, 1, R.id.txt_app));
        // Three comma-separated photo paths give three pager pages, the " / 3" total and a counter
        // starting at "1".
        assertEquals(" / 3", activity.binding.txtTotal.getText().toString());
        assertEquals(3, activity.binding.pager.getAdapter().getCount());
        assertEquals("1", activity.binding.txtCounter.getText().toString());

        activity.binding.btnRecording.performClick();
        assertOpensClip(shadowOf(activity).getNextStartedActivity(), clip);

        // Zoom passes the photos on as imagePath and the clip as soundPath, an extra name that
        // differs from the details screen's soundClipPath.
        activity.binding.btnZoom.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFullImage_dice.class.getName(), full.getComponent().getClassName());
        assertEquals(photos, full.getStringExtra("imagePath"));
        assertEquals(clip, full.getStringExtra("soundPath"));

        // Status "1" with no apps and no clip hides the app list and the recording button, and one
        // photo gives " / 1".
        ActivityRecordDetails_dice monitoring = Robolectric.buildActivity(ActivityRecordDetails_dice.class,
                record("1", "", "", image("d.png"), null)).setup().get();
        assertEquals("Still monitoring…", monitoring.binding.txtOpenedApp.getText().toString());
        assertEquals(View.GONE, monitoring.binding.recycleviewApps.getVisibility());
        assertEquals(View.GONE, monitoring.binding.btnRecording.getVisibility());
        assertEquals(" / 1", monitoring.binding.txtTotal.getText().toString());

        PackageInfo styled = new PackageInfo();
        styled.packageName = "com.styled.label";
        styled.applicationInfo = new ApplicationInfo();
        styled.applicationInfo.packageName = styled.packageName;
        // An installed package whose label is a bold span must be shown as its plain text.
        styled.applicationInfo.nonLocalizedLabel = new SpannedString(Html.fromHtml("<b>Styled</b>", 0));
        shadowOf(app.getPackageManager()).installPackage(styled);
        ActivityRecordDetails_dice styledApp = Robolectric.buildActivity(ActivityRecordDetails_dice.class,
                record("0", styled.packageName, "1700003601000", image("e.png"), null)).setup().get();
        assertEquals("Styled", text(styledApp.binding.recycleviewApps, 0, R.id.txt_app));
    }

    @Test
    public void fullImagePagesThroughThePhotosAndPlaysTheClip() throws Exception {
        String clip = clip();
        Intent intent = new Intent(app, ActivityFullImage_dice.class)
                .putExtra("imagePath", image("a.png") + "," + image("b.png") + "," + image("c.png")).putExtra("soundPath", clip);
        ActivityFullImage_dice activity = Robolectric.buildActivity(ActivityFullImage_dice.class, intent).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to the last of three pages and idling lets the pager settle on index 2.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        activity.findViewById(R.id.btnRecording).performClick();
        assertOpensClip(shadowOf(activity).getNextStartedActivity(), clip);

        // The same intent with two paths checks that the page count follows the number of
        // comma-separated paths.
        intent.putExtra("imagePath", image("a.png") + "," + image("b.png"));
        pager = Robolectric.buildActivity(ActivityFullImage_dice.class, intent).setup().get().findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
    }
}
