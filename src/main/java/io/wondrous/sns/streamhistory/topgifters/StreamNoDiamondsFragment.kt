/*
 * Bottom sheet showing an empty view whose button opens a page given by live config. showDialog
 * attaches it to a fragment's child fragment manager, tagged with its class name. Injection fills
 * configRepository through the stream overview component. The button calls openNoDiamondsInfo,
 * which maps live config to a URL and opens it with an ACTION_VIEW intent.
 */
package io.wondrous.sns.streamhistory.topgifters

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meetme.util.android.ui.EmptyView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.StreamOverviewComponentImpl
import io.wondrous.sns.fragment.ModalBottomSheetFragment
import javax.inject.Inject
import sns.core.R

class StreamNoDiamondsFragment : ModalBottomSheetFragment<StreamNoDiamondsFragment>() {

    companion object {
        @JvmStatic
        fun showDialog(fragment: Fragment) {
            with(fragment.childFragmentManager) {
                // The tag lookup stops a second sheet from being shown while one is already
                // attached, for example on a double tap.
                if (findFragmentByTag(StreamNoDiamondsFragment::class.java.simpleName) == null) {
                    StreamNoDiamondsFragment().show(this, StreamNoDiamondsFragment::class.java.simpleName)
                }
            }
        }
    }

    @Inject
    lateinit var configRepository: ConfigRepository
    /**
     * Height fraction reported to the base sheet; 0.80f means 80 percent.
     */
    override val dialogHeightInPercentage: Float
        get() = 0.80f

    override fun createInjector() = Injector<StreamNoDiamondsFragment> { fragment ->
        // The SNS component is expected to be the concrete implementation here
        val component = snsComponent() as SnsDiComponent
        // The cast throws ClassCastException if snsComponent() returns another implementation.
        StreamOverviewComponentImpl(component.self).inject(fragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Lets a tap outside the sheet dismiss it.
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_stream_history_no_diamonds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<EmptyView>(R.id.sns_stream_no_diamonds_view)) {
            setImageVisibility(View.VISIBLE, true)
            setButtonClickListener { openNoDiamondsInfo() }
        }
    }

    /** The empty view's button click: opens the live config's page on diamonds in a stream. */
    fun openNoDiamondsInfo() {
                // The subscription is added to disposables. An error from the config or the
                // mapping switches to a fixed fallback URL, and each emitted URL is opened with an
                // ACTION_VIEW intent.
                disposables += configRepository.liveConfig
                    .map {
                        it.noDiamondsInStreamUrl
                    }
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(Observable.just("https://youtu.be/TsDu_b34zOI"))
                    .subscribe { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
