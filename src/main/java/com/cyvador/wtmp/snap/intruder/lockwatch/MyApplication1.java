package com.cyvador.wtmp.snap.intruder.lockwatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.AppUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Tracks the started activity and owns a single app open ad. It is registered both for
 * per-activity callbacks and for the process lifecycle.
 */
public class MyApplication1 extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static final String TAG = "MyApplication";
    public Activity currentActivity;
    public AppOpenAdManager appOpenAdManager;

    public interface FinishCallback {
        void onFinished();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager();
    }
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // An ad activity is shown when an app open ad is showing over the app screen.
        if (!appOpenAdManager.isShowingAd) {
            // Skipping updates while an ad shows keeps currentActivity on the app screen rather
            // than the ad's own activity.
            currentActivity = activity;
        }

    }
    @Override
    public void onActivityResumed(@NonNull Activity activity) {}


    /** LifecycleObserver methods */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Passes the current activity on; no ad is shown from here.
        appOpenAdManager.showOnForeground(currentActivity);
    }

    public static Activity getCurrentActivity(MyApplication1 application) {
        return application.currentActivity;
    }

    /** Inner class that loads and shows app open ads. */
    public class AppOpenAdManager {

        public static final String AD_TAG = "openAppAdTest";
        public AppOpenAd appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        /**
         * A loadTime of 0 does not matter before any load, since availability also needs appOpenAd
         * to be non-null.
         */
        public long loadTime = 0;

        /** Constructor. */
        public AppOpenAdManager() {
        }
        /** Request an ad. */
        public final void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            // The flag is set before the asynchronous load so repeat calls return early. Both load
            // callbacks clear it, so a failed load can be retried.
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    context.getString(R.string.open_app_id), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            isLoadingAd = false;
                            Log.d(AD_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();
                            Log.d("adLoadTest", "onAdLoaded.");
                        }
                    });
        }

        /** Check if ad exists and can be shown. */
        public final boolean isAdAvailable() {
            // Example: 4 hours gives a limit of 4 * 3,600,000 = 14,400,000 ms.
            return appOpenAd != null && wasLoadedWithin(4);
        }



        /** Check if ad was loaded less than n hours ago. */
        public final boolean wasLoadedWithin(long numHours) {
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            // The comparison is strict. An ad exactly 14,400,000 ms old counts as expired, while
            // one 14,340,000 ms old is still usable.
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        public final void fallbackWhenAdNotReady(
                @NonNull Activity activity,
                @NonNull FinishCallback finishCallback) {
            Log.d("openAppAdTest", "The app open ad is not ready yet.");
            // The callback runs before the load starts, so the caller continues at once. The
            // loaded ad is only kept for a later showAdIfReady.
            finishCallback.onFinished();
            loadAd(activity);

        }

        /** Shows the ad if none is showing, one is available and dontLoadAgain is true. */
        public final void showAdIfReady(
                boolean dontLoadAgain,
                @NonNull Activity activity,
                @NonNull FinishCallback finishCallback) {
            Log.d("AppOpenTest", "isShowingAd : "+isShowingAd);
            Log.d("AppOpenTest", "isAdAvailable : "+isAdAvailable());
            Log.d("AppOpenTest", "APP_OPEN_FLAG : "+AppUtils.Companion.isEnabled());
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                return;
            } else if (!isAdAvailable()) {
                return;
            }


            // With false, nothing is shown and no load is started.
            if (dontLoadAgain) {
                Log.d("openAppAdTest", "Will show ad.");
                appOpenAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                isShowingAd = false;

                                Log.d("openAppAdTest", "onAdDismissedFullScreenContent.");
                                finishCallback.onFinished();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                isShowingAd = false;

                                Log.d("openAppAdTest", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                                Toast.makeText(activity,"onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
                                finishCallback.onFinished();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("openAppAdTest", "onAdShowedFullScreenContent.");
                            }
                        });
                // Set before show() so onActivityStarted ignores the ad's activity. The dismiss
                // and failure callbacks clear it again.
                isShowingAd = true;
                // This only checks that some activity has started. The activity passed in hosts
                // the ad.
                if(getCurrentActivity(MyApplication1.this) != null){
                    appOpenAd.show(activity);
                }
            }
        }

        /** Called when the app moves to foreground; passes false, so no ad is shown. */
        public final void showOnForeground(@NonNull Activity activity) {
            showAdIfReady(
                    false, activity,
                    new MyApplication1.FinishCallback() {
                        @Override
                        public void onFinished() {
                        }
                    });
        }
    }

    /**
     * Reports the ad as not ready, notifies the callback and starts loading an ad.
     *
     * @param activity the activity used to load the ad
     * @param finishCallback the callback to be notified right away
     */
    public void showAdIfAvailable(
            @NonNull final Activity activity, @NonNull FinishCallback finishCallback) {
        appOpenAdManager.fallbackWhenAdNotReady(activity, finishCallback);
    }

    public void showAdIfReady(
            boolean dontLoadAgain,
            @NonNull final Activity activity, @NonNull MyApplication1.FinishCallback finishCallback) {
        appOpenAdManager.showAdIfReady(dontLoadAgain, activity, finishCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAdManager.isAdAvailable();
    }
}
