/*
 * Hosts the dates-history fragment full screen and passes dialog results and the Up button back to
 * it. onCreate adds the fragment and keeps a reference to it. Dismissed dialogs are forwarded to
 * that fragment, so onCreate must run before any dismissal arrives.
 */
package io.wondrous.sns.nextdate.dateshistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.meetme.util.android.DialogDismissListener
import com.obbevio.util.FragmentBuilder
import io.wondrous.sns.fragment.SnsActivity

class DatesActivity : SnsActivity(), DialogDismissListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, DatesActivity::class.java)
        }
    }

    /**
     * Assigned in onCreate; forwarding a dialog result before that point would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: DatesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Attaches the dates fragment, tagged "DatesFragment", to the content view
        val builder = FragmentBuilder(this)
        builder.fromActivity(this)
        builder.fragment = DatesFragment.newInstance()
        builder.tag = "DatesFragment"
        fragment = builder.addFragment<DatesFragment>(android.R.id.content) as DatesFragment
    }

    /**
     * Routes dialog results into the fragment's onActivityResult, so the fragment handles them
     * like ordinary activity results.
     */
    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The toolbar Up arrow acts as a back press, and any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        super.onBackPressed()
        true
    } else {
        super.onOptionsItemSelected(item)
    }
}
