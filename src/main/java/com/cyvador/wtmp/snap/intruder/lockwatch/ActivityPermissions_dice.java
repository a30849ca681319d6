/*
 * Shows one row per runtime permission the capture flow needs: camera on every version, write
 * storage only below Q, and notifications only from API 33. Each row's button requests its
 * permission with code 1, 4 or 101. onRequestPermissionsResult either refreshes the buttons or
 * opens a rationale or AppUtils dialog. onResume repaints every row from the current grant state,
 * and updatePermissionButtons enables continue only when the set required on that API level is
 * granted. Continue writes "isEnabled" and moves to the guide or splash screen. onStart, onResume
 * and onPause each call AppUtils.Companion.setEnabled(false) and adjust skipResumeCheck.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import android.Manifest;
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

import app.ui.binding.PermissionsBinding;

import com.cyvador.wtmp.snap.intruder.lockwatch.guide.ActivityGuide_dice;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import androidx.core.app.ActivityCompat;

public class ActivityPermissions_dice extends AppCompatActivity {

    /**
     * Request codes matched in onRequestPermissionsResult; notifications use the literal 101 in
     * requestNotificationPermission and in the retry dialog.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_STORAGE = 4;
    /**
     * Same "prefWTMPSettings" file as ActivityInternetPermission_dice, read here only for
     * "isGuideShown".
     */
    public SharedPreferences prefSettings;
    /**
     * Separate "prefWTMP" file; this screen only writes "isEnabled" to it.
     */
    public SharedPreferences wtmpPrefs;
    public AlertDialog dialog;
    /**
     * Trace: onStart runs resetLockState (false) then sets true; onResume sees true, calls
     * setEnabled(false) and clears it; onPause sets it true again, so each later resume repeats
     * that call.
     */
    public boolean skipResumeCheck = true;
    public AlertDialog pendingDialog;
    public PermissionsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PermissionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefSettings = getSharedPreferences("prefWTMPSettings", MODE_PRIVATE);
        wtmpPrefs = getSharedPreferences("prefWTMP", MODE_PRIVATE);

        // Notification row appears only from API 33, the same bound
        // isNotificationPermissionGranted and requestNotificationPermission use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.layoutNotificationPermission.setVisibility(View.VISIBLE);
        } else binding.layoutNotificationPermission.setVisibility(View.GONE);

        // Storage row is hidden from Q (29); onResume repaints btnWrite only up to P (28), so the
        // two bounds cover the same versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.layoutWrite.setVisibility(View.GONE);
        } else binding.layoutWrite.setVisibility(View.VISIBLE);

        binding.btnCamera.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(ActivityPermissions_dice.this,
                        android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request is skipped when the permission is already granted, so no result
                    // callback follows in that case.
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA);
                }
            }
        });

        binding.btnWrite.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(ActivityPermissions_dice.this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_STORAGE);
                }
            }
        });

        binding.btnNotificationPermission.setOnClickListener(v -> {
            // Below API 33 the check returns false and the request does nothing, so a tap there
            // has no effect.
            if (!isNotificationPermissionGranted(ActivityPermissions_dice.this)) {
                requestNotificationPermission();
            }
        });

        binding.btnContinue.setOnClickListener(v -> {
            // Written with apply, which stores asynchronously, before the next screen starts; the
            // key name is the only link to readers elsewhere.
            wtmpPrefs.edit().putBoolean("isEnabled", true).apply();
            // A missing flag reads as false, so a first run goes to the guide.
            if (!prefSettings.getBoolean("isGuideShown", false)) {
                startActivity(new Intent(ActivityPermissions_dice.this, ActivityGuide_dice.class));
            } else {
                startActivity(new Intent(ActivityPermissions_dice.this, ActivitySplash_dice.class));
            }
            finish();
        });
    }

    /**
     * Static wrapper that only delegates to the instance method of the same name.
     */
    public static boolean isNotificationPermissionGranted(ActivityPermissions_dice activity) {
        return activity.isNotificationPermissionGranted();
    }

    /**
     * Static wrapper for requestNotificationPermission, so it too does nothing below API 33.
     */
    public static void triggerNotificationRequest(ActivityPermissions_dice activity) {
        activity.requestNotificationPermission();
    }

    @Override
    public void onPause() {
        AppUtils.Companion.setEnabled(false);
        // Setting the flag here makes the next onResume call setEnabled(false) again, for example
        // after returning from a system permission prompt.
        skipResumeCheck = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (skipResumeCheck) {
            AppUtils.Companion.setEnabled(false);
            skipResumeCheck = false;
        }
        // Camera button keeps working when granted; only its style and label change, unlike the
        // notification button, which is also disabled.
        if (ContextCompat.checkSelfPermission(ActivityPermissions_dice.this,
                android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            binding.btnCamera.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this,
                    R.drawable.bg_btn_round));
            binding.btnCamera.setText("Allow");
        } else {
            binding.btnCamera.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this,
                    R.drawable.bg_btn_round_unselected));
            binding.btnCamera.setText("Allowed");
        }

        // Restricted to API 28 and below, where the storage row is visible.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(ActivityPermissions_dice.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                binding.btnWrite.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this,
                        R.drawable.bg_btn_round));
                binding.btnWrite.setText("Allow");
            } else {
                binding.btnWrite.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this,
                        R.drawable.bg_btn_round_unselected));
                binding.btnWrite.setText("Allowed");
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Granted notifications lock the button so it cannot send a second request.
            if (isNotificationPermissionGranted()) {
                binding.btnNotificationPermission.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this, R.drawable.bg_btn_round_unselected));
                binding.btnNotificationPermission.setText("Allowed");
                binding.btnNotificationPermission.setClickable(false);
                binding.btnNotificationPermission.setEnabled(false);
            } else {
                binding.btnNotificationPermission.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this, R.drawable.bg_btn_round));
                binding.btnNotificationPermission.setEnabled(true);
                binding.btnNotificationPermission.setClickable(true);
                binding.btnNotificationPermission.setText("Allow");
            }
        }

        // Rechecking here updates continue after the user comes back from system Settings, where
        // no result callback arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            updatePermissionButtons();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // resetLockState clears the flag and the next line sets it again, so onResume starts with
        // it true.
        resetLockState();
        AppUtils.Companion.setEnabled(false);
        skipResumeCheck = true;
    }

    /**
     * Turns AppUtils off and clears skipResumeCheck; onStart calls it before setting the flag back
     * to true.
     */
    public final void resetLockState() {
        AppUtils.Companion.setEnabled(false);
        skipResumeCheck = false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void updatePermissionButtons() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(ActivityPermissions_dice.this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && isNotificationPermissionGranted()) {
                binding.btnContinue.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this, R.drawable.bg_btn_round));
                binding.btnContinue.setEnabled(true);
                binding.btnContinue.setClickable(true);
            } else {
                binding.btnContinue.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this, R.drawable.bg_btn_round_grey));
                binding.btnContinue.setEnabled(false);
                binding.btnContinue.setClickable(false);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(ActivityPermissions_dice.this,
                    android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                binding.btnContinue.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this,
                        R.drawable.bg_btn_round));
                binding.btnContinue.setEnabled(true);
                binding.btnContinue.setClickable(true);
            } else {
                binding.btnContinue.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this,
                        R.drawable.bg_btn_round_grey));
                binding.btnContinue.setEnabled(false);
                binding.btnContinue.setClickable(false);
            }
        } else {
            if (ContextCompat.checkSelfPermission(ActivityPermissions_dice.this,
                            android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ActivityPermissions_dice.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                binding.btnContinue.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this,
                        R.drawable.bg_btn_round));
                binding.btnContinue.setEnabled(true);
                binding.btnContinue.setClickable(true);
            } else {
                binding.btnContinue.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this,
                        R.drawable.bg_btn_round_grey));
                binding.btnContinue.setEnabled(false);
                binding.btnContinue.setClickable(false);
            }
        }
    }

    /**
     * Same non-cancelable dialog as the internet screen, with keys "camera", "storage" and
     * "notification" that map to codes 1, 4 and 101. Exceptions are printed and no dialog is
     * shown.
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
                        if (dialog.getWindow() != null)
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        TextView txtContent = dialogLayout.findViewById(R.id.txtContent);
                        ImageView noThanks = dialogLayout.findViewById(R.id.noThanks);
                        Button btnRetry = dialogLayout.findViewById(R.id.btnRetry);
                        txtContent.setText("Please allow " + permission + " permission for this app to work properly.");

                        btnRetry.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // Each case asks again only if still ungranted; an unknown key
                                // just dismisses.
                                switch (permission) {
                                    case "camera":
                                        if (ContextCompat.checkSelfPermission(ActivityPermissions_dice.this,
                                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                                            ActivityCompat.requestPermissions(ActivityPermissions_dice.this,
                                                    new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                                        break;
                                    case "storage":
                                        if (ContextCompat.checkSelfPermission(ActivityPermissions_dice.this,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(ActivityPermissions_dice.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
                                        }
                                        break;
                                    case "notification":
                                        if (ContextCompat.checkSelfPermission(ActivityPermissions_dice.this,
                                                Manifest.permission.POST_NOTIFICATIONS)
                                                != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(ActivityPermissions_dice.this,
                                                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
                                        }
                                        break;
                                }
                                // Dismisses after any request has been fired, so the system prompt
                                // replaces this dialog on screen.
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

    @Override
    public void onBackPressed() {
        // Finishes without writing "isEnabled" or starting another screen.
        ActivityPermissions_dice.this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (pendingDialog != null && pendingDialog.isShowing()) pendingDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Three separate checks; each code matches at most one block.
        if (requestCode == REQUEST_STORAGE) {
            // An empty result array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    updatePermissionButtons();
                }
            } else {
                // Android returns true after a plain denial; false usually means the user chose
                // not to be asked again, so the AppUtils dialog is shown instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPermissionDialog("storage");
                } else {
                    pendingDialog = AppUtils.Companion.createPermissionDialog(this, "storage");
                    if (pendingDialog != null) pendingDialog.show();
                }
            }
        }
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    updatePermissionButtons();
                }
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {
                    showPermissionDialog("camera");
                } else {
                    pendingDialog = AppUtils.Companion.createPermissionDialog(this, "camera");
                    if (pendingDialog != null) pendingDialog.show();
                }
            }
        }
        // Notification grant repaints the button as onResume does, then re-evaluates continue.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.btnNotificationPermission.setBackgroundDrawable(ContextCompat.getDrawable(ActivityPermissions_dice.this, R.drawable.bg_btn_round_unselected));
                    binding.btnNotificationPermission.setText("Allowed");
                    binding.btnNotificationPermission.setClickable(false);
                    binding.btnNotificationPermission.setEnabled(false);
                    updatePermissionButtons();
                }
            } else {
                // Continue is greyed right away on denial, even before any dialog is answered.
                binding.btnContinue.setBackgroundDrawable(ContextCompat.getDrawable(
                        ActivityPermissions_dice.this, R.drawable.bg_btn_round_grey));
                binding.btnContinue.setEnabled(false);
                binding.btnContinue.setClickable(false);
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    showPermissionDialog("notification");
                } else {
                    // The AppUtils dialog may be null; it is stored so onDestroy can dismiss it.
                    pendingDialog = AppUtils.Companion.createPermissionDialog(this, "notification");
                    if (pendingDialog != null) pendingDialog.show();
                }
            }
        }
    }

    // Helper function to check if permission is already granted
    public final boolean isNotificationPermissionGranted() {
        // Returns false below API 33, which keeps continue disabled only on versions where
        // notifications are part of the required set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    // Helper function to request notification permission
    public final void requestNotificationPermission() {
        // Does nothing below API 33, so the result handler for 101 is not triggered there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
        }
    }
}
