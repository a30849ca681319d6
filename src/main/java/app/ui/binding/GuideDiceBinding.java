/*
 * Binds the guide screen layout. Its RelativeLayout root holds a skip button, a floating image,
 * bottom, description, next and previous containers, a ViewPager, title text and a
 * WormDotsIndicator. Callers get an instance from inflate, inflateAndAttach or bind; the first two
 * build the tree and then call bind. bind checks the nine children in a fixed order and fails on
 * the first missing one. No wiring between the pager and the dots indicator happens in this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class GuideDiceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton skipButton;

    @NonNull
    public final ImageView floatingImage;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final LinearLayout descLayout;

    @NonNull
    public final LinearLayout nextLayout;

    @NonNull
    public final LinearLayout previousLayout;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WormDotsIndicator wormDotsIndicator;

    /**
     * All ten references are stored without checks. bind ensures each is non-null before calling
     * this constructor.
     */
    public GuideDiceBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatButton skipButton,
            @NonNull ImageView floatingImage, @NonNull RelativeLayout bottomLayout,
            @NonNull LinearLayout descLayout, @NonNull LinearLayout nextLayout,
            @NonNull LinearLayout previousLayout, @NonNull ViewPager pager, @NonNull TextView titleText,
            @NonNull WormDotsIndicator wormDotsIndicator) {
        this.rootLayout = rootLayout;
        this.skipButton = skipButton;
        this.floatingImage = floatingImage;
        this.bottomLayout = bottomLayout;
        this.descLayout = descLayout;
        this.nextLayout = nextLayout;
        this.previousLayout = previousLayout;
        this.pager = pager;
        this.titleText = titleText;
        this.wormDotsIndicator = wormDotsIndicator;
    }

    @NonNull
    public static GuideDiceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // Nine lookups run in the order below, and each overwrites id first, so the exception
        // names the first child absent. If btnSkip through layoutPrevious are found but pager is
        // not, txtTitle and worm_dots_indicator are never searched.
        missingId: {
            id = R.id.btnSkip;
            AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.img_floating;
            ImageView floatingImage = ViewBindings.findChildViewById(rootView, id);
            if (floatingImage == null) {
                break missingId;
            }

            // In this layout the bottom container is a RelativeLayout. The generic lookup's result
            // is cast on assignment, so a view of another class under this id would throw
            // ClassCastException.
            id = R.id.layoutBottom;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.layoutDesc;
            LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
            if (descLayout == null) {
                break missingId;
            }

            id = R.id.layoutNext;
            LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextLayout == null) {
                break missingId;
            }

            id = R.id.layoutPrevious;
            LinearLayout previousLayout = ViewBindings.findChildViewById(rootView, id);
            if (previousLayout == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.worm_dots_indicator;
            WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (wormDotsIndicator == null) {
                break missingId;
            }

            // The root itself is cast to RelativeLayout, matching the rootLayout field type.
            return new GuideDiceBinding((RelativeLayout) rootView, skipButton, floatingImage,
                    bottomLayout, descLayout, nextLayout, previousLayout, pager, titleText,
                    wormDotsIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GuideDiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static GuideDiceBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters during inflation. Attaching afterwards keeps the
        // returned view as the layout root that bind expects, and attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_guide_dice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same RelativeLayout as getRootLayout, typed as View to satisfy the
        // ViewBinding interface.
        return rootLayout;
    }
}
