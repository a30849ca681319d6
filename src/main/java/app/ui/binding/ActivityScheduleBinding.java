/*
 * Wraps the schedule layout in an immutable holder with typed final references to its root linear
 * layout and to its child views. These are seven day buttons, option rows, save and start/stop
 * controls, image views, a title bar, and a native template view with its neighbouring texts. The
 * inflate overloads inflate the layout and pass the result to bind, which can also be used on a
 * tree inflated elsewhere. bind finds each child by id in a fixed order and builds the holder only
 * if all are present; otherwise it throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.google.android.ads.nativetemplates.TemplateView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityScheduleBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts its argument to LinearLayout, so the layout must have a
   * LinearLayout at its top.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adPlaceText;

  @NonNull
  public final LinearLayout btnCustom;

  /**
   * The seven day buttons and btnSave are AppCompatButton. btnCustom, btnNone, btnOfficeTime and
   * btnSunset are LinearLayout rows, and the start/stop controls are TextViews, so the btn prefix
   * does not imply a Button type.
   */
  @NonNull
  public final AppCompatButton btnFriday;

  @NonNull
  public final AppCompatButton btnMonday;

  @NonNull
  public final LinearLayout btnNone;

  @NonNull
  public final LinearLayout btnOfficeTime;

  @NonNull
  public final AppCompatButton btnSaturday;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final TextView btnStartBlocking;

  @NonNull
  public final TextView btnStopBlocking;

  @NonNull
  public final AppCompatButton btnSunday;

  @NonNull
  public final LinearLayout btnSunset;

  @NonNull
  public final AppCompatButton btnThursday;

  @NonNull
  public final AppCompatButton btnTuesday;

  @NonNull
  public final AppCompatButton btnWednesday;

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
  public final CardView layoutCustom;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final LinearLayout nativeSmallLin;

  @NonNull
  public final TextView sponsoredText;

  @NonNull
  public final TextView txtDays;

  public ActivityScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView adPlaceText,
      @NonNull LinearLayout btnCustom, @NonNull AppCompatButton btnFriday,
      @NonNull AppCompatButton btnMonday, @NonNull LinearLayout btnNone,
      @NonNull LinearLayout btnOfficeTime, @NonNull AppCompatButton btnSaturday,
      @NonNull AppCompatButton btnSave, @NonNull TextView btnStartBlocking,
      @NonNull TextView btnStopBlocking, @NonNull AppCompatButton btnSunday,
      @NonNull LinearLayout btnSunset, @NonNull AppCompatButton btnThursday,
      @NonNull AppCompatButton btnTuesday, @NonNull AppCompatButton btnWednesday,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView imgBack, @NonNull CardView layoutCustom,
      @NonNull RelativeLayout layoutTitle, @NonNull TemplateView myTemplate,
      @NonNull LinearLayout nativeSmallLin, @NonNull TextView sponsoredText,
      @NonNull TextView txtDays) {
    this.rootView = rootView;
    this.adPlaceText = adPlaceText;
    this.btnCustom = btnCustom;
    this.btnFriday = btnFriday;
    this.btnMonday = btnMonday;
    this.btnNone = btnNone;
    this.btnOfficeTime = btnOfficeTime;
    this.btnSaturday = btnSaturday;
    this.btnSave = btnSave;
    this.btnStartBlocking = btnStartBlocking;
    this.btnStopBlocking = btnStopBlocking;
    this.btnSunday = btnSunday;
    this.btnSunset = btnSunset;
    this.btnThursday = btnThursday;
    this.btnTuesday = btnTuesday;
    this.btnWednesday = btnWednesday;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgBack = imgBack;
    this.layoutCustom = layoutCustom;
    this.layoutTitle = layoutTitle;
    this.myTemplate = myTemplate;
    this.nativeSmallLin = nativeSmallLin;
    this.sponsoredText = sponsoredText;
    this.txtDays = txtDays;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params and is not attached.
   * The caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is always off because with true it would return parent
    // instead of the layout root, and bind would look in the wrong place. A given parent is still
    // used to create fitting layout params.
    View root = inflater.inflate(R.layout.activity_schedule_dice, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout: every lookup searches beneath rootView, and the final cast
   * requires a LinearLayout.
   */
  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written. The first null jumps past the constructor call to the
    // exception, so later views are never checked once one is missing.
    missingId: {
      id = R.id.adPlaceText;
      TextView adPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceText == null) {
        break missingId;
      }

      id = R.id.btnCustom;
      LinearLayout btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnFriday;
      AppCompatButton btnFriday = ViewBindings.findChildViewById(rootView, id);
      if (btnFriday == null) {
        break missingId;
      }

      id = R.id.btnMonday;
      AppCompatButton btnMonday = ViewBindings.findChildViewById(rootView, id);
      if (btnMonday == null) {
        break missingId;
      }

      id = R.id.btnNone;
      LinearLayout btnNone = ViewBindings.findChildViewById(rootView, id);
      if (btnNone == null) {
        break missingId;
      }

      id = R.id.btnOfficeTime;
      LinearLayout btnOfficeTime = ViewBindings.findChildViewById(rootView, id);
      if (btnOfficeTime == null) {
        break missingId;
      }

      id = R.id.btnSaturday;
      AppCompatButton btnSaturday = ViewBindings.findChildViewById(rootView, id);
      if (btnSaturday == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnStartBlocking;
      TextView btnStartBlocking = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBlocking == null) {
        break missingId;
      }

      id = R.id.btnStopBlocking;
      TextView btnStopBlocking = ViewBindings.findChildViewById(rootView, id);
      if (btnStopBlocking == null) {
        break missingId;
      }

      id = R.id.btnSunday;
      AppCompatButton btnSunday = ViewBindings.findChildViewById(rootView, id);
      if (btnSunday == null) {
        break missingId;
      }

      id = R.id.btnSunset;
      LinearLayout btnSunset = ViewBindings.findChildViewById(rootView, id);
      if (btnSunset == null) {
        break missingId;
      }

      id = R.id.btnThursday;
      AppCompatButton btnThursday = ViewBindings.findChildViewById(rootView, id);
      if (btnThursday == null) {
        break missingId;
      }

      id = R.id.btnTuesday;
      AppCompatButton btnTuesday = ViewBindings.findChildViewById(rootView, id);
      if (btnTuesday == null) {
        break missingId;
      }

      id = R.id.btnWednesday;
      AppCompatButton btnWednesday = ViewBindings.findChildViewById(rootView, id);
      if (btnWednesday == null) {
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

      // Resource ids with underscores map to camel-case fields, so img_back is stored as imgBack
      // and my_template as myTemplate. A search of the layout file must use the underscore form.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutCustom;
      CardView layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.my_template;
      // The template view is required like any other child; if it is absent, binding stops just as
      // it would for a missing button.
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.nativeSmallLin;
      LinearLayout nativeSmallLin = ViewBindings.findChildViewById(rootView, id);
      if (nativeSmallLin == null) {
        break missingId;
      }

      id = R.id.sponsoredText;
      TextView sponsoredText = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredText == null) {
        break missingId;
      }

      id = R.id.txtDays;
      TextView txtDays = ViewBindings.findChildViewById(rootView, id);
      if (txtDays == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityScheduleBinding((LinearLayout) rootView, adPlaceText, btnCustom, btnFriday,
          btnMonday, btnNone, btnOfficeTime, btnSaturday, btnSave, btnStartBlocking,
          btnStopBlocking, btnSunday, btnSunset, btnThursday, btnTuesday, btnWednesday, img1, img2,
          img3, img4, imgBack, layoutCustom, layoutTitle, myTemplate, nativeSmallLin, sponsoredText,
          txtDays);
    }
    // id is whichever lookup broke out. For example, if btnFriday is found but btnMonday is
    // absent, id equals R.id.btnMonday at the break, so the message ends in id/btnMonday even if
    // later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
