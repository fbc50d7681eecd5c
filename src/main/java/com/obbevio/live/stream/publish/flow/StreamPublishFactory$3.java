/*
 * A HUD view for a live broadcast whose createPresenter wraps a new HUD model. That model combines
 * the stream's publish model with the factory's onboarding preference, stream repo, experiments
 * and scheduler.
 */
package com.obbevio.live.stream.publish.flow;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.live.stream.publish.hud.StreamPublishHudModel;
import com.obbevio.live.stream.publish.hud.StreamPublishHudPresenter;
import com.obbevio.live.stream.publish.hud.StreamPublishHudView;

public class StreamPublishFactory$3 extends StreamPublishHudView {
    /**
     * Must be set first, because the HUD model constructor dereferences its stream, broadcaster,
     * room and user immediately.
     */
    public StreamPublishModel model;
    public StreamPublishFactory factory;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new StreamPublishHudPresenter(new StreamPublishHudModel(
                model,
                factory.starsOnboardingPref,
                factory.streamsRepo,
                factory.streamExperiments,
                factory.rxScheduler
        ));
    }
}
