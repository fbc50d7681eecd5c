package com.obbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obbevio.report.ReportAbuseFragment;
import com.obbevio.util.FragmentState;

/**
 * Reports a user, or something of theirs, for abuse: the reason is chosen first
 * (ReportAbuseFragment), then described (ReportDescriptionFragment). The extras carry the
 * arguments under the keys ReportDescriptionFragment reads.
 */
public class ReportAbuseActivity extends ExternalFragmentActivity {
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CONTENT_ID = "content_id";
    public static final String EXTRA_CONTENT_TYPE = "content_type";
    public static final String EXTRA_CONTENT_BODY = "content_body";
    public static final String EXTRA_COMMENT_TIME = "comment_time";
    public static final String EXTRA_DISPLAY_NAME = "display_name";

    public ReportAbuseActivity() {
        super("ReportAbuseActivity");
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * The result a finished report hands back to the screen that opened it.
     */
    public static Intent createSuccessResult(String userId) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Fragment fragment = FragmentState.instantiateFragment(this,
                FragmentState.buildFragmentArgs(ReportAbuseFragment.class, args));
        return fragment;
    }

    /**
     * Builds the intent; the screens name its setters in two ways, both kept.
     */
    public static class Builder {
        public final Context context;
        public final Intent intent;

        public Builder(Context context) {
            this.context = context;
            this.intent = new Intent(context, ReportAbuseActivity.class);
        }

        public Builder setUserId(String userId) {
            intent.putExtra(EXTRA_USER_ID, userId);
            return this;
        }

        public Builder userId(String userId) {
            return setUserId(userId);
        }

        public Builder reportedUserId(String userId) {
            return setUserId(userId);
        }

        public Builder setContentId(String contentId) {
            intent.putExtra(EXTRA_CONTENT_ID, contentId);
            return this;
        }

        public Builder contentId(String contentId) {
            return setContentId(contentId);
        }

        public Builder setContent(String content) {
            intent.putExtra(EXTRA_CONTENT_BODY, content);
            return this;
        }

        public Builder content(String content) {
            return setContent(content);
        }

        public Builder setDisplayName(String displayName) {
            intent.putExtra(EXTRA_DISPLAY_NAME, displayName);
            return this;
        }

        public Builder userName(String displayName) {
            return setDisplayName(displayName);
        }

        /**
         * The time of the reported message, which the report sends as its comment time.
         */
        public Builder timestamp(String timestamp) {
            intent.putExtra(EXTRA_COMMENT_TIME, timestamp);
            return this;
        }

        /**
         * The page the report comes from, which the report sends as its content type.
         */
        public Builder pageName(String pageName) {
            intent.putExtra(EXTRA_CONTENT_TYPE, pageName);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }
    }
}
