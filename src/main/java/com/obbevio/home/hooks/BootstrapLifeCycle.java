/*
 * Starts the home screen's first data requests for the primary user. onCreate requests the gold
 * balance, and warms the gifts stream only on a fresh creation. onViewCreated requests the
 * dashboard announcements, and syncs the boost status when the browse-boost experiment is on and
 * no boost expiry is stored yet.
 */
package com.obbevio.home.hooks;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Announcement;
import com.obbevio.data.StreamsRepo;
import com.obbevio.experiments.Experiments;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.service.interfaces.IAnnouncementsService;
import com.obbevio.service.interfaces.IBrowseService;
import com.obbevio.service.interfaces.IStoreService;

import javax.inject.Inject;

import rx.functions.Actions;
import rx.internal.util.ActionSubscriber;

public class BootstrapLifeCycle extends FragmentLifeCycleStub<HomeMainFragment> {

    public final String primaryUserId;
    @Inject public IStoreService storeService;
    @Inject public IBrowseService browseService;
    @Inject public IAnnouncementsService announcementsService;
    @Inject public UserBoostExpiringInSecPref boostExpiringPref;
    @Inject public StreamsRepo streamsRepo;

    public BootstrapLifeCycle(HomeMainFragment fragment) {
        super(fragment);
        // Injection must come before onCreate runs, since the services are used there.
        fragment.fragmentUserLocalComponent().inject(this);
        // The user id is read once here and reused in every request below.
        primaryUserId = fragment.getPrimaryUserId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeService.getGoldBalance(primaryUserId, primaryUserId, null);

        // savedInstanceState is null only on a fresh creation, so a restored fragment does not
        // fetch gifts again.
        if (savedInstanceState == null) {
            // Subscribes with empty actions so that the stream runs while its items, errors and
            // completion are all ignored.
            streamsRepo.gifts().subscribe(new ActionSubscriber<>(Actions.empty(), Actions.empty(), Actions.empty()));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        announcementsService.getAnnouncements(primaryUserId, Announcement.Category.DASHBOARD, null);

        // Both conditions must hold; when a boost expiry is already stored, no sync is made.
        if (Experiments.BROWSE_BOOST_ENABLED.isOn(getFragment().getExperimentsManager()) &&
            !boostExpiringPref.isSet()) {
            browseService.syncBoostStatus(primaryUserId, null);
        }
    }
}
