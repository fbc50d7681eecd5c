/*
 * Shows the recharge store as a bottom-sheet dialog fragment keyed by a fixed tag. The companion
 * shows, hides or checks it. The source is passed as a Serializable argument and read back by the
 * source property, which chooses the dialog style and whether the VIP progress panel listener is
 * added. Dependencies are pulled from the SnsLive component in onAttach, before super.onAttach
 * runs. Once the view exists, the economy config's enabled flag is passed to the economy manager
 * to build the recharge fragment, which is added into the sheet's container. Dismissal, whether it
 * starts in the child or in the dialog, is reported to a parent callback.
 */
package io.wondrous.sns.chat.store

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.FragmentUtils
import dagger.internal.Preconditions
import com.obbevio.util.FragmentBuilder
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsAppModule
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.economy.RechargeFragment.RechargeFragmentListener
import io.wondrous.sns.economy.RechargeMenuOpenUrlExtension
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.fragment.SnsWebviewDialogFragment
import io.wondrous.sns.vipprogress.panel.RechargeVipProgressPanel
import java.io.Serializable
import javax.inject.Inject
import sns.core.R

class RechargeBottomSheet : SnsBottomSheetDialogFragment(), RechargeFragmentListener {

    companion object {
        private const val KEY_SOURCE = "source"

        const val TAG = "SnsRechargeBottomSheet"

        /**
         * The fragment found by TAG is passed on as it is, even when none is showing.
         */
        @JvmStatic
        fun hideStore(fragmentManager: FragmentManager) {
            FragmentUtils.removeFragment(fragmentManager,
                    fragmentManager.findFragmentByTag(TAG))
        }

        @JvmStatic
        fun isStoreVisible(fragmentManager: FragmentManager) = fragmentManager.findFragmentByTag(TAG) != null

        @JvmStatic
        fun showStore(fragmentManager: FragmentManager, source: RechargeMenuSource) {
            // Nothing here stops a second sheet being shown; callers can check isStoreVisible
            // first.
            RechargeBottomSheet().apply {
                arguments = bundleOf(KEY_SOURCE to source)
            }.show(fragmentManager, TAG)
        }
    }

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var economyManager: EconomyManager

    @Inject
    lateinit var snsAppSpecifics: SnsAppSpecifics

    private var callback: RechargeBottomSheetCallback? = null
    private var rechargeFragment: Fragment? = null

    /**
     * Read again on every access. requireArguments throws if no arguments were set, which
     * showStore always does. A missing or mistyped value falls back to UNKNOWN.
     */
    private val source: RechargeMenuSource
        get() {
            val bundle = requireArguments()
            // From API 33 (TIRAMISU) the typed getSerializable overload is used; older versions
            // use the untyped call plus a cast.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(KEY_SOURCE, RechargeMenuSource::class.java)
            } else {
                bundle.getSerializable(KEY_SOURCE) as RechargeMenuSource?
            }
            return (serializable as? RechargeMenuSource) ?: RechargeMenuSource.UNKNOWN
        }

    /**
     * Registers a URL opener, passing this fragment along with it, so URLs opened from the
     * recharge screen show in a webview dialog on top of this sheet.
     */
    private fun setupTosExtension() {
        RechargeMenuOpenUrlExtension.registerExtension(object : RechargeMenuOpenUrlExtension {
            override fun openUrl(url: String) {
                SnsWebviewDialogFragment.show(this@RechargeBottomSheet, url)
            }
        }, this)
    }

    override fun onAttach(context: Context) {
        val snsLive = SnsLiveLookup.getSnsLive(context) as SnsDiComponent
        val appModule = snsLive.appModule as SnsAppModule

        this.economyManager = appModule.economyManager()

        this.configRepository = Preconditions.checkNotNullFromComponent(snsLive.dataComponent.config())
        this.snsAppSpecifics = Preconditions.checkNotNullFromComponent(appModule.appSpecifics)

        super.onAttach(context)
        // The callback may be null, in which case dismissal is reported to no one.
        callback = FragmentUtils.getParent(this, RechargeBottomSheetCallback::class.java)

        // MATCH_BOOST skips the VIP progress panel. Every other source registers the listener on
        // the child fragment manager, so it sees children attached later, such as the recharge
        // fragment.
        when(source) {
            RechargeMenuSource.MATCH_BOOST -> {
                // Do nothing
            }
            else -> {
                childFragmentManager.addFragmentOnAttachListener(
                        RechargeVipProgressPanel.createFragmentAttachListener(snsAppSpecifics.appDefinition)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TOOLS_MENU gets the plain style and every other source the Transparent variant. setStyle
        // has to run here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL,
                when (source) {
                    RechargeMenuSource.TOOLS_MENU -> R.style.Sns_RechargeBottomSheetDialogStyle
                    else -> R.style.Sns_RechargeBottomSheetDialogStyle_Transparent
                })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // On show, the sheet is forced fully expanded, and skipCollapsed means dragging down
            // hides it rather than stopping at a peek height. require throws if the dialog is not
            // a BottomSheetDialog.
            setOnShowListener { dialogInterface ->
                require(dialogInterface is BottomSheetDialog)
                val behaviour = dialogInterface.behavior
                behaviour.skipCollapsed = true
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Sets FLAG_ALT_FOCUSABLE_IM on the dialog window when one exists, using the flag as
            // both value and mask.
            window?.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sns_recharge_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        // Removes the child recharge fragment with the view. A recreated view adds a new one in
        // onViewCreated.
        FragmentUtils.removeFragment(childFragmentManager, rechargeFragment)

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the one triggered by onRechargeFragmentDismissed.
        callback?.onRechargeDismissed()
    }

    override fun onSpecialOfferShown() {
        // no-op
    }

    override fun onRechargeFragmentDismissed(wasShowingSpecialOffer: Boolean) {
        // When the child reports that it closed, the whole sheet closes. Allowing state loss
        // avoids an exception if state has already been saved.
        dismissAllowingStateLoss()
    }

    /**
     * Every product is shown as enabled in this sheet.
     */
    override fun isRechargeProductEnabled(product: Product): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A config error becomes false, so a recharge fragment is still built, with the economy
        // flag off. The observer is bound to the view lifecycle, and each emission builds and adds
        // a fragment and stores it in rechargeFragment.
        configRepository.economyConfig
                .map { it.isEnabled }
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .observe(viewLifecycleOwner) {
                    rechargeFragment = FragmentBuilder(requireContext())
                            .apply {
                                fragmentManager = childFragmentManager
                                fragment = economyManager.createRechargeFragment(source, it)
                            }
                            .addFragment(R.id.sns_recharge_bottom_sheet_view)
                }

        // Registered after the view is created, on every view creation.
        setupTosExtension()
    }

    interface RechargeBottomSheetCallback {
        fun onRechargeDismissed()
    }
}
