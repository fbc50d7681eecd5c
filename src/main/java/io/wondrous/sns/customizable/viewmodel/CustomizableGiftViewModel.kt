package io.wondrous.sns.customizable.viewmodel

import androidx.lifecycle.ViewModel
import io.wondrous.sns.customizable.GiftTextCache

/** The customizable gift screen's state, over the app-wide gift text cache. */
class CustomizableGiftViewModel(private val giftTextCache: GiftTextCache) : ViewModel()
