/*
 * Coordinator behavior that sets a child's bottom padding from a sibling view chosen by layout
 * attributes. The constructor reads the two target ids, layoutDependsOn marks the dependency, and
 * onDependentViewChanged copies the dependency's bottom edge or height into the padding.
 */
package io.wondrous.sns.views.coordinator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.meetme.util.android.commonui.R

class BottomPaddingBehavior : CoordinatorLayout.Behavior<View>{

    @JvmField
    var targetHeightId: Int = 0
    @JvmField
    var targetBottomId: Int = 0


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Ids left unset in XML default to 0, which means that target is not used.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.BottomPaddingBehavior)
        targetHeightId = array.getResourceId(R.styleable.BottomPaddingBehavior_targetViewHeight, 0)
        targetBottomId = array.getResourceId(R.styleable.BottomPaddingBehavior_targetViewBottom, 0)
        array.recycle()
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id != 0 && dependency.id == targetHeightId || dependency.id == targetBottomId
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val paddingHeight = when {
            // The bottom id wins when both are set; for example, a dependency with bottom 640
            // gives the child 640px of bottom padding whatever its height.
            targetBottomId != 0 -> dependency.bottom
            targetHeightId != 0 -> dependency.measuredHeight
            else -> 0
        }
        child.setPadding(
            child.paddingLeft, child.paddingTop, child.paddingRight, paddingHeight
        )
        return true
    }

}
