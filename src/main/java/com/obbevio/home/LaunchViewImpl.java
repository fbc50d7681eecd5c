/*
 * Performs the launch flow's screen actions on a TaggedActivity: adding the main fragment, showing
 * a loading fragment, handling back presses, and starting other activities. The loading fragment
 * is tracked by a tag built from HomeLoadingFragment's simple class name. Routing to a feature
 * goes through HomeViewModel rather than calling the fragment directly.
 */
package com.obbevio.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obbevio.R;
import com.obbevio.activity.AuthenticationActivity;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.activity.WebViewActivity;
import com.obbevio.activity.auth.AccountVerificationActivity;
import com.obbevio.activity.auth.ResetPasswordActivity;
import com.obbevio.model.HomeItem;
import com.obbevio.navigation.route.RouteInfo;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.TaggedUtility;
import com.selvetor.di.viewmodel.ViewModel;

public class LaunchViewImpl implements LaunchMvp.View {
    /**
     * showLoading adds the loading fragment under this tag, and addMainFragmentSync removes it by
     * the same tag.
     */
    public static final String loadingTag = HomeLoadingFragment.class.getSimpleName();
    public final TaggedActivity activity;
    public final HomeViewModel viewModel;

    public LaunchViewImpl(TaggedActivity activity, @ViewModel HomeViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void addMainFragmentSync(boolean ccpaApplies) {
        // If screen_content already holds the main fragment, nothing happens, so repeated calls
        // add it at most once.
        final HomeMainFragment homeMainFragment = (HomeMainFragment) FragmentUtils.findFragmentById(activity, R.id.screen_content);

        if (homeMainFragment == null) {
            Bundle args = HomeMainFragment.createState(ccpaApplies);
            // The activity's liveness is checked before each step, since it can finish between
            // removing the loading fragment, creating the fragment and committing.
            if (TaggedUtility.isContextAlive(activity)) {
                FragmentUtils.removeFragmentByTag(activity.getSupportFragmentManager(), loadingTag);
            }
            if (TaggedUtility.isContextAlive(activity)) {
                Fragment fragment = FragmentState.instantiateFragment(activity, args);
                if (TaggedUtility.isContextAlive(activity)) {
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.screen_content, fragment);
                    try {
                        // commitNow runs the transaction synchronously, so the fragment is
                        // attached once this returns; an IllegalStateException is logged and then
                        // rethrown.
                        transaction.commitNow();
                    } catch (IllegalStateException e) {
                        Log.e("FragmentUtils", "IllegalStateException while sync committing fragment transaction", e);
                        throw e;
                    }
                }
            }
        }
    }

    @Override
    public boolean handleOnBackPressed() {
        HomeMainFragment homeMainFragment = (HomeMainFragment) FragmentUtils.findFragmentById(activity, R.id.screen_content);
        // The back press is consumed only when the main fragment exists, is visible, and handles
        // it in its own onBackPressed; otherwise false leaves it to the caller.
        if (homeMainFragment != null && homeMainFragment.isVisible() && homeMainFragment.onBackPressed()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isTaskRoot() {
        return activity.isTaskRoot();
    }

    @Override
    public void redirectToAuthenticationActivity() {
        AuthenticationActivity.start(activity);
    }

    @Override
    public void redirectToFishedNotification(Uri intentUri) {
        WebViewActivity.start(activity, intentUri);
    }

    @Override
    public void redirectToLogin() {
        // Starts AuthenticationActivity in the same way as redirectToAuthenticationActivity.
        AuthenticationActivity.start(activity);
    }

    @Override
    public void redirectToResetPassword(Uri intentUri) {
        ResetPasswordActivity.Builder builder = ResetPasswordActivity.builder(activity);
        builder.uri = intentUri;
        // The builder carries the reset-password URI, and the value build returns is not kept.
        builder.build();
    }

    @Override
    public void routeToFeatureInMainFragment(@Nullable HomeItem.HomeItemType homeItemType, @Nullable Bundle additionalRouteParams) {
        // A null item type selects nothing. The extra route parameters may be null and are passed
        // through unchanged.
        if (homeItemType != null) {
            viewModel.selectMenu(homeItemType, additionalRouteParams, false, HomeItemAction.Source.OTHER);
        }
    }

    @Override
    public void showLoading() {
        FragmentUtils.showFragmentWithTag(activity, HomeLoadingFragment.createState(), loadingTag);
    }

    @Override
    public void startRouteAdditionalActivity(RouteInfo routeInfo) {
        Context context = activity;
        // The route turns its params into an intent; if that intent is null, no activity is
        // started.
        Intent intent = routeInfo.route.toIntent(context, routeInfo.params);

        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void startValidationActivity(int requestCode) {
        // Verification is started for a result tagged with requestCode.
        AccountVerificationActivity.startForResult(activity, requestCode);
    }
}
