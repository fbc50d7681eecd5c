package com.obbevio.activity;

import com.obbevio.di.Dagger2;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.ActivityUserLocalComponent;
import com.obbevio.di.helper.ActivityUserComponentHelper;

/**
 * An activity that can run for the logged-in user: it builds that user's components on demand.
 */
public abstract class TaggedAuthBaseActivity extends TaggedActivity {

    public final ActivityUserComponentHelper mUserComponentHelper = new ActivityUserComponentHelper(this);

    public TaggedAuthBaseActivity(String name) {
        super(name);
    }

    /**
     * The id of the user who is logged in, or an empty value when nobody is.
     */
    public String getPrimaryUserId() {
        return Dagger2.fromContext(this).getAppComponent().authManager().getUserId();
    }

    public boolean isLoggedIn() {
        return Dagger2.fromContext(this).getAppComponent().authManager().isLoggedIn();
    }

    public ActivityUserComponent activityUserComponent() {
        return mUserComponentHelper.activityUserComponent();
    }

    public ActivityUserLocalComponent activityUserLocalComponent() {
        return mUserComponentHelper.activityUserLocalComponent();
    }
}
