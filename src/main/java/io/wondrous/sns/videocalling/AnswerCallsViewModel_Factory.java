/*
 * Dagger factory for AnswerCallsViewModel backed by one VideoCallRepository provider. Each get()
 * pulls a repository from that provider and constructs a new view model, keeping no instance of
 * its own.
 */
package io.wondrous.sns.videocalling;

import io.wondrous.sns.data.VideoCallRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnswerCallsViewModel_Factory implements Factory<AnswerCallsViewModel> {
    public final Provider<VideoCallRepository> videoCallRepositoryProvider;

    public AnswerCallsViewModel_Factory(Provider<VideoCallRepository> videoCallRepositoryProvider) {
        this.videoCallRepositoryProvider = videoCallRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public AnswerCallsViewModel get() {
        return new AnswerCallsViewModel(this.videoCallRepositoryProvider.get());
    }
}
