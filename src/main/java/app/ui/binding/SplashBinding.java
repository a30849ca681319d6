/*
 * Binds the activity_splash_dice layout: a RelativeLayout root with five required descendants, two
 * TextViews, an AppCompatButton, a ProgressBar and a LinearLayout. inflate and inflateWithParent
 * build the tree and pass its root to bind, which checks the five IDs in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class SplashBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * apFamily maps to R.id.apfamily and splashText to R.id.splashtext; those two IDs are all
     * lower case, unlike their fields.
     */
    @NonNull
    public final TextView apFamily;

    @NonNull
    public final AppCompatButton btnNext;

    /**
     * Declared as ProgressBar, so the element under R.id.lottieAnimationView must be a ProgressBar
     * or a subclass of it; a view of any other class fails with ClassCastException in bind.
     */
    @NonNull
    public final ProgressBar lottieAnimationView;

    @NonNull
    public final TextView poweredBy;

    @NonNull
    public final LinearLayout splashText;

    public SplashBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView apFamily,
            @NonNull AppCompatButton btnNext,
            @NonNull ProgressBar lottieAnimationView,
            @NonNull TextView poweredBy,
            @NonNull LinearLayout splashText) {
        this.rootLayout = rootLayout;
        this.apFamily = apFamily;
        this.btnNext = btnNext;
        this.lottieAnimationView = lottieAnimationView;
        this.poweredBy = poweredBy;
        this.splashText = splashText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so root is the RelativeLayout itself, then added to parent only on
        // request; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash_dice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View view) {
        // id follows the lookup in progress; for example with btnNext missing, apFamily is found,
        // id becomes R.id.btnNext, that lookup returns null and the thrown message ends in
        // id/btnNext.
        int id = R.id.apfamily;
        TextView apFamily = ViewBindings.findChildViewById(view, R.id.apfamily);
        if (apFamily != null) {
            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(view, R.id.btnNext);
            if (btnNext != null) {
                id = R.id.lottieAnimationView;
                ProgressBar lottieAnimationView = ViewBindings.findChildViewById(view, R.id.lottieAnimationView);
                if (lottieAnimationView != null) {
                    id = R.id.poweredBy;
                    TextView poweredBy = ViewBindings.findChildViewById(view, R.id.poweredBy);
                    if (poweredBy != null) {
                        id = R.id.splashtext;
                        LinearLayout splashText = ViewBindings.findChildViewById(view, R.id.splashtext);
                        if (splashText != null) {
                            // Root cast assumes a RelativeLayout top element; any other root class
                            // throws ClassCastException here.
                            return new SplashBinding((RelativeLayout) view,
                                    apFamily,
                                    btnNext,
                                    lottieAnimationView,
                                    poweredBy,
                                    splashText);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
