package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The applications (1 MeetMe, 2 Pets) the user allows on the profile. One the server leaves out
 * is allowed, as the settings' default is.
 */
public class AllowedApplicationsGetResponse {
    private static final int MEETME = 1;
    private static final int PETS = 2;

    @SerializedName("applications")
    private List<AllowedApplication> mApplications;

    public boolean isMeetmeAllowed() {
        return isAllowed(MEETME);
    }

    public boolean isPetsAllowed() {
        return isAllowed(PETS);
    }

    private boolean isAllowed(int application) {
        if (mApplications != null) {
            for (AllowedApplication allowedApplication : mApplications) {
                if (allowedApplication.mApplication == application) {
                    return allowedApplication.mAllowed;
                }
            }
        }
        return true;
    }

    public static class AllowedApplication {
        @SerializedName("application")
        private int mApplication;

        @SerializedName("allowed")
        private boolean mAllowed;

        public AllowedApplication(int application, boolean allowed) {
            mApplication = application;
            mAllowed = allowed;
        }

        /**
         * The form updateAllowedApplications sends: the application id, a colon, and 1 or 0.
         */
        public String toUpdateString() {
            return mApplication + ":" + (mAllowed ? 1 : 0);
        }
    }
}
