/*
 * Dagger factory that builds a TmgProfileStorage from two providers; get() reads both providers on
 * each call and builds a new storage object every time.
 */
package io.wondrous.sns.data.common;

import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

import dagger.internal.Factory;
import sns.data.db.profile.ProfileDao;

/**
 * Raw Factory type; get() still returns TmgProfileStorage through a covariant override.
 */
public final class TmgProfileStorageFactory implements Factory {

    private final Provider<ProfileDao> profileDao;
    private final Provider<TmgConverter> converter;

    public TmgProfileStorageFactory(Provider<ProfileDao> profileDao, Provider<TmgConverter> converter) {
        this.profileDao = profileDao;
        this.converter = converter;
    }

    public static TmgProfileStorageFactory create(Provider<ProfileDao> profileDao, Provider<TmgConverter> converter) {
        return new TmgProfileStorageFactory(profileDao, converter);
    }

    /**
     * Builds a storage from dependencies already in hand; get() goes through it too.
     */
    public static TmgProfileStorage newInstance(ProfileDao profileDao, TmgConverter converter) {
        return new TmgProfileStorage(profileDao, converter);
    }

    @Override
    public TmgProfileStorage get() {
        return newInstance(profileDao.get(), converter.get());
    }
}
