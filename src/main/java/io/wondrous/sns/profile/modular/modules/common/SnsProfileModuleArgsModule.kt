package io.wondrous.sns.profile.modular.modules.common

import android.os.Bundle
import com.meetme.util.android.os.toDataArgs

object SnsProfileModuleArgsModule {

    /**
     * The arguments bundle of a profile module fragment, holding [args] as its data argument.
     */
    @JvmStatic
    fun createArgs(args: SnsProfileModuleArgs): Bundle = args.toDataArgs()
}
