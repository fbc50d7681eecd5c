/*
 * Implements Dagger's MembersInjector contract for BotwCongratsDialogFragment.
 */
package io.wondrous.sns.ui.fragments;

import dagger.MembersInjector;

public final class BotwCongratsDialogFragment_MembersInjector
implements MembersInjector<BotwCongratsDialogFragment> {
    @Override
    public void injectMembers(BotwCongratsDialogFragment instance) {
        throw null;
    }
}
