/*
 * Implements Dagger's MembersInjector contract for RechargeBottomSheet through its one
 * injectMembers method.
 */
package io.wondrous.sns.chat.store;

import dagger.MembersInjector;

public final class RechargeBottomSheet_MembersInjector implements MembersInjector<RechargeBottomSheet> {
    @Override
    public void injectMembers(RechargeBottomSheet rechargeBottomSheet) {
        throw null;
    }
}
