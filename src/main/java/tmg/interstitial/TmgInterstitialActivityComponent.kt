/*
 * Gives the interstitials of one FragmentActivity, and its builder takes that activity before
 * building the component.
 */
package tmg.interstitial

import androidx.fragment.app.FragmentActivity
import com.selvetor.interstitials.TmgInterstitials

/** The interstitials shown over one activity. */
interface TmgInterstitialActivityComponent {

    fun tmgInterstitials(): TmgInterstitials

    interface Builder {

        fun activity(activity: FragmentActivity): Builder

        fun build(): TmgInterstitialActivityComponent
    }
}
