/*
 * Keeps typed references to the views of one inflated layout with a RelativeLayout root. The
 * inflate overloads inflate that layout and send the root to bind. bind finds eight required
 * children in constructor order and builds the binding only when all are present and the root
 * casts to RelativeLayout. Otherwise it throws, so no caller ever receives a binding with a null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView noThanks;

  /**
   * Holds a MaterialRatingBar from the materialratingbar library; the layout must declare that
   * exact class for bind to return it under this type.
   */
  @NonNull
  public final MaterialRatingBar rateStars;

  @NonNull
  public final TextView rateUsAllow;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topImage;

  /**
   * Typed as ImageView regardless of its name, just as topImage is a RelativeLayout and noThanks
   * an ImageView, so callers must use the methods of those types.
   */
  @NonNull
  public final ImageView topText;

  /**
   * Assigns the views without checks; only bind verifies that each one was found.
   */
  public RatingDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout footer,
      @NonNull ImageView noThanks, @NonNull MaterialRatingBar rateStars,
      @NonNull TextView rateUsAllow, @NonNull TextView subText, @NonNull TextView titleText,
      @NonNull RelativeLayout topImage, @NonNull ImageView topText) {
    this.rootView = rootView;
    this.footer = footer;
    this.noThanks = noThanks;
    this.rateStars = rateStars;
    this.rateUsAllow = rateUsAllow;
    this.subText = subText;
    this.titleText = titleText;
    this.topImage = topImage;
    this.topText = topText;
  }

  /**
   * Returns the root as a View for the ViewBinding contract; getRootView below returns the same
   * object as a RelativeLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. Attaching is fixed to false so root stays
    // the inflated layout, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_rating_dice, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // The first absent view ends the search. If rateStars is missing, footer and noThanks are
    // found, id holds R.id.rateStars, and the five later views are never looked up.
    missingId: {
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.noThanks;
      ImageView noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.rateStars;
      MaterialRatingBar rateStars = ViewBindings.findChildViewById(rootView, id);
      if (rateStars == null) {
        break missingId;
      }

      id = R.id.rateUsAllow;
      TextView rateUsAllow = ViewBindings.findChildViewById(rootView, id);
      if (rateUsAllow == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topImage;
      RelativeLayout topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topText;
      ImageView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Reached only when all eight children are found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new RatingDialogBinding((RelativeLayout) rootView, footer, noThanks, rateStars,
          rateUsAllow, subText, titleText, topImage, topText);
    }
    // Resolves the numeric id to its package:type/entry name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
