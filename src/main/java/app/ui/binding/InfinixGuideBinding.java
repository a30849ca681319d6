/*
 * Binds a guide screen layout whose root is a ScrollView rather than a LinearLayout, so getRoot,
 * getRootScroll and the cast in bind all use ScrollView. The screen combines a ViewPager with a
 * WormDotsIndicator, description and subtitle text, three LinearLayout sections and two
 * AppCompatButton actions. inflate produces the view tree and calls bind, which resolves the nine
 * children by id and builds the binding, throwing on the first one missing. The binding only
 * stores references: nothing here links the indicator to the pager, sets an adapter or adds
 * listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Implements ViewBinding with a ScrollView root, so the guide's content sits inside one vertically
 * scrolling container.
 */
public final class InfinixGuideBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to ScrollView; it is the same object getRoot
     * returns.
     */
    @NonNull public final ScrollView rootScroll;

    @NonNull public final AppCompatButton btnGotit;
    @NonNull public final AppCompatButton btnOpenSettings;
    @NonNull public final LinearLayout layoutButtonsGuide;
    @NonNull public final LinearLayout layoutDesc;
    @NonNull public final LinearLayout layoutNextGuide;
    /**
     * A ViewPager with no adapter set by this class; it shows no pages until some caller assigns
     * one.
     */
    @NonNull public final ViewPager pager;
    @NonNull public final TextView txtDescription;
    @NonNull public final TextView txtSubTitle;
    /**
     * Found under R.id.worm_dots_indicator and stored as is; it is not attached to pager here.
     */
    @NonNull public final WormDotsIndicator wormDotsIndicator;

    /**
     * Stores the ten views unchecked, in the same order bind passes them.
     */
    public InfinixGuideBinding(@NonNull ScrollView rootScroll,
            @NonNull AppCompatButton btnGotit, @NonNull AppCompatButton btnOpenSettings,
            @NonNull LinearLayout layoutButtonsGuide, @NonNull LinearLayout layoutDesc,
            @NonNull LinearLayout layoutNextGuide, @NonNull ViewPager pager,
            @NonNull TextView txtDescription, @NonNull TextView txtSubTitle,
            @NonNull WormDotsIndicator wormDotsIndicator) {
        this.rootScroll = rootScroll;
        this.btnGotit = btnGotit;
        this.btnOpenSettings = btnOpenSettings;
        this.layoutButtonsGuide = layoutButtonsGuide;
        this.layoutDesc = layoutDesc;
        this.layoutNextGuide = layoutNextGuide;
        this.pager = pager;
        this.txtDescription = txtDescription;
        this.txtSubTitle = txtSubTitle;
        this.wormDotsIndicator = wormDotsIndicator;
    }

    /**
     * Returns the root typed as ScrollView for callers that use ScrollView methods such as
     * scrollTo without casting.
     */
    @NonNull
    public ScrollView getRootScroll() {
        return rootScroll;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootScroll;
    }

    @NonNull
    public static InfinixGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; parent.addView on null throws
     * NullPointerException.
     */
    @NonNull
    public static InfinixGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but not attaching makes the inflater build layout params for
        // the ScrollView root from its XML, yet still return the ScrollView itself, which bind
        // casts.
        View root = inflater.inflate(R.layout.design_infinix_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves btnGotit, btnOpenSettings, layoutButtonsGuide, layoutDesc, layoutNextGuide, pager,
     * txtDescription, txtSubTitle and worm_dots_indicator in that order. The first absent id
     * throws with its resource name, for example a message ending in id/pager when the pager is
     * missing.
     */
    @NonNull
    public static InfinixGuideBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.btnGotit;
        AppCompatButton btnGotit = ViewBindings.findChildViewById(rootView, id);
        if (btnGotit == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.btnOpenSettings;
        AppCompatButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
        if (btnOpenSettings == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.layoutButtonsGuide;
        LinearLayout layoutButtonsGuide = ViewBindings.findChildViewById(rootView, id);
        if (layoutButtonsGuide == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.layoutDesc;
        LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
        if (layoutDesc == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.layoutNextGuide;
        LinearLayout layoutNextGuide = ViewBindings.findChildViewById(rootView, id);
        if (layoutNextGuide == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.pager;
        // A view with id pager of a class other than ViewPager fails this assignment with
        // ClassCastException instead of being reported as missing.
        ViewPager pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.txtDescription;
        TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
        if (txtDescription == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.txtSubTitle;
        TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtSubTitle == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The snake case id worm_dots_indicator feeds the camel case field wormDotsIndicator; this
        // is the last of the nine lookups.
        id = R.id.worm_dots_indicator;
        WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
        if (wormDotsIndicator == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The ScrollView cast comes last, so a wrong root type surfaces only once every child
        // lookup has succeeded; a root of any other class, such as a LinearLayout, throws
        // ClassCastException here.
        return new InfinixGuideBinding((ScrollView) rootView, btnGotit, btnOpenSettings,
                layoutButtonsGuide, layoutDesc, layoutNextGuide, pager, txtDescription, txtSubTitle,
                wormDotsIndicator);
    }
}
