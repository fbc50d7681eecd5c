package io.wondrous.sns.consumables.key

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.GiftsRepository

/** The state of the key screen for [args]'s product, over the gifts data. */
class ConsumablesKeyViewModel(
    private val args: ConsumablesKeyArgs,
    private val giftsRepository: GiftsRepository
) : ViewModel()
