package thread;

import android.os.Handler;
import android.os.Looper;

/* Stand-in for the Google Mobile Ads SDK's main-thread helper (not served by any registry). */
public final class MainThreadUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadUtils() {
    }
}
