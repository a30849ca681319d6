/*
 * Acts as the entry gate. On first launch it shows a consent screen with privacy and terms links
 * and an agree button; on later launches it skips the layout and routes straight to the next
 * screen. Two SharedPreferences files hold its state: one keeps the first-launch flag, the other
 * the install date and whether the guide was shown. Agreeing clears the first-launch flag, stamps
 * the install date and opens the permissions screen on API 23 and above, or the splash screen
 * below that. Later launches choose the permissions, guide or splash screen from runtime
 * permission state, while onStart and onPause turn off the AppUtils flag.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import app.core.AppUtils;
import app.core.BillingPrefs;
import app.ui.binding.UserConsentBinding;

import com.cyvador.wtmp.snap.intruder.lockwatch.guide.ActivityGuide_dice;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ActivityUserConsent_dice extends AppCompatActivity {

    public UserConsentBinding binding;
    /**
     * welcomePrefs holds firstTimeInside, and settingsPrefs holds installDate and isGuideShown.
     */
    public SharedPreferences welcomePrefs,settingsPrefs;
    public BillingPrefs billingPrefs;

    /**
     * Set by onPause and onStart, and cleared by onResume and clearAdFlag. It tells onResume
     * whether to turn the AppUtils flag off again.
     */
    public boolean needsFlagReset = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces light mode app-wide before any view is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Initialize AppUtils
        AppUtils.Companion.applyLanguage(this);

        welcomePrefs = getSharedPreferences("WTMPCyvador", Context.MODE_PRIVATE);
        settingsPrefs = getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);

        billingPrefs = new BillingPrefs(this);

        // firstTimeInside defaults to true, so a fresh install takes the consent branch. The
        // layout is inflated only there, and binding stays null on the other path.
        if (!welcomePrefs.getBoolean("firstTimeInside", true)) {

            // Backfills an install date in MM/dd/yyyy, formatted with the US locale, when none was
            // stored.
            if (settingsPrefs.getString("installDate", "").equals("")) {
                Date now = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                String formattedDate = df.format(now);
                settingsPrefs.edit().putString("installDate", formattedDate).apply();
            }

            // openNextScreen starts the next activity and finishes this one, so no content view is
            // set on this path.
            openNextScreen();
        }
        else
        {
            binding = UserConsentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            binding.txtPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPrivacyPolicy();
                }
            });

            binding.txtTermCondition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPrivacyPolicyLink();
                }
            });

            binding.btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The static getters return this activity's own prefs fields.
                    SharedPreferences sharedPreferences = getWelcomePrefs(ActivityUserConsent_dice.this);
                    // Clearing the flag makes the next launch skip consent and go through
                    // openNextScreen.
                    sharedPreferences.edit().putBoolean("firstTimeInside", false).apply();

                    Date now = Calendar.getInstance().getTime();
                    SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    String formattedDate = df.format(now);
                    // Unlike the backfill above, agreeing always overwrites installDate with the
                    // current date.
                    getSettingsPrefs(ActivityUserConsent_dice.this).edit().putString("installDate", formattedDate).apply();

                    // Runtime permissions begin at API 23, so newer devices go to the permissions
                    // screen and older ones go straight to splash.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        startActivity(new Intent(ActivityUserConsent_dice.this, ActivityPermissions_dice.class));
                    } else {
                        startActivity(new Intent(ActivityUserConsent_dice.this, ActivitySplash_dice.class));
                    }
                    // Finishing removes the consent screen from the back stack.
                    finish();
                }
            });
        }
    }

    // ===== Lifecycle Methods =====

    @Override
    public void onPause() {
        // Leaving the screen turns the flag off and marks that onResume must turn it off again.
        AppUtils.Companion.setEnabled(false);
        needsFlagReset = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onPause or onStart sets the marker, the flag is forced off once and the marker
        // cleared, so later resumes skip this.
        if (needsFlagReset) {
            AppUtils.Companion.setEnabled(false);
            needsFlagReset = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // clearAdFlag clears needsFlagReset, but the lines below set it back to true, so the next
        // onResume still runs its reset.
        clearAdFlag();
        AppUtils.Companion.setEnabled(false);
        needsFlagReset = true;
    }

    /**
     * Turns the AppUtils flag off and marks the reset as done.
     */
    public final void clearAdFlag() {
        AppUtils.Companion.setEnabled(false);
        needsFlagReset = false;
    }

    // ===== Getters =====

    public static SharedPreferences getWelcomePrefs(ActivityUserConsent_dice instance) {
        return instance.welcomePrefs;
    }

    public static SharedPreferences getSettingsPrefs(ActivityUserConsent_dice instance) {
        return instance.settingsPrefs;
    }

    // ===== Navigation Logic =====

    public final void openNextScreen() {
        // Any missing permission for the running API level sends the user to the permissions
        // screen. With all of them granted, a false isGuideShown opens the guide and a true one
        // opens splash. For example, on API 33 with camera granted and notifications denied, the
        // permissions screen opens.
        int currentAPI = Build.VERSION.SDK_INT;
        Intent intent;

        if (currentAPI >= Build.VERSION_CODES.M) {
            // API 33 and above need both the camera and notification permissions.
            if (currentAPI >= Build.VERSION_CODES.TIRAMISU) { // Android 13 and above
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(this, ActivityPermissions_dice.class);
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(this, ActivityPermissions_dice.class);
                } else {
                    intent = !settingsPrefs.getBoolean("isGuideShown", false) ?
                            new Intent(this, ActivityGuide_dice.class) :
                            new Intent(this, ActivitySplash_dice.class);
                }
            } else if (currentAPI >= Build.VERSION_CODES.Q) { // Android 10 to 12
                // API 29 to 32 need only the camera permission.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(this, ActivityPermissions_dice.class);
                } else {
                    intent = !settingsPrefs.getBoolean("isGuideShown", false) ?
                            new Intent(this, ActivityGuide_dice.class) :
                            new Intent(this, ActivitySplash_dice.class);
                }
            } else { // Below Android 10
                // API 23 to 28 need the camera and write-storage permissions.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(this, ActivityPermissions_dice.class);
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(this, ActivityPermissions_dice.class);
                } else {
                    intent = !settingsPrefs.getBoolean("isGuideShown", false) ?
                            new Intent(this, ActivityGuide_dice.class) :
                            new Intent(this, ActivitySplash_dice.class);
                }
            }
        } else {
            // Below API 23, permissions are granted at install, so only the guide flag decides.
            intent = !settingsPrefs.getBoolean("isGuideShown", false) ?
                    new Intent(this, ActivityGuide_dice.class) :
                    new Intent(this, ActivitySplash_dice.class);
        }

        startActivity(intent);
        // Finishing keeps this gate activity out of the back stack.
        finish();
    }

    // ===== Ad Management =====

    public final boolean isNetworkAvailable() {
        // Reports a network only when an active one exists and is connected; a missing
        // ConnectivityManager counts as no network.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public final void showAppOpenAd() {
        ((MyApplication1) getApplication()).showAdIfAvailable(this, new MyApplication1.FinishCallback() {
            @Override
            public void onFinished() {
                // Ad finished
            }
        });
    }

    // ===== Legal Actions =====

    public void openPrivacyPolicy () {
        // Opens the privacy page with ACTION_VIEW only when online; otherwise it shows a short
        // toast.
        if (isNetworkAvailable()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://studio.example/privacy-policy.html"));
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Available !", Toast.LENGTH_SHORT).show();
        }
    }

    public void openPrivacyPolicyLink() {
        // Runs the same network check and opens the same page as openPrivacyPolicy, from the terms
        // link.
        if (isNetworkAvailable()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://studio.example/privacy-policy.html"));
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Available !", Toast.LENGTH_SHORT).show();
        }
    }
}
