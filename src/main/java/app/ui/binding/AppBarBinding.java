/*
 * Wraps the inflated app bar layout in one object holding a typed reference to each of its 23
 * named child views plus the LinearLayout root, so callers reach views through fields instead of
 * repeated lookups. Callers either inflate R.layout.appbar_dice through one of the two inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which finds each child by id
 * in a fixed order, stops at the first one missing, and otherwise hands every view to the
 * constructor. The fields are final and set once, so a binding stays tied to the view tree it was
 * built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Implements ViewBinding so generic code can treat it like any other binding and reach the root
 * through getRoot.
 */
public final class AppBarBinding implements ViewBinding {
    /**
     * The layout's root; bind casts the view it is given to LinearLayout, so this is the exact
     * view passed to bind or produced by inflate.
     */
    @NonNull public final LinearLayout rootLayout;

    @NonNull public final TextView adPlaceText;
    /**
     * Lottie animation views for the start and stop states; this class only stores them and starts
     * no animation.
     */
    @NonNull public final LottieAnimationView animStart;
    @NonNull public final LottieAnimationView animStop;
    @NonNull public final LinearLayout btnHowToUse;
    @NonNull public final LinearLayout btnPremium;
    @NonNull public final LinearLayout btnRecords;
    @NonNull public final LinearLayout btnSchedule;
    @NonNull public final LinearLayout btnSettings;
    @NonNull public final LinearLayout btnSoundAlarm;
    /**
     * btnStopAlarm is an ImageView, unlike the other btn fields, which are LinearLayout
     * containers, so any click handling for it is set on the image itself.
     */
    @NonNull public final ImageView btnStopAlarm;
    @NonNull public final ImageView imgMenu;
    /**
     * Typed as AppCompatButton, not ImageView, because bind assigns the view found under
     * R.id.img_noAds to this type; changing that widget's class in the layout needs a matching
     * change here.
     */
    @NonNull public final AppCompatButton imgNoAds;
    @NonNull public final LinearLayout layoutAlarm;
    @NonNull public final LinearLayout layoutContent;
    @NonNull public final LinearLayout layoutMain;
    @NonNull public final LinearLayout layoutStart;
    @NonNull public final CardView layoutTitle;
    /**
     * A native ad template view from the Google native templates library, looked up under
     * R.id.my_template.
     */
    @NonNull public final TemplateView myTemplate;
    @NonNull public final LinearLayout nativeSmallLin;
    @NonNull public final TextView sponsoredText;
    @NonNull public final TextView txtEnable;
    @NonNull public final TextView txtStopAlarm;
    @NonNull public final TextView txtTap;

