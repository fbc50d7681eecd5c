/*
 * Module-backed Dagger Factory typed to AnswerCallsViewModel, exposing the standard Provider get()
 * entry point.
 */
package io.wondrous.sns.videocalling;

import dagger.internal.Factory;

public final class SnsVideoCall_Module_ProvidesAnswerCallsViewModelFactory implements Factory<AnswerCallsViewModel> {
    @Override // javax.inject.Provider
    public AnswerCallsViewModel get() {
        throw null;
    }
}
