/*
 * Tests a cursor-backed photo picker adapter using a proxy image loader and an in-memory
 * MatrixCursor with _id and _data columns. The first test binds position 1 and expects the loader
 * to receive a file URI built from that row's path. The second clicks a holder that was never
 * bound and expects the selection callback not to fire.
 */
package io.wondrous.sns.ui.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.widget.FrameLayout;

import io.wondrous.sns.SnsImageLoader;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerAdapterTest {

    @Test
    public void bindLoadsThePhotoOfTheCursorRowAtThePosition() {
        List<Object> loaded = new ArrayList<>();
        // Records the first argument of each loadImage call and returns null for every method.
        SnsImageLoader imageLoader = (SnsImageLoader) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SnsImageLoader.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadImage")) {
                        loaded.add(args[0]);
                    }
                    return null;
                });
        // The second argument is the selection callback, which this test ignores.
        PhotoPickerAdapter adapter = new PhotoPickerAdapter(imageLoader, uri -> { });
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
        cursor.addRow(new Object[]{1, "/photos/a.jpg"});
        cursor.addRow(new Object[]{2, "/photos/b.jpg"});

        // The cursor must be swapped in before binding, because both the item count and the row
        // read on bind come from it.
        adapter.swapCursor(cursor);
        PhotoPickerAdapter.PhotoHolder holder = adapter.createPhotoHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        adapter.onBindViewHolder(holder, 1);

        assertEquals(2, adapter.getItemCount());
        assertEquals(1, loaded.size());
        assertEquals("file:///photos/b.jpg", loaded.get(0));
    }

    @Test
    public void tapOnAPhotoWithNoPositionSelectsNothing() {
        List<Object> selected = new ArrayList<>();
        SnsImageLoader imageLoader = (SnsImageLoader) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SnsImageLoader.class}, (proxy, method, args) -> null);
        PhotoPickerAdapter adapter = new PhotoPickerAdapter(imageLoader, selected::add);
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
        cursor.addRow(new Object[]{1, "/photos/a.jpg"});
        adapter.swapCursor(cursor);
        // The holder is created but never bound or attached, so it has no adapter position.
        PhotoPickerAdapter.PhotoHolder holder = adapter.createPhotoHolder(new FrameLayout(RuntimeEnvironment.getApplication()));

        holder.itemView.performClick();

        // A click on a holder without a position must not reach the callback, so the list stays
        // empty.
        assertTrue(selected.isEmpty());
    }
}
