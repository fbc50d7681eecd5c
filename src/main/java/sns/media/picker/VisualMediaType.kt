/*
 * Wraps the three visual media types of ActivityResultContracts.PickVisualMedia in sealed
 * Parcelable objects, so a chosen type can be stored in a Bundle or Intent and later turned back
 * into the picker's own type through mediaPickerVisualType.
 */
package sns.media.picker

import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.parcelize.Parcelize

/**
 * Parcelable wrapper for [ActivityResultContracts.PickVisualMedia.VisualMediaType]
 * */
sealed interface VisualMediaType : Parcelable {

    /**
     * Each getter returns the matching picker singleton, so the picker value is rebuilt from the
     * object and is not read back from the parcel.
     */
    val mediaPickerVisualType: ActivityResultContracts.PickVisualMedia.VisualMediaType

    @Parcelize
    object ImageAndVideo : VisualMediaType {
        override val mediaPickerVisualType: ActivityResultContracts.PickVisualMedia.ImageAndVideo
            get() = ActivityResultContracts.PickVisualMedia.ImageAndVideo
    }

    @Parcelize
    object ImageOnly : VisualMediaType {
        override val mediaPickerVisualType: ActivityResultContracts.PickVisualMedia.ImageOnly
            get() = ActivityResultContracts.PickVisualMedia.ImageOnly
    }

    @Parcelize
    object VideoOnly : VisualMediaType {
        override val mediaPickerVisualType: ActivityResultContracts.PickVisualMedia.VideoOnly
            get() = ActivityResultContracts.PickVisualMedia.VideoOnly
    }
}
