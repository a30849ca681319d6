/* Stand-in for Google's User Messaging Platform ConsentForm: only its dismissal listener. */
package consent;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
