/*
 * Records when each unlockable file was last used and deletes cached files left unused longer than
 * a configured number of days. The usage record is a map from product id to a pair of URL and
 * timestamp, stored as JSON in one preference string. Both the update and the cleanup read, change
 * and rewrite that whole string inside the shared companion lock, so concurrent writers cannot
 * lose each other's entries. performClean reads the lifetime from config and runs the removal on
 * an io thread.
 */
package io.wondrous.sns.economy

import android.content.Context
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meetme.util.android.PreferenceHelper
import io.reactivex.Completable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.util.HashGeneratorUtils
import io.reactivex.schedulers.Schedulers
import com.meetme.util.time.SnsClock
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UnlockablesDiskCacheCleaner @Inject constructor(
    private val configRepository: ConfigRepository,
    private val appContext: Context,
    private val clock: SnsClock,
    private val gesturesPreferenceHelper: GesturesPreferenceHelper
) {

    private val gson: Gson = Gson()

    /**
     * A duplicate id just replaces the stored URL and time for that id.
     */
    fun updateTimeOfUsageForUnlockableItem(id: String, productUrl: String) = synchronized(LOCK) {
        val recentlyUsedBundles = getRecentlyUsedUnlockables()
        recentlyUsedBundles[id] = Pair(productUrl, clock.currentTime())
        PreferenceHelper.putString(appContext, KEY_RECENTLY_USED, gson.toJson(recentlyUsedBundles))
    }

    fun performClean(): Completable {
        return configRepository.faceUnityConfig
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapCompletable { Completable.fromCallable { removeUnusedBundles(it.bundlesLocalStorageLifeTimeInDays) } }
    }

    private fun getRecentlyUsedUnlockables(): HashMap<String, Pair<String, Long>> {
        val jsonStr = PreferenceHelper.getString(appContext, KEY_RECENTLY_USED)
        val type: Type = object : TypeToken<HashMap<String, Pair<String?, Long>>?>() {}.type
        // When no preference is stored, fromJson gets null and returns null, so the caller starts
        // from an empty map.
        return gson.fromJson(jsonStr, type) ?: HashMap()
    }

    @WorkerThread
    private fun removeUnusedBundles(maxNotUsedPeriodInDays: Int) = synchronized(LOCK) {
        // For example, a lifetime of 7 gives 604,800,000 ms; an entry last used exactly that long
        // ago already counts as unused, and a lifetime of 0 makes every non-favorite entry unused.
        val maxNotUsedPeriodInMillis = TimeUnit.DAYS.toMillis(maxNotUsedPeriodInDays.toLong())
        val currentTime = clock.currentTime()
        val unlockablesDir = "${appContext.cacheDir.absolutePath}/unlockables"

        val recentlyUsedBundles = getRecentlyUsedUnlockables()
        // Ids of selected gestures are kept: their files are never deleted.
        val favoriteGesturesIds = gesturesPreferenceHelper.selectedGestureIds
        val unusedBundles = recentlyUsedBundles
            .filter { !favoriteGesturesIds.contains(it.key) && (currentTime - it.value.second) >= maxNotUsedPeriodInMillis }

        unusedBundles.forEach {
            // The file is found by the MD5-based name of its stored URL inside
            // cacheDir/unlockables, and only a file that exists and is non-empty is deleted.
            val bundleFile = File(unlockablesDir, generateMd5Name(it.value.first))
            if (bundleFile.exists() && bundleFile.length() > 0) {
                bundleFile.delete()
            }
        }

        // Besides stale entries, favorite entries are also dropped from the map, although their
        // files stay; they are recorded again on their next use.
        recentlyUsedBundles.entries.removeAll {
            favoriteGesturesIds.contains(it.key) || (currentTime - it.value.second) >= maxNotUsedPeriodInMillis
        }

        PreferenceHelper.putString(appContext, KEY_RECENTLY_USED, gson.toJson(recentlyUsedBundles))
    }

    private fun generateMd5Name(url: String): String {
        return HashGeneratorUtils.generateMd5Name(url)
    }

    companion object {
        private const val KEY_RECENTLY_USED = "unlockables.recently_used"

        /** Shared by every instance, since each injection site gets its own cleaner. */
        private val LOCK = Any()
    }
}
