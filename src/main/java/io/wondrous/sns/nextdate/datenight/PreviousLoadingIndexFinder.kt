package io.wondrous.sns.nextdate.datenight

import androidx.paging.PagedList

import io.wondrous.sns.data.model.SnsDateNightData

/**
 * Function used to identify what was the previous index of a [SnsDateNightData] item
 * with the same networkUserId in the current PagedList, or -1 if there is none.
 */
object PreviousLoadingIndexFinder : (PagedList<SnsDateNightData>, SnsDateNightData) -> Int {
    /**
     * This is a linear scan that returns the first index with the same networkUserId. An empty
     * list, or no match, gives -1.
     */
    override fun invoke(oldList: PagedList<SnsDateNightData>, item: SnsDateNightData): Int {
        for (i in oldList.indices) {
            if (oldList[i]?.userInfo?.networkUserId == item.userInfo.networkUserId) {
                return i
            }
        }
        return -1
    }
}
