package io.wondrous.sns.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of products: the products are cut into pages of itemsPerPage, and each page is a grid of
 * columnCount columns whose adapter the subclass makes. For example, 14 products with 6 per page
 * give 3 pages of 6, 6 and 2.
 */
public abstract class ProductPagerAdapter<T extends Product> extends PagerAdapter {

    public final ImageLoader imageLoader;

    public final int columnCount;

    public final List<List<? extends T>> pages = new ArrayList<>();

    public ProductPagerAdapter(@NonNull List<? extends T> products, @NonNull ImageLoader imageLoader, int columnCount,
            int itemsPerPage) {
        this.imageLoader = imageLoader;
        this.columnCount = columnCount;
        for (int start = 0; start < products.size(); start += itemsPerPage) {
            pages.add(products.subList(start, Math.min(start + itemsPerPage, products.size())));
        }
    }

    /**
     * The adapter of the page at pagePosition, holding that page's products.
     */
    @NonNull
    public abstract RecyclerView.Adapter<?> createAdapter(@NonNull List<? extends T> products, int pagePosition);

    /**
     * Marks the product the user picked on the pages; null clears the mark. Menus whose pages show
     * no selection keep this as it is.
     */
    public void setSelected(@Nullable T product) {
    }

    /**
     * Shows or hides the download progress of a product on the pages. Menus whose products download
     * nothing keep this as it is.
     */
    public void updateDownloadingStateForProduct(@NonNull T product, boolean downloading) {
    }

    /**
     * Sets up the grid of a new page before its adapter is set.
     */
    public void onRecyclerViewCreated(@NonNull Context context, @NonNull RecyclerView recyclerView, int position) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(container.getContext());
        onRecyclerViewCreated(container.getContext(), recyclerView, position);
        recyclerView.setAdapter(createAdapter(pages.get(position), position));
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
