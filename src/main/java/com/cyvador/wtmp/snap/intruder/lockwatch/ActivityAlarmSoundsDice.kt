/*
 * Lets the user pick an alarm sound (none or one of three), preview it, and save the choice under
 * "soundNo" in the "prefWTMPSettings" preferences. The current pick lives in selectedSound and is
 * marked on screen by showSoundSection. Saving a real sound needs the purchase flag noAds to equal
 * 1 and the isAdminEnabled setting to be true; otherwise the user is sent to ActivityPurchase or
 * shown the admin dialog. The admin dialog sets awaitingAdminResult before launching the device
 * admin request, and onResume uses that flag to finish the save. All previews share one
 * MediaPlayer field and three playing flags, which the toggle, completion, stop, pause and destroy
 * paths each reset.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.cyvador.wtmp.snap.intruder.lockwatch.receiver.DeviceAdmin_dice
import com.bumptech.glide.Glide
import com.google.android.ads.nativetemplates.TemplateView
import app.ui.binding.AlarmSoundsBinding
import app.core.BillingPrefs
import app.core.PremiumPrefs

class ActivityAlarmSoundsDice : AppCompatActivity() {

    private lateinit var binding : AlarmSoundsBinding

    var settings: SharedPreferences? = null
    /**
     * 0 means no sound and 1 to 3 map to the raw resources sound1 to sound3; it is written to
     * preferences only by saveSound or onResume.
     */
    var selectedSound = 0
    var mediaPlayer: MediaPlayer? = null
    /**
     * These flags track which play button shows the stop icon; each toggle method sets one of them
     * and clears the other two.
     */
    var sound1Playing = false
    var sound2Playing = false
    var sound3Playing = false

    lateinit var prefPremium: PremiumPrefs
    private lateinit var prefPurchase: BillingPrefs

    var dialog: AlertDialog? = null
    var devicePolicyManager: DevicePolicyManager? = null
    var adminComponent: ComponentName? = null
    /**
     * Destroyed in onDestroy when not null.
     */
    var disposable: NativeAd? = null
    var titleView: TextView? = null
    var templateView: TemplateView? = null
    /**
     * Set just before the device admin request is launched, so onResume knows a save is pending.
     */
    var awaitingAdminResult = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlarmSoundsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settings = getSharedPreferences("prefWTMPSettings", MODE_PRIVATE)

        prefPurchase = BillingPrefs(this)
        prefPremium = PremiumPrefs(this)

        devicePolicyManager = getSystemService("device_policy") as DevicePolicyManager
        // Names the admin receiver that the ADD_DEVICE_ADMIN request in requestDeviceAdmin asks
        // the user to enable.
        adminComponent = ComponentName(this, DeviceAdmin_dice::class.java)

        binding.imgBack.setOnClickListener { view: View -> this.onExitClick(view) }

        // Marks the stored sound and keeps it as the selection; stored values outside 0 to 3 leave
        // every marker as laid out.
        selectedSound = settings!!.getInt("soundNo", 0)
        when (selectedSound) {
            0 -> showSoundSection(0)
            1 -> showSoundSection(1)
            2 -> showSoundSection(2)
            3 -> showSoundSection(3)
        }

        binding.btnNone.setOnClickListener { view: View -> this.selectNoSound(view) }
        binding.btnSound1.setOnClickListener { view: View -> this.selectSound1(view) }
        binding.btnSound2.setOnClickListener { view: View -> this.selectSound2(view) }
        binding.btnSound3.setOnClickListener { view: View -> this.selectSound3(view) }
        binding.btnSave.setOnClickListener { view: View -> this.saveSound(view) }
        binding.btnPlay1.setOnClickListener { view: View -> this.togglePreviewSound1(view) }
        binding.btnPlay2.setOnClickListener { view: View -> this.togglePreviewSound2(view) }
        binding.btnPlay3.setOnClickListener { view: View -> this.togglePreviewSound3(view) }
    }

    private fun selectNoSound(view: View) {
        showSoundSection(0)
        selectedSound = 0
    }

    private fun selectSound1(view: View) {
        showSoundSection(1)
        selectedSound = 1
    }

    private fun selectSound2(view: View) {
        showSoundSection(2)
        selectedSound = 2
    }

    private fun selectSound3(view: View) {
        showSoundSection(3)
        selectedSound = 3
    }

    /**
     * Example: with selectedSound = 2 and noAds = 0, the purchase screen opens, nothing is stored
     * and this screen stays open. With noAds = 1 but isAdminEnabled false, the admin dialog
     * appears instead. With both conditions met, isSoundAlarmEnabled becomes true, soundNo becomes
     * 2 and the screen closes. Choosing 0 skips both checks.
     */
    private fun saveSound(view: View) {
        val editor: SharedPreferences.Editor
        if (selectedSound != 0) {
            if (this.prefPurchase.noAds != 1)
            {
                startActivity(Intent(this, ActivityPurchase::class.java))
                return
            }
            if (!this.settings!!.getBoolean("isAdminEnabled", false))
            {
                showAdminDialog()
                return
            }
            // Both branches only build the editor; it is applied once, after the if/else.
            this.prefPremium.isSoundAlarmEnabled = true
            editor = this.settings!!.edit().putInt("soundNo", this.selectedSound)
        } else {
            this.prefPremium.isSoundAlarmEnabled = false
            editor = this.settings!!.edit().putInt("soundNo", 0)
        }
        editor.apply()
        Toast.makeText(this, "Saved successfully", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * The first press starts this sound and flips the other two buttons back to play icons. A
     * second press stops everything. Switching directly from sound 2 to sound 1 works because
     * playSound releases the old player first.
     */
    private fun togglePreviewSound1(view: View) {
        if (!this.sound1Playing) {
            this.sound1Playing = true
            this.sound2Playing = false
            this.sound3Playing = false
            Glide.with(this).load(R.drawable.ic_icon_stop).into(binding.btnPlay1)
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay2)
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay3)
             playSound(1)

        } else {
            stopAllPreviews()
        }
    }

    private fun togglePreviewSound2(view: View) {
        if (!this.sound2Playing) {
            this.sound2Playing = true
            this.sound1Playing = false
            this.sound3Playing = false
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay1)
            Glide.with(this).load(R.drawable.ic_icon_stop).into(binding.btnPlay2)
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay3)

            playSound(2)

        } else {
            stopAllPreviews()
        }
    }

    private fun togglePreviewSound3(view: View) {
        if (!this.sound3Playing) {
            this.sound3Playing = true
            this.sound1Playing = false
            this.sound2Playing = false
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay1)
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay2)
            Glide.with(this).load(R.drawable.ic_icon_stop).into(binding.btnPlay3)

            playSound(3)
        } else {
            stopAllPreviews()
        }
    }

    /**
     * Runs from the completion listener that playSound installs. The field is cleared only when it
     * still holds this player, so a newer preview that replaced it is left alone. Only the
     * finished sound's icon and flag are restored.
     */
    private fun onPreviewCompleted(index: Int, mp: MediaPlayer) {
        mp.reset()
        mp.release()
        if (mediaPlayer === mp) mediaPlayer = null
        if (index == 1) {
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay1)
            sound1Playing = false
        } else if (index == 2) {
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay2)
            sound2Playing = false
        } else if (index == 3) {
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay3)
            sound3Playing = false
        }
    }

    /**
     * A new dialog is built on each call. The transparent InsetDrawable with an inset of 20
     * removes the default window background, so only the inflated layout is visible.
     */
    private fun showAdminDialog() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        val dialogView: View = layoutInflater.inflate(R.layout.layout_adminlock, null)
        builder.setView(dialogView)
        val imageView = dialogView.findViewById<ImageView>(R.id.dialog_exit)
        val button = dialogView.findViewById<Button>(R.id.btnActivate)
        try {
            dialog = builder.create()
            if (!(dialog == null || dialog!!.window == null)) {
                dialog!!.window?.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.TRANSPARENT),
                        20
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A freshly created dialog is not showing, so it is shown here. If create threw, the field
        // keeps its earlier dialog, and that instance is toggled instead.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        } else if (dialog != null) {
            dialog!!.show()
        }
        // Listeners are attached after show; this is fine because clicks can only arrive later on
        // the main thread.
        imageView.setOnClickListener { view: View -> this.onDialogCloseClick(view) }
        button.setOnClickListener { view: View -> requestDeviceAdmin(view) }
    }

    private fun onDialogCloseClick(view: View) {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Any earlier player is released first, so only one preview sounds at a time. If
     * MediaPlayer.create returns null, or the index is outside 1 to 3, the safe calls below do
     * nothing, and the caller's stop icon stays until the user presses it again. Only thrown
     * exceptions show the toast.
     */
    private fun playSound(index: Int) {

        try {
            if (mediaPlayer != null) {
                mediaPlayer?.release()
                mediaPlayer = null
            }
            if (index == 1) {
                mediaPlayer = MediaPlayer.create(this, R.raw.sound1)
            } else if (index == 2) {
                mediaPlayer = MediaPlayer.create(this, R.raw.sound2)
            } else if (index == 3) {
                mediaPlayer = MediaPlayer.create(this, R.raw.sound3)
            }

            mediaPlayer?.setOnCompletionListener { mp -> onPreviewCompleted(index, mp) }
            mediaPlayer?.start()
        } catch (e: Exception) {
            Toast.makeText(this, "Error occurred ! Try again later...", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Index n shows marker img(n+1) and hides the rest. For example, 1 shows img2 and hides img1,
     * img3 and img4. Case 3 returns early after showing img4. Any other index returns without
     * touching a view.
     */
    private fun showSoundSection(index: Int) {
        when (index) {
            0 -> {
                binding.img1.visibility = View.VISIBLE
                binding.img2.visibility = View.GONE
                binding.img3.visibility = View.GONE
            }
            1 -> {
                binding.img1.visibility = View.GONE
                binding.img2.visibility = View.VISIBLE
                binding.img3.visibility = View.GONE
            }
            2 -> {
                binding.img1.visibility = View.GONE
                binding.img2.visibility = View.GONE
                binding.img3.visibility = View.VISIBLE
            }
            3 -> {
                binding.img1.visibility = View.GONE
                binding.img2.visibility = View.GONE
                binding.img3.visibility = View.GONE
                binding.img4.visibility = View.VISIBLE
                return
            }
            else -> return
        }
        // Reached only for indices 0 to 2, which hide the fourth marker.
        binding.img4.visibility = View.GONE
    }

    /**
     * Completion is not read from the activity result. Instead, onResume checks the isAdminEnabled
     * setting after the system screen closes.
     */
    private fun requestDeviceAdmin(view: View) {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        awaitingAdminResult = true
        val intent = Intent("android.app.action.ADD_DEVICE_ADMIN")
        intent.putExtra("android.app.extra.DEVICE_ADMIN", adminComponent)
        intent.putExtra("android.app.extra.ADD_EXPLANATION", getString(R.string.unins_dialog_text))
        startActivityForResult(intent, 123)
    }

    /**
     * The player is stopped if it is playing, then reset and released. IllegalStateException from
     * a player in a bad state is caught, so the ad cleanup and super.onDestroy still run.
     */
    public override fun onDestroy() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
                mediaPlayer!!.reset()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        if (disposable != null) {
            disposable!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Playback is stopped and the icons and flags are reset, but the player is kept unreleased.
     * The next playSound, stopAllPreviews or onDestroy releases it. Any exception is ignored so
     * pausing never fails.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                 mediaPlayer!!.stop()
                Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay1)
                sound1Playing = false
                Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay2)
                sound2Playing = false
                Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay3)
                sound3Playing = false
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Completes the pending save once the user returns from the device admin screen
        if (awaitingAdminResult) {
            // The flag is cleared before the check, so a later resume does nothing. If admin is
            // still not enabled, the user stays on the screen and can press save again.
            awaitingAdminResult = false
            if (settings != null && settings!!.getBoolean("isAdminEnabled", false)) {
                 prefPremium.isSoundAlarmEnabled = true
                // This stores the pick made before the dialog was shown; it repeats the final step
                // of saveSound without rechecking the purchase flag.
                settings!!.edit().putInt("soundNo", this.selectedSound).apply()
                Toast.makeText(this, "Saved successfully", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun onExitClick(view: View?) {
        finish()
    }

    /**
     * Stops the player if it is playing, releases it and clears the field, then returns every
     * button to the play icon with all flags false. Exceptions are swallowed, so a press on a stop
     * icon always reaches this reset path.
     */
    private fun stopAllPreviews() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
             mediaPlayer?.release()
            mediaPlayer = null
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay1)
            sound1Playing = false
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay2)
            sound2Playing = false
            Glide.with(this).load(R.drawable.ic_icon_play).into(binding.btnPlay3)
            sound3Playing = false
        } catch (e: Exception) {
        }
    }
}
