/*
 * Manager that ignores navigation: pop returns false, and add and replace do nothing. It is built
 * with no activity, fragment manager or container, so no back stack listener is registered.
 */
package com.obbevio.fragment.content;

import android.os.Bundle;

public class ContentManagerNoop extends ContentManagerImpl {

    /**
     * Shared instance that TaggedAuthDialogFragment uses when it finds no ContentManagerProvider.
     */
    public static final ContentManager NOOP = new ContentManagerNoop();

    public ContentManagerNoop() {
        super(null, null, 0);
    }

    @Override
    public boolean popBackStack() {
        return false;
    }

    @Override
    public void add(Bundle args, int titleResId) {
    }

    @Override
    public void replace(Bundle args, int titleResId) {
    }
}
