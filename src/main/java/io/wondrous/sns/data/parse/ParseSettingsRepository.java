package io.wondrous.sns.data.parse;

import androidx.annotation.NonNull;

import com.meetme.util.Objects;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.wondrous.sns.api.parse.ParseSettingsApi;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.parse.util.ParseUtil;

import java.util.Map;

public class ParseSettingsRepository implements SettingsRepository {

    public final ParseSettingsApi api;
    /**
     * A PublishSubject replays nothing, so subscribers see only filter updates saved after they
     * subscribe.
     */
    public final Subject<SnsSearchFilters> searchFilters = PublishSubject.create();

    public ParseSettingsRepository(ParseSettingsApi api) {
        this.api = api;
    }

    @Override
    public Observable<SnsSearchFilters> onUserUpdatedSearchFilters() {
         return searchFilters;
    }

    @Override
    public Single<Boolean> updateSearchFilters(@NonNull SnsSearchFilters filters) {
        Map map = ParseUtil.filtersAsMap(filters);
        Objects.requireNonNull(map);
        return api.updateSearchFilters(map)
                .doOnSuccess(value -> {
                    // Listeners hear only when the server returns true. A false result or an error
                    // emits nothing.
                    if (value) {
                        searchFilters.onNext(filters);
                    }
                });
    }
}
