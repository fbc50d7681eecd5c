package io.wondrous.sns.droprate.gift

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meetme.util.android.os.getParcelableDataExtra

/**
 * The args the fragment was given as its parcelable data argument; throws when it has none.
 */
internal fun <T : Parcelable> requireArgs(fragment: Fragment): T =
    fragment.requireArguments().getParcelableDataExtra()
