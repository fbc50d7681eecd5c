/*
 * Supplies the blocked-users screen with its theme, a factory for its paging data source, and its
 * view model.
 */
package io.wondrous.sns.blockedusers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import sns.core.R

internal object BlockedUsersModule {

    fun providesFeatureTheme(): SnsTheme =
        SnsFeatureTheme(
            R.attr.snsBlockedUsersTheme,
            R.style.Sns_MultiStateView_BlockedUsersListFragment)

    /**
     * The factory is created with default filters and an empty page cache. Callers set the filters
     * and listeners on it before the paged list is built.
     */
    fun providesSourceFactory(
            relationsRepository: RelationsRepository
    ): BlockedUsersDataSource.Factory = BlockedUsersDataSource.Factory(relationsRepository)

    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): BlockedUsersViewModel = ViewModelProvider(fragment, factory).get(BlockedUsersViewModel::class.java)
}
