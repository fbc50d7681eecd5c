/*
 * Members injector for the dialog fragment: injectMembers injects nothing, and "throw null" raises
 * NullPointerException.
 */
package io.wondrous.sns.vipbadges;

import dagger.MembersInjector;

public final class VipNotificationDialogFragment_MembersInjector
        implements MembersInjector<VipNotificationDialogFragment> {
    @Override
    public void injectMembers(
            VipNotificationDialogFragment instance) {
        throw null;
    }
}
