/*
 * Shows or hides a loading view from one-shot boolean events.
 */
package io.wondrous.sns.nextdate.datenight

import android.view.View

import androidx.lifecycle.Observer

import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.util.extensions.setVisible

class PostVerificationLoadingObserver(private val postVerificationLoading: View) : Observer<LiveDataEvent<Boolean>> {
    override fun onChanged(event: LiveDataEvent<Boolean>) {
        // When the event yields null, the view is left unchanged.
        val postVerificationLoadingVisible = event.getContentIfNotHandled() ?: return
        postVerificationLoading.setVisible(postVerificationLoadingVisible)
    }
}
