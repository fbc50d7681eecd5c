/*
 * Exposes the tab order for the subscription tools screen, taken from the live config. The order
 * depends on the injected source. The ViewModel also holds two pieces of screen state that it
 * never reads itself.
 */
package sns.live.subs.tools

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject
import javax.inject.Named
import sns.live.subs.data.SortOrder
import sns.live.subs.data.StreamerSubToolsTab

class StreamerSubToolsViewModel @Inject constructor(
    configRepository: ConfigRepository,
    @Named("source") source: String
) : ViewModel() {

    /**
     * Maps each live config emission to a tab list; nothing is subscribed here, so the work runs
     * only when a caller subscribes.
     */
    val tabsOrder: Observable<List<StreamerSubToolsTab>>
    /**
     * Set and read only by callers; kept here so it lasts as long as the ViewModel.
     */
    var isOnSubscribersPage = false
    /**
     * Null until a caller stores a sort order; not used inside this class.
     */
    var lastSeenSortOrder: SortOrder? = null

    init {
        tabsOrder = configRepository.run {
            liveConfig.map { config ->
                // The in-stream entry point uses its own tab order
                if (source == "inStream") {
                    config.streamerSubscriptionConfig.inStreamTabOrder
                } else {
                    config.streamerSubscriptionConfig.toolsTabOrder
                }
            }
        }
    }
}
