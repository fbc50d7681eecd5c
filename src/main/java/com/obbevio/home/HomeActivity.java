package com.obbevio.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthBaseActivity;
import com.obbevio.lifecycle.hooks.GoogleAnalyticsInstallReferrerLifeCycle;
import com.obbevio.model.HomeItem;
import com.obbevio.profile.IProfileService;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.service.interfaces.IStartupService;
import com.obbevio.util.FragmentUtils;

import javax.inject.Inject;

/**
 * The screen the app opens with. Its launch presenter sends a logged-out user to sign in and
 * otherwise shows the main fragment in screen_content.
 */
public class HomeActivity extends TaggedAuthBaseActivity {

    public static final String STATE_HOME_ITEM = "state_home_item";

    @Inject
    public LaunchMvp.Presenter mPresenter;

    @Inject
    public LaunchMvp.Model mModel;

    @Inject
    public IStartupService mStartupService;

    @Inject
    public IAuthService mAuthService;

    @Inject
    public IProfileService mProfileService;

    @Inject
    public ISettingsService mSettingsService;

    @Inject
    public HomeViewModel mHomeViewModel;

    public HomeActivity() {
        super("HomeActivity");
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate, so the fields are set when the lifecycle hooks run.
        HomeItem.HomeItemType savedHomeItem = savedInstanceState == null ? null
                : (HomeItem.HomeItemType) savedInstanceState.getSerializable(STATE_HOME_ITEM);
        activityLocalComponent().homeActivityComponentBuilder()
                .activity(this)
                .savedHomeItem(savedHomeItem)
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        registerLifeCycleFromOnCreate(
                new GoogleAnalyticsInstallReferrerLifeCycle(this, mGlobalPreferences), savedInstanceState);
        mPresenter.onCreate(getIntent(), savedInstanceState == null, mStartupService);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_HOME_ITEM, mHomeViewModel.getCurrentItem());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mPresenter.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode);
        // A screen home's fragments started through the activity (the send bar's gallery,
        // MediaActivity.Builder) answers here: the result goes down to them, as a TaggedFragment
        // hands results to its children. Requests a fragment started itself (codes above 16 bits)
        // already reached it.
        if ((requestCode & 0xffff0000) == 0) {
            FragmentUtils.dispatchActivityResult(getSupportFragmentManager(), requestCode, resultCode, data, true);
        }
    }

    @Override
    public void onBackPressed() {
        if (!mPresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
