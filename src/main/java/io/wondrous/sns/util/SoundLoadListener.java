/*
 * A SoundPool load-complete listener that hands each callback to a static handler on
 * SnsSoundManager. Along with the pool's own arguments, it passes the held manager, the emitter of
 * the Single and the soundId.
 */
package io.wondrous.sns.util;

import android.media.SoundPool;

import androidx.annotation.NonNull;

import io.reactivex.SingleEmitter;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final SnsSoundManager soundManager;
    public final SingleEmitter emitter;
    /**
     * The soundId is fixed when the listener is built and is passed to the handler next to the
     * sampleId that the pool reports.
     */
    public final int soundId;

    public SoundLoadListener(@NonNull SnsSoundManager soundManager, int soundId, @NonNull SingleEmitter emitter) {
        this.soundManager = soundManager;
        this.emitter = emitter;
        this.soundId = soundId;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SnsSoundManager.onSoundLoaded(soundManager, emitter, soundId, soundPool, sampleId, status);
    }

}
