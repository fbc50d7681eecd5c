/*
 * Bridges SharedPreferences change callbacks to TmgSettingsRepository.notifyPreferenceChanged. The
 * listener carries the watched key, an RxJava ObservableEmitter kept in the field named scheduler,
 * and the repository, and forwards all three with each callback.
 */
package io.wondrous.sns.data;

import android.content.SharedPreferences;

public final class SettingsPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String key;
    public final io.reactivex.ObservableEmitter scheduler;
    public final TmgSettingsRepository repository;

    public SettingsPreferenceListener(TmgSettingsRepository repository, String key, io.reactivex.ObservableEmitter scheduler) {
        this.key = key;
        this.scheduler = scheduler;
        this.repository = repository;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        TmgSettingsRepository.notifyPreferenceChanged(this.key, this.scheduler, this.repository, sharedPreferences, changedKey);
    }
}
