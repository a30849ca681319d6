/*
 * Binds the forgot-answer dialog layout, exposing its pin text, send button and exit image as
 * final fields. Creation through inflate or inflateAndAttach ends in bind, which requires all
 * three children and casts the root to LinearLayout. getRoot and getRootLayout return that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class ForgotAnswerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The field is a TextView although bind looks it up under the id btnPin.
     */
    @NonNull
    public final TextView pinText;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final ImageView dialogExit;

    public ForgotAnswerBinding(@NonNull LinearLayout rootLayout, @NonNull TextView pinText,
            @NonNull Button sendButton, @NonNull ImageView dialogExit) {
        this.rootLayout = rootLayout;
        this.pinText = pinText;
        this.sendButton = sendButton;
        this.dialogExit = dialogExit;
    }

    @NonNull
    public static ForgotAnswerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // A failed lookup skips the constructor and falls through to the throw, where
        // getResourceName turns the saved id into its resource name for the message. For example,
        // a missing btnSend stops the search before dialog_exit and is the id reported.
        missingId: {
            id = R.id.btnPin;
            TextView pinText = ViewBindings.findChildViewById(rootView, id);
            if (pinText == null) {
                break missingId;
            }

            id = R.id.btnSend;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.dialog_exit;
            ImageView dialogExit = ViewBindings.findChildViewById(rootView, id);
            if (dialogExit == null) {
                break missingId;
            }

            return new ForgotAnswerBinding((LinearLayout) rootView, pinText, sendButton, dialogExit
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ForgotAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ForgotAnswerBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflation, and only when attachToParent is true,
        // so bind always receives the layout's root rather than parent.
        View root = inflater.inflate(R.layout.layout_forgot_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
