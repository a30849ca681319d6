/*
 * Foreground service that plays a looping alarm at full media volume and puts the user's volume
 * back when told to stop. onCreate shows the service's notification, reads the prefWTMPSettings
 * preferences and records the current media volume. Each later start then either plays the chosen
 * sound or, without the START_ALARM flag, restores that volume and stops. The player is released
 * before a new sound, on stop, and in onDestroy, and the AppUtils biometric flag is true from
 * onCreate to onDestroy.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.cyvador.wtmp.snap.intruder.lockwatch.ActivityUserConsent_dice
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import app.core.AppUtils

class SoundAlarm_dice : Service() {

    var notificationManager: NotificationManager? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    var notification: Notification? = null
    val channelName = "ForegroundServiceChannel"
    /**
     * Worked example: 5 is saved, playSound raises the volume to the maximum, say 15, and a stop
     * start sets it back to 5.
     */
    var savedVolume: Int = 0
    var audioManager: AudioManager? = null
    var mediaPlayer: MediaPlayer? = null
    var settings: SharedPreferences? = null

    fun showLegacyNotification() {
        try {
            // This builder has no channel and is used only below Android 8, where notification
            // channels do not exist.
            notificationBuilder = NotificationCompat.Builder(applicationContext)
            notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val intent = Intent(this, ActivityUserConsent_dice::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for the consent
            // screen; apps targeting Android 12 and later must give a mutability flag such as
            // FLAG_IMMUTABLE.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            notificationBuilder?.apply {
                setOngoing(false)
                setSmallIcon(R.drawable.app_icon_small)
                setContentTitle("WTMP Sound Alarm")
                setContentText("Open app to stop alarm")
                setAutoCancel(false)
                setContentIntent(pendingIntent)
                setOnlyAlertOnce(true)
                build()
            }
            notification = notificationBuilder?.build()
            // ID 128 differs from the foreground notification's 15, and this notification is not
            // tied to the service, so the system does not remove it when the service stops.
            notificationManager?.notify(128, notificationBuilder?.build())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        AppUtils.setBiometricEnabled(true)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        settings =
            getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // startForeground must run soon after startForegroundService, so it is done here in
            // onCreate rather than waiting for the start command.
            startForegroundNotification()
        } else {
            showLegacyNotification()
        }
        // The volume is read here, before onStartCommand can call playSound, so it holds the
        // user's own level rather than the raised one.
        savedVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * A start with START_ALARM set to true plays the sound. Any other start, including the
     * system's restart of the sticky service with no intent, restores the volume and stops the
     * service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent?.getBooleanExtra("START_ALARM", false) == true) {
            if (null != settings) {
                // soundNo falls back to the first sound when it was never saved.
                playSound(settings!!.getInt("soundNo", 1))
            }
        } else {

            if (null != audioManager) {
                if (audioManager != null) {
                    audioManager!!.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        savedVolume,
                        0
                    )
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Passing true also removes the notification with ID 15.
                stopForeground(true)
            }
            stopSelf()
        }
        return START_STICKY
    }

    override fun onDestroy() {
        // This matches the true set in onCreate; the player is also released here when no stop
        // start came first.
        AppUtils.setBiometricEnabled(false)
        try {
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    fun startForegroundNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder = NotificationCompat.Builder(applicationContext, "CHANNEL_ID")
                notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val intent = Intent(this, ActivityUserConsent_dice::class.java)
                val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // IMPORTANCE_LOW keeps the notification itself silent; creating a channel that
                // already exists leaves its importance as the user set it.
                val channel = NotificationChannel(
                    "CHANNEL_ID",
                    "Notification",
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager?.createNotificationChannel(channel)

                notificationBuilder?.apply {
                    setOngoing(false)
                    setSmallIcon(R.drawable.ic_icon_noti)
                    setColor(ContextCompat.getColor(this@SoundAlarm_dice, R.color.primaryColor))
                    setContentTitle("Click here to stop alarm")
                    setAutoCancel(true)
                    setContentIntent(pendingIntent)
                    setOnlyAlertOnce(true)
                    build()
                }
                notification = notificationBuilder?.build()

                // Android 14 and later take an explicit foreground service type. The alarm plays
                // until it is stopped, so it runs as media playback, the type the manifest declares.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(15, notification!!, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
                } else {
                    startForeground(15, notification)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playSound(id: Int) {
        // The volume is raised before the player exists; the level restored later is the one saved
        // in onCreate.
        audioManager?.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            0
        )

        // A player from an earlier start is released first, so a second alarm start does not
        // leave it looping. Only 1 to 3 create a new player; any other value leaves none.
        stopSound()
        when (id) {
            1 -> mediaPlayer = MediaPlayer.create(this, R.raw.sound1)
            2 -> mediaPlayer = MediaPlayer.create(this, R.raw.sound2)
            3 -> mediaPlayer = MediaPlayer.create(this, R.raw.sound3)
        }

        mediaPlayer?.isLooping = true
        mediaPlayer?.start()

    }

    fun stopSound() {
        // reset comes before release; afterwards mediaPlayer is null, so the null-checked calls in
        // playSound and onDestroy do nothing.
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
