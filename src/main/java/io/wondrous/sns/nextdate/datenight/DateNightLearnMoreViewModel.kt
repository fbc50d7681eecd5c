package io.wondrous.sns.nextdate.datenight

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.meetme.util.androidx.lifecycle.toLiveDataStream

import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository

import javax.inject.Inject

/**
 * Exposes the date night more-details URL from the next date config.
 */
class DateNightLearnMoreViewModel @Inject constructor(configRepository: ConfigRepository) : ViewModel() {

    val moreDetailsUrl: LiveData<String?>

    init {
        // Each config emission is mapped to its URL. The subscription runs on Schedulers.io(), and
        // LiveDataUtils turns the stream into LiveData.
        moreDetailsUrl = configRepository
                        .nextDateConfig.subscribeOn(Schedulers.io())
                        .map { it.dateNightConfig.moreDetailsUrl }
                        .toLiveDataStream()
    }
}
