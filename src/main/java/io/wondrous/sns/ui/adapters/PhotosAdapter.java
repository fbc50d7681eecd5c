/*
 * A ViewPager adapter that shows profile photos, each page loading the photo's large image. When
 * isInfinity is set and there are at least two photos, it adds a copy of the last photo before the
 * first and a copy of the first after the last, so a pager can wrap around. Images load through
 * whichever of the two loaders the chosen constructor supplied.
 */
package io.wondrous.sns.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.ProfilePhoto;

import java.util.ArrayList;
import java.util.List;

public class PhotosAdapter extends PagerAdapter {

    /**
     * Replaced wholesale by setItems, which copies the given list and notifies the pager.
     */
    public List<ProfilePhoto> photos = new ArrayList<>();

    public final SnsImageLoader imageLoader;

    /**
     * Null when built with SnsImageLoader; instantiateItem prefers this loader whenever it is set.
     */
    private final ImageLoader loader;

    private final boolean isInfinity;

    public PhotosAdapter(@NonNull SnsImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.loader = null;
        this.isInfinity = true;
    }

    /**
     * Loads through the library's {@link ImageLoader}; without isInfinity no edge pages are added.
     */
    public PhotosAdapter(@NonNull ImageLoader imageLoader, boolean isInfinity) {
        this.imageLoader = null;
        this.loader = imageLoader;
        this.isInfinity = isInfinity;
    }

    public void setItems(@NonNull List<ProfilePhoto> items) {
        photos.clear();
        photos.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Looping needs at least two photos; e.g. 3 photos give 5 pages, and 1 photo gives 1 page
        // with no extras.
        boolean canLoop = isInfinity && photos.size() >= 2;
        return canLoop ? photos.size() + 2 : photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so identity comparison
        // is enough here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.sns_user_photo_item, container, false);
        ImageView imageView = view.findViewById(R.id.sns_user_photo);
        SnsImageLoader imageLoader = this.imageLoader;

        // Maps a page to a photo index; with 3 photos the pages 0..4 show photos 2, 0, 1, 2, 0, so
        // the first and last pages duplicate the opposite ends.
        boolean canLoop = isInfinity && photos.size() >= 2;
        if (canLoop) {
            if(position == 0) {
                position = photos.size() - 1;
            } else if (position > getCount() - 2) {
                position = 0;
            } else {
                position--;
            }
        }
        if (loader != null) {
            loader.loadImage(photos.get(position).getLarge(), imageView);
        } else {
            imageLoader.loadImage(photos.get(position).getLarge(), imageView);
        }
        // The page is added to the container here, and destroyItem removes the same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
