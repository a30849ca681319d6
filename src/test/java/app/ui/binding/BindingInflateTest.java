/*
 * Checks the generated view-binding classes against their layouts. One test inflates every binding
 * with an inflater built on a context themed with R.style.AppTheme, and passes as long as no
 * inflate call throws. The other test binds an empty LinearLayout and expects the
 * NullPointerException to name the first required view id that bind fails to find.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvador.wtmp.snap.intruder.lockwatch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /**
     * Wrapping the application in AppTheme makes theme attribute references in the layouts resolve
     * against the app theme, not whatever theme the bare application context carries.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyBindingInflatesItsLayoutUnderTheAppTheme() {
        // The inflater takes the themed context, so every inflated view is created with AppTheme
        // in effect.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each inflate call inflates its layout with no parent; any exception from any entry fails
        // the whole test, and a newly added layout needs its own line here to be covered.
        View[] roots = {
                ActivityChangeQuestionBinding.inflate(inflater).getRoot(),
                ActivityFingerprintVerificationBinding.inflate(inflater).getRoot(),
                ActivityFullImageDiceBinding.inflate(inflater).getRoot(),
                ActivityPremiumBinding.inflate(inflater).getRoot(),
                ActivityPurchaseBinding.inflate(inflater).getRoot(),
                ActivityQuestionVerificationBinding.inflate(inflater).getRoot(),
                ActivityRecordDetailsBinding.inflate(inflater).getRoot(),
                ActivityScheduleBinding.inflate(inflater).getRoot(),
                AdminLockBinding.inflate(inflater).getRoot(),
                AlarmSoundsBinding.inflate(inflater).getRoot(),
                AppBarBinding.inflate(inflater).getRoot(),
                AppListItemBinding.inflate(inflater).getRoot(),
                AppLockBinding.inflate(inflater).getRoot(),
                AppOpenLoadingBinding.inflate(inflater).getRoot(),
                CompleteUpdateBinding.inflate(inflater).getRoot(),
                EmailBinding.inflate(inflater).getRoot(),
                FingerprintBinding.inflate(inflater).getRoot(),
                ForgotAnswerBinding.inflate(inflater).getRoot(),
                FragmentPatternLockBinding.inflate(inflater).getRoot(),
                FragmentPinLockBinding.inflate(inflater).getRoot(),
                GuideBinding.inflate(inflater).getRoot(),
                GuideDiceBinding.inflate(inflater).getRoot(),
                HistoryDiceBinding.inflate(inflater).getRoot(),
                HistoryItemBinding.inflate(inflater).getRoot(),
                InfinixGuideBinding.inflate(inflater).getRoot(),
                InternetPermissionDiceBinding.inflate(inflater).getRoot(),
                ItemSpinnerBinding.inflate(inflater).getRoot(),
                LayoutSlidingMultipleImagesBinding.inflate(inflater).getRoot(),
                LayoutSuccessBinding.inflate(inflater).getRoot(),
                MainBinding.inflate(inflater).getRoot(),
                ManageSpaceBinding.inflate(inflater).getRoot(),
                NavHeaderMainBinding.inflate(inflater).getRoot(),
                NoAdsBinding.inflate(inflater).getRoot(),
                PatternVerificationBinding.inflate(inflater).getRoot(),
                PermissionBinding.inflate(inflater).getRoot(),
                PermissionRequestBinding.inflate(inflater).getRoot(),
                PermissionSettingsBinding.inflate(inflater).getRoot(),
                PermissionsBinding.inflate(inflater).getRoot(),
                PinVerificationBinding.inflate(inflater).getRoot(),
                RatingDialogBinding.inflate(inflater).getRoot(),
                RecordPermissionBinding.inflate(inflater).getRoot(),
                RecoveryDialogBinding.inflate(inflater).getRoot(),
                RestartLayoutBinding.inflate(inflater).getRoot(),
                SettingsBinding.inflate(inflater).getRoot(),
                SlidingGuideBinding.inflate(inflater).getRoot(),
                SplashBinding.inflate(inflater).getRoot(),
                UserConsentBinding.inflate(inflater).getRoot(),
        };
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // The expected outcome is the catch branch; both the normal return and any other exception
        // type fail the test.
        try {
            // An empty LinearLayout has none of the layout's child ids, so bind fails on the first
            // required view it looks up.
            PermissionsBinding.bind(new LinearLayout(context));
            // AssertionError is not a NullPointerException, so it escapes the catch below and
            // fails the test when bind accepts the empty layout.
            throw new AssertionError("bind accepted a layout without its views");
        } catch (NullPointerException e) {
            // The message must end with the resource name of the first view checked, here
            // id/btnCamera; it is also passed as the failure text, so a mismatch shows the actual
            // message.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/btnCamera"));
        }
    }
}
