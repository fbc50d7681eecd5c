package io.wondrous.sns.economy

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * What a currency info dialog shows: its image, texts and the action of its button.
 */
@Parcelize
data class SnsCurrencyDialogInfo(
    @DrawableRes val image: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @StringRes val buttonResId: Int,
    val buttonAction: SnsCurrencyButtonAction
) : Parcelable
