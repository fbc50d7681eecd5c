package sns.live.subs.subscribers

import androidx.paging.r0_2

/**
 * Only Content carries data; Loading and Error are singletons.
 */
sealed class State {
    object Loading: State()
    object Error: State()
    data class Content(val items: r0_2<Any>): State()
}
