/*
 * Binds the purchase screen's layout, whose root is a RelativeLayout, to ten typed child views
 * plus the root. The inflate overloads inflate the layout and hand it to bind. bind looks up each
 * child by id in a set order and either builds the binding or throws, naming the first id it could
 * not find.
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

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

/**
 * Unlike the other bindings, the root field here is named root. Both getRootLayout and getRoot
 * return it.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView anim;

    @NonNull
    public final LinearLayout btnBack;

    @NonNull
    public final TextView btnRestorePurchase;

    @NonNull
    public final AppCompatButton btnUnlock;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutText;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtBot;

    @NonNull
    public final TextView txtPoweredBy;

    /**
     * Assigns the arguments as given. The order of the call in bind has to match these parameters,
     * since several share a type, such as the three LinearLayout and three TextView ones.
     */
    public ActivityPurchaseBinding(@NonNull RelativeLayout root, @NonNull ImageView anim,
            @NonNull LinearLayout btnBack, @NonNull TextView btnRestorePurchase,
            @NonNull AppCompatButton btnUnlock, @NonNull LinearLayout layoutBottom,
            @NonNull LinearLayout layoutText, @NonNull LinearLayout layoutTop,
            @NonNull TextView txtAmount, @NonNull TextView txtBot, @NonNull TextView txtPoweredBy) {
        this.root = root;
        this.anim = anim;
        this.btnBack = btnBack;
        this.btnRestorePurchase = btnRestorePurchase;
        this.btnUnlock = btnUnlock;
        this.layoutBottom = layoutBottom;
        this.layoutText = layoutText;
        this.layoutTop = layoutTop;
        this.txtAmount = txtAmount;
        this.txtBot = txtBot;
        this.txtPoweredBy = txtPoweredBy;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach off so the return value is the layout root itself. The parent is
        // still passed so the root gets layout params for that container.
        View root = inflater.inflate(R.layout.activity_purchase, parent, false);
        // A true flag calls addView on parent, so parent must not be null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a RelativeLayout holding all ten ids below it. The first id missing,
     * in the order checked here, is the one named in the exception.
     */
    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so the error below can name a missing one.
        int id;
        // A failed lookup leaves the block through break with id still set to the failing view,
        // which the code after the block reports.
        missingId: {
            id = R.id.anim;
            ImageView anim = ViewBindings.findChildViewById(rootView, id);
            if (anim == null) {
                break missingId;
            }

            id = R.id.btnBack;
            LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnRestorePurchase;
            TextView btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnRestorePurchase == null) {
                break missingId;
            }

            id = R.id.btnUnlock;
            AppCompatButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutText;
            LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
            if (layoutText == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.txtAmount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txtBot;
            TextView txtBot = ViewBindings.findChildViewById(rootView, id);
            if (txtBot == null) {
                break missingId;
            }

            id = R.id.txt_poweredby;
            TextView txtPoweredBy = ViewBindings.findChildViewById(rootView, id);
            if (txtPoweredBy == null) {
                break missingId;
            }

            // Reached only once every lookup has returned a view. The cast fails with
            // ClassCastException if the root is some other type.
            return new ActivityPurchaseBinding((RelativeLayout) rootView, anim, btnBack, btnRestorePurchase,
                    btnUnlock, layoutBottom, layoutText, layoutTop, txtAmount, txtBot, txtPoweredBy);
        }
        // The full resource name, in "package:type/entry" form, goes into the message, so a layout
        // that lacks the view is easy to trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
