/*
 * Reacts to screen-off, screen-on and user-present broadcasts and decides when to ask listeners,
 * through local "cameraEvents" broadcasts, for a photo or an app check. State is kept in static
 * fields so it is shared across receiver instances. Screen off marks the phone locked, screen on
 * starts a one-second polling chain, and user present marks the phone unlocked and may request an
 * "Unlocked Successfully" photo. If the chain reaches its goal while the phone is still locked, it
 * requests a "Not Unlocked" photo instead.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.core.ScheduleUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PhoneUnlockedReceiver_dice extends BroadcastReceiver {
    /**
     * phoneUnlocked and screenOn start as true, so until a screen-off has been seen, both a
     * screen-on and a user-present broadcast are ignored.
     */
    public static boolean phoneUnlocked = true;
    public static boolean intruderCheckPending = true;
    public static boolean screenOn = true;
    /**
     * For example, screen on posts the first tick after 1s with the counter at 0; the ticks at 1s,
     * 2s and 3s raise it to 3, and the tick at about 4s finds the goal reached.
     */
    public static int goalCounter;

    public SharedPreferences settingsPrefs;
    public SharedPreferences prefs;
    public Context context;



    public Handler unlockHandler;
    public Handler checkHandler;


    // Ticks once a second after the screen turns on; if the phone is still locked
    // when the counter reaches its goal, a photo of the unlock attempt is requested.
    public final Runnable unlockCheckTask = new Runnable() {
        @Override
        public void run() {
            if (goalCounter != 3) {
                Log.d("cameraTest", "goal not Reached : "+goalCounter);
                goalCounter++;
                unlockHandler.postDelayed(this,1000);
            } else {
                Log.d("cameraTest", "goal Reached : "+goalCounter);
                // A photo is requested only if no unlock was seen during the ticks and the
                // schedule check passes.
                if(!phoneUnlocked){
                    if(!intruderCheckPending){
                        if (ScheduleUtils.isWithinBlockTime(context)) {
                            Intent clickImage = new Intent("cameraEvents");
                            clickImage.putExtra("clickImage", true);
                            clickImage.putExtra("historyType", "Not Unlocked");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(clickImage);
                        }
                    }
                }
                // Pending repeats are removed and the handler is dropped, so the next screen on
                // creates a new one with the counter back at 0.
                unlockHandler.removeCallbacks(this);
                unlockHandler = null;
                goalCounter = 0;
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        prefs = context.getSharedPreferences("prefWTMP", Context.MODE_PRIVATE);
        settingsPrefs = context.getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE);

        // While the app is disabled, the state flags are not updated either.
        if (!prefs.getBoolean("isEnabled", false)) return;

        Intent cameraEvent;

        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_OFF: {
                // A repeated screen-off is ignored; otherwise the state switches to locked and
                // listeners are told to stop checking apps.
                if (!screenOn) return;
                phoneUnlocked = false;
                screenOn = false;
                intruderCheckPending = false;
                Log.d("cameraTest", "Phone locked");
                cameraEvent = new Intent("cameraEvents");
                cameraEvent.putExtra("stopCheckApps", true);
                break;
            }

            case Intent.ACTION_SCREEN_ON: {
                if (screenOn) return;
                screenOn = true;
                Log.d("cameraTest", "Screen On");
                // Polling runs only when this setting is on, and it defaults to on; this branch
                // returns without broadcasting anything itself.
                if(settingsPrefs.getBoolean("isUnlockAttemptsEnabled", true)){
                    if(unlockHandler == null){
                        Log.d("cameraTest", "Handler Null");
                        unlockHandler = new Handler(Looper.getMainLooper());
                    }
                    // A check still running from an earlier screen on is dropped, so the count
                    // starts again from 0 with one chain.
                    unlockHandler.removeCallbacks(unlockCheckTask);
                    goalCounter = 0;
                    unlockHandler.postDelayed(unlockCheckTask, 1000);
                }
                return;
            }

            case Intent.ACTION_USER_PRESENT: {
                if (phoneUnlocked) return;
                phoneUnlocked = true;
                intruderCheckPending = false;
                Log.d("cameraTest", "Phone unlocked");
                // The unlock is already recorded above, so turning this setting off suppresses
                // only the photo.
                if(!settingsPrefs.getBoolean("isSuccessfulUnlockEnabled", true))return;

                if (ScheduleUtils.isWithinBlockTime(context)) {
                    cameraEvent = new Intent("cameraEvents");
                    cameraEvent.putExtra("clickImage", true);
                    // The app check is added to the photo request only when the app list setting
                    // is on.
                    if(settingsPrefs.getBoolean("isAppListEnabled",true)){
                        cameraEvent.putExtra("checkApps", true);
                    }
                    cameraEvent.putExtra("historyType", "Unlocked Successfully");
                } else return;

                break;
            }

            default:
                return;
        }

        // Only screen-off and an in-schedule successful unlock reach here, and both assign
        // cameraEvent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(cameraEvent);
    }
}
