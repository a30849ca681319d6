/*
 * Shows one full-screen interstitial ad from the Google Mobile Ads SDK, shared across the app
 * through a lazily created static instance. initialize stores the LoadListener and starts the SDK
 * only when BillingPrefs reports getNoAds() == 0 and isAdShow() is true; otherwise it reports
 * false. Once the SDK is ready, loadInterstitial fetches an ad into interstitialAd and reports the
 * result. showAd applies the same purchase checks plus a user-action threshold, then shows the
 * held ad after a 500 ms progress dialog. The shared adListener clears state when the ad ends and
 * starts the next load, so interstitialAd, adLoading and loadState pass between loading and
 * showing.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvador.wtmp.snap.intruder.lockwatch.MyApplication;
import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.core.BillingPrefs;

public class InterstitialManager {

    /**
     * Set on the first getInstance call and cleared by reset, after which the next getInstance
     * builds a fresh object.
     */
    public static InterstitialManager instance;
    /**
     * Non-null only between a successful load and the ad going on screen, or failing to show;
     * showAd treats non-null as "ready to show".
     */
    public InterstitialAd interstitialAd;
    public boolean adLoaded = false;
    /**
     * True from a load request until its success or failure callback; showAd checks it so it does
     * not start a second request while one is pending.
     */
    public boolean adLoading = false;
    public ShowListener showCallback;
    public BillingPrefs purchaseInfo;
    /**
     * The dialog, the delayed runnable and its handler are kept in fields so cancelPending can
     * stop a show that has not yet started.
     */
    public ProgressDialog loadingDialog;
    public Runnable showRunnable;
    public Handler handler;
    /**
     * Static, so it is shared across instances: 1 once an ad is on screen, 0 after a load result,
     * a dismissal or a show failure.
     */
    public static int loadState;
    public int showCount = 0;
    public LoadListener loadCallback;

    /**
     * No locking, so the lazy creation assumes calls from a single thread.
     */
    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    /**
     * Called within the 500 ms delay, this removes the pending show, so neither the ad nor a
     * ShowListener result comes from that showAd call.
     */
    public void cancelPending() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (handler != null && showRunnable != null) {
            handler.removeCallbacks(showRunnable);
        }
    }

    /**
     * A null context does nothing and reports nothing, though the callback is still stored for
     * later load results.
     */
    public void initialize(Context context, LoadListener callback) {
        loadCallback = callback;
        if (context != null) {
            purchaseInfo = BillingPrefs.getInstance(context);
            if (purchaseInfo.getNoAds() == 0) {
                if (purchaseInfo.isAdShow()) {
                    MobileAds.initialize(context, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(@NonNull InitializationStatus status) {
                            // Skips the request when an ad is already held, for example when
                            // initialize runs a second time.
                            if (interstitialAd == null) {
                                Log.d("interTest", "onInitializationComplete");
                                loadInterstitial(context);
                            }
                        }
                    });
                } else if (callback != null) {
                    callback.onLoadResult(false);
                }
            } else if (callback != null) {
                callback.onLoadResult(false);
            }
        }
    }

    public final void loadInterstitial(Context context) {
        Log.d("interAdTest", "load called");

        // Only a held ad stops a new request; showAd checks adLoading before calling in, but the
        // dismissal callback does not.
        if (interstitialAd != null) {
            return;
        }
        Log.d("TAG", "MYIntCon: new req gone");
        adLoading = true;
        showCount++;
        String adId = context.getString(R.string.interstital_id);

        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(
                context,
                adId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                        adLoading = false;
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(false);
                        }
                        Log.d("interAdTest", "Failed to Load... : " + loadAdError);

                        loadState = 0;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        adLoaded = true;
                        adLoading = false;
                        // The listener is attached before the ad can be shown, so dismissal and
                        // failure events reach adListener and trigger the next load.
                        interstitialAd.setFullScreenContentCallback(adListener);
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(true);
                        }
                        Log.d("interAdTest", "Ad Loaded...");

                        loadState = 0;
                    }
                });
    }

    /**
     * Shared by every loaded ad; it turns the end of a display into a ShowListener result and a
     * fresh load.
     */
    public final FullScreenContentCallback adListener = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {

            interstitialAd = null;
            adLoaded = false;
            loadState = 0;

            adLoading = false;

            if (showCallback != null) {
                showCallback.onShowResult(true);
            }

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Reloads with the application object as the Context, so the request does not depend
            // on the activity that showed the ad.
            loadInterstitial(MyApplication.getInstance());
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            // No reload here; the next showAd finds interstitialAd null and adLoading false, so it
            // starts the load itself.
            interstitialAd = null;
            adLoaded = false;
            loadState = 0;
            if (showCallback != null) {
                showCallback.onShowResult(false);
            }
        }

        @Override
        public void onAdImpression() {

        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Clearing the reference at display time sends any showAd call made while the ad is up
            // into the no-ad branch.
            interstitialAd = null;
            loadState = 1;

        }
    };


    /**
     * Checks run in order: no-ads flag, isAdShow, action threshold, then ad availability. Example:
     * counter 2 and threshold 3 raises the counter to 3 and reports false; the next call passes.
     * The counter is not lowered in this class, so once it reaches the threshold the check passes
     * on later calls.
     */
    public void showAd(AppCompatActivity context, ShowListener callback) {

        this.showCallback = callback;

        // Covers callers that reach showAd without having called initialize first.
        if (purchaseInfo == null) {
            purchaseInfo = BillingPrefs.getInstance(context);
        }

        if (purchaseInfo.getNoAds() == 1) {
            callback.onShowResult(false);
            return;
        }

        if (!purchaseInfo.isAdShow()) {
            showCallback.onShowResult(false);
            Log.d("TAG", "MYIntCon: app purchased");

            return;
        }

        if (purchaseInfo.getUserActionCounter() >= purchaseInfo.getFirebaseUserActionCounter()) {
            if (interstitialAd != null) {

                try {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    showLoadingDialog(context);

                    handler = new Handler();
                    // interstitialAd is read when the runnable runs, not when it is posted; if it
                    // became null during the delay, show throws and the catch reports false.
                    showRunnable = () -> {
                        try {

                            if (loadingDialog != null) loadingDialog.dismiss();

                            Log.d("TAG", "MYIntCon: ad shown");

                            interstitialAd.show(context);
                        } catch (Exception e) {
                            showCallback.onShowResult(false);
                        }
                    };

                    handler.postDelayed(showRunnable, 500);

                } catch (Exception e) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    if (showCallback != null)showCallback.onShowResult(false);
                }
            } else {
                // Reports false at once, then starts a load when none is pending so that a later
                // call can show.
                showCallback.onShowResult(false);
                if (!adLoading) {
                    Log.d("TAG", "MYIntCon: load req from showMethod");
                    loadInterstitial(context);
                }
            }
        } else {
            purchaseInfo.setUserActionCounter(purchaseInfo.getUserActionCounter() + 1);
            showCallback.onShowResult(false);
            Log.d("TAG", "MYIntCon: user action counter not reached");

        }
    }

    /**
     * Not cancelable by the user; it goes away through the show runnable, cancelPending, the
     * dismissal callback or the next showAd.
     */
    public final void showLoadingDialog(AppCompatActivity context) {
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("Loading AD, Please wait.");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }


    public void reset() {
        showCount = 0;
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * true only after a shown ad is dismissed; every skip, missing ad or show failure reports
     * false.
     */
    public interface ShowListener {
        void onShowResult(boolean success);
    }

    /**
     * true when an ad loads; false on load failure, or from initialize when ads are turned off.
     */
    public interface LoadListener {
        void onLoadResult(boolean success);
    }

}
