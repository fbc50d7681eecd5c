/*
 * Pairs the kind of skip-line dialog to show with queue info.
 */
package io.wondrous.sns.nextdate.viewer

import io.wondrous.sns.data.model.nextdate.SnsNextDateQueueInfo

data class SkipLineDialogData(
    val dialogType: SkipLineDialogType,
    val queueInfo: SnsNextDateQueueInfo
)
