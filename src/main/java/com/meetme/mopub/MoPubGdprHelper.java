package com.meetme.mopub;

import androidx.annotation.NonNull;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.lantabex.ads.AdsLogging;

public class MoPubGdprHelper {

    /**
     * Returns false when the manager is missing or gdprApplies() is true or null, so an unknown
     * state counts as GDPR applying.
     */
    public static boolean isGdprInapplicable() {
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();

        // Consider GDPR as inapplicable only if the personal info manager exists and mopub
        // explicitly says that it doesn't apply
        return personalInfoManager != null &&
                Boolean.FALSE.equals(personalInfoManager.gdprApplies());
    }

    public static void showConsentDialogIfNeeded() {
        PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
        // Without a manager no dialog is shown or loaded.
        if (personalInformationManager == null) {
            return;
        }

        if (personalInformationManager.shouldShowConsentDialog()) {
            if (personalInformationManager.isConsentDialogReady()) {
                // if dialog already loaded, just show
                personalInformationManager.showConsentDialog();
            } else {
                // load dialog and show when it is ready
                final PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
                if (personalInfoManager != null) {
                    MoPubGdprHelper.loadConsentDialog(new ConsentDialogListener() {
                        @Override
                        public void onConsentDialogLoaded() {
                            // Runs only after the load finishes, and shows the dialog on the
                            // manager captured above.
                            personalInfoManager.showConsentDialog();
                        }

                        // A failed load is dropped. The dialog is not shown until a later call
                        // tries again.
                        @Override
                        public void onConsentDialogLoadFailed(@NonNull MoPubErrorCode moPubErrorCode) {
                            // Not important
                        }
                    });
                }
            }
        }
    }

    /**
     * Load the mopub consent dialog in advance, and pass result to the caller. When done, the
     * consent isn't yet revoked / granted. The dialog can then be shown with
     * `PersonalInfoManager.showConsentDialog()`.
     */
    public static void loadConsentDialog(@NonNull final ConsentDialogListener listener) {
        final PersonalInfoManager personalInfoManager =
                MoPub.getPersonalInformationManager();
        // Even without a manager the listener gets a callback, as a failure with INTERNAL_ERROR.
        if (personalInfoManager == null) {
            listener.onConsentDialogLoadFailed(MoPubErrorCode.INTERNAL_ERROR);
            return;
        }
        // An already loaded dialog is reported at once, within this call, with no new load.
        if (personalInfoManager.isConsentDialogReady()) {
            listener.onConsentDialogLoaded();
        } else {
            personalInfoManager.loadConsentDialog(new ConsentDialogListener() {
                @Override
                public void onConsentDialogLoadFailed(@NonNull MoPubErrorCode moPubErrorCode) {
                    AdsLogging.logd("MoPubGdprHelper", "onConsentDialogLoadFailed: moPubErrorCode",
                            null);
                    listener.onConsentDialogLoadFailed(moPubErrorCode);
                }

                @Override
                public void onConsentDialogLoaded() {
                    listener.onConsentDialogLoaded();
                }
            });
        }
    }
}
