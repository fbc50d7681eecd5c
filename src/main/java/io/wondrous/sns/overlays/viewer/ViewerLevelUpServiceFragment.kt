/*
 * Shows an animated level-change overlay over the host activity each time the view model reports a
 * new viewer level. Injection runs in onAttach, so viewModel and imageLoader are set before
 * onCreate subscribes to levelUp. Each emitted level gets a fresh LevelChangedView, added full
 * size to the activity's content root, and a subscription to its animation. Those subscriptions
 * are held in disposables and cleared in onDestroy.
 */
package io.wondrous.sns.overlays.viewer

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meetme.util.kt.Delegates
import com.selvetor.di.viewmodel.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.levels.view.LevelChangedView
import io.wondrous.sns.ui.views.lottie.WindowAnimationsDisplayManager
import javax.inject.Inject

/**
 * Shows the current user's viewer level-ups over the activity it is added to.
 */
class ViewerLevelUpServiceFragment : Fragment(), SnsInjectable<ViewerLevelUpServiceFragment> {

    @Inject
    @ViewModel
    lateinit var viewModel: ViewerLevelUpServiceViewModel

    @Inject
    lateinit var imageLoader: SnsImageLoader

    private val disposables = CompositeDisposable()

    /**
     * Built on first read, and it injects through the fragment's viewer level-up component; the
     * property is a var, so another injector can be assigned in its place.
     */
    override var injector: Injector<ViewerLevelUpServiceFragment> by Delegates.settableLazy {
        Injector<ViewerLevelUpServiceFragment> {
            (snsFragmentComponent() as SnsFragmentComponent).viewerLevelUp().inject(it)
        }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the injected fields exist by the time onCreate reads
        // them.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One display manager, tied to the host activity, is shared by every overlay this fragment
        // creates.
        val animationsDisplayManager = WindowAnimationsDisplayManager(requireActivity())
        viewModel.levelUp.observe(this) { level ->
            val view = LevelChangedView(requireActivity(), animationsDisplayManager, imageLoader)
            requireActivity().findViewById<ViewGroup>(android.R.id.content)
                .addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Clearing the disposables in onDestroy disposes any animation still running.
            disposables.add(view.showMyViewerLevelChanged(level).subscribe())
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
