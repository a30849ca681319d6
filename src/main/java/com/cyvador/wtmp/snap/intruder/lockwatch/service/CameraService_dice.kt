package com.cyvador.wtmp.snap.intruder.lockwatch.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.ImageSaver2
import app.core.OrientationUtils
import app.core.PremiumPrefs
import app.core.TimestampedNames
import app.helper.HistoryRepository
import app.helper.HistoryViewModel
import app.mail.GmailSender
import com.cyvador.wtmp.snap.intruder.lockwatch.R
import com.cyvador.wtmp.snap.intruder.lockwatch.receiver.PhoneUnlockedReceiver_dice
import model.HistoryItem
import java.io.ByteArrayInputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Keeps monitoring alive in the foreground. It registers PhoneUnlockedReceiver_dice for the screen
 * broadcasts and listens to the local "cameraEvents" broadcast: clickImage takes front-camera
 * photos into a tbl_history record, checkApps watches the apps opened after it, and stopCheckApps
 * writes them into that record.
 */
class CameraService_dice : Service() {

    val keepDays = 30
    val clipMillis = 10000L

    var unlockReceiver: PhoneUnlockedReceiver_dice? = null
    var repository: HistoryRepository? = null
    var premiumPrefs: PremiumPrefs? = null
    var settings: SharedPreferences? = null
    var camera: Camera? = null
    var mediaRecorder: MediaRecorder? = null

    /** The record whose opened apps are being watched, and when watching began. */
    var watchedId: String? = null
    var watchStart: Long = 0

