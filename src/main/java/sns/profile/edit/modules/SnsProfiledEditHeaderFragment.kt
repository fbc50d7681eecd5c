package sns.profile.edit.modules

import android.os.Bundle

import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialFragment

import com.meetme.util.android.os.toDataArgs

import java.io.Serializable

/** A header of the profile editor; its text is looked up by [Args.textKey]. */
open class SnsProfiledEditHeaderFragment(override val snsTheme: SnsTheme) : SnsMaterialFragment() {

    data class Args(val textKey: String) : Serializable

    companion object {
        @JvmStatic
        fun createArgs(args: Args): Bundle = args.toDataArgs()
    }
}
