/*
 * Supplies the multi-use picker with a preselected number and the list of choices, both taken once
 * from the arguments.
 */
package io.wondrous.sns.consumables.useboost

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.wondrous.sns.consumables.useboost.data.MultiUseArgs

import javax.inject.Inject

class ConsumablesMultiUseSelectorViewModel @Inject constructor(
    args: MultiUseArgs
) : ViewModel() {

    val selectedNumber: Observable<Int> = Observable.just(args.defaultNumber)

    /**
     * A count of 3 yields [1, 2, 3]; a count of zero or less yields an empty list.
     */
    val items: Observable<List<Int>> = Observable.just(args.count)
        .map { count -> (1..count).map { it } }

}
