package io.wondrous.sns.bouncers

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.meetme.util.androidx.lifecycle.toLiveDataStream

import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository

import javax.inject.Inject

class BouncersActivityViewModel @Inject constructor(
    configRepository: ConfigRepository
): ViewModel() {
    val newDesign: LiveData<Boolean>

    init {
        // Subscribes to liveConfig on Schedulers.io(), not the caller's thread. Every config emission
        // pushes bouncersConfig.newDesign into newDesign.
        newDesign = configRepository.liveConfig
                .subscribeOn(Schedulers.io())
                .map { it.bouncersConfig.newDesign }
                .toLiveDataStream()
    }
}
