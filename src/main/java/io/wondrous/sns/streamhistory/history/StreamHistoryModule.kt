/*
 * Provider functions for the stream history screen. One builds the paged content use case over the
 * repository. The other fetches the view model scoped to the given fragment.
 */
package io.wondrous.sns.streamhistory.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.RxPagedContentUseCase
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsStreamHistoryData
import io.wondrous.sns.streamhistory.StreamHistoryDataSource
import kotlin.jvm.JvmStatic

internal object StreamHistoryModule {

    /**
     * Each call pages the history afresh through a new data source factory.
     */
    @JvmStatic
    fun provideStreamHistoryRxPagedContentUseCase(
        repository: StreamHistoryRepository
    ): RxPagedContentUseCase<SnsStreamHistoryData, StreamHistoryDataSource.Factory> =
        RxPagedContentUseCase(StreamHistoryDataSource.Factory(repository))

    /**
     * ViewModelProvider keeps one instance per fragment's store, so repeated calls give back the
     * same view model while that store lives. The assisted factory builds it only on the first
     * request.
     */
    @ViewModel
    @JvmStatic
    fun provideStreamHistoryViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): StreamHistoryViewModel =
        ViewModelProvider(fragment, factory).get(StreamHistoryViewModel::class.java)
}
