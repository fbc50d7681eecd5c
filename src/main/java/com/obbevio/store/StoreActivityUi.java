/*
 * Activity base for the currency stores that builds a tabbed pager and shows a formatted balance
 * in the action bar subtitle. Subclasses inject the formatter and adapter provider before calling
 * onCreate, because onCreate reads the provider at once. showCurrencyBalance also relies on
 * injection having run.
 */
package com.obbevio.store;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.adapter.SectionTitlesAdapter;
import com.obbevio.live.text.formater.NumberFormatter;
import com.obbevio.store.products.CurrencyLogger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * The frame of the gold and credits stores: the store's tabs in a pager, and the user's balance,
 * through the store's subtitle formatter, under the title.
 */
public abstract class StoreActivityUi extends TaggedAuthActivity {

    @Inject
    @Named("product_subtitle")
    public NumberFormatter mTitleFormatter;

    /**
     * Supplies the pager's adapter, which holds the tab pages and their titles.
     */
    @Inject
    public Provider<SectionTitlesAdapter> mAdapterProvider;

    public StoreActivityState mActivityState;

    public CurrencyLogger mLogger;

    public StoreActivityUi(String name) {
        super(name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_decor_tabs);
        ViewPager viewPager = findViewById(R.id.fragment_screen_viewpager);
        // The adapter is attached before the tabs are bound, so the tab layout finds the pages and
        // their titles when it is set up.
        viewPager.setAdapter(mAdapterProvider.get());
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        // Binds the tabs to the pager so that selecting a tab and swiping stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Formats the raw balance and replaces the action bar subtitle each time it is called.
     */
    public void showCurrencyBalance(long balance) {
        getSupportActionBar().setSubtitle(mTitleFormatter.format(balance));
    }
}
