/*
 * Dagger factory for CompositeBroadcastTracker whose get() throws a NullPointerException on every
 * call.
 */
package io.wondrous.sns.tracker;

import dagger.internal.Factory;

public final class CompositeBroadcastTracker_Factory implements Factory<CompositeBroadcastTracker> {
  @Override
  public CompositeBroadcastTracker get() {
    throw null;
  }
}
