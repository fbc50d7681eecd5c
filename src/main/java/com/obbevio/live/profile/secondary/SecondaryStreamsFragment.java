/*
 * Hosts the secondary streams list for the user whose id arrives in the "arg_user_id" argument.
 * onCreate injects the repositories before super.onCreate, and onCreateView builds the model,
 * presenter and view together, passing the fragment itself as the view's callback. Report requests
 * open the abuse screen with request code 1010, and a matching RESULT_OK in onActivityResult is
 * passed on to the presenter.
 */
package com.obbevio.live.profile.secondary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.activity.ReportAbuseActivity;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.experiments.Experiments;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.util.ActivityUtils;
import com.obbevio.util.BundleUtils;

import javax.inject.Inject;

public class SecondaryStreamsFragment extends TaggedAuthFragment
    implements SecondaryStreamsCallback {

    @Inject
    public StreamsRepo streamsRepo;

    @Inject
    public UsersRepo usersRepo;

    public SecondaryStreamsView streamsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that streamsRepo and usersRepo are set by the
        // time onCreateView builds the model from them.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        String userId = BundleUtils.getString(getArguments(), "arg_user_id");
        // A new view, presenter and model are made on each onCreateView, so loaded lists start
        // empty again when the view is recreated; the header ad item and the top talent flag are
        // read once here.
        return streamsView = new SecondaryStreamsView(getContext(), getImageLoader(),
            new SecondaryStreamsPresenter(
                new SecondaryStreamsModel(streamsRepo, usersRepo, mRxScheduler, userId)), this,
            queryNativeHeaderAdItem(adIds().secondaryProfileNativeHeaderScrollableId()),
            Experiments.TOP_TALENT.isOn(mExperimentsManager));
    }

    @Override
    public void onNavigateToReportStream(Stream stream) {
        User userDetails = stream.broadcaster();
        ReportAbuseActivity.Builder intentBuilder = ReportAbuseActivity.builder(getContext());
        intentBuilder.setUserId(userDetails.userId());
        intentBuilder.setContentId(stream.id());
        intentBuilder.intent.putExtra("content_type", "stream");
        intentBuilder.setDisplayName(userDetails.displayName());
        // The intent is started from the hosting activity found through the context, with 1010 as
        // the request code that onActivityResult checks for.
        ActivityUtils.findActivity(getContext()).startActivityForResult(intentBuilder.intent, 1010);
    }

    @Override
    public void onNavigateToWatchStream(Stream stream) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1010 reaches the presenter; any other code only
        // goes to the superclass.
        if (1010 == requestCode &&
            Activity.RESULT_OK == resultCode) {
            ((SecondaryStreamsMvp.Presenter) streamsView.getPresenter()).streamReported(null);
        }
    }
}
