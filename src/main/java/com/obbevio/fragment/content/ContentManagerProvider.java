package com.obbevio.fragment.content;

/**
 * A parent (fragment or activity) that gives its child fragments the content manager they use.
 */
public interface ContentManagerProvider {
    ContentManager provideContentManager();
}
