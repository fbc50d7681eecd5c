/*
 * Creates TmgRelationsRepository objects from the relations API, the profile API and a converter.
 * Unlike several sibling factories, the converter comes last here. The constructor, create,
 * newInstance and get therefore all keep the order relations API, profile API, converter, matching
 * the repository constructor. Each get call resolves the three providers once and returns a new
 * repository.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.profile.TmgProfileApi;
import io.wondrous.sns.api.tmg.relations.TmgRelationsApi;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

public final class RelationsRepositoryFactory implements dagger.internal.Factory {

    private final Provider<TmgRelationsApi> relationsApiProvider;
    private final Provider<TmgProfileApi> profileApiProvider;
    private final Provider<TmgConverter> converterProvider;

    public RelationsRepositoryFactory(
            Provider<TmgRelationsApi> relationsApiProvider,
            Provider<TmgProfileApi> profileApiProvider,
            Provider<TmgConverter> converterProvider
    ) {
        this.relationsApiProvider = relationsApiProvider;
        this.profileApiProvider = profileApiProvider;
        this.converterProvider = converterProvider;
    }

    public static RelationsRepositoryFactory create(
            Provider<TmgRelationsApi> relationsApiProvider,
            Provider<TmgProfileApi> profileApiProvider,
            Provider<TmgConverter> converterProvider
    ) {
        return new RelationsRepositoryFactory(relationsApiProvider, profileApiProvider, converterProvider);
    }

    public static TmgRelationsRepository newInstance(
            TmgRelationsApi relationsApi,
            TmgProfileApi profileApi,
            TmgConverter converter
    ) {
        return new TmgRelationsRepository(relationsApi, profileApi, converter);
    }

    @Override
    public TmgRelationsRepository get() {
        // Resolves the relations API first and the converter last; reordering the arguments would
        // not compile, since each has a distinct type.
        return newInstance(relationsApiProvider.get(), profileApiProvider.get(), converterProvider.get());
    }
}
