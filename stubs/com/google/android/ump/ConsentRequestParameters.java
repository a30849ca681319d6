/*
 * Stand-in for Google's User Messaging Platform ConsentRequestParameters (the stand-in needs no
 * form, so the age tag changes nothing).
 */
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
