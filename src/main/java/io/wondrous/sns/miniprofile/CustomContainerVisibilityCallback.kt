/*
 * Adapts a nullable Boolean into a visibility change on the wrapped FrameLayout by passing both to
 * ViewVisibilityUtils.setVisibility.
 */
package io.wondrous.sns.miniprofile

import android.widget.FrameLayout
import com.meetme.util.android.ViewVisibilityUtils

internal class CustomContainerVisibilityCallback(private val customContainer: FrameLayout) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        ViewVisibilityUtils.setVisibility(visible, customContainer)
    }
}
