/*
 * Hosts the paginated stream list for getPrimaryUserId. It injects StreamsRepo and builds a
 * PrimaryPaginateStreamsView whose presenter is created from a PrimaryStreamsModel. It routes the
 * start-broadcast menu item to that presenter. One NavigateStreamsCallback serves as both the
 * start-stream and the watch-stream navigator.
 */
package com.obbevio.live.profile.primary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.obbevio.R;
import com.obbevio.api.v1.model.StreamSource;
import com.obbevio.data.StreamsRepo;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.live.profile.callback.NavigateStreamsCallback;

import javax.inject.Inject;

public class PrimaryPaginateStreamsFragment extends TaggedAuthFragment {
    @Inject public StreamsRepo streamsRepo;
    @Inject public StreamExperiments streamExperiments;
    public PrimaryPaginateStreamsView view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the @Inject fields are already set when
        // createPresenter later reads streamsRepo.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Without this the framework does not call onCreateOptionsMenu, and the broadcast menu
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.broadcast, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NavigateStreamsCallback streamsCallback = new NavigateStreamsCallback(getActivity(), StreamSource.PROFILE_PRIMARY);
        view = new PrimaryPaginateStreamsView(getContext(), getImageLoader(), streamsCallback, streamsCallback) {
            @NonNull
            @Override
            public PrimaryStreamsMvp.PaginatePresenter createPresenter() {
                // The Mosby layout calls this when it needs its presenter; the model takes the
                // user id and mRxScheduler from this fragment at that moment.
                return new PrimaryPaginateStreamsPresenter(new PrimaryStreamsModel(getPrimaryUserId(), streamsRepo, mRxScheduler));
            }
        };
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_start_broadcast) {
            // The presenter is only reached while the view is attached. Otherwise the tap is still
            // consumed, because the method returns true.
            if (view != null && view.attached) {
                view.getPresenter().startStreamSelected();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
