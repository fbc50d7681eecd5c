/*
 * Holds the one content authority URI that every contract's path is built under.
 */
package com.obbevio.provider.contract;

import android.net.Uri;

public final class TaggedContract {
    public static final Uri baseUri = Uri.parse("content://com.hi5.app");
}
