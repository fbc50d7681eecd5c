/*
 * Fragment that a host installs under a fixed tag; it nests the live feed and starts broadcasts
 * through a view model it shares with other fragments. Dagger injection fills factory, which the
 * sharedViewModels delegate uses, so viewModel must not be read before injection. The
 * sharedViewModels() list and the lifecycle owner from getUserVisibleLifecycleOwner supply what
 * the SharedViewModelOwner contract asks for.
 */
package sns.live

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.androidx.fragment.findOrAddNow
import com.meetme.util.androidx.fragment.sharedViewModels
import com.meetme.util.androidx.lifecycle.SharedViewModelOwner
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.LiveFeedComponentImpl
import io.wondrous.sns.feed2.BroadcastStartViewModel2
import io.wondrous.sns.feed2.LiveFeedFragment
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject

class LiveNavigationFragment : SnsDaggerFragment<LiveNavigationFragment>(), SharedViewModelOwner {

    private val viewModel: BroadcastStartViewModel2 by sharedViewModels { factory }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The cast throws ClassCastException if snsComponent() does not return an SnsDiComponent.
     */
    override fun createInjector() = Injector<LiveNavigationFragment> {
        val component = snsComponent() as SnsDiComponent
        LiveFeedComponentImpl(component).inject(it)
    }

    override fun getUserVisibleLifecycleOwner(): LifecycleOwner {
        // Each call wraps getUserVisibleLifecycle() in a new LifecycleOwner.
        return LifecycleOwner { getUserVisibleLifecycle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nested LiveFeedFragment is registered under the tag u.
        findOrAddNow("u", true) { LiveFeedFragment() }
    }

    override fun sharedViewModels(): List<Class<out ViewModel>> {
        return listOf(BroadcastStartViewModel2::class.java)
    }

    fun startBroadcast() {
        // When the fragment is not added, this throws IllegalStateException before the view model
        // is touched.
        check(isAdded) { "LiveNavigationFragment must be attached to an activity" }
        viewModel.startBroadcastIfAllowed()
    }

    companion object {
        private const val FRAGMENT_TAG = "sns:LiveNavFragment"

        @JvmStatic
        fun install(hostFragment: Fragment): LiveNavigationFragment =
                hostFragment.findOrAddNow(FRAGMENT_TAG) { LiveNavigationFragment() }
    }
}
