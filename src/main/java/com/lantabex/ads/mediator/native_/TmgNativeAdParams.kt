/*
 * Holds the layout and view ids used to bind a native ad: layoutId and mediaContentId are
 * required, and every other id may be null.
 */
package com.lantabex.ads.mediator.native_

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

data class TmgNativeAdParams(
    @LayoutRes val layoutId: Int,
    @IdRes val titleId: Int? = null,
    @IdRes val bodyId: Int? = null,
    @IdRes val advertiserId: Int? = null,
    @IdRes val iconImageId: Int? = null,
    @IdRes val mediaContentId: Int,
    @IdRes val optionsContentId: Int? = null,
    @IdRes val buttonId: Int? = null,
    @IdRes val mediaContentParentLayout: Int? = null
)
