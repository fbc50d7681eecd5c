// Stand-in for Smaato's DefaultFactory (com.smaato.soma.internal), an SDK no registry serves: the
// process-wide factory of the SDK's parts, which an app may replace. Its downloaders reach no ad
// server.
package com.smaato.soma.internal;

import android.content.Context;

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.BaseView;

public class DefaultFactory {
    private static DefaultFactory defaultFactory = new DefaultFactory();

    public static void setDefaultFactory(DefaultFactory factory) {
        defaultFactory = factory;
    }

    public AdDownloaderInterface createAdDownloader(Context context, BaseView baseView) {
        return new AdDownloaderInterface() {
        };
    }
}
