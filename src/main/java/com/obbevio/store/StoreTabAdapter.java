package com.obbevio.store;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.adapter.FragmentTabPage;
import com.obbevio.adapter.SectionTitlesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's tabs: the products page, and the earn page when its state is given (the gold store
 * has both, the credits store only its products).
 */
public class StoreTabAdapter extends SectionTitlesAdapter {

    public StoreTabAdapter(Context context, FragmentManager fm, Bundle productsState,
            @Nullable Bundle earnState) {
        super(fm);
        List<FragmentTabPage> pages = new ArrayList<>();
        if (earnState == null) {
            pages.add(new FragmentTabPage(context, "products",
                    context.getString(R.string.title_activity_get_credits), productsState));
        } else {
            pages.add(new FragmentTabPage(context, "products",
                    context.getString(R.string.title_activity_get_gold), productsState));
            pages.add(new FragmentTabPage(context, "earn",
                    context.getString(R.string.earn_gold_free_gold), earnState));
        }
        setPages(pages);
    }
}
