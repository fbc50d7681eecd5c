package io.wondrous.sns.data.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.meetme.util.androidx.lifecycle.EmptyObserver

// Keeps source attached to target only while this LiveData is active
class ConnectableLiveData(private val source: LiveData<*>, private val target: MediatorLiveData<*>) : LiveData<Any?>() {

    /**
     * A no-op observer keeps this active while owner is started, so source feeds target only
     * during that span.
     */
    fun connectWithLifecycle(owner: LifecycleOwner) {
        observe(owner, EmptyObserver())
    }

    override fun onActive() {
        // A composite target recomputes its value on each value of the source (a feed's list on each page list).
        if (target is CompositeLiveData<*>) target.addSources(false, source) else target.addSource(source, EmptyObserver())
    }

    override fun onInactive() {
        target.removeSource(source)
    }
}
