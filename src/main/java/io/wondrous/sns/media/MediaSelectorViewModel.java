/*
 * The constructor wraps a data source factory in LivePagedListBuilder, and each data source it
 * creates runs a fresh media store query for every load. A load reads a window of cursor rows into
 * DeviceImage objects, and each of those reports IMAGE as its type. The resolver comes from the
 * application context and is shared by every data source the factory makes.
 */
package io.wondrous.sns.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import io.wondrous.sns.data.model.Media;
import io.wondrous.sns.data.model.MediaType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The device's images, newest first, paged from the media store for {@link MediaSelectorFragment}.
 */
public class MediaSelectorViewModel extends ViewModel {

    /**
     * Rows per page. By the paging library's default, the first load asks for three pages, which
     * is 90 rows.
     */
    private static final int PAGE_SIZE = 30;

    /**
     * The column order is relied on: read takes column 0 as the id and column 1 as the path.
     */
    private static final String[] PROJECTION = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA };

    @NonNull
    public final LiveData<PagedList<Media>> pagedList;

    @Inject
    public MediaSelectorViewModel(@NonNull Context context) {
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        pagedList = new LivePagedListBuilder<>(new DataSource.Factory<Integer, Media>() {
            @NonNull
            @Override
            public DataSource<Integer, Media> create() {
                return new DeviceImagesDataSource(resolver);
            }
        }, PAGE_SIZE).build();
    }

    private static final class DeviceImagesDataSource extends PositionalDataSource<Media> {

        @NonNull
        private final ContentResolver resolver;

        DeviceImagesDataSource(@NonNull ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<Media> callback) {
            // Each load opens its own cursor, and try-with-resources closes it on return. A null
            // cursor reports a total of 0. Example: with 100 images and a requested start of 95,
            // the library clamps the start and size so the window stays within 0..99.
            try (Cursor cursor = query()) {
                int total = cursor == null ? 0 : cursor.getCount();
                int start = computeInitialLoadPosition(params, total);
                callback.onResult(read(cursor, start, computeInitialLoadSize(params, start, total)), start, total);
            }
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<Media> callback) {
            try (Cursor cursor = query()) {
                // Example: startPosition 60 and loadSize 30 read rows 60 through 89 of a fresh
                // query.
                callback.onResult(read(cursor, params.startPosition, params.loadSize));
            }
        }

        private Cursor query() {
            return resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        }

        @NonNull
        private static List<Media> read(Cursor cursor, int start, int count) {
            // Returns an empty list with no cursor, a count of zero or less, or a start past the
            // last row, where moveToPosition returns false.
            if (cursor == null || count <= 0 || !cursor.moveToPosition(start)) {
                return Collections.emptyList();
            }
            List<Media> items = new ArrayList<>(count);
            // A do-while is used because moveToPosition has already placed the cursor on the first
            // wanted row. Example: with 95 rows, start 90 and count 30, the loop stops after 5
            // items when moveToNext fails.
            do {
                items.add(new DeviceImage(cursor.getString(0), cursor.getString(1)));
            } while (items.size() < count && cursor.moveToNext());
            return items;
        }
    }

    private static final class DeviceImage implements Media {

        private final String id;

        private final String path;

        DeviceImage(String id, String path) {
            this.id = id;
            this.path = path;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public MediaType getType() {
            return MediaType.IMAGE;
        }

        @Override
        public String getPath() {
            return path;
        }
    }
}
