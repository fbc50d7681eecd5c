package com.smaato.soma.internal;

import android.content.Context;

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.BaseView;

/**
 * Only the downloader creation differs from DefaultFactory; every other product is inherited
 * unchanged.
 */
public class ApplicationContextDefaultFactory extends DefaultFactory {

    @Override
    public AdDownloaderInterface createAdDownloader(Context context, BaseView baseView) {
        // AdDownloader is initialized with the application context, not the Activity one.
        return super.createAdDownloader(context.getApplicationContext(), baseView);
    }
}
