package io.wondrous.sns.feed2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveData
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.util.SnsFaceUnityAIDownloadManager

/**
 * Tells whether face effects are enabled by config and starts the loading of their AI files.
 */
class FaceUnityAILoadViewModel(
    private val downloadManager: SnsFaceUnityAIDownloadManager,
    private val configRepository: ConfigRepository,
    private val loadingUseCase: FaceUnityLoadingUseCase
) : ViewModel() {

    val faceUnityEnabled: LiveData<Boolean> = configRepository.faceUnityConfig
        .map { it.enabled }
        .distinctUntilChanged()
        .toLiveData()

    /**
     * Asks for the human AI processor files ahead of use. The loading use case holds no load
     * step yet, so nothing is fetched here.
     */
    fun prefetchHumanAIProcessors() {
    }
}
