/*
 * Bottom-sheet dialog that hosts SnsProfileEditFragment in its content container, passing along
 * SnsEditProfileArgs kept as parcelable arguments. Child fragments are built by the injected
 * FragmentFactory, and a child result on "closeRequestKey" whose "bundleKey" is true dismisses the
 * sheet. The companion methods create the sheet through a factory, show it directly, or open it as
 * a dialog destination through the Navigation component.
 */
package sns.profile.edit

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import com.meetme.util.android.os.getParcelableDataExtra
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.fragment.create
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import sns.profile.edit.main.SnsEditProfileArgs
import sns.profile.view.SnsPageBottomSheetFragment

/**
 * A bottom sheet dialog for editing the user's profile
 */
class SnsProfileEditBottomSheetFragment @Inject constructor(
    override var snsTheme: SnsTheme,
    private val fragmentFactory: FragmentFactory
) : SnsPageBottomSheetFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Ensure nested fragments use the injected factory
        childFragmentManager.fragmentFactory = fragmentFactory
        // super.onCreate restores saved child fragments, so the factory must already be set or
        // restored children could not be rebuilt with their injected constructors.
        super.onCreate(savedInstanceState)

        childFragmentManager.setFragmentResultListener(
            "closeRequestKey",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("bundleKey")) {
                // Only an explicit true closes the sheet; false or a missing key leaves it open.
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException if the sheet was instantiated without
        // going through create or navigate.
        val args = requireArguments().getParcelableDataExtra<SnsEditProfileArgs>()
        SnsProfileEditFragment.addSingle(
            childFragmentManager,
            contentContainerView.id,
            args
        )
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(context: Context, factory: FragmentFactory, args: SnsEditProfileArgs = SnsEditProfileArgs()): SnsProfileEditBottomSheetFragment {
            // Arguments are set after the factory builds the instance, so the injected constructor
            // stays free of them; args default to an empty SnsEditProfileArgs.
            val instance = create(factory, context, SnsProfileEditBottomSheetFragment::class.java)
            instance.arguments = args.toParcelableDataArgs()
            return instance
        }

        @JvmStatic
        fun show(context: Context, fm: FragmentManager, tag: String?) {
            // Always shows the sheet with default args, since no args are passed to create.
            create(context, fm.fragmentFactory).show(fm, tag)
        }

        /**
         * Navigate to this bottom sheet using [navController]
         */
        @JvmStatic
        @JvmOverloads
        fun navigate(
            navController: NavController,
            args: SnsEditProfileArgs = SnsEditProfileArgs()
        ) {
            // Uses the navigator registered for dialog fragments, so the sheet is shown as a
            // dialog rather than replacing the current destination.
            val navigator = navController.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java)
            navigate(navigator, args)
        }

        /**
         * Navigate to this bottom sheet using [navigator]
         */
        @JvmStatic
        fun navigate(
            navigator: DialogFragmentNavigator,
            args: SnsEditProfileArgs
        ) {
            // Builds a one-off destination naming this class, so no navigation-graph entry is
            // needed; nav options and extras are left null.
            navigator.navigate(
                navigator.createDestination()
                    .setClassName(SnsProfileEditBottomSheetFragment::class.java.name),
                args.toParcelableDataArgs(),
                null,
                null
            )
        }
    }
}
