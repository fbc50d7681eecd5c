// Stand-in for rxworkmanagerobservers (com.paulinasadowska:rxworkmanagerobservers, not served on
// Maven Central): emits a work request's WorkInfo each time WorkManager's LiveData changes.
package com.paulinasadowska.rxworkmanagerobservers.extensions

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID

object WorkManagerRxHelper {

    @JvmStatic
    fun getWorkInfoByIdObservable(workManager: WorkManager, id: UUID): Observable<WorkInfo> =
        Observable.create<WorkInfo> { emitter ->
            val liveData = workManager.getWorkInfoByIdLiveData(id)
            val observer = Observer<WorkInfo?> { info -> if (info != null) emitter.onNext(info) }
            liveData.observeForever(observer)
            emitter.setCancellable {
                AndroidSchedulers.mainThread().scheduleDirect { liveData.removeObserver(observer) }
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
}
