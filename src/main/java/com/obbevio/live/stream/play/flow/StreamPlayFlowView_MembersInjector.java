/*
 * Implements Dagger's MembersInjector for StreamPlayFlowView; injectMembers leaves every field
 * unchanged.
 */
package com.obbevio.live.stream.play.flow;

import dagger.MembersInjector;

public final class StreamPlayFlowView_MembersInjector implements MembersInjector<StreamPlayFlowView> {
  @Override
  public void injectMembers(StreamPlayFlowView instance) {
  }
}
