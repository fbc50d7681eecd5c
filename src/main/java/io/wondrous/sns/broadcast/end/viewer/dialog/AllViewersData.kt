/*
 * Carries the broadcast id and streamer id that the all-viewers sheet needs to show its list.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog

import io.wondrous.sns.data.model.userids.TmgUserId

data class AllViewersData(val broadcastId: String, @TmgUserId val streamerId: String)
