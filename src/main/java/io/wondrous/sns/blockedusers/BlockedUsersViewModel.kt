package io.wondrous.sns.blockedusers

import androidx.paging.PagedList
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

/**
 * The blocked users list of [BlockedUsersMainFragment]: a loaded page, empty or not, shows the
 * list (the screen has no separate empty state).
 */
class BlockedUsersViewModel @Inject constructor(
    repository: RelationsRepository,
    rxTransformer: RxTransformer,
    appSpecifics: SnsAppSpecifics,
    sourceFactory: BlockedUsersDataSource.Factory,
    configRepository: ConfigRepository
) : AbsBlockedUsersViewModel(repository, rxTransformer, appSpecifics, sourceFactory, configRepository) {

    override fun getPagedListContentState(pagedList: PagedList<SnsBlockedUser>?): BlockedUsersContentState =
        BlockedUsersContentState.NO_LOADING
}
