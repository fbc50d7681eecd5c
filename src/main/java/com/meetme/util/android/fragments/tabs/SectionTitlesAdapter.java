package com.meetme.util.android.fragments.tabs;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Extension of {@linkplain FragmentPagerAdapter} whose pages are identified by section titles.
 */
public abstract class SectionTitlesAdapter extends FragmentPagerAdapter {

    /**
     * @param fm Fragment manager that adds and removes the pages
     */
    protected SectionTitlesAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Retrieve section title.  Usually title is shown as a tab label for the
     * section.  May not be null.
     *
     * @param position Position of the section
     *
     * @return Section title
     */
    public abstract String getSectionTitle(int position);

    /**
     * Basically a reverse lookup of {@linkplain #getSectionTitle(int)}.
     *
     * @param sectionTitle Title of the section
     *
     * @return Section position or -1 if it can't find it.
     */
    public abstract int getSectionPosition(@NonNull String sectionTitle);

    @Override
    public String getPageTitle(int position) {
        // Tab labels come from getSectionTitle, so setupWithViewPager shows the section titles.
        return getSectionTitle(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // IDs come from the title hash, so a page keeps its ID when positions shift. For example,
        // "A" gives 65. Titles with equal hashes share an ID, and a null title throws.
        return getSectionTitle(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        super.setPrimaryItem(container, position, object);
    }

    /**
     * Callback for fragments created by the adapter.
     */
    public interface Callback {
        /**
         * Called when a new fragment is created.
         *
         * @param position Position of the fragment.
         * @param fragment Instance of the fragment.
         */
        void onFragmentCreated(int position, Fragment fragment);
    }
}
