/*
 * ViewPager adapter that shows a list of Photo objects as swipeable pages. Each page is inflated
 * on demand, filled through TaggedImageLoader with a large, centre-cropped image, and removed when
 * the pager destroys it. A tap on an image is passed to the optional PhotoSelectListener with the
 * page position.
 */
package com.obbevio.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.obbevio.R;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;

import java.util.List;

public class NewsfeedPhotosAdapter extends PagerAdapter {

    @Nullable
    public PhotoSelectListener selectListener;
    /**
     * Backing list read by getCount and instantiateItem; the constructor stores the caller's
     * reference, so changes made to that list show up here after notifyDataSetChanged.
     */
    public List<Photo> photos;
    public final TaggedImageLoader imageLoader;

    public NewsfeedPhotosAdapter(@NonNull TaggedImageLoader imageLoader, @NonNull List<Photo> photos, @Nullable PhotoSelectListener selectListener) {
        this.imageLoader = imageLoader;
        this.photos = photos;
        this.selectListener = selectListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public float getPageWidth(int position) {
        // With more than one photo each page takes 90% of the pager width, so part of the next
        // photo shows; a single photo fills the whole width.
        return getCount() > 1 ? 0.9f : 1f;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        // Inflated with attachToRoot false and added by hand below, because PagerAdapter expects
        // instantiateItem to add the page to the container itself.
        final View container = ((LayoutInflater) collection.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.newsfeed_post_photo_collection_item, collection, false);

        final ImageView imageView = (ImageView) container.findViewById(R.id.newsfeed_photo_item);

        imageLoader
                .load(ImageSizeType.LARGE, photos.get(position).templateUrl())
                .placeholder(R.drawable.ic_feed_image_placeholder)
                .error(R.drawable.ic_feed_image_placeholder)
                .centerCrop()
                .into(imageView);

        if (selectListener != null) {
            // The lambda captures position, so it reports the index this page was created for.
            imageView.setOnClickListener(v -> selectListener.onSelected(position));
        }

        collection.addView(container);
        // The page view doubles as the key object: isViewFromObject compares it by identity and
        // destroyItem casts it back to a View.
        return container;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone after
        // notifyDataSetChanged, so all pages are rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface PhotoSelectListener {
        void onSelected(int position);
    }

}
