/*
 * Binds one inflated layout whose root is a ScrollView to typed fields. Either inflate overload
 * inflates it and passes the root to bind. bind can also take a root that was inflated elsewhere.
 * It searches for nine required children in a fixed order, and the first missing id stops the
 * search and raises a NullPointerException naming that id. When all nine are found, the
 * constructor stores them with the root.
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

public final class GuideBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type; both root getters return this
   * object.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final AppCompatButton btnOpenSettings;

  @NonNull
  public final LinearLayout layoutButtonsGuide;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final LinearLayout layoutNextGuide;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSubTitle;

  /**
   * Holds a widget from the dotsindicator library, so bind can only find it if that library's
   * class matches the one declared in the layout.
   */
  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  /**
   * Assigns the views as given; only bind confirms that each one exists.
   */
  public GuideBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnGotIt,
      @NonNull AppCompatButton btnOpenSettings, @NonNull LinearLayout layoutButtonsGuide,
      @NonNull LinearLayout layoutDesc, @NonNull LinearLayout layoutNextGuide,
      @NonNull ViewPager pager, @NonNull TextView txtDescription, @NonNull TextView txtSubTitle,
      @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.btnOpenSettings = btnOpenSettings;
    this.layoutButtonsGuide = layoutButtonsGuide;
    this.layoutDesc = layoutDesc;
    this.layoutNextGuide = layoutNextGuide;
    this.pager = pager;
    this.txtDescription = txtDescription;
    this.txtSubTitle = txtSubTitle;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the root's layout params unresolved against
   * any container.
   */
  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies the root's layout params. Attaching is fixed to false so root stays
    // the inflated layout; attaching here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.design_redmi_guide, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Each lookup stores its id in id before searching. If txtSubTitle is missing, the seven views
    // before it are found, id holds R.id.txtSubTitle, and wormDotsIndicator is never searched.
    missingId: {
      // The resource id is btnGotit, which differs in case from the field btnGotIt, so the layout
      // id must match R.id.btnGotit exactly.
      id = R.id.btnGotit;
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btnOpenSettings;
      AppCompatButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.layoutButtonsGuide;
      LinearLayout layoutButtonsGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonsGuide == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layoutNextGuide;
      LinearLayout layoutNextGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextGuide == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // The id worm_dots_indicator is bound to the field wormDotsIndicator; renaming either side
      // in the layout means changing this line.
      id = R.id.worm_dots_indicator;
      WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a ScrollView.
      return new GuideBinding((ScrollView) rootView, btnGotIt, btnOpenSettings, layoutButtonsGuide,
          layoutDesc, layoutNextGuide, pager, txtDescription, txtSubTitle, wormDotsIndicator);
    }
    // Resolves the numeric id to its package:type/entry name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
