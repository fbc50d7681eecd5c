/*
 * Creates the SoundPool used for short game-style sounds, choosing how to build it from the
 * device's API level. get delegates to the static provideSoundPool, so every call builds a new
 * pool. Both paths cap the pool at two concurrent streams.
 */
package io.wondrous.sns.di;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesSoundPoolFactory implements Factory {

  @Override
  public Object get() {
    return provideSoundPool();
  }

  public static SoundPool provideSoundPool() {
    SoundPool pool;
    // API 21 and above use SoundPool.Builder with game usage and sonification attributes. Older
    // devices fall back to the constructor form on the music stream.
    if ( Build.VERSION.SDK_INT >= 21 ) {
      final AudioAttributes attributes = new AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_GAME)
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .build();

      pool = new SoundPool.Builder()
          .setMaxStreams(2)
          .setAudioAttributes(attributes)
          .build();
    }
    else {
      pool = new SoundPool(2, AudioManager.STREAM_MUSIC, 1);
    }
    Preconditions.checkNotNull(pool, "Cannot return null from a non-@Nullable @Provides method");
    return pool;
  }

  public static final class InstanceHolder {
    static {
      new SnsLiveModule_ProvidesSoundPoolFactory();
    }
  }
}
