/*
 * Holds shared dependencies, set from outside, that the create, player and HUD view subclasses in
 * this package read when building their presenters.
 */
package com.obbevio.live.stream.publish.flow;

import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.preferences.user.UserStarsOnboardingTimestampPref;
import com.obbevio.rx.RxScheduler;

public class StreamPublishFactory {

    public RxScheduler rxScheduler;

    public UsersRepo usersRepo;

    public StreamsRepo streamsRepo;

    public StreamExperiments streamExperiments;

    public UserStarsOnboardingTimestampPref starsOnboardingPref;

}
