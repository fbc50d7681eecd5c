/*
 * Shows a paged list as loading, error, or content with items.
 */
package sns.live.subs.subscribers

import androidx.paging.PagedList

sealed class State {
    object Loading: State()
    object Error: State()
    data class Content(val items: PagedList<Any>): State()
}
