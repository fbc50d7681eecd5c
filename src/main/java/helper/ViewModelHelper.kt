package helper

import io.wondrous.sns.ImageOptions
import io.wondrous.sns.ImageOptionsBuilder

object ViewModelHelper {

    /**
     * A builder that starts from [options]; [defaults] is the set they were taken from.
     */
    @JvmStatic
    fun newBuilder(defaults: ImageOptions, options: ImageOptions): ImageOptionsBuilder = options.newBuilder()
}
