/*
 * Creates an upcoming-shows row holder through its adapter, binds one show to it and checks the
 * time text. The fake helper turns interfaces into identity-compared proxies. Their getUser
 * returns a nested fake user, so one name flows into both the details and its user.
 */
package io.wondrous.sns.upcoming_shows.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.UpcomingShow;

@RunWith(RobolectricTestRunner.class)
public class UpcomingShowsItemViewHolderTest {

    /** An implementation of the type whose getObjectId and getFullName give the name; its users have that id. */
    private static <T> T fake(Class<T> type, String name) {
        // getUser builds a new proxy on every call, so two calls return users that are not equal
        // under the identity equals.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "getObjectId":
                case "getFullName":
                    return name;
                case "getUser":
                    return fake(SnsUser.class, name);
                default:
                    return null;
            }
        }));
    }

    @Test
    public void aShowRowShowsItsTimeInEst() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        UpcomingShowsAdapter adapter = new UpcomingShowsAdapter("viewer", fake(SnsImageLoader.class, "loader"),
                fake(OnUpcomingShowsItemListener.class, "listener"));
        // The cast requires that view type 2 produces this holder class.
        UpcomingShowsItemViewHolder holder = (UpcomingShowsItemViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 2);

        // The last argument is epoch milliseconds, and the expected text renders that instant in
        // the Eastern zone. The other constructor arguments are null or false.
        holder.bind(new UpcomingShow(null, fake(SnsUserDetails.class, "streamer"), false, false, false, null, "Q&A", 1700000000000L), 1);

        assertEquals("November 14 @ 5:13PM EST", holder.timeTextView.getText().toString());
    }
}
