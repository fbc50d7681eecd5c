/*
 * Bottom-sheet dialog that lets the user pick an image from the shared media store and returns its
 * URI as an activity result. onAttach injects the image loader, and onViewCreated builds a
 * three-column grid with its adapter and starts a cursor loader. The loader callbacks feed the
 * adapter a cursor of image ids and file paths, newest first. A tap arrives through
 * onPhotoSelected, which forwards RESULT_OK with the URI and dismisses the sheet, while destroying
 * the view tears the loader down.
 */
package io.wondrous.sns.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.FragmentUtils;
import com.selvetor.widget.recyclerview.GridItemDecoration;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment;
import io.wondrous.sns.ui.adapters.PhotoPickerAdapter;

import javax.inject.Inject;

public class PhotoPickerFragment extends SnsBottomSheetDialogFragment implements
        LoaderManager.LoaderCallbacks,
        PhotoPickerAdapter.PhotoPickerListener {

    /**
     * Derived from the class's hash code, so it stays fixed for the process. Every loader callback
     * checks it so that other loaders are ignored.
     */
    public static final int loaderId = PhotoPickerFragment.class.hashCode();

    public PhotoPickerAdapter adapter;
    public RecyclerView recyclerView;

    @Inject
    public SnsImageLoader imageLoader;

    @Override
    public void onAttach(Context context) {
        // Injection runs first so that imageLoader is set before onViewCreated passes it to the
        // adapter.
        SnsLiveLookup.get(context).inject(this);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only this fragment's own loader is supported; any other id fails fast.
        if (id != loaderId) {
            throw new IllegalStateException("Unknown loader id: " + id);
        }

        // Only the _ID and DATA columns are queried, and results are sorted by DATE_TAKEN
        // descending so the newest photos come first.
        String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA };
        return new CursorLoader(getContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_photo_picker, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader is bound to this view's adapter, so it goes away with the view, and the next
        // onViewCreated starts a fresh one.
        getLoaderManager().destroyLoader(loaderId);
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object data) {
        // Unchecked, this can't be typed, use object to disable warnings
        Cursor cursor = (Cursor) data;
        if (loader.getId() != loaderId) {
            return;
        }
        // The adapter switches to the newly loaded cursor of images.
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {
        if (loader.getId() != loaderId) {
            return;
        }
        // Dropping the adapter's cursor on reset keeps the adapter from reading a cursor the
        // loader is about to invalidate.
        adapter.swapCursor(null);
    }

    @Override
    public void onPhotoSelected(@NonNull Uri uri) {
        // The picked URI travels as the intent's data with RESULT_OK, and the sheet then closes.
        FragmentUtils.forwardActivityResult(
                this,
                Activity.RESULT_OK,
                new Intent().setData(uri)
        );
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.sns_photo_grid);
        // The span count of 3 must match the 3 passed to GridItemDecoration below, or the spacing
        // will not line up with the columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.sns_photo_picker_grid_padding), 3)
        );

        adapter = new PhotoPickerAdapter(imageLoader, this);
        recyclerView.setAdapter(adapter);

        // The loader starts only after the adapter exists, because onLoadFinished calls
        // adapter.swapCursor and cached data can be delivered at once.
        getLoaderManager().initLoader(loaderId, null, this);
        // Tapping the title dismisses the sheet without sending any result.
        view.findViewById(R.id.sns_photo_select_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoPickerFragment.this.dismiss();
            }
        });
    }
}
