/*
 * Binds two rows of the date-night adapter over a PagedList and checks how per-user loading and a
 * disabled claim button show on each row. The paged list loads synchronously, and the image loader
 * and click listener are proxies that answer null. The loading and disabled states are set before
 * any holder is bound, so binding must read them. After hideLoading, row "b" is rebound by hand,
 * because no RecyclerView is attached to rebind rows on change notifications.
 */
package io.wondrous.sns.nextdate.datenight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsDateNightData;
import io.wondrous.sns.data.model.SnsDateUser;
import io.wondrous.sns.data.model.SnsLocation;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateNightDatesAdapterTest {

    /**
     * Each call builds a fresh instance, so showLoadingForUser below receives an object that is
     * not the one stored in the list. The test relies on the adapter still matching it to row 1.
     */
    private static SnsDateNightData date(String id) {
        return new SnsDateNightData(new Date(), false,
                new SnsDateUser(id, "User " + id, null, 30, SnsLocation.NONE, null));
    }

    @Test
    public void claimRowShowsTheLoaderOfItsUserAndTheDisabledClaim() {
        List<SnsDateNightData> dates = Arrays.asList(date("a"), date("b"));
        // loadInitial hands over both items with a total count of 2, and loadRange returns
        // nothing. With a page size of 10, the whole list arrives in the first load.
        PagedList<SnsDateNightData> list = new PagedList.Builder<>(new PositionalDataSource<SnsDateNightData>() {
            @Override
            public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<SnsDateNightData> callback) {
                callback.onResult(dates, 0, dates.size());
            }

            @Override
            public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<SnsDateNightData> callback) {
                callback.onResult(Collections.emptyList());
            }
        }, 10).setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build();
        // Every method of both proxies returns null, so image loads and clicks have no effect
        // here.
        SnsImageLoader imageLoader = (SnsImageLoader) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SnsImageLoader.class}, (p, m, args) -> null);
        DateNightDatesAdapter.OnItemClickListener listener = (DateNightDatesAdapter.OnItemClickListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{DateNightDatesAdapter.OnItemClickListener.class}, (p, m, args) -> null);
        DateNightDatesAdapter adapter = new DateNightDatesAdapter(imageLoader, listener);
        adapter.submitList(list);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        adapter.showLoadingForUser(date("b"));
        adapter.disableClaimButton("a");
        // View type 0 is passed for both rows. Two separate holders are created so each row's
        // state can be checked on its own views.
        DateNightDatesAdapter.DateViewHolder first = adapter.onCreateViewHolder(parent, 0);
        DateNightDatesAdapter.DateViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);

        // Row "a" has its claim disabled and no spinner. Row "b" shows the spinner and hides its
        // claim button, so loading replaces the button rather than disabling it.
        assertFalse(first.itemView.findViewById(R.id.sns_date_night_claim_btn).isEnabled());
        assertEquals(View.GONE, first.itemView.findViewById(R.id.sns_date_night_item_loading).getVisibility());
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.sns_date_night_item_loading).getVisibility());
        assertEquals(View.GONE, second.itemView.findViewById(R.id.sns_date_night_claim_btn).getVisibility());

        // hideLoading only changes adapter state. Rebinding makes row "b" show it: the spinner is
        // gone and the claim button is enabled again.
        adapter.hideLoading();
        adapter.onBindViewHolder(second, 1);
        assertEquals(View.GONE, second.itemView.findViewById(R.id.sns_date_night_item_loading).getVisibility());
        assertTrue(second.itemView.findViewById(R.id.sns_date_night_claim_btn).isEnabled());
    }
}
