package io.wondrous.sns.ui.fragments;

import dagger.MembersInjector;

/**
 * Members injector for this fragment, used by dependency injection.
 */
public final class ContentWarningDialogFragment_MembersInjector implements MembersInjector<ContentWarningDialogFragment> {
    @Override
    public void injectMembers(ContentWarningDialogFragment instance) {
        throw null;
    }
}
