/*
 * Finds the sixteen views of one inflated layout once and keeps them in final public fields, so
 * callers can reach them without repeated id searches. Either inflate overload inflates the layout
 * and hands its root to bind. bind can also be called directly with a root that is already
 * inflated. It looks up fifteen required children in a fixed order and builds the binding only
 * when every one is found and the root is a LinearLayout; otherwise it throws. The fields are set
 * once in the constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

public final class AlarmSoundsBinding implements ViewBinding {
  /**
   * Holds the layout root, typed as LinearLayout because bind casts it to that type; getRoot and
   * getRootView both return this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnNone;

  @NonNull
  public final ImageView btnPlay1;

  @NonNull
  public final ImageView btnPlay2;

  @NonNull
  public final ImageView btnPlay3;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LinearLayout btnSound1;

  @NonNull
  public final LinearLayout btnSound2;

  @NonNull
  public final LinearLayout btnSound3;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgWebfilter;

  @NonNull
  public final CardView layoutTitle;

  /**
   * Stores the given views as they are, with no checks; only bind confirms that each view exists,
   * so code calling the constructor directly must supply non-null views itself.
   */
  public AlarmSoundsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnNone,
      @NonNull ImageView btnPlay1, @NonNull ImageView btnPlay2, @NonNull ImageView btnPlay3,
      @NonNull AppCompatButton btnSave, @NonNull LinearLayout btnSound1,
      @NonNull LinearLayout btnSound2, @NonNull LinearLayout btnSound3, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView imgBack, @NonNull ImageView imgWebfilter, @NonNull CardView layoutTitle) {
    this.rootView = rootView;
    this.btnNone = btnNone;
    this.btnPlay1 = btnPlay1;
    this.btnPlay2 = btnPlay2;
    this.btnPlay3 = btnPlay3;
    this.btnSave = btnSave;
    this.btnSound1 = btnSound1;
    this.btnSound2 = btnSound2;
    this.btnSound3 = btnSound3;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgBack = imgBack;
    this.imgWebfilter = imgWebfilter;
    this.layoutTitle = layoutTitle;
  }

  /**
   * Meets the ViewBinding contract by returning the root widened to View; getRootView below
   * returns the same object with its concrete LinearLayout type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static AlarmSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is hard-coded to false here and done by hand below, so root keeps pointing at the inflated
    // layout rather than at the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_alarm_sounds_dice, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes from bind while the
    // root is already added to the parent.
    return bind(root);
  }

  @NonNull
  public static AlarmSoundsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Views are checked in the order of the constructor parameters, and the first absent one ends
    // the search. For example, if btnPlay2 is absent, btnNone and btnPlay1 are found, id still
    // holds R.id.btnPlay2, and no later view is looked up.
    missingId: {
      id = R.id.btnNone;
      LinearLayout btnNone = ViewBindings.findChildViewById(rootView, id);
      if (btnNone == null) {
        break missingId;
      }

      id = R.id.btnPlay1;
      ImageView btnPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay1 == null) {
        break missingId;
      }

      id = R.id.btnPlay2;
      ImageView btnPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay2 == null) {
        break missingId;
      }

      id = R.id.btnPlay3;
      ImageView btnPlay3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay3 == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSound1;
      LinearLayout btnSound1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSound1 == null) {
        break missingId;
      }

      id = R.id.btnSound2;
      LinearLayout btnSound2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSound2 == null) {
        break missingId;
      }

      id = R.id.btnSound3;
      LinearLayout btnSound3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSound3 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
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

      id = R.id.layoutTitle;
      CardView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups succeed. The cast still throws
      // ClassCastException if the root given to bind is not a LinearLayout, even when every child
      // exists.
      return new AlarmSoundsBinding((LinearLayout) rootView, btnNone, btnPlay1, btnPlay2, btnPlay3,
          btnSave, btnSound1, btnSound2, btnSound3, img1, img2, img3, img4, imgBack, imgWebfilter,
          layoutTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
