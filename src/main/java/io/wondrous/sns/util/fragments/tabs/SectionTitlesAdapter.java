/*
 * Abstract fragment pager adapter whose pages are keyed by section title strings, with
 * getSectionTitle and getSectionPosition mapping between a position and its title. getItemId
 * hashes the title at a position, so a page's id follows its title rather than its index when
 * sections are reordered. Callback declares a hook that receives a position together with the
 * fragment made for it.
 */
package io.wondrous.sns.util.fragments.tabs;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.wondrous.sns.ui.adapters.StoredFragmentPagerAdapter;

/**
 * Fragment pager adapter whose pages are identified by section title strings.
 */
public abstract class SectionTitlesAdapter extends

        StoredFragmentPagerAdapter {

    protected SectionTitlesAdapter() {
        super(null);
    }

    public String getSectionTitle(int position) {

        throw null;
    }

    public int getSectionPosition(@NonNull String sectionTitleId) {

        throw null;
    }

    @Override
    public String getPageTitle(int position) {

        throw null;
    }

    @Override
    public int getCount() {

        throw null;
    }

    @Override
    public Fragment getItem(int position) {

        throw null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        super.destroyItem(container, position, object);
        throw null;
    }

    @Override
    public long getItemId(int position) {

        // The id is String.hashCode of the title, so a page keeps its id if its title moves to
        // another position, and two positions with equal titles share one id.
        return getSectionTitle(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        throw null;
    }

    public interface Callback {
        void onFragmentCreated(int position, Fragment fragment);
    }
}
