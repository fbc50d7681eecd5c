/*
 * Drives the subscribers paging source over a repository proxy that hands out pages by cursor. The
 * test calls loadInitial, then calls loadAfter with the key the first call returned. The proxy
 * answers any repository method the same way. The test collects every item the callbacks receive
 * and expects each subscriber exactly once, even though the second server page repeats a
 * subscriber already shown.
 */
package sns.live.subs.subscribers;

import static org.junit.Assert.assertEquals;

import androidx.paging.PageKeyedDataSource;

import io.reactivex.Observable;
import io.wondrous.sns.data.model.ProfilePhoto;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

import sns.live.subs.data.SnsSubscription;
import sns.live.subs.data.SortOrder;
import sns.live.subs.data.SubscriberPublicUser;
import sns.live.subs.data.SubscribersPage;
import sns.live.subs.data.SubscriptionsRepository;

public class SubscribersDataSourceTest {

    /**
     * Builds a subscriber whose id also serves as its display value, with a 30 subscription and no
     * photo.
     */
    private static SubscriberPublicUser user(String id) {
        return new SubscriberPublicUser(id, new SnsSubscription(30), null, null, false, id, null, ProfilePhoto.noop);
    }

    @Test
    public void pageOfAlreadyShownSubscribersIsFollowedByTheNextOne() {
        SubscriberPublicUser ann = user("ann");
        SubscriberPublicUser bob = user("bob");
        SubscriberPublicUser cat = user("cat");
        SubscriptionsRepository repo = (SubscriptionsRepository) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {SubscriptionsRepository.class},
                (proxy, method, args) -> {
                    // The cursor is the third argument. Null asks for the first page, "2" for the
                    // second, and any other value for the last.
                    String cursor = (String) args[2];
                    if (cursor == null) {
                        return Observable.just(new SubscribersPage(Arrays.asList(ann, bob), "2", true, 3L));
                    } else if (cursor.equals("2")) {
                        // This page holds only bob, who was already on the first page, and points
                        // on to cursor "3".
                        return Observable.just(new SubscribersPage(Collections.singletonList(bob), "3", true, 3L));
                    }
                    // The last page has no next cursor and false as its third value.
                    return Observable.just(new SubscribersPage(Collections.singletonList(cat), null, false, 3L));
                });
        // The lambdas return Unit to satisfy the Kotlin function types. The last one turns any
        // reported error into a test failure.
        SubscribersDataSource source = new SubscribersDataSource(repo, SortOrder.DESCENDING,
                () -> Unit.INSTANCE, total -> Unit.INSTANCE, e -> { throw new AssertionError(e); });
        List<SubscriberPublicUser> shown = new ArrayList<>();
        // A one-element array lets the anonymous callback hand the next-page key back to the test.
        String[] next = new String[1];
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(2, false),
                new PageKeyedDataSource.LoadInitialCallback<String, SubscriberPublicUser>() {
                    @Override
                    public void onResult(List<SubscriberPublicUser> data, int position, int totalCount,
                            String previousPageKey, String nextPageKey) {
                        // The position-and-count form must not be used; the initial params turn
                        // placeholders off.
                        throw new AssertionError("not called");
                    }

                    @Override
                    public void onResult(List<SubscriberPublicUser> data, String previousPageKey, String nextPageKey) {
                        shown.addAll(data);
                        next[0] = nextPageKey;
                    }
                });

        // Asks for 2 items after the key taken from the initial load.
        source.loadAfter(new PageKeyedDataSource.LoadParams<>(next[0], 2),
                new PageKeyedDataSource.LoadCallback<String, SubscriberPublicUser>() {
                    @Override
                    public void onResult(List<SubscriberPublicUser> data, String adjacentPageKey) {
                        shown.addAll(data);
                    }
                });

        // Bob appears once, so the repeated page adds nothing and cat comes from the page after
        // it.
        assertEquals(Arrays.asList(ann, bob, cat), shown);
    }
}
