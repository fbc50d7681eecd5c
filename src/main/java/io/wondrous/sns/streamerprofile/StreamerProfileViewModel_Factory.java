/*
 * Dagger factory that assembles a StreamerProfileViewModel from nine providers: metadata, video,
 * battles, profile, chat and config repositories, an Rx transformer, a level badge use case and a
 * verification badge manager. The constructor only keeps the providers, so nothing is resolved
 * until get() runs. Each get() call asks every provider once, in the fixed order the view model's
 * constructor expects, and returns a new view model. The provider fields are public final, so they
 * cannot be reassigned after construction.
 */
package io.wondrous.sns.streamerprofile;

import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.verification.badge.SnsVerificationBadgeManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamerProfileViewModel_Factory implements Factory {

	public final Provider<MetadataRepository> metadataRepository;

	public final Provider<VideoRepository> videoRepository;

	public final Provider<BattlesRepository> battlesRepository;

	public final Provider<RxTransformer> rxTransformer;

	public final Provider<ProfileRepository> profileRepository;

	public final Provider<ChatRepository> chatRepository;

	public final Provider<ConfigRepository> configRepository;

	public final Provider<LevelBadgeSourceUseCase> levelBadgeSourceUseCase;

	public final Provider<SnsVerificationBadgeManager> verificationBadgeManager;

	/**
	 * Storing the providers instead of their values lets the dependency graph decide scoping and
	 * lifetime for each dependency.
	 */
	public StreamerProfileViewModel_Factory(Provider<MetadataRepository> metadataRepository,
			Provider<VideoRepository> videoRepository, Provider<BattlesRepository> battlesRepository,
			Provider<RxTransformer> rxTransformer, Provider<ProfileRepository> profileRepository,
			Provider<ChatRepository> chatRepository, Provider<ConfigRepository> configRepository,
			Provider<LevelBadgeSourceUseCase> levelBadgeSourceUseCase,
			Provider<SnsVerificationBadgeManager> verificationBadgeManager) {
		this.metadataRepository = metadataRepository;
		this.videoRepository = videoRepository;
		this.battlesRepository = battlesRepository;
		this.rxTransformer = rxTransformer;
		this.profileRepository = profileRepository;
		this.chatRepository = chatRepository;
		this.configRepository = configRepository;
		this.levelBadgeSourceUseCase = levelBadgeSourceUseCase;
		this.verificationBadgeManager = verificationBadgeManager;
	}

	@Override
	public Object get() {
		// Argument order here must match the StreamerProfileViewModel constructor. Swapping two
		// providers of the same type would compile but wire the wrong objects.
		return new StreamerProfileViewModel(metadataRepository.get(), videoRepository.get(), battlesRepository.get(), rxTransformer.get(), profileRepository.get(), chatRepository.get(), configRepository.get(), levelBadgeSourceUseCase.get(), verificationBadgeManager.get());
	}
}
