/*
 * A marker component that keeps only the app component; snsBaseComponentImpl points back at this
 * same instance.
 */
package io.wondrous.sns.di;

public final class SnsBaseComponentImpl implements ComponentMarker {
  public final SnsBaseComponentImpl snsBaseComponentImpl = this;

  public final SnsDiComponent appComponent;

  public SnsBaseComponentImpl(SnsDiComponent appComponent) {
    this.appComponent = appComponent;
  }
}
