/*
 * Dagger module that declares no bindings, so it contributes nothing to any graph.
 */
package io.wondrous.sns.rewards.di;

import dagger.Module;

@Module
public abstract class RewardModule {

}
