/*
 * Exposes the coffee reward places from the next date config as LiveData, subscribing on the IO
 * scheduler. Empty lists are filtered out, so observers only ever receive non-empty lists.
 */
package io.wondrous.sns.nextdate.datenight.sendcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject

class DateNightCoffeeRewardViewModel @Inject constructor(configRepository: ConfigRepository) : ViewModel() {

    val coffeeRewardPlaces: LiveData<List<String>> = configRepository
            .nextDateConfig
            .subscribeOn(Schedulers.io())
            .map { it.dateNightConfig.coffeeRewardCard.placesToVisit }
            .filter { it.isNotEmpty() }
            .toLiveDataStream()
}
