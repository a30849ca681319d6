/*
 * Runs a single-screen step that asks for the INTERNET permission and then routes the user onward.
 * The internet button sends a request with code 121. onRequestPermissionsResult then either
 * enables the continue button through updateInternetButtonState, or opens a rationale dialog built
 * by showPermissionDialog, or opens one from AppUtils. The continue button checks camera,
 * usage-stats and, below Android Q, storage access, in that order. It sends the user to
 * ActivityPermissions_dice if any is missing, otherwise to the guide or the splash screen based on
 * "isGuideShown", and finishes. Both dialogs are kept in fields so onDestroy can dismiss them.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import app.core.AppUtils;

import app.ui.binding.InternetPermissionDiceBinding;

import com.cyvador.wtmp.snap.intruder.lockwatch.guide.ActivityGuide_dice;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import androidx.core.app.ActivityCompat;

public class ActivityInternetPermission_dice extends AppCompatActivity {
    /**
     * Opened in onCreate and read by the continue handler through getPreferences, so it is null
     * until onCreate has run.
     */
    public SharedPreferences prefs;
    /**
     * Holds the rationale dialog from showPermissionDialog; each call replaces it, and the retry
     * and close buttons dismiss whichever dialog is stored here at click time.
     */
    public AlertDialog dialog;
    /**
     * Holds the dialog returned by AppUtils when no rationale should be shown; it may stay null
     * because that factory's result is null-checked before use.
     */
    public AlertDialog pendingDialog;
    public InternetPermissionDiceBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InternetPermissionDiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same file name is opened by ActivityPermissions_dice, so both screens read one
        // shared "isGuideShown" flag.
        prefs = getSharedPreferences("prefWTMPSettings", MODE_PRIVATE);

        binding.internetButton.setOnClickListener(v -> {
            // Below API 23 there are no runtime requests, so the button does nothing there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(ActivityInternetPermission_dice.this, android.Manifest.permission.INTERNET)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Code 121 is what onRequestPermissionsResult matches; when the permission is
                    // already granted no request is made and no callback follows.
                    requestPermissions(new String[]{android.Manifest.permission.INTERNET}, 121);
                }
            }
        });

        binding.continueButton.setOnClickListener(v -> {
            // On Q and later, storage is not checked; the first missing item picks the permissions
            // screen, e.g. camera granted but usage stats missing takes the second branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(ActivityInternetPermission_dice.this,
                        android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(ActivityInternetPermission_dice.this, ActivityPermissions_dice.class));
                } else if (!AppUtils.Companion.hasUsageStatsPermission(ActivityInternetPermission_dice.this)) {
                    startActivity(new Intent(ActivityInternetPermission_dice.this, ActivityPermissions_dice.class));
                } else if (!AppUtils.Companion.hasUsageStatsPermission(ActivityInternetPermission_dice.this)) {
                    startActivity(new Intent(ActivityInternetPermission_dice.this, ActivityPermissions_dice.class));
                } else {
                    // A missing key reads as false, so a fresh install goes to the guide rather
                    // than the splash screen.
                    if (getPreferences(ActivityInternetPermission_dice.this).getBoolean("isGuideShown", false)) {
                        startActivity(new Intent(ActivityInternetPermission_dice.this, ActivitySplash_dice.class));
                    } else {
                        startActivity(new Intent(ActivityInternetPermission_dice.this, ActivityGuide_dice.class));
                    }
                }
                // Called after every branch, so this screen is removed from the back stack
                // whichever screen was started.
                finish();
            } else {
                // Below Q, write-storage access is checked between camera and usage stats,
                // matching the storage row that ActivityPermissions_dice shows on those versions.
                if (ContextCompat.checkSelfPermission(ActivityInternetPermission_dice.this,
                        android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(ActivityInternetPermission_dice.this, ActivityPermissions_dice.class));
                } else if (ContextCompat.checkSelfPermission(ActivityInternetPermission_dice.this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(ActivityInternetPermission_dice.this, ActivityPermissions_dice.class));
                } else if (!AppUtils.Companion.hasUsageStatsPermission(ActivityInternetPermission_dice.this)) {
                    startActivity(new Intent(ActivityInternetPermission_dice.this, ActivityPermissions_dice.class));
                } else {
                    if (getPreferences(ActivityInternetPermission_dice.this).getBoolean("isGuideShown", false)) {
                        startActivity(new Intent(ActivityInternetPermission_dice.this, ActivitySplash_dice.class));
                    } else {
                        startActivity(new Intent(ActivityInternetPermission_dice.this, ActivityGuide_dice.class));
                    }
                }
                finish();
            }
        });
    }

    /**
     * Called only after a grant arrives for request 121; enabled and clickable are switched
     * together so the grey style matches real behaviour.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void updateInternetButtonState() {
        if (ContextCompat.checkSelfPermission(ActivityInternetPermission_dice.this,
                android.Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            binding.continueButton.setBackgroundDrawable(ContextCompat.getDrawable(ActivityInternetPermission_dice.this,
                    R.drawable.bg_btn_round));
            binding.continueButton.setEnabled(true);
            binding.continueButton.setClickable(true);
        } else {
            binding.continueButton.setBackgroundDrawable(ContextCompat.getDrawable(ActivityInternetPermission_dice.this,
                    R.drawable.bg_btn_round_grey));
            binding.continueButton.setEnabled(false);
            binding.continueButton.setClickable(false);
        }
    }

    /**
     * Inflates layout_permission_request into a non-cancelable dialog, so only the retry or close
     * view closes it. Any exception, such as a view id missing from the layout, is printed and the
     * dialog is not shown.
     */
    public final void showPermissionDialog(final String permission) {
        try {
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                View dialogLayout = inflater.inflate(R.layout.layout_permission_request, null);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(false);
                if (dialogLayout != null) {
                    try {
                        dialogBuilder.setView(dialogLayout);
                        dialog = dialogBuilder.create();
                        // A transparent window background lets the inflated layout supply its own
                        // shape instead of the default dialog frame.
                        if (dialog.getWindow() != null)
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        TextView txtContent = dialogLayout.findViewById(R.id.txtContent);
                        ImageView noThanks = dialogLayout.findViewById(R.id.noThanks);
                        Button btnRetry = dialogLayout.findViewById(R.id.btnRetry);
                        // The key is inserted as given, e.g. "internet" gives "Please allow
                        // internet permission for this app to work properly."
                        txtContent.setText("Please allow " + permission + " permission for this app to work properly.");

                        btnRetry.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // Only the "internet" key issues a request; any other key just
                                // dismisses the dialog.
                                switch (permission) {
                                    case "internet":
                                        if (ContextCompat.checkSelfPermission(ActivityInternetPermission_dice.this,
                                                android.Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(ActivityInternetPermission_dice.this,
                                                    new String[]{android.Manifest.permission.INTERNET}, 121);
                                        }
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });

                        noThanks.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor used by the continue handler; it returns the field as is, so it is null
     * before onCreate.
     */
    public static SharedPreferences getPreferences(ActivityInternetPermission_dice activity) {
        return activity.prefs;
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog windows from outliving their activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 121) {
            // An empty result array, as when the request is interrupted, falls through to the
            // denial branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    updateInternetButtonState();
                }
            } else {
                // Android returns true here after a plain denial; false after a denial usually
                // means the user chose not to be asked again, so the AppUtils dialog is used
                // instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        android.Manifest.permission.INTERNET)) {
                    showPermissionDialog("internet");
                } else {
                    pendingDialog = AppUtils.Companion.createPermissionDialog(this, "internet");
                    if (pendingDialog != null) pendingDialog.show();
                }
            }
        }
    }
}
