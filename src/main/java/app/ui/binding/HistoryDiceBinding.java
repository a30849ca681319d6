/*
 * Binds the history screen layout into eighteen typed fields: the RelativeLayout root plus
 * seventeen children. The children cover search, selection and deletion controls, a RecyclerView,
 * an empty-state container and image, and a native-ad TemplateView alongside adPlaceText and
 * sponsoredText. bind is the path that validates the tree and runs every lookup; inflate and
 * inflateAndAttach just create the tree and forward it. Because every child is required, a layout
 * missing even one of these ids cannot be bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class HistoryDiceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView adPlaceText;

    /**
     * Looked up by id deletebtn, but the view is a LinearLayout, not a button class.
     */
    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView noStatusImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout selectLayout;

    /**
     * Looked up by id layoutTitle; the view is a CardView.
     */
    @NonNull
    public final CardView titleCard;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final TemplateView templateView;

    @NonNull
    public final LinearLayout smallNativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView selectAllText;

    @NonNull
    public final TextView sponsoredText;

    /**
     * Looked up by id txtNoRecords, yet typed as a LinearLayout rather than a TextView.
     */
    @NonNull
    public final LinearLayout noRecordsLayout;

    @NonNull
    public final TextView selectedText;

    /**
     * Arguments follow the same order as the lookups in bind. All are stored without runtime null
     * checks, so a caller bypassing bind must supply every view itself.
     */
    public HistoryDiceBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView adPlaceText,
            @NonNull LinearLayout deleteLayout, @NonNull EditText searchEdit,
            @NonNull ImageView backImage, @NonNull ImageView noStatusImage,
            @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout contentLayout,
            @NonNull LinearLayout selectLayout, @NonNull CardView titleCard,
            @NonNull LinearLayout searchLayout, @NonNull TemplateView templateView,
            @NonNull LinearLayout smallNativeLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView selectAllText, @NonNull TextView sponsoredText,
            @NonNull LinearLayout noRecordsLayout, @NonNull TextView selectedText) {
        this.rootLayout = rootLayout;
        this.adPlaceText = adPlaceText;
        this.deleteLayout = deleteLayout;
        this.searchEdit = searchEdit;
        this.backImage = backImage;
        this.noStatusImage = noStatusImage;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.selectLayout = selectLayout;
        this.titleCard = titleCard;
        this.searchLayout = searchLayout;
        this.templateView = templateView;
        this.smallNativeLayout = smallNativeLayout;
        this.recyclerView = recyclerView;
        this.selectAllText = selectAllText;
        this.sponsoredText = sponsoredText;
        this.noRecordsLayout = noRecordsLayout;
        this.selectedText = selectedText;
    }

    @NonNull
    public static HistoryDiceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // Seventeen lookups run in the order below, and id is overwritten before each one, so the
        // throw reports only the first absent child. With adPlaceText and deletebtn found but
        // et_search missing, the message names et_search and the remaining fourteen ids are never
        // searched.
        missingId: {
            id = R.id.adPlaceText;
            TextView adPlaceText = ViewBindings.findChildViewById(rootView, id);
            if (adPlaceText == null) {
                break missingId;
            }

            id = R.id.deletebtn;
            LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.img_nostatus;
            ImageView noStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (noStatusImage == null) {
                break missingId;
            }

            // layoutBottom is a LinearLayout in this layout. The assignment casts whatever view
            // carries that id, so another class there throws ClassCastException.
            id = R.id.layoutBottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.layoutSelect;
            LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            CardView titleCard = ViewBindings.findChildViewById(rootView, id);
            if (titleCard == null) {
                break missingId;
            }

            id = R.id.layoutsearch;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // The TemplateView under my_template is required like every other child; a null result
            // here aborts binding.
            id = R.id.my_template;
            TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
            if (templateView == null) {
                break missingId;
            }

            id = R.id.nativeSmallLin;
            LinearLayout smallNativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (smallNativeLayout == null) {
                break missingId;
            }

            id = R.id.recycleviewRecords;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.select_all;
            TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
            if (selectAllText == null) {
                break missingId;
            }

            id = R.id.sponsoredText;
            TextView sponsoredText = ViewBindings.findChildViewById(rootView, id);
            if (sponsoredText == null) {
                break missingId;
            }

            id = R.id.txtNoRecords;
            LinearLayout noRecordsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noRecordsLayout == null) {
                break missingId;
            }

            id = R.id.txt_selected;
            TextView selectedText = ViewBindings.findChildViewById(rootView, id);
            if (selectedText == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a RelativeLayout. The remaining
            // arguments are passed in the order the constructor declares them.
            return new HistoryDiceBinding((RelativeLayout) rootView, adPlaceText, deleteLayout,
                    searchEdit, backImage, noStatusImage, bottomLayout, contentLayout, selectLayout,
                    titleCard, searchLayout, templateView, smallNativeLayout, recyclerView,
                    selectAllText, sponsoredText, noRecordsLayout, selectedText);
        }
        // getResourceName expands the numeric id into a package:type/name string, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HistoryDiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static HistoryDiceBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so the returned view is the layout root that bind
        // casts. parent, when given, only shapes the root's layout parameters, and it must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_history_dice, parent, false);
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
        // Same object as getRootLayout, exposed as View for the ViewBinding interface.
        return rootLayout;
    }
}
