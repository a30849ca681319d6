/*
 * Wraps the record-details layout in an immutable holder with a typed final reference to the root
 * coordinator layout and to each child view the screen uses. Both inflate overloads inflate the
 * layout and then hand it to bind. bind can also be called on a view tree inflated elsewhere. It
 * looks up every child by id and builds the holder only when all are found; otherwise it throws an
 * exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityRecordDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to CoordinatorLayout, so the
   * layout's root element must be one or binding fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnRecording;

  @NonNull
  public final FloatingActionButton btnZoom;

  @NonNull
  public final Toolbar collapsingToolbar;

  @NonNull
  public final AppBarLayout collapsingToolbarAppbarlayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imgNostatus;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView recycleviewApps;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final LinearLayout txtNoRecords;

  @NonNull
  public final TextView txtOpenedApp;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTotal;

  public ActivityRecordDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnRecording, @NonNull FloatingActionButton btnZoom,
      @NonNull Toolbar collapsingToolbar, @NonNull AppBarLayout collapsingToolbarAppbarlayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView imgNostatus,
      @NonNull ViewPager pager, @NonNull RecyclerView recycleviewApps, @NonNull TextView txtCounter,
      @NonNull TextView txtDate, @NonNull LinearLayout txtNoRecords,
      @NonNull TextView txtOpenedApp, @NonNull TextView txtTime, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnRecording = btnRecording;
    this.btnZoom = btnZoom;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarAppbarlayout = collapsingToolbarAppbarlayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgNostatus = imgNostatus;
    this.pager = pager;
    this.recycleviewApps = recycleviewApps;
    this.txtCounter = txtCounter;
    this.txtDate = txtDate;
    this.txtNoRecords = txtNoRecords;
    this.txtOpenedApp = txtOpenedApp;
    this.txtTime = txtTime;
    this.txtTotal = txtTotal;
  }

  /**
   * Returns the same object as getRoot, but typed as CoordinatorLayout so callers can use its
   * layout features without a cast.
   */
  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached. The
   * caller must place getRoot into a hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return parent rather
    // than the inflated root, and bind would then search and cast the wrong view. A non-null
    // parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_record_details_dice, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException, so callers that
    // ask to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, since every lookup searches beneath rootView and the final
   * cast requires a CoordinatorLayout.
   */
  @NonNull
  public static ActivityRecordDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block runs the lookups in a fixed order. The first null breaks out, skipping
    // construction and falling through to the exception below, so only the first missing view is
    // ever reported.
    missingId: {
      id = R.id.btnRecording;
      LinearLayout btnRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnRecording == null) {
        break missingId;
      }

      id = R.id.btnZoom;
      FloatingActionButton btnZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      Toolbar collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_appbarlayout;
      AppBarLayout collapsingToolbarAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarAppbarlayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.img_nostatus;
      ImageView imgNostatus = ViewBindings.findChildViewById(rootView, id);
      if (imgNostatus == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recycleviewApps;
      RecyclerView recycleviewApps = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewApps == null) {
        break missingId;
      }

      id = R.id.txtCounter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtNoRecords;
      LinearLayout txtNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecords == null) {
        break missingId;
      }

      id = R.id.txtOpenedApp;
      TextView txtOpenedApp = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenedApp == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast is the last check and throws
      // ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityRecordDetailsBinding((CoordinatorLayout) rootView, btnRecording, btnZoom,
          collapsingToolbar, collapsingToolbarAppbarlayout, collapsingToolbarLayout, imgNostatus,
          pager, recycleviewApps, txtCounter, txtDate, txtNoRecords, txtOpenedApp, txtTime,
          txtTotal);
    }
    // id still holds the id that failed, because each step sets it before searching. For example,
    // if btnZoom is absent, id equals R.id.btnZoom, and getResourceName yields a full resource
    // name ending in id/btnZoom, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
