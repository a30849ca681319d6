/*
 * Binds the activity_settings_dice layout: a LinearLayout root plus 33 required descendants, among
 * them seven SwitchCompat toggles, twelve ImageViews, a Spinner and a native-ad TemplateView.
 * Control flows from inflate or inflateWithParent into bind, which fetches each descendant by ID
 * in a fixed chain of nested null checks and builds the binding only when every one was found. Any
 * gap ends the chain and throws a NullPointerException naming the first missing ID, so every field
 * of a returned binding is non-null and points into the one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Instances are immutable holders: the class is final and every field is final and set once by the
 * constructor, so a binding stays tied to the tree it was built from and reinflating the layout
 * needs a new binding.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * Top-level LinearLayout of the layout; getRoot and getRootLayout both return it, and it is
     * the view inflateWithParent adds to the parent.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * TextView under R.id.adPlaceText; its ID comes first in the bind chain, so a layout missing
     * it is reported before anything else.
     */
    @NonNull
    public final TextView adPlaceText;

    /**
     * btnChangeLock and btnChangeQuestion are AppCompatButtons, found under IDs spelled the same
     * as the fields.
     */
    @NonNull
    public final AppCompatButton btnChangeLock;

    @NonNull
    public final AppCompatButton btnChangeQuestion;

    /**
     * R.id.btnUninstall resolves to a CardView, not a Button subclass, so clicks on it are
     * received through the general View listener API.
     */
    @NonNull
    public final CardView btnUninstall;

    /**
     * icon1 through icon9 are nine separate ImageView fields rather than an array; they are looked
     * up one by one in numeric order, so code that needs all of them must name each field.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final ImageView icon6;

    @NonNull
    public final ImageView icon7;

    @NonNull
    public final ImageView icon8;

    @NonNull
    public final ImageView icon9;

    /**
     * ImageView under R.id.img; the same ID name appears in the app_open_loading binding, but each
     * bind searches only the tree it is given, so the two never collide.
     */
    @NonNull
    public final ImageView img;

    /**
     * Field names are camelCase forms of the snake_case IDs: imgBack comes from R.id.img_back and
     * imgWebfilter from R.id.img_webfilter.
     */
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgWebfilter;

    @NonNull
    public final LinearLayout layoutButtons;

    /**
     * layoutLanguage and layoutPassSettings are RelativeLayouts; changing their element class in
     * the XML requires changing these field types, the constructor parameters and the declared
     * local types in bind together.
     */
    @NonNull
    public final RelativeLayout layoutLanguage;

    @NonNull
    public final RelativeLayout layoutPassSettings;

    /**
     * layoutShowNotification and layoutTitle are CardViews, the same class as btnUninstall.
     */
    @NonNull
    public final CardView layoutShowNotification;

    @NonNull
    public final CardView layoutTitle;

    /**
     * TemplateView from the native ads templates library, found under R.id.my_template; the layout
     * must declare that class under this ID for the assignment in bind to succeed.
     */
    @NonNull
    public final TemplateView myTemplate;

    /**
     * LinearLayout under R.id.nativeSmallLin; like myTemplate, adPlaceText and sponsoredText it is
     * required, so removing any of these from the XML makes bind throw, and hiding them has to be
     * done through visibility instead.
     */
    @NonNull
    public final LinearLayout nativeSmallLin;

    /**
     * Spinner under R.id.spinner; the binding sets no adapter or selection, so its items come from
     * the layout or from code that uses this field.
     */
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView sponsoredText;

    /**
     * The seven SwitchCompat fields map to the IDs switch_applist, switch_applock,
     * switch_deleterecords, switch_notification, switch_unlockattempt, switch_unlockfailed and
     * switch_unlocksuccessful, with the words after switch capitalized in the field names.
     */
    @NonNull
    public final SwitchCompat switchApplist;

    @NonNull
    public final SwitchCompat switchApplock;

    @NonNull
    public final SwitchCompat switchDeleteRecords;

    @NonNull
    public final SwitchCompat switchNotification;

    @NonNull
    public final SwitchCompat switchUnlockAttempt;

    @NonNull
    public final SwitchCompat switchUnlockFailed;

    @NonNull
    public final SwitchCompat switchUnlockSuccessful;

    /**
     * TextView under R.id.txtStatus, the last ID checked in bind, so it is reported missing only
     * when all 32 earlier lookups succeed.
     */
    @NonNull
    public final TextView txtStatus;

    public SettingsBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView adPlaceText,
            @NonNull AppCompatButton btnChangeLock,
            @NonNull AppCompatButton btnChangeQuestion,
            @NonNull CardView btnUninstall,
            @NonNull ImageView icon1,
            @NonNull ImageView icon2,
            @NonNull ImageView icon3,
            @NonNull ImageView icon4,
            @NonNull ImageView icon5,
            @NonNull ImageView icon6,
            @NonNull ImageView icon7,
            @NonNull ImageView icon8,
            @NonNull ImageView icon9,
            @NonNull ImageView img,
            @NonNull ImageView imgBack,
            @NonNull ImageView imgWebfilter,
            @NonNull LinearLayout layoutButtons,
            @NonNull RelativeLayout layoutLanguage,
            @NonNull RelativeLayout layoutPassSettings,
            @NonNull CardView layoutShowNotification,
            @NonNull CardView layoutTitle,
            @NonNull TemplateView myTemplate,
            @NonNull LinearLayout nativeSmallLin,
            @NonNull Spinner spinner,
            @NonNull TextView sponsoredText,
            @NonNull SwitchCompat switchApplist,
            @NonNull SwitchCompat switchApplock,
            @NonNull SwitchCompat switchDeleteRecords,
            @NonNull SwitchCompat switchNotification,
            @NonNull SwitchCompat switchUnlockAttempt,
            @NonNull SwitchCompat switchUnlockFailed,
            @NonNull SwitchCompat switchUnlockSuccessful,
            @NonNull TextView txtStatus) {
        // Assignments follow the parameter order one to one; a new view needs a field, a
        // parameter, an assignment and a bind lookup added in matching positions.
        this.rootLayout = rootLayout;
        this.adPlaceText = adPlaceText;
        this.btnChangeLock = btnChangeLock;
        this.btnChangeQuestion = btnChangeQuestion;
        this.btnUninstall = btnUninstall;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.img = img;
        this.imgBack = imgBack;
        this.imgWebfilter = imgWebfilter;
        this.layoutButtons = layoutButtons;
        this.layoutLanguage = layoutLanguage;
        this.layoutPassSettings = layoutPassSettings;
        this.layoutShowNotification = layoutShowNotification;
        this.layoutTitle = layoutTitle;
        this.myTemplate = myTemplate;
        this.nativeSmallLin = nativeSmallLin;
        this.spinner = spinner;
        this.sponsoredText = sponsoredText;
        this.switchApplist = switchApplist;
        this.switchApplock = switchApplock;
        this.switchDeleteRecords = switchDeleteRecords;
        this.switchNotification = switchNotification;
        this.switchUnlockAttempt = switchUnlockAttempt;
        this.switchUnlockFailed = switchUnlockFailed;
        this.switchUnlockSuccessful = switchUnlockSuccessful;
        this.txtStatus = txtStatus;
    }

    /**
     * Same object as getRoot, returned with its LinearLayout type.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Satisfies ViewBinding, which only knows View; callers through the interface get the root
     * without knowing the layout class.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflateWithParent with a null parent and no attachment; the root then lacks
     * parent-specific LayoutParams until it is added somewhere.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, because LayoutInflater returns the parent instead of
        // the inflated view when it attaches; inflating detached keeps root pointing at the
        // layout's LinearLayout, which bind needs.
        View root = inflater.inflate(R.layout.activity_settings_dice, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, and bind never
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing ID throws while the incomplete tree is already
        // attached to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required IDs, including one inflated by other code;
     * findChildViewById searches below view, not view itself.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when the chain stops it still holds the ID that
        // returned null. Example: if the layout lacks R.id.icon3, adPlaceText through icon2 are
        // found, id becomes R.id.icon3, that lookup returns null, control falls past all the
        // closing braces to the throw, and the message ends in id/icon3.
        int id = R.id.adPlaceText;
        // The generic return type is taken from the variable, so a view of an unrelated class
        // under this ID fails with ClassCastException here rather than yielding null.
        TextView adPlaceText = ViewBindings.findChildViewById(view, R.id.adPlaceText);
        if (adPlaceText != null) {
            id = R.id.btnChangeLock;
            AppCompatButton btnChangeLock = ViewBindings.findChildViewById(view, R.id.btnChangeLock);
            if (btnChangeLock != null) {
                id = R.id.btnChangeQuestion;
                AppCompatButton btnChangeQuestion = ViewBindings.findChildViewById(view, R.id.btnChangeQuestion);
                if (btnChangeQuestion != null) {
                    id = R.id.btnUninstall;
                    CardView btnUninstall = ViewBindings.findChildViewById(view, R.id.btnUninstall);
                    if (btnUninstall != null) {
                        // The icon IDs are checked strictly from 1 to 9; if both icon2 and icon7
                        // are absent, only icon2 is reported, and icon7 surfaces only after icon2
                        // is restored.
                        id = R.id.icon1;
                        ImageView icon1 = ViewBindings.findChildViewById(view, R.id.icon1);
                        if (icon1 != null) {
                            id = R.id.icon2;
                            ImageView icon2 = ViewBindings.findChildViewById(view, R.id.icon2);
                            if (icon2 != null) {
                                id = R.id.icon3;
                                ImageView icon3 = ViewBindings.findChildViewById(view, R.id.icon3);
                                if (icon3 != null) {
                                    id = R.id.icon4;
                                    ImageView icon4 = ViewBindings.findChildViewById(view, R.id.icon4);
                                    if (icon4 != null) {
                                        id = R.id.icon5;
                                        ImageView icon5 = ViewBindings.findChildViewById(view, R.id.icon5);
                                        if (icon5 != null) {
                                            id = R.id.icon6;
                                            ImageView icon6 = ViewBindings.findChildViewById(view, R.id.icon6);
                                            if (icon6 != null) {
                                                id = R.id.icon7;
                                                ImageView icon7 = ViewBindings.findChildViewById(view, R.id.icon7);
                                                if (icon7 != null) {
                                                    id = R.id.icon8;
                                                    ImageView icon8 = ViewBindings.findChildViewById(view, R.id.icon8);
                                                    if (icon8 != null) {
                                                        id = R.id.icon9;
                                                        ImageView icon9 = ViewBindings.findChildViewById(view, R.id.icon9);
                                                        if (icon9 != null) {
                                                            // Lookups use resource names, not field names, so
                                                            // renaming an ID in the XML needs a change both here
                                                            // and on the matching id assignment, or the message
                                                            // would name the wrong view.
                                                            id = R.id.img;
                                                            ImageView img = ViewBindings.findChildViewById(view, R.id.img);
                                                            if (img != null) {
                                                                id = R.id.img_back;
                                                                ImageView imgBack = ViewBindings.findChildViewById(view, R.id.img_back);
                                                                if (imgBack != null) {
                                                                    id = R.id.img_webfilter;
                                                                    ImageView imgWebfilter = ViewBindings.findChildViewById(view, R.id.img_webfilter);
                                                                    if (imgWebfilter != null) {
                                                                        // From here the lookups reach container views; a
                                                                        // required view nested inside one of them still
                                                                        // counts, because the search covers each child's
                                                                        // whole subtree, not only direct children.
                                                                        id = R.id.layoutButtons;
                                                                        LinearLayout layoutButtons = ViewBindings.findChildViewById(view, R.id.layoutButtons);
                                                                        if (layoutButtons != null) {
                                                                            id = R.id.layoutLanguage;
                                                                            RelativeLayout layoutLanguage = ViewBindings.findChildViewById(view, R.id.layoutLanguage);
                                                                            if (layoutLanguage != null) {
                                                                                id = R.id.layoutPassSettings;
                                                                                RelativeLayout layoutPassSettings = ViewBindings.findChildViewById(view, R.id.layoutPassSettings);
                                                                                if (layoutPassSettings != null) {
                                                                                    id = R.id.layoutShowNotification;
                                                                                    CardView layoutShowNotification = ViewBindings.findChildViewById(view, R.id.layoutShowNotification);
                                                                                    if (layoutShowNotification != null) {
                                                                                        id = R.id.layoutTitle;
                                                                                        CardView layoutTitle = ViewBindings.findChildViewById(view, R.id.layoutTitle);
                                                                                        if (layoutTitle != null) {
                                                                                            id = R.id.my_template;
                                                                                            // The layout must declare TemplateView under this
                                                                                            // ID; if that class cannot be instantiated,
                                                                                            // inflation fails before bind is reached.
                                                                                            TemplateView myTemplate = ViewBindings.findChildViewById(view, R.id.my_template);
                                                                                            if (myTemplate != null) {
                                                                                                id = R.id.nativeSmallLin;
                                                                                                LinearLayout nativeSmallLin = ViewBindings.findChildViewById(view, R.id.nativeSmallLin);
                                                                                                if (nativeSmallLin != null) {
                                                                                                    id = R.id.spinner;
                                                                                                    // Spinner lookup; the binding only stores the
                                                                                                    // reference and does not configure it.
                                                                                                    Spinner spinner = ViewBindings.findChildViewById(view, R.id.spinner);
                                                                                                    if (spinner != null) {
                                                                                                        id = R.id.sponsoredText;
                                                                                                        TextView sponsoredText = ViewBindings.findChildViewById(view, R.id.sponsoredText);
                                                                                                        if (sponsoredText != null) {
                                                                                                            // The seven switch lookups run back to back; each
                                                                                                            // must resolve to a SwitchCompat, so replacing one
                                                                                                            // with android.widget.Switch in the XML raises
                                                                                                            // ClassCastException, since that class is not a
                                                                                                            // SwitchCompat.
                                                                                                            id = R.id.switch_applist;
                                                                                                            SwitchCompat switchApplist = ViewBindings.findChildViewById(view, R.id.switch_applist);
                                                                                                            if (switchApplist != null) {
                                                                                                                id = R.id.switch_applock;
                                                                                                                SwitchCompat switchApplock = ViewBindings.findChildViewById(view, R.id.switch_applock);
                                                                                                                if (switchApplock != null) {
                                                                                                                    id = R.id.switch_deleterecords;
                                                                                                                    SwitchCompat switchDeleteRecords = ViewBindings.findChildViewById(view, R.id.switch_deleterecords);
                                                                                                                    if (switchDeleteRecords != null) {
                                                                                                                        id = R.id.switch_notification;
                                                                                                                        SwitchCompat switchNotification = ViewBindings.findChildViewById(view, R.id.switch_notification);
                                                                                                                        if (switchNotification != null) {
                                                                                                                            id = R.id.switch_unlockattempt;
                                                                                                                            SwitchCompat switchUnlockAttempt = ViewBindings.findChildViewById(view, R.id.switch_unlockattempt);
                                                                                                                            if (switchUnlockAttempt != null) {
                                                                                                                                id = R.id.switch_unlockfailed;
                                                                                                                                SwitchCompat switchUnlockFailed = ViewBindings.findChildViewById(view, R.id.switch_unlockfailed);
                                                                                                                                if (switchUnlockFailed != null) {
                                                                                                                                    id = R.id.switch_unlocksuccessful;
                                                                                                                                    SwitchCompat switchUnlockSuccessful = ViewBindings.findChildViewById(view, R.id.switch_unlocksuccessful);
                                                                                                                                    if (switchUnlockSuccessful != null) {
                                                                                                                                        id = R.id.txtStatus;
                                                                                                                                        // Last lookup; reaching the constructor below means
                                                                                                                                        // all 33 descendants were found.
                                                                                                                                        TextView txtStatus = ViewBindings.findChildViewById(view, R.id.txtStatus);
                                                                                                                                        if (txtStatus != null) {
                                                                                                                                            // The root is cast to LinearLayout without a check,
                                                                                                                                            // so a layout whose top element is another class
                                                                                                                                            // throws ClassCastException after all lookups pass.
                                                                                                                                            return new SettingsBinding((LinearLayout) view,
                                                                                                                                                    adPlaceText,
                                                                                                                                                    btnChangeLock,
                                                                                                                                                    btnChangeQuestion,
                                                                                                                                                    btnUninstall,
                                                                                                                                                    icon1,
                                                                                                                                                    icon2,
                                                                                                                                                    icon3,
                                                                                                                                                    icon4,
                                                                                                                                                    icon5,
                                                                                                                                                    icon6,
                                                                                                                                                    icon7,
                                                                                                                                                    icon8,
                                                                                                                                                    icon9,
                                                                                                                                                    img,
                                                                                                                                                    imgBack,
                                                                                                                                                    imgWebfilter,
                                                                                                                                                    layoutButtons,
                                                                                                                                                    layoutLanguage,
                                                                                                                                                    layoutPassSettings,
                                                                                                                                                    layoutShowNotification,
                                                                                                                                                    layoutTitle,
                                                                                                                                                    myTemplate,
                                                                                                                                                    nativeSmallLin,
                                                                                                                                                    spinner,
                                                                                                                                                    sponsoredText,
                                                                                                                                                    switchApplist,
                                                                                                                                                    switchApplock,
                                                                                                                                                    switchDeleteRecords,
                                                                                                                                                    switchNotification,
                                                                                                                                                    switchUnlockAttempt,
                                                                                                                                                    switchUnlockFailed,
                                                                                                                                                    switchUnlockSuccessful,
                                                                                                                                                    txtStatus);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the single success path returns
        // above. getResourceName yields the full name, such as package:id/txtStatus, and throws
        // Resources.NotFoundException if id is not in view's resources.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never null-check the binding, and a
        // layout edit that drops a required ID fails at bind time instead of later at field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
