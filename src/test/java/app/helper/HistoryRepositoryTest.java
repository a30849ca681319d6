/*
 * Runs HistoryRepository and HistoryViewModel against the real Room database. Writes go through
 * the repository or the view model, and the test reads them back through the view model's
 * LiveData, waiting with awaitRows because Room delivers updates off the main thread.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.cyvador.wtmp.snap.intruder.lockwatch.database.RoomDBDatabase_dice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Predicate;

import model.HistoryItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryRepositoryTest {

    /** Idles the main looper until the observed history satisfies done (Room refreshes it off the main thread). */
    public static List<HistoryItem> awaitRows(LiveData<List<HistoryItem>> history, Predicate<List<HistoryItem>> done) throws InterruptedException {
        // Tries at most 250 times with a 20 ms sleep between tries, about 5 s, before the test
        // fails with the last rows seen.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<HistoryItem> rows = history.getValue();
            if (rows != null && done.test(rows)) {
                return rows;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("history did not update: " + history.getValue());
    }

    @After
    public void closeDatabase() {
        // Closing and clearing the shared database instance makes the next test open a fresh one.
        RoomDBDatabase_dice.instance.close();
        RoomDBDatabase_dice.instance = null;
    }

    @Test
    public void historyFollowsEveryWriteThroughRepositoryAndViewModel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HistoryRepository repository = new HistoryRepository(app);
        HistoryViewModel viewModel = new HistoryViewModel(app);
        LiveData<List<HistoryItem>> history = viewModel.getHistory();
        // An observer has to be attached for Room's LiveData to query and refresh; this one does
        // nothing.
        history.observeForever(rows -> { });

        repository.insertItem(new HistoryItem("1", "/p/a.jpg", "Unlocked Failed", "1700000000000", "16/11/23", "", "", "1", null));
        repository.insertItem(new HistoryItem("2", "/p/b.jpg,/p/c.jpg,/p/d.jpg", "Unlocked Successfully", "1700000500000", "17/11/23", "", "", "1", null));
        repository.updateApps("2", "com.a,com.b", "1700000501000,1700000502000");
        repository.updateSoundClipPath("1", "/p/a.3gp");

        // Waiting for row 1's sound clip as well as for two rows makes sure every write above has
        // landed before the assertions run.
        List<HistoryItem> rows = awaitRows(history, r -> r.size() == 2 && r.get(1).getSoundClipPath() != null);
        assertEquals("2", rows.get(0).getId()); // newest first
        // Row 2 was inserted with status "1"; the test expects it to read "0" after updateApps,
        // while row 1 keeps "1".
        assertEquals("0", rows.get(0).getStatus());
        assertEquals("com.a,com.b", rows.get(0).getApps());
        assertEquals("1700000501000,1700000502000", rows.get(0).getAppsTime());
        assertEquals("/p/a.3gp", rows.get(1).getSoundClipPath());
        assertEquals("1", rows.get(1).getStatus());

        repository.resetStatuses();
        awaitRows(history, r -> "0".equals(r.get(1).getStatus()));

        viewModel.deleteItem(rows.get(0));
        assertEquals("1", awaitRows(history, r -> r.size() == 1).get(0).getId());

        // Row 2, the only row dated 17/11/23, is already deleted; the 16/11/23 call then removes
        // the last row.
        viewModel.deleteExpired("17/11/23"); // matches no row left
        viewModel.deleteExpired("16/11/23");
        awaitRows(history, List::isEmpty);
    }
}
