/*
 * Exposes the dialog's broadcast and streamer ids, injected by name and qualifier, as an
 * Observable that emits them once and then completes.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.data.model.userids.TmgUserId
import javax.inject.Inject
import javax.inject.Named

class BroadcastEndViewerAllViewersViewModel @Inject constructor(
    @Named("all-viewers-broadcast-id") broadcastId: String,
    @TmgUserId streamerId: String
) : ViewModel() {

    val allViewersData: Observable<AllViewersData> = Observable.just(AllViewersData(broadcastId, streamerId))
}
