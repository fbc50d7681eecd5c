/*
 * Checks that BatchPhotoManager collects user ids requested in the same main-looper turn into one
 * getUsersPhotoData call, passes the configured photo limit with it, and hands the callback's
 * results to the adapter. The photo service is a proxy that records each id list and limit, then
 * answers at once with data for only the first id of the batch. The main looper runs only when
 * idle() is called, so the calls before and after each idle() form separate requests.
 */
package com.obbevio.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.obbevio.browse.grid.adapter.BrowseAdapter;
import com.obbevio.browse.grid.adapter.viewholder.BrowseViewHolderFactory;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.UserPhotoData;
import com.obbevio.service.interfaces.IPhotosService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatchPhotoManagerTest {

    @Test
    public void usersAskedForTogetherGoInOneRequestAndTheirPhotosReachTheGrid() {
        List<List<String>> requests = new ArrayList<>();
        List<Integer> limits = new ArrayList<>();
        // One shared instance, so assertSame can prove the adapter holds the very object the
        // service returned.
        UserPhotoData photos = new UserPhotoData(Arrays.asList("a.jpg", "b.jpg"), 5);
        IPhotosService service = (IPhotosService) Proxy.newProxyInstance(IPhotosService.class.getClassLoader(),
                new Class<?>[]{IPhotosService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getUsersPhotoData")) {
                        List<String> ids = (List<String>) args[0];
                        requests.add(ids);
                        limits.add((Integer) args[1]);
                        Map<String, UserPhotoData> data = new HashMap<>();
                        // Only the first id of each batch gets data, yet both "1" and "3" reach
                        // the adapter because each is first in its own batch.
                        data.put(ids.get(0), photos);
                        ((Callback<Map<String, UserPhotoData>>) args[2]).onSuccess(data);
                    }
                    return null;
                });
        BrowseViewHolderFactory factory = (BrowseViewHolderFactory) Proxy.newProxyInstance(
                BrowseViewHolderFactory.class.getClassLoader(), new Class<?>[]{BrowseViewHolderFactory.class},
                (proxy, method, args) -> null);
        // Every method of the view-holder factory returns null, which is enough because the test
        // reads only photoDataById and no views.
        BrowseAdapter adapter = new BrowseAdapter(RuntimeEnvironment.getApplication(), factory, false, true,
                false, (position, userId) -> { }, 10);
        BatchPhotoManager manager = new BatchPhotoManager(service);
        manager.setAdapter(adapter);
        // This limit is sent as the second argument of every request, as the limits list records.
        manager.setPhotoLimit(3);

        manager.getUserPhotoData("1");
        manager.getUserPhotoData("2");
        // Nothing is sent before the looper runs, which is what lets "1" and "2" share a request.
        assertEquals(0, requests.size());
        shadowOf(Looper.getMainLooper()).idle();
        manager.getUserPhotoData("3");
        shadowOf(Looper.getMainLooper()).idle();

        // Two requests: [1, 2] from the first flush and [3] from the second.
        assertEquals(Arrays.asList(Arrays.asList("1", "2"), Collections.singletonList("3")), requests);
        assertEquals(Arrays.asList(3, 3), limits);
        assertSame(photos, adapter.photoDataById.get("1"));
        assertSame(photos, adapter.photoDataById.get("3"));
    }
}
