package com.obbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.report.ReportAbuseFragment;

/**
 * Screen that reports a user or a piece of content. The extras the Builder sets are the report's
 * arguments, under the keys the report fragments read.
 */
public class ReportAbuseActivity extends TaggedAuthActivity {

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
     * The result a finished report hands back: the id of the user reported.
     */
    public static Intent createSuccessResult(String userId) {
        return new Intent().putExtra(EXTRA_USER_ID, userId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        if (shouldReturn()) return;

        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.screen_content);
        setContentView(content);
        if (savedInstanceState == null) {
            Fragment fragment = new ReportAbuseFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, fragment)
                    .commit();
        }
        setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Collects the report's extras on the Intent that starts the screen.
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

        public Builder setDisplayName(String displayName) {
            intent.putExtra(EXTRA_DISPLAY_NAME, displayName);
            return this;
        }

        public Builder userName(String displayName) {
            return setDisplayName(displayName);
        }

        public Builder setContent(String content) {
            intent.putExtra(EXTRA_CONTENT_BODY, content);
            return this;
        }

        public Builder content(String content) {
            return setContent(content);
        }

        /**
         * The page the report comes from is the type of its content.
         */
        public Builder pageName(String pageName) {
            intent.putExtra(EXTRA_CONTENT_TYPE, pageName);
            return this;
        }

        public Builder timestamp(String timestamp) {
            intent.putExtra(EXTRA_COMMENT_TIME, timestamp);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }
    }
}
