/*
 * Dagger subcomponent whose single method injects dependencies into an InboxFragment.
 */
package io.wondrous.sns.inbox.di

import io.wondrous.sns.inbox.fragment.InboxFragment
import dagger.Subcomponent

@Subcomponent
interface InboxComponent {
    fun inject(fragment: InboxFragment)
}
