/*
 * Gives typed access to the views of the activity_full_image_dice layout: two clickable rows, a
 * bottom bar, a ViewPager and a WormDotsIndicator under a RelativeLayout root. The inflate
 * overloads create the tree and pass it to bind. bind finds the five children in order, builds the
 * holder, and throws if any child is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ActivityFullImageDiceBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout. getRootLayout and getRoot both return this
   * instance.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnRecording;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  public ActivityFullImageDiceBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnRecording,
      @NonNull LinearLayout layoutBottom, @NonNull ViewPager pager,
      @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.btnRecording = btnRecording;
    this.layoutBottom = layoutBottom;
    this.pager = pager;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  /**
   * Looks up btnBack, btnRecording, layoutBottom, pager and then the indicator, each only after
   * the previous lookup succeeded. The indicator is looked up under the resource
   * worm_dots_indicator, and the field takes its camel-case form.
   */
  @NonNull
  public static ActivityFullImageDiceBinding bind(@NonNull View view) {
    int id;
    id = R.id.btnBack;
    LinearLayout btnBack = ViewBindings.findChildViewById(view, id);
    if (btnBack != null) {
      id = R.id.btnRecording;
      LinearLayout btnRecording = ViewBindings.findChildViewById(view, id);
      if (btnRecording != null) {
        id = R.id.layoutBottom;
        LinearLayout layoutBottom = ViewBindings.findChildViewById(view, id);
        if (layoutBottom != null) {
          id = R.id.pager;
          ViewPager pager = ViewBindings.findChildViewById(view, id);
          if (pager != null) {
            id = R.id.worm_dots_indicator;
            WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(view, id);
            if (wormDotsIndicator != null) {
              return new ActivityFullImageDiceBinding((RelativeLayout) view, btnBack, btnRecording,
                  layoutBottom, pager, wormDotsIndicator);
            }
          }
        }
      }
    }
    // id names the first child that was not found. For example, if btnBack, btnRecording and
    // layoutBottom are found but pager is not, the message names pager.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFullImageDiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullImageDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false so the inflater only uses the parent for layout parameters. The
    // manual addView below handles attaching.
    View root = inflater.inflate(R.layout.activity_full_image_dice, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * The ViewBinding root is the same view that getRootLayout returns.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
