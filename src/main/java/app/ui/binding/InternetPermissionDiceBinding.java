/*
 * Binds the internet-permission screen layout, exposing a continue button, an internet button and
 * an internet icon beside its RelativeLayout root. inflate and inflateAndAttach create the tree
 * and then call bind. bind requires the three children and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class InternetPermissionDiceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Both buttons share a type, so only their ids, btnContinue and btnInternet, tell them apart
     * in bind. Swapping those ids in the layout would swap these fields without any error.
     */
    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final AppCompatButton internetButton;

    @NonNull
    public final ImageView internetIcon;

    public InternetPermissionDiceBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatButton continueButton, @NonNull AppCompatButton internetButton,
            @NonNull ImageView internetIcon) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.internetButton = internetButton;
        this.internetIcon = internetIcon;
    }

    @NonNull
    public static InternetPermissionDiceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // Lookups run btnContinue, btnInternet, then iconInternet. If the first two are found and
        // iconInternet is not, id still holds iconInternet when the block exits, and that name
        // goes into the message.
        missingId: {
            id = R.id.btnContinue;
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.btnInternet;
            AppCompatButton internetButton = ViewBindings.findChildViewById(rootView, id);
            if (internetButton == null) {
                break missingId;
            }

            id = R.id.iconInternet;
            ImageView internetIcon = ViewBindings.findChildViewById(rootView, id);
            if (internetIcon == null) {
                break missingId;
            }

            return new InternetPermissionDiceBinding((RelativeLayout) rootView, continueButton,
                    internetButton, internetIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InternetPermissionDiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static InternetPermissionDiceBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters during inflation. Attaching afterwards keeps bind
        // working on the layout root, and a null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_internet_permission_dice, parent, false);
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
        return rootLayout;
    }
}
