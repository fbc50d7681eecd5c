/*
 * Splits a map of emoji names to drawable resource ids into pages of eight, and shows each page in
 * a ViewPager as a GridView of ImageViews. The constructor copies the map's entries into a list in
 * the map's iteration order. instantiateItem then takes the slice of that list for its page index.
 * Every grid shares the one click listener passed in. Each image view carries its entry key as its
 * tag, so the listener can read the tapped emoji from the clicked view.
 */
package com.obbevio.messaging.v2.sendbar.text.emoji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obbevio.R;
import com.obbevio.adapter.TypedAdapter;
import com.obbevio.text.EmojiManager;
import com.obbevio.util.ViewUtils;

import java.util.ArrayList;
import java.util.Map;

public class EmojiPagerAdapter extends PagerAdapter {

    /**
     * Holds the entries as one flat list: page p shows indices 8p through 8p+7.
     */
    public ArrayList<Map.Entry<String, Integer>> entries = new ArrayList<>();

    public EmojiManager.EmojiType emojiType;

    public AdapterView.OnItemClickListener itemClickListener;

    public EmojiPagerAdapter(@NonNull Map<String, Integer> stickers, EmojiManager.EmojiType emojiType, @NonNull AdapterView.OnItemClickListener itemClickListener) {
        entries.addAll(stickers.entrySet());
        this.emojiType = emojiType;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        int count;
        // The RECENT type always reports one page, whatever the entry count, so only its first
        // eight entries are ever shown.
        if (emojiType == EmojiManager.EmojiType.RECENT) {
            count = 1;
        } else {
            // This is the page count rounded up: 17 entries give 16/8+1 = 3 pages. With no
            // entries, Java's integer division turns -1/8 into 0, so one empty page is still
            // reported.
            count = (entries.size() - 1) / 8 + 1;
        }

        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final GridView gridView = ViewUtils.inflate(container.getContext(), R.layout.stickers_grid_layout, container, false);
        gridView.setOnItemClickListener(itemClickListener);
        TypedAdapter<Map.Entry<String, Integer>, ImageView> listAdapter = new TypedAdapter<Map.Entry<String, Integer>, ImageView>(container.getContext()) {
            @Override
            public void bindView(ImageView view, int position, Map.Entry<String, Integer> item) {
                bindImage(view, item);
            }

            @Override
            public ImageView createView(LayoutInflater inflater, int position, Map.Entry<String, Integer> item, ViewGroup container) {
                return createImageView(container);
            }

            public void bindImage(ImageView view, Map.Entry<String, Integer> item) {
                view.setImageResource(item.getValue());
                view.setTag(item.getKey());
            }

            public ImageView createImageView(ViewGroup container) {
                return ViewUtils.inflate(container.getContext(), R.layout.stickers_grid_item, container, false);
            }
        };

        // The loop stops at the end of the list, so the last page may hold fewer than eight
        // entries: with 17 entries, page 2 adds only index 16.
        for (int k = position * 8; k < (position + 1) * 8 && k < entries.size(); k++) {
            listAdapter.addItem(entries.get(k));
        }

        gridView.setAdapter(listAdapter);
        // The grid is both added to the container and returned as the page key, which destroyItem
        // removes and isViewFromObject matches by identity.
        container.addView(gridView);
        return gridView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
