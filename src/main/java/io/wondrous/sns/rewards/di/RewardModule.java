package io.wondrous.sns.rewards.di;

import sns.dagger.Module;

/**
 * Empty Dagger module that declares no bindings, so including it adds none.
 */
@Module
public abstract class RewardModule {

}
