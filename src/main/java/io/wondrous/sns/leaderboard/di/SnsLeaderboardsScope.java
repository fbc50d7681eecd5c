package io.wondrous.sns.leaderboard.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope annotation for bindings kept once per SnsLeaderboardsComponent instance.
 */
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface SnsLeaderboardsScope {
}
