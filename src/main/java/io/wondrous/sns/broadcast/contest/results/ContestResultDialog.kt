/*
 * Shows one contest result, a position, a diamond reward and a clickable banner, read from the
 * ContestResultsArgs that createInstance stores in the arguments. A banner click opens the site
 * URL either in an in-app web view dialog or through an external intent, chosen by
 * isModalDisplayEnabled. On dismissal the contest id goes back to the target fragment with
 * RESULT_OK. The image loader is injected through ContestResultDialogComponentImpl.
 */
package io.wondrous.sns.broadcast.contest.results

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.meetme.util.android.FragmentResults
import com.meetme.util.android.IntentUtils
import com.meetme.util.android.os.getDataArg
import com.meetme.util.android.os.toDataArgs
import components.ContestResultDialogComponentImpl
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.ImageOptionsBuilder
import io.wondrous.sns.broadcast.contest.view.ContestBannerView
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.fragment.SnsWebviewDialogFragment
import javax.inject.Inject
import sns.core.R

/**
 * Dialog displayed when the streamer receives the contest result
 */
class ContestResultDialog : SnsDialogDaggerFragment<ContestResultDialog>() {

    companion object {
        /**
         * Extra key under which onDismiss returns the contest id in the result Intent.
         */
        const val RESULT_CONTEST_ID = "extras:contestId"

        /**
         * Injects [instance] through the fragment component of [fragment], as [createInjector] does.
         */
        @JvmStatic
        fun injectMembers(fragment: ContestResultDialog, instance: ContestResultDialog) {
            // Both casts assume the fragment component is an SnsFragmentComponentImpl whose app
            // component is an SnsDiComponent; any other type throws ClassCastException.
            val component = fragment.fragmentComponent() as SnsFragmentComponentImpl
            ContestResultDialogComponentImpl(component.appComponent as SnsDiComponent, component.parentComponent)
                .inject(instance)
        }
        private const val CONTEST_RESULT_WEB_VIEW_MODAL_FRAGMENT_TAG = "ContestResultWebViewModalFragmentTag"

        @JvmStatic
        fun createInstance(args: ContestResultsArgs): ContestResultDialog {
            return ContestResultDialog().apply {
                arguments = args.toDataArgs()
            }
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SnsSimpleFragmentDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_contest_results_dialog, container, false)
    }

    /**
     * Fires on any dismissal, not only the OK button, so the target receives the contest id
     * however the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        FragmentResults.sendToTarget(
            Intent().putExtra(RESULT_CONTEST_ID, (requireArguments().getDataArg() as ContestResultsArgs).contestId),
            this,
            Activity.RESULT_OK
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = (requireArguments().getDataArg() as ContestResultsArgs)
        view.findViewById<TextView>(R.id.contest_result_place).text = args.position.toString()
        val diamondsText = view.findViewById<TextView>(R.id.contest_result_diamonds)
        // Grouping separators follow the default locale, so 12500 shows as 12,500 in English.
        diamondsText.text = String.format("%,d", args.diamondAmountReward)
        view.findViewById<ContestBannerView>(R.id.contest_banner_view).apply {
            // With a banner URL, the image loads with the default banner drawable as its
            // placeholder. Without one, that drawable is set as the image view's background
            // instead.
            val banner = args.banner?.also { banner ->
                val options = ImageOptions(ImageOptionsBuilder().apply {
                    placeholderResId = R.drawable.sns_contest_banner
                })
                imageLoader.loadImage(banner, imageView, options)
            }
            if (banner == null) {
                imageView.setBackgroundResource(R.drawable.sns_contest_banner)
            }
            setOnClickListener {
                val siteUrl = args.siteUrl
                // When true, the web view dialog is shown with this fragment as its host.
                // Otherwise the URL is handed to an external activity built by IntentUtils.forUri.
                if (args.isModalDisplayEnabled) {
                    SnsWebviewDialogFragment.show(
                        this@ContestResultDialog,
                        siteUrl,
                        CONTEST_RESULT_WEB_VIEW_MODAL_FRAGMENT_TAG
                    )
                } else {
                    requireContext().startActivity(IntentUtils.forUri(Uri.parse(siteUrl)))
                }
            }
        }

        view.findViewById<Button>(R.id.button_ok).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Same injection path as injectMembers, applied to this instance.
     */
    override fun createInjector(): Injector<ContestResultDialog> = Injector {
        val component = fragmentComponent() as SnsFragmentComponentImpl
        ContestResultDialogComponentImpl(component.appComponent as SnsDiComponent, component.parentComponent)
            .inject(this)
    }
}
