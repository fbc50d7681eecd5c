/*
 * Dagger factory that builds a fresh SoundPool on every request.
 */
package io.wondrous.sns.di;

import android.media.AudioAttributes;
import android.media.SoundPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoundPoolProvider implements Factory {
    public static SoundPool createSoundPool() {
        // At most two sounds can play at once.
        SoundPool soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(
                new AudioAttributes.Builder().setUsage(14).setContentType(4).build()
        ).build();
        // Throws if the builder returned null.
        Preconditions.checkNotNullFromProvides(soundPool);
        return soundPool;
    }

    @Override
    public final Object get() {
        // Nothing is cached.
        return createSoundPool();
    }
}
