/*
 * Implements Dagger's Factory contract for SnsMysteryGiftCalloutPreference through its one get
 * method.
 */
package io.wondrous.sns.chat.prefs;

import dagger.internal.Factory;

public final class SnsMysteryGiftCalloutPreference_Factory implements Factory<SnsMysteryGiftCalloutPreference> {
    @Override
    public SnsMysteryGiftCalloutPreference get() {
        throw null;
    }
}
