/*
 * Wraps the premium settings screen's inflated layout in an object that holds a typed reference to
 * each child view the screen needs. Callers use one of the inflate overloads, or call bind on a
 * view they inflated themselves. bind looks up each required child by id in a fixed order and
 * stops at the first one it cannot find. It then throws an exception that names that id, so a
 * built binding always holds every field as a non-null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

/**
 * Every field is final and set once in the constructor, so the binding always points at the same
 * view instances. Building one directly through the constructor skips the lookups that bind
 * performs.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    /**
     * This is the layout's root view itself, not the result of a lookup. bind casts its argument
     * to LinearLayout to get it, and both getRootLayout and getRoot return it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View bottomView;

    @NonNull
    public final AppCompatButton btnEditAlarm;

    @NonNull
    public final AppCompatButton btnEditEmail;

    @NonNull
    public final LinearLayout btnUnlockPremium;

    @NonNull
    public final ImageView icon0;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon10;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgWebfilter;

    @NonNull
    public final LinearLayout layoutAlarmSettings;

    @NonNull
    public final LinearLayout layoutEmailButton;

    @NonNull
    public final LinearLayout layoutEmailSettings;

    @NonNull
    public final LinearLayout layoutSoundEditButton;

    @NonNull
    public final CardView layoutTitle;

    @NonNull
    public final SwitchCompat switchMultiplePhotos;

    @NonNull
    public final SwitchCompat switchSendMail;

    @NonNull
    public final SwitchCompat switchSoundAlarm;

    @NonNull
    public final SwitchCompat switchSoundClip;

    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt4;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtRecipient;

    @NonNull
    public final TextView txtSound;

    /**
     * Stores each reference as given, with no checks. Many parameters share a type, such as the
     * four SwitchCompat and five TextView ones, so swapping two arguments still compiles but wires
     * the wrong view. The order here must therefore match the call in bind.
     */
    public ActivityPremiumBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
            @NonNull AppCompatButton btnEditAlarm, @NonNull AppCompatButton btnEditEmail,
            @NonNull LinearLayout btnUnlockPremium, @NonNull ImageView icon0, @NonNull ImageView icon1,
            @NonNull ImageView icon10, @NonNull ImageView icon2, @NonNull ImageView imgBack,
            @NonNull ImageView imgWebfilter, @NonNull LinearLayout layoutAlarmSettings,
            @NonNull LinearLayout layoutEmailButton, @NonNull LinearLayout layoutEmailSettings,
            @NonNull LinearLayout layoutSoundEditButton, @NonNull CardView layoutTitle,
            @NonNull SwitchCompat switchMultiplePhotos, @NonNull SwitchCompat switchSendMail,
            @NonNull SwitchCompat switchSoundAlarm, @NonNull SwitchCompat switchSoundClip,
            @NonNull TextView txt1, @NonNull TextView txt4, @NonNull TextView txtPrice,
            @NonNull TextView txtRecipient, @NonNull TextView txtSound) {
        this.rootLayout = rootView;
        this.bottomView = bottomView;
        this.btnEditAlarm = btnEditAlarm;
        this.btnEditEmail = btnEditEmail;
        this.btnUnlockPremium = btnUnlockPremium;
        this.icon0 = icon0;
        this.icon1 = icon1;
        this.icon10 = icon10;
        this.icon2 = icon2;
        this.imgBack = imgBack;
        this.imgWebfilter = imgWebfilter;
        this.layoutAlarmSettings = layoutAlarmSettings;
        this.layoutEmailButton = layoutEmailButton;
        this.layoutEmailSettings = layoutEmailSettings;
        this.layoutSoundEditButton = layoutSoundEditButton;
        this.layoutTitle = layoutTitle;
        this.switchMultiplePhotos = switchMultiplePhotos;
        this.switchSendMail = switchSendMail;
        this.switchSoundAlarm = switchSoundAlarm;
        this.switchSoundClip = switchSoundClip;
        this.txt1 = txt1;
        this.txt4 = txt4;
        this.txtPrice = txtPrice;
        this.txtRecipient = txtRecipient;
        this.txtSound = txtSound;
    }

    /**
     * Typed accessor for the root. It returns the same object as getRoot, but as a LinearLayout,
     * so callers can reach layout-specific methods without a cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Implements ViewBinding with the same root instance that getRootLayout returns.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attach. Without a parent, the inflater has no container to
     * build the root's layout params from.
     */
    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the inflater's return value equal to the layout root rather
        // than the parent. Passing parent still lets the root take layout params suited to that
        // container. Attaching, if asked for, happens on the next step.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        // When attachToParent is true, parent is dereferenced, so a caller passing true must also
        // pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported only once the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Accepts any inflated view, not only one produced by inflate. The view must be a LinearLayout
     * that contains every required id somewhere beneath it. Otherwise the method throws instead of
     * returning.
     */
    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so the error below can name a missing one.
        int id;
        // Every failed lookup breaks out of this labelled block to the error code after it. The
        // return inside the block is reached only when all twenty-four lookups succeed.
        missingId: {
            // The check order decides which id the error reports. For example, if both
            // btnEditAlarm and txtSound are absent, the exception names btnEditAlarm, because it
            // is checked first and the method stops there.
            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.btnEditAlarm;
            AppCompatButton btnEditAlarm = ViewBindings.findChildViewById(rootView, id);
            if (btnEditAlarm == null) {
                break missingId;
            }

            id = R.id.btnEditEmail;
            AppCompatButton btnEditEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEditEmail == null) {
                break missingId;
            }

            id = R.id.btnUnlockPremium;
            LinearLayout btnUnlockPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlockPremium == null) {
                break missingId;
            }

            id = R.id.icon0;
            ImageView icon0 = ViewBindings.findChildViewById(rootView, id);
            if (icon0 == null) {
                break missingId;
            }

            id = R.id.icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon10;
            ImageView icon10 = ViewBindings.findChildViewById(rootView, id);
            if (icon10 == null) {
                break missingId;
            }

            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_webfilter;
            ImageView imgWebfilter = ViewBindings.findChildViewById(rootView, id);
            if (imgWebfilter == null) {
                break missingId;
            }

            id = R.id.layoutAlarmSettings;
            LinearLayout layoutAlarmSettings = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlarmSettings == null) {
                break missingId;
            }

            id = R.id.layoutEmailButton;
            LinearLayout layoutEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmailButton == null) {
                break missingId;
            }

            id = R.id.layoutEmailSettings;
            LinearLayout layoutEmailSettings = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmailSettings == null) {
                break missingId;
            }

            id = R.id.layoutSoundEditButton;
            LinearLayout layoutSoundEditButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutSoundEditButton == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            CardView layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.switch_multiplephotos;
            SwitchCompat switchMultiplePhotos = ViewBindings.findChildViewById(rootView, id);
            if (switchMultiplePhotos == null) {
                break missingId;
            }

            id = R.id.switch_send_mail;
            SwitchCompat switchSendMail = ViewBindings.findChildViewById(rootView, id);
            if (switchSendMail == null) {
                break missingId;
            }

            id = R.id.switch_soundalarm;
            SwitchCompat switchSoundAlarm = ViewBindings.findChildViewById(rootView, id);
            if (switchSoundAlarm == null) {
                break missingId;
            }

            id = R.id.switch_soundclip;
            SwitchCompat switchSoundClip = ViewBindings.findChildViewById(rootView, id);
            if (switchSoundClip == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt4;
            TextView txt4 = ViewBindings.findChildViewById(rootView, id);
            if (txt4 == null) {
                break missingId;
            }

            id = R.id.txtPrice;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txtRecipient;
            TextView txtRecipient = ViewBindings.findChildViewById(rootView, id);
            if (txtRecipient == null) {
                break missingId;
            }

            id = R.id.txtSound;
            TextView txtSound = ViewBindings.findChildViewById(rootView, id);
            if (txtSound == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when
            // every child was found.
            return new ActivityPremiumBinding((LinearLayout) rootView, bottomView, btnEditAlarm, btnEditEmail,
                    btnUnlockPremium, icon0, icon1, icon10, icon2, imgBack, imgWebfilter, layoutAlarmSettings,
                    layoutEmailButton, layoutEmailSettings, layoutSoundEditButton, layoutTitle, switchMultiplePhotos,
                    switchSendMail, switchSoundAlarm, switchSoundClip, txt1, txt4, txtPrice, txtRecipient, txtSound);
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name, so the
        // message names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, is what lets every field and the return value
        // be marked NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
