package io.wondrous.sns.util;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import io.wondrous.sns.ui.adapters.PhotosAdapter;

/**
 * Keeps the looping photo pager on its real pages and the counter on the shown photo.
 */
public class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final ViewPager pager;

    private final PhotosAdapter adapter;

    private final TextView photoCounter;

    public PhotoPageChangeListener(@NonNull ViewPager pager, @NonNull PhotosAdapter adapter, @NonNull TextView photoCounter) {
        this.pager = pager;
        this.adapter = adapter;
        this.photoCounter = photoCounter;
    }

    private boolean hasFakeItems() {
        return adapter.getCount() != adapter.photos.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // With fakes, page 0 and the last page are edge copies; when settled or dragged on one,
        // jump without animation to its real twin. E.g. 5 pages: page 4 jumps to 1, page 0 to 3.
        if (hasFakeItems() && (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_DRAGGING)) {
            int count = adapter.getCount();
            int current = pager.getCurrentItem();
            if (current == count - 1) {
                pager.setCurrentItem(1, false);
            } else if (current == 0) {
                pager.setCurrentItem(count - 2, false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (hasFakeItems()) {
            // Edge copies update nothing; with fakes the position already counts from 1.
            if (position != 0 && position != adapter.getCount() - 1) {
                photoCounter.setText(String.valueOf(position));
            }
        } else {
            photoCounter.setText(String.valueOf(position + 1));
        }
    }
}
