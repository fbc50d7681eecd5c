/*
 * Hosts the geocoder search fragment in its own activity and turns the location the user picks
 * into this activity's result. The fragment publishes a result bundle under its request key, and
 * the listener copies that bundle into the result Intent's extras before finishing. Callers launch
 * the activity with createIntent and read the location back with getLocationFromResultIntent,
 * which uses the same bundle key the fragment writes.
 */
package sns.places.geocoder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.meetme.util.androidx.fragment.findOrAdd
import io.wondrous.sns.data.model.SnsLocation
import sns.places.geocoder.R

class GeocoderSearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sns_geocoder_search_activity)

        val toolbar = findViewById<Toolbar>(R.id.sns_toolbar)
        // If the theme already supplies an action bar, the layout's toolbar is hidden instead,
        // because AppCompat throws when setSupportActionBar is called while a window action bar
        // exists.
        if (supportActionBar == null) {
            setSupportActionBar(toolbar)
        } else {
            toolbar.visibility = View.GONE
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findOrAdd(
            FRAGMENT_TAG,
            R.id.fragment_container
        ) {
            GeocoderSearchFragment.createInstance(GeocoderSearchFragment.DEFAULT_REQUEST_KEY)
        }

        // This key must match the one given to createInstance above, or the picked location is
        // never delivered; passing this activity as owner delivers the result only while it is
        // started.
        supportFragmentManager.setFragmentResultListener(
            GeocoderSearchFragment.DEFAULT_REQUEST_KEY,
            this
        ) { _, result ->
            setResult(Activity.RESULT_OK, Intent().replaceExtras(result))
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up just finishes without calling setResult, so the caller receives RESULT_CANCELED.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val FRAGMENT_TAG = "sns.geocoder"

        @JvmStatic
        fun createIntent(context: Context) =
            Intent(context, GeocoderSearchActivity::class.java)

        /**
         * Missing extras, as on a cancelled result, fall back to an empty bundle, so this returns
         * SnsLocation.NONE rather than failing.
         */
        @JvmStatic
        fun getLocationFromResultIntent(intent: Intent): SnsLocation =
            GeocoderSearchFragment.getLocationFromData(intent.extras ?: Bundle.EMPTY)
    }
}
