/*
 * A headless fragment that runs the system visual media picker and returns the picked URIs as a
 * fragment result. addIfMissing adds it under TAG with parcelled arguments. onCreate chooses a
 * single or multiple picker contract from those arguments and launches it. The callback posts the
 * URI list under REQUEST_KEY and then removes the fragment.
 */
package sns.media.picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import io.wondrous.sns.verification.photo.BundleParcelables

/**
 * Adapter fragment which encapsulates system media picker ActivityContract.
 */
class MediaPickerAdapterFragment : Fragment() {

    companion object {
        private const val ARG_KEY = "args_key"
        const val TAG = "MediaPickerAdapter"
        const val REQUEST_KEY = "MEDIA_PICKER_ADAPTER"
        const val RESULT_DATA_KEY = "MEDIA_URIS"

        /**
         * Adds nothing when a fragment with TAG already exists, so only one picker runs per
         * FragmentManager.
         */
        @JvmStatic
        fun addIfMissing(
            fm: FragmentManager,
            args: MediaPickerAdapterArguments
        ) {
            if (fm.findFragmentByTag(TAG) == null) {
                fm.beginTransaction().apply {
                    add(
                        MediaPickerAdapterFragment::class.java,
                        bundleOf(ARG_KEY to args),
                        TAG
                    )
                    commit()
                }
            }
        }

        fun isAttached(
            fm: FragmentManager
        ): Boolean {
            return fm.findFragmentByTag(TAG) != null
        }
    }

    private lateinit var mediaPicker: ActivityResultLauncher<PickVisualMediaRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On SDK 33 and above the arguments are read through BundleParcelables; below that the
        // deprecated getParcelable with ARG_KEY is used. Missing arguments throw
        // IllegalArgumentException.
        val bundle: MediaPickerAdapterArguments = if (Build.VERSION.SDK_INT >= 33) {
            BundleParcelables.readParcelable(requireArguments()) as MediaPickerAdapterArguments?
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARG_KEY)
        } ?: throw IllegalArgumentException("Arguments for ${MediaPickerAdapterFragment::class.simpleName} must be not null")

        val maxItems: Int = bundle.maxItems
        val mimeTypes: Array<out String> = bundle.mimeTypes.toTypedArray()

        // Only a limit above 1 uses the multiple picker, so a limit of 1 or 0 gives the single
        // picker. A non-empty MIME list picks the subclasses that add the extra filter.
        // Registration happens in onCreate because launchers must be registered before the
        // fragment is started.
        mediaPicker = if (maxItems > 1) {
            registerForActivityResult(
                if (mimeTypes.isNotEmpty()) {
                    PickMultipleVisualMediaExtraMimeTypes(maxItems, *mimeTypes)
                } else {
                    ActivityResultContracts.PickMultipleVisualMedia(maxItems)
                }
            ) { onMediaUrisResult(it) }
        } else {
            registerForActivityResult(
                if (mimeTypes.isNotEmpty()) {
                    PickVisualMediaExtraMimeTypes(*mimeTypes)
                } else {
                    ActivityResultContracts.PickVisualMedia()
                }
            ) { uri -> onMediaUrisResult(uri?.let { listOf(it) }) }
        }

        // Launches only on first creation; after recreation the newly registered callback still
        // receives the pending result instead of the picker opening again.
        if (savedInstanceState == null) {
            mediaPicker.launch(
                PickVisualMediaRequest(
                    bundle.visualMediaType.mediaPickerVisualType
                )
            )
        }
    }

    private fun onMediaUrisResult(uris: List<Uri>?) {
        // A cancelled or empty pick becomes an empty list, so listeners always find a list under
        // RESULT_DATA_KEY.
        val safeUris = uris.orEmpty()
        val bundle = Bundle().apply {
            putParcelableArrayList(RESULT_DATA_KEY, ArrayList(safeUris))
        }
        // Delivered to whoever listens for REQUEST_KEY on the parent FragmentManager, after which
        // the fragment removes itself so addIfMissing can add a new one next time.
        setFragmentResult(REQUEST_KEY, bundle)
        removeSelf()
    }

    /**
     * Looks the fragment up by TAG and does nothing if it is already gone.
     */
    private fun removeSelf() {
        parentFragmentManager
            .findFragmentByTag(TAG)
            ?.let { self ->
                parentFragmentManager.beginTransaction().run {
                    remove(self)
                    commit()
                }
            }
    }

    /**
     * Uses the base single picker intent and adds the MIME types as EXTRA_MIME_TYPES.
     */
    class PickVisualMediaExtraMimeTypes(
        private vararg val mimeTypes: String
    ) : ActivityResultContracts.PickVisualMedia() {

        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
            return super.createIntent(context, input).apply {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
        }
    }

    /**
     * Same as the single variant, but it keeps the base contract's maxItems limit.
     */
    class PickMultipleVisualMediaExtraMimeTypes(
        maxItems: Int,
        private vararg val mimeTypes: String
    ) : ActivityResultContracts.PickMultipleVisualMedia(maxItems) {

        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
            return super.createIntent(context, input).apply {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
        }
    }
}
