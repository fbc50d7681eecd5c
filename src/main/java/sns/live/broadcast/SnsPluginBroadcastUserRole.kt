/*
 * Reports whether the viewer is in a stream by merging the answers of all registered
 * BroadcastUserRoleExtension plugins through viewerRoleCombiner.
 */
package sns.live.broadcast

import android.content.Context
import androidx.annotation.RestrictTo
import io.reactivex.Observable
import sns.plugins.requirePluginRegistry
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SnsPluginBroadcastUserRole @Inject constructor(private val context: Context) {

    private fun getExtensions(): Collection<BroadcastUserRoleExtension> {
        return requirePluginRegistry(context).getExtensions(BroadcastUserRoleExtension.Descriptor)
    }

    fun isViewerInStream(): Observable<Boolean> {
        // defer reads the plugin registry again for each subscription; with no extensions,
        // combineLatest completes at once and only the leading false is emitted.
        return Observable.defer<Boolean> {
            val observables = getExtensions()
                    .map { it.isViewerInStream().startWith(true) }

            Observable.combineLatest(observables, viewerRoleCombiner)
                    .startWith(false)
                    .distinctUntilChanged()
        }
    }
}
