package io.wondrous.sns.feed2.discover

interface DiscoverCategoryComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: DiscoverCategoryFragment)
}
