/*
 * Makes a TmgErrorConverter for Dagger. get() takes Gson from the injected provider on each call
 * and passes it to TmgDataModule.providesBattlesGiftOrderExceptionParser().
 */
package io.wondrous.sns.data.di;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter;

import javax.inject.Provider;

public final class TmgErrorConverterFactory implements dagger.internal.Factory<TmgErrorConverter> {
    private final Provider<Gson> gsonProvider;

    public TmgErrorConverterFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public TmgErrorConverter get() {
        return provideConverter(gsonProvider.get());
    }

    public static TmgErrorConverterFactory create(Provider<Gson> gsonProvider) {
        return new TmgErrorConverterFactory(gsonProvider);
    }

    public static TmgErrorConverter provideConverter(Gson gson) {
        TmgErrorConverter converter = TmgDataModule.providesBattlesGiftOrderExceptionParser(gson);
        // A null converter from the module fails here with NullPointerException instead of
        // reaching callers.
        dagger.internal.Preconditions.checkNotNullFromProvides(converter);
        return converter;
    }
}
