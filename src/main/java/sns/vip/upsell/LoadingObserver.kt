package sns.vip.upsell

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

/**
 * Shows the progress bar while the upsell screen loads and hides it once loading ends.
 */
internal class LoadingObserver(private val progressBar: View) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        progressBar.isVisible = value
    }
}
