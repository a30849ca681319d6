package com.cyvador.wtmp.snap.intruder.lockwatch.adverstisement;

import com.cyvador.wtmp.snap.intruder.lockwatch.MyApplication1;

/**
 * The application's app open ad manager: MyApplication1's AppOpenAdManager, with a reset that
 * drops a held ad so that the next loadAd requests a new one (the splash screen resets it before
 * asking for consent).
 */
public class AdsAppOpenManagerDice extends MyApplication1.AppOpenAdManager {

    public AdsAppOpenManagerDice(MyApplication1 application) {
        application.super();
    }

    public void resetAd() {
        appOpenAd = null;
        isLoadingAd = false;
    }
}
