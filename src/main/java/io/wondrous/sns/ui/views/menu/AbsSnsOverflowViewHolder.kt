/*
 * Base view holder that binds a MenuItem in the overflow list; each subclass must define how its
 * custom views are removed.
 */
package io.wondrous.sns.ui.views.menu

import android.view.MenuItem
import android.view.View

import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder

abstract class AbsSnsOverflowViewHolder(view: View) : RecyclerListViewHolder<MenuItem>(view) {

    abstract fun removeAllCustomViews()
}
