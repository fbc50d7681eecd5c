/*
 * Shows an autocomplete text field fed by a GeocoderAdapter and, when a suggestion is tapped,
 * sends its address as an SnsLocation to the parent FragmentManager as a fragment result. The
 * request key comes from the arguments set in createInstance, falling back to DEFAULT_REQUEST_KEY.
 * getLocationFromData reads the same RESULT_LOCATION entry back, for example from an activity's
 * result extras.
 */
package sns.places.geocoder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.wondrous.sns.data.model.SnsLocation
import util.hideKeyboard

/**
 * Search for a location using a geocoder service
 */
class GeocoderSearchFragment : Fragment() {

    private lateinit var geocoderAdapter: GeocoderAdapter

    /**
     * Read from the arguments on every access, so the key in use is the one present when an item
     * is clicked.
     */
    private val requestKey: String get() =
        arguments?.getString(ARG_REQUEST_KEY) ?: DEFAULT_REQUEST_KEY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_location_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val input = view.findViewById<AutoCompleteTextView>(android.R.id.input)
        // A threshold of 1 starts suggestions after the first typed character.
        input.threshold = 1

        // Assigned only here, so touching geocoderAdapter before onViewCreated throws
        // UninitializedPropertyAccessException.
        geocoderAdapter = GeocoderAdapter(requireContext())

        geocoderAdapter.attachToInput(input)

        input.setOnItemClickListener { _, _, position, _ ->
            input.hideKeyboard()
            // The non-null assertion and cast mean a null item or one that is not a GeoResultItem
            // throws at click time.
            val geoResult = geocoderAdapter.getItem(position)!! as GeoResultItem
            val result = bundleOf(
                RESULT_LOCATION to geoResult.address.toSnsLocation()
            )
            // Nothing is delivered unless the parent has a listener on this key, as
            // GeocoderSearchActivity does for DEFAULT_REQUEST_KEY.
            parentFragmentManager.setFragmentResult(requestKey, result)
        }
    }

    companion object {
        private const val ARG_REQUEST_KEY = "requestKey"

        const val DEFAULT_REQUEST_KEY = "sns.location.geocoder"

        const val RESULT_LOCATION = "sns.location"

        /**
         * Create a new instance of this fragment
         */
        @JvmStatic
        fun createInstance(requestKey: String) =
            GeocoderSearchFragment().apply {
                arguments = bundleOf(ARG_REQUEST_KEY to requestKey)
            }

        /**
         * bundleOf stores the location as a Serializable, so a missing entry or one of another
         * type yields SnsLocation.NONE.
         */
        @JvmStatic
        fun getLocationFromData(bundle: Bundle): SnsLocation =
            bundle.getSerializable(RESULT_LOCATION) as? SnsLocation
                ?: SnsLocation.NONE
    }
}
