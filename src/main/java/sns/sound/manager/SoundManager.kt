/*
 * Plays, prefetches or mutes sounds by URL or raw resource; destroy ends use.
 */
package sns.sound.manager

import androidx.annotation.RawRes
import io.reactivex.Completable

interface SoundManager {

    fun playSound(soundUrl: String)

    fun playSoundCompletable(soundUrl: String): Completable

    fun prefetchSound(soundUrl: String)

    fun playLocalSound(@RawRes soundRes: Int)

    fun muteCurrentSound()

    fun destroy()
}
