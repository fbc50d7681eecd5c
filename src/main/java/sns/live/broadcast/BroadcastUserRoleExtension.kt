package sns.live.broadcast

import io.reactivex.Observable
import io.reactivex.functions.Function
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor

/**
 * A plugin's word on whether the viewer is in the stream.
 */
interface BroadcastUserRoleExtension : SnsPluginExtension {

    fun isViewerInStream(): Observable<Boolean>

    object Descriptor : SnsPluginExtensionDescriptor<BroadcastUserRoleExtension>(BroadcastUserRoleExtension::class.java)
}

/**
 * The viewer is in the stream while every extension says so.
 */
internal val viewerRoleCombiner = Function<Array<Any>, Boolean> { roles -> roles.all { it == true } }
