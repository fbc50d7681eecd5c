package io.wondrous.sns.service

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.broadcast.service.StreamingServiceHolder
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.VideoItem
import javax.inject.Inject

/**
 * Joins a broadcast's channel ahead of time: while a screen keeps the streaming service bound, a
 * video chosen there starts joining before the broadcast screen opens, when the video config
 * enables preemptive join.
 */
class BroadcastJoinViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val streamingServiceProviderFactory: StreamingServiceProviderFactory
) : ViewModel() {

    private val preemptiveJoinEnabled: LiveData<Boolean> = configRepository.videoConfig
        .map { it.isPreemptiveJoinEnabled }
        .subscribeOn(Schedulers.io())
        .toLiveData()

    private val disposables = CompositeDisposable()

    private var serviceHolder: StreamingServiceHolder? = null

    private var preemptHolder: StreamingServiceHolder? = null

    fun isPreemptiveJoinEnabled(): LiveData<Boolean> = preemptiveJoinEnabled

    /** The holder that [bindServiceWithLifecycle] fills. */
    fun configureService(holder: StreamingServiceHolder) {
        serviceHolder = holder
    }

    /** The holder whose service joins the chosen video's channel in [onVideoSelected]. */
    fun configurePreemptOnNavigate(holder: StreamingServiceHolder) {
        preemptHolder = holder
    }

    /** Binds the streaming service into [holder] while [fragment] is started. */
    fun bindServiceWithLifecycle(fragment: Fragment, holder: StreamingServiceHolder) {
        val provider = streamingServiceProviderFactory.create(fragment.requireContext())
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                provider.bind(holder)
            }

            override fun onStop(owner: LifecycleOwner) {
                provider.unbind()
            }
        })
    }

    fun onVideoSelected(item: VideoItem) {
        if (preemptiveJoinEnabled.value != true) return
        val service = preemptHolder?.service ?: return
        disposables.add(
            service.viewModel.switchChannel(item.video.objectId, false)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
