package sns.places.geocoder

import android.content.Context
import android.location.Geocoder
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import java.io.IOException

/**
 * Suggests places for the text typed in an [AutoCompleteTextView], looked up by name with the
 * platform [Geocoder]. The filter runs on the widget's background thread.
 */
class GeocoderAdapter(context: Context) :
    ArrayAdapter<GeoResultItem>(context, android.R.layout.simple_dropdown_item_1line) {

    private val geocoder = Geocoder(context)

    /**
     * Makes this adapter the input's suggestion source.
     */
    fun attachToInput(input: AutoCompleteTextView) {
        input.setAdapter(this)
    }

    /**
     * The places whose name matches [query]; none when the text is blank, no geocoder is present
     * or the lookup fails.
     */
    fun search(query: CharSequence?): List<GeoResultItem> {
        if (query.isNullOrBlank() || !Geocoder.isPresent()) return emptyList()
        return try {
            @Suppress("DEPRECATION")
            geocoder.getFromLocationName(query.toString(), MAX_RESULTS).orEmpty().map { GeoResultItem(it) }
        } catch (e: IOException) {
            emptyList()
        } catch (e: IllegalArgumentException) {
            emptyList()
        }
    }

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val items = search(constraint)
            return FilterResults().apply {
                values = items
                count = items.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            setNotifyOnChange(false)
            clear()
            (results?.values as? List<GeoResultItem>)?.let { addAll(it) }
            if (count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence =
            resultValue?.toString() ?: ""
    }

    override fun getFilter(): Filter = filter

    private companion object {
        const val MAX_RESULTS = 10
    }
}
