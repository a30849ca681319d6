/*
 * Creates an AdsAppOpenManagerDice with this application after the superclass setup and publishes
 * itself through a static getter. getInstance returns null until onCreate finishes.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import com.cyvador.wtmp.snap.intruder.lockwatch.adverstisement.AdsAppOpenManagerDice;

public class MyApplication extends MyApplication1 {

    public static MyApplication instance;
    public AdsAppOpenManagerDice appOpenAdManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize App Open manager
        appOpenAdManager = new AdsAppOpenManagerDice(this);

        instance = this;
    }
}