    /**
     * Takes every view already resolved and only stores it, with no null or type checks, so anyone
     * building a binding by hand must supply the matching views; bind does that checking before it
     * calls this.
     */
    public AppBarBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView adPlaceText, @NonNull LottieAnimationView animStart,
            @NonNull LottieAnimationView animStop, @NonNull LinearLayout btnHowToUse,
            @NonNull LinearLayout btnPremium, @NonNull LinearLayout btnRecords,
            @NonNull LinearLayout btnSchedule, @NonNull LinearLayout btnSettings,
            @NonNull LinearLayout btnSoundAlarm, @NonNull ImageView btnStopAlarm,
            @NonNull ImageView imgMenu, @NonNull AppCompatButton imgNoAds,
            @NonNull LinearLayout layoutAlarm, @NonNull LinearLayout layoutContent,
            @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutStart,
            @NonNull CardView layoutTitle, @NonNull TemplateView myTemplate,
            @NonNull LinearLayout nativeSmallLin, @NonNull TextView sponsoredText,
            @NonNull TextView txtEnable, @NonNull TextView txtStopAlarm,
            @NonNull TextView txtTap) {
        this.rootLayout = rootLayout;
        this.adPlaceText = adPlaceText;
        this.animStart = animStart;
        this.animStop = animStop;
        this.btnHowToUse = btnHowToUse;
        this.btnPremium = btnPremium;
        this.btnRecords = btnRecords;
        this.btnSchedule = btnSchedule;
        this.btnSettings = btnSettings;
        this.btnSoundAlarm = btnSoundAlarm;
        this.btnStopAlarm = btnStopAlarm;
        this.imgMenu = imgMenu;
        this.imgNoAds = imgNoAds;
        this.layoutAlarm = layoutAlarm;
        this.layoutContent = layoutContent;
        this.layoutMain = layoutMain;
        this.layoutStart = layoutStart;
        this.layoutTitle = layoutTitle;
        this.myTemplate = myTemplate;
        this.nativeSmallLin = nativeSmallLin;
        this.sponsoredText = sponsoredText;
        this.txtEnable = txtEnable;
        this.txtStopAlarm = txtStopAlarm;
        this.txtTap = txtTap;
    }

    /**
     * Returns the root with its concrete LinearLayout type, for callers that need LinearLayout
     * methods without casting the result of getRoot.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Same object as getRootLayout, typed as View to satisfy the ViewBinding contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attach; with a null parent the inflater builds no layout
     * params from the root's layout_ attributes.
     */
    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the view is added with parent.addView;
     * a null parent with true throws NullPointerException after inflation.
     */
    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater create layout params for the parent's
        // type from the root's XML attributes. It also keeps the returned view as the layout root
        // rather than the parent, which bind needs because it casts that view to LinearLayout.
        View root = inflater.inflate(R.layout.appbar_dice, parent, false);
        // addView appends the root as the parent's last child, using the layout params the
        // inflater set above.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths funnel into bind, so the missing-view checks apply to freshly
        // inflated views as well as to views passed in directly.
        return bind(root);
    }

    /**
     * Looks up each required child under rootView in field order and throws on the first one
     * absent, so a layout missing several ids reports only the first; for example, a tree lacking
     * both txtEnable and txtTap fails with a message naming txtEnable.
     */
    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the failure branch right after each lookup can turn
        // that same id into a readable resource name.
        int id;

        id = R.id.adPlaceText;
        // findChildViewById searches the root's descendants. Its generic result is cast to the
        // assigned variable's type, so a view of another class under this id fails here with
        // ClassCastException rather than being reported as missing.
        TextView adPlaceText = ViewBindings.findChildViewById(rootView, id);
        if (adPlaceText == null) {
            // getResourceName yields the full package:type/entry name, so the message for this id
            // ends in id/adPlaceText; it throws Resources.NotFoundException if the id is unknown
            // to the resources.
            String resourceName = rootView.getResources().getResourceName(id);
            // Throwing with the resource name makes a layout that dropped or renamed an id fail at
            // bind time instead of later, when the field is first used.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.animStart;
        LottieAnimationView animStart = ViewBindings.findChildViewById(rootView, id);
        if (animStart == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.animStop;
        LottieAnimationView animStop = ViewBindings.findChildViewById(rootView, id);
        if (animStop == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.btnHowToUse;
        LinearLayout btnHowToUse = ViewBindings.findChildViewById(rootView, id);
        if (btnHowToUse == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.btnPremium;
        LinearLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
        if (btnPremium == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.btnRecords;
        LinearLayout btnRecords = ViewBindings.findChildViewById(rootView, id);
        if (btnRecords == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.btnSchedule;
        LinearLayout btnSchedule = ViewBindings.findChildViewById(rootView, id);
        if (btnSchedule == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.btnSettings;
        LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
        if (btnSettings == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.btnSoundAlarm;
        LinearLayout btnSoundAlarm = ViewBindings.findChildViewById(rootView, id);
        if (btnSoundAlarm == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.btnStopAlarm;
        ImageView btnStopAlarm = ViewBindings.findChildViewById(rootView, id);
        if (btnStopAlarm == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Resource ids here use snake case, img_menu and img_noAds, while the fields use camel
        // case; the mapping between them lives only in these lookups.
        id = R.id.img_menu;
        ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
        if (imgMenu == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.img_noAds;
        AppCompatButton imgNoAds = ViewBindings.findChildViewById(rootView, id);
        if (imgNoAds == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.layoutAlarm;
        LinearLayout layoutAlarm = ViewBindings.findChildViewById(rootView, id);
        if (layoutAlarm == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.layoutContent;
        LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutContent == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.layoutMain;
        LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
        if (layoutMain == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.layoutStart;
        LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
        if (layoutStart == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.layoutTitle;
        CardView layoutTitle = ViewBindings.findChildViewById(rootView, id);
        if (layoutTitle == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // my_template maps to the myTemplate field; the checks that follow repeat the same
        // find-then-throw pattern for the remaining ad and text views.
        id = R.id.my_template;
        TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
        if (myTemplate == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.nativeSmallLin;
        LinearLayout nativeSmallLin = ViewBindings.findChildViewById(rootView, id);
        if (nativeSmallLin == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.sponsoredText;
        TextView sponsoredText = ViewBindings.findChildViewById(rootView, id);
        if (sponsoredText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.txtEnable;
        TextView txtEnable = ViewBindings.findChildViewById(rootView, id);
        if (txtEnable == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.txtStopAlarm;
        TextView txtStopAlarm = ViewBindings.findChildViewById(rootView, id);
        if (txtStopAlarm == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Last lookup; reaching the constructor below means all 23 children were found.
        id = R.id.txtTap;
        TextView txtTap = ViewBindings.findChildViewById(rootView, id);
        if (txtTap == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast to LinearLayout throws ClassCastException if rootView is some other view type.
        // It runs after every child lookup, so a missing child is reported before a wrong root
        // type.
        return new AppBarBinding((LinearLayout) rootView, adPlaceText, animStart, animStop,
                btnHowToUse, btnPremium, btnRecords, btnSchedule, btnSettings, btnSoundAlarm,
                btnStopAlarm, imgMenu, imgNoAds, layoutAlarm, layoutContent, layoutMain,
                layoutStart, layoutTitle, myTemplate, nativeSmallLin, sponsoredText, txtEnable,
                txtStopAlarm, txtTap);
    }
}