    val cameraEvents = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("stopCheckApps", false)) stopCheckApps()
            if (intent.getBooleanExtra("clickImage", false)) {
                takePhotos(
                    intent.getStringExtra("historyType") ?: "",
                    intent.getBooleanExtra("checkApps", false)
                )
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        startForegroundNotification()
        repository = HistoryRepository(this)
        premiumPrefs = PremiumPrefs(this)
        settings = getSharedPreferences("prefWTMPSettings", Context.MODE_PRIVATE)
        // A record left watching by an earlier run can no longer be finished.
        repository!!.resetStatuses()

        unlockReceiver = PhoneUnlockedReceiver_dice()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        registerReceiver(unlockReceiver, filter)
        LocalBroadcastManager.getInstance(this).registerReceiver(cameraEvents, IntentFilter("cameraEvents"))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cameraEvents)
        unlockReceiver?.let { unregisterReceiver(it) }
        camera?.release()
        camera = null
        stopRecording()
        super.onDestroy()
    }

    fun startForegroundNotification() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel("cameraService", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()
        val pendingIntent = PendingIntent.getActivity(
            this, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, "cameraService")
            .setSmallIcon(R.drawable.ic_icon_noti)
            .setColor(ContextCompat.getColor(this, R.color.primaryColor))
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.txt_monitoring))
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            var type = ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            }
            startForeground(16, notification, type)
        } else {
            startForeground(16, notification)
        }
    }

    /**
     * Takes one photo with the front camera, or three when multiple photos is on, then stores the
     * record. A second request while the camera is busy is dropped.
     */
    fun takePhotos(historyType: String, checkApps: Boolean) {
        if (camera != null) return
        val count = if (premiumPrefs!!.isMultiplePhotosEnabled()) 3 else 1
        val paths = ArrayList<String>()
        try {
            val cam = Camera.open(frontCameraId())
            camera = cam
            cam.setPreviewTexture(SurfaceTexture(0))
            cam.startPreview()
            val callback = object : Camera.PictureCallback {
                override fun onPictureTaken(data: ByteArray?, c: Camera?) {
                    try {
                        if (data != null) savePicture(data, paths.size)?.let { paths.add(it) }
                        if (paths.size < count && data != null) {
                            cam.startPreview()
                            cam.takePicture(null, null, this)
                            return
                        }
                    } catch (e: Exception) {
                        Log.d("cameraTest", "photo failed : " + e.message)
                    }
                    cam.release()
                    camera = null
                    if (paths.isNotEmpty()) createRecord(historyType, paths.joinToString(","), checkApps)
                }
            }
            cam.takePicture(null, null, callback)
        } catch (e: Exception) {
            Log.d("cameraTest", "camera failed : " + e.message)
            camera?.release()
            camera = null
        }
    }

    fun frontCameraId(): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i
        }
        throw IllegalStateException("no front camera")
    }

    /** Turns the JPEG upright and saves it to the gallery; returns the saved file's path. */
    fun savePicture(data: ByteArray, index: Int): String? {
        var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size) ?: return null
        val degrees = OrientationUtils.getImageRotation(ByteArrayInputStream(data), this)
        if (degrees != 0f) {
            val matrix = Matrix()
            matrix.postRotate(degrees)
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        val name = TimestampedNames.appendTimestamp("img_", System.currentTimeMillis()) + "_" + index + ".png"
        ImageSaver2.saveBitmapToGallery(this, bitmap, name)
        return File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "WTMP/Images/$name"
        ).absolutePath
    }

    fun createRecord(historyType: String, images: String, checkApps: Boolean) {
        val now = System.currentTimeMillis()
        val id = now.toString()
        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        // Records are purged on the day their expDate names, while "DeleteAfterDays" is on.
        if (settings!!.getBoolean("DeleteAfterDays", true)) {
            HistoryViewModel(application).deleteExpired(dateFormat.format(Date(now)))
        }
        val expiry = Calendar.getInstance()
        expiry.add(Calendar.DAY_OF_YEAR, keepDays)
        val status = if (checkApps) "1" else "0"
        val item = HistoryItem(id, images, historyType, id, dateFormat.format(expiry.time), "", "", status, null)
        repository!!.insertItem(item)
        if (checkApps) {
            watchedId = id
            watchStart = now
        }
        if (premiumPrefs!!.isRecordingEnabled()) startRecording(id)
        if (premiumPrefs!!.isSendEmailEnabled()) sendMail(item)
    }

    /** Writes the apps opened since the watch began into the watched record, which ends it. */
    fun stopCheckApps() {
        val id = watchedId ?: return
        watchedId = null
        val apps = ArrayList<String>()
        val times = ArrayList<String>()
        try {
            val usage = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val events = usage.queryEvents(watchStart, System.currentTimeMillis())
            val event = UsageEvents.Event()
            while (events.hasNextEvent()) {
                events.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED && !apps.contains(event.packageName)) {
                    apps.add(event.packageName)
                    times.add(event.timeStamp.toString())
                }
            }
        } catch (e: Exception) {
            Log.d("cameraTest", "usage stats failed : " + e.message)
        }
        repository!!.updateApps(id, apps.joinToString(","), times.joinToString(","))
    }

    fun startRecording(id: String) {
        if (mediaRecorder != null) return
        val clip = File(filesDir, TimestampedNames.appendTimestamp("sound_", System.currentTimeMillis()) + ".3gp")
        try {
            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else MediaRecorder()
            mediaRecorder = recorder
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder.setOutputFile(clip.absolutePath)
            recorder.prepare()
            recorder.start()
            Handler(Looper.getMainLooper()).postDelayed({
                if (stopRecording()) repository!!.updateSoundClipPath(id, clip.absolutePath)
            }, clipMillis)
        } catch (e: Exception) {
            Log.d("cameraTest", "recording failed : " + e.message)
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }

    /** Returns whether a clip was being recorded and is now complete. */
    fun stopRecording(): Boolean {
        val recorder = mediaRecorder ?: return false
        mediaRecorder = null
        return try {
            recorder.stop()
            true
        } catch (e: Exception) {
            false
        } finally {
            recorder.release()
        }
    }

    /** Mails the record to "recipientEmail" on a worker thread. */
    fun sendMail(item: HistoryItem) {
        val recipient = settings!!.getString("recipientEmail", "")!!
        if (recipient.isEmpty()) return
        val body = item.type + "\n" +
                SimpleDateFormat("dd/MM/yy h:mm a", Locale.US).format(Date(item.time.toLong())) + "\n" +
                item.image.replace(",", "\n")
        Thread {
            try {
                GmailSender("recovery@mailer.example", System.getProperty("app.mail.password", ""))
                    .sendText(getString(R.string.app_name) + ": " + item.type, body, "recovery@mailer.example", recipient)
            } catch (e: Exception) {
                Log.d("mailTest", "Error : " + e.message)
            }
        }.start()
    }
}
