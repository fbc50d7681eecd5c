package io.wondrous.sns.ui.adapters;

import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.Strings;
import com.meetme.util.android.recyclerview.adapter.RecyclerCursorAdapter;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;

import java.io.File;

public class PhotoPickerAdapter extends RecyclerCursorAdapter {

    public interface PhotoPickerListener {
        void onPhotoSelected(@NonNull Uri uri);
    }

    public SnsImageLoader imageLoader;
    public PhotoPickerListener listener;

    public PhotoPickerAdapter(@NonNull SnsImageLoader imageLoader, @NonNull PhotoPickerListener listener) {
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createPhotoHolder(parent);
    }

    @NonNull
    public PhotoHolder createPhotoHolder(@NonNull ViewGroup parent) {
        PhotoHolder vh = new PhotoHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.sns_square_photo_item, parent, false));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at tap time, because rows can shift after the holder was
                // bound.
                int pos = vh.getAdapterPosition();

                Cursor cursor = getCursor();
                // A tap is ignored when the holder is detached or the cursor can no longer move to
                // that row, for example after it shrank.
                if (pos == RecyclerView.NO_POSITION || !cursor.moveToPosition(pos)) {
                    return;
                }

                String value = cursor.getString(1);
                // Strings.isEmpty guards against a missing path, so the listener is never called
                // with a Uri made from an empty path.
                if(!Strings.isEmpty(value)) {
                    listener.onPhotoSelected(Uri.fromFile(new File(value)));
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        PhotoHolder photoHolder = (PhotoHolder) holder;
        String url = "file://" + cursor.getString(1);
        imageLoader.loadImage(url, photoHolder.imageView, SnsImageLoader.Options.DEFAULT_ROUND_CROP);
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sns_image);
        }
    }
}
