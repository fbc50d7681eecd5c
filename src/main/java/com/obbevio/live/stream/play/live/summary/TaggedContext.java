/*
 * Declares an @Inject constructor so Dagger can build this type from the friends, users and
 * streams repositories and the conversations navigator.
 */
package com.obbevio.live.stream.play.live.summary;

import androidx.annotation.NonNull;

import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.navigation.ConversationsNavigator;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class TaggedContext {

    @Inject
    public TaggedContext(@NonNull FriendsRepo friendsRepo, @NonNull UsersRepo usersRepo,
                         @NonNull StreamsRepo streamsRepo, ConversationsNavigator conversationsNavigator) {
        new CompositeSubscription();
    }
}
