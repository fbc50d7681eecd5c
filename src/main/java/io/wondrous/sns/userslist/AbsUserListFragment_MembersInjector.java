/*
 * A Dagger MembersInjector for AbsUserListFragment whose injectMembers throws a
 * NullPointerException for every instance instead of setting any members.
 */
package io.wondrous.sns.userslist;

import io.wondrous.sns.data.model.userslist.AbsUserListItem;

import dagger.MembersInjector;

public final class AbsUserListFragment_MembersInjector<T extends AbsUsersListViewModel<U>, U extends AbsUserListItem>
        implements MembersInjector<AbsUserListFragment<T, U>> {

    @Override
    public void injectMembers(AbsUserListFragment<T, U> instance) {
        throw new NullPointerException();
    }

}
