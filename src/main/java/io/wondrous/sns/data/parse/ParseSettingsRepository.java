/*
 * Reads and writes user settings through Parse cloud calls and relays local changes through two
 * subjects. Search filter updates emit on searchFilters only when the server reports success.
 * Hearts state is first read from "getSettings", then followed by each value set through
 * updateHeartsEnabled. Numeric settings are read and written by key.
 */
package io.wondrous.sns.data.parse;

import androidx.annotation.NonNull;

import com.meetme.util.Objects;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.wondrous.sns.api.parse.ParseSettingsApi;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.parse.util.ParseUtil;

import java.util.Collections;
import java.util.Map;

import sns.option.Option;

public class ParseSettingsRepository implements SettingsRepository {

    public final ParseSettingsApi api;
    /**
     * A PublishSubject keeps no value, so a subscriber sees only filters saved after it
     * subscribed.
     */
    public final Subject<SnsSearchFilters> searchFilters = PublishSubject.create();

    /**
     * The hearts setting as the user changes it here, after the value the server held.
     */
    public final Subject<Boolean> heartsEnabled = PublishSubject.create();

    public ParseSettingsRepository(ParseSettingsApi api) {
        this.api = api;
    }

    @Override
    public Observable<SnsSearchFilters> onUserUpdatedSearchFilters() {
         return searchFilters;
    }

    @Override
    public Single<Boolean> updateSearchFilters(@NonNull SnsSearchFilters filters) {
        // If the filters give no map, requireNonNull throws before any API call is made.
        Map map = ParseUtil.filtersAsMap(filters);
        Objects.requireNonNull(map);
        return api.updateSearchFilters(map)
                .doOnSuccess(value -> {
                    // A false result leaves subscribers untouched, so they never see filters the
                    // server rejected.
                    if (value) {
                        searchFilters.onNext(filters);
                    }
                });
    }

    /**
     * The user's settings on the server: hearts are shown unless the user turned them off.
     */
    @Override
    public Observable<Boolean> isHeartsEnabled() {
        // Only an explicit Boolean.FALSE turns hearts off: {"heartsEnabled": false} gives false,
        // while a missing key or a non-map result gives true. concatWith subscribes to
        // heartsEnabled only after the server value arrives, so only later changes follow it.
        return api.call("getSettings", Collections.emptyMap())
                .map(settings -> !(settings instanceof Map) || !Boolean.FALSE.equals(((Map) settings).get("heartsEnabled")))
                .toObservable()
                .concatWith(heartsEnabled);
    }

    @Override
    public Single<Boolean> updateHeartsEnabled(boolean enabled) {
        // Emits the requested value, not the server's reply, and pushes it to heartsEnabled for
        // current subscribers of isHeartsEnabled.
        return api.call("updateSettings", Collections.singletonMap("heartsEnabled", enabled))
                .map(result -> enabled)
                .doOnSuccess(heartsEnabled::onNext);
    }

    @Override
    public Single<Boolean> toggleHeartsEnabled() {
        // firstOrError takes the fresh server value, so each toggle makes its own getSettings call
        // before flipping the value and saving it.
        return isHeartsEnabled().firstOrError().flatMap(enabled -> updateHeartsEnabled(!enabled));
    }

    /**
     * The number the user's settings hold under [key]; empty when they hold none.
     */
    @Override
    public Observable<Option<Long>> getLong(@NonNull String key) {
        return api.call("getSettings", Collections.emptyMap())
                .map(settings -> {
                    // A non-map settings result is treated like a missing key.
                    Object value = settings instanceof Map ? ((Map) settings).get(key) : null;
                    // Any Number is accepted and truncated, so 3.7 becomes 3. Any other value
                    // gives None, whose shared instance is cast through the raw Option type.
                    return value instanceof Number
                            ? (Option<Long>) new Option.Some<>(((Number) value).longValue())
                            : (Option<Long>) (Option) Option.None.INSTANCE;
                })
                .toObservable();
    }

    /**
     * Saves the number under [key] in the user's settings; null removes it.
     */
    @Override
    public Completable setLong(@NonNull String key, Long value) {
        // singletonMap accepts a null value, so null is sent to the server as the key's value; the
        // result is discarded and only completion or error is kept.
        return api.call("updateSettings", Collections.singletonMap(key, value)).ignoreElement();
    }
}
