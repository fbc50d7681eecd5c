/*
 * Implements Dagger's MembersInjector contract for NewsfeedPostItemView instances.
 */
package com.obbevio.view.newsfeed;

import dagger.MembersInjector;

public final class NewsfeedPostItemView_MembersInjector implements MembersInjector<NewsfeedPostItemView> {

    @Override
    public void injectMembers(NewsfeedPostItemView instance) {
        throw null;
    }
}
