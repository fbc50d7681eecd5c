/*
 * Hosts a ClaimCodeFragment on a screen with a toolbar whose up arrow behaves like back. Callers
 * get the launch intent from getIntent or launch the screen with start. onCreate inflates the
 * layout, makes the toolbar the action bar and adds the fragment into the fragment container.
 */
package io.wondrous.sns.claimcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.obbevio.util.FragmentBuilder
import io.wondrous.sns.fragment.SnsActivity
import sns.core.R

class ClaimCodeActivity : SnsActivity() {

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(
            context,
            ClaimCodeActivity::class.java
        )

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(getIntent(context))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_claim_code)
        setSupportActionBar(findViewById(R.id.sns_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        FragmentBuilder(this).apply {
            fromActivity(this@ClaimCodeActivity)
        }.apply {
            fragment = ClaimCodeFragment.newInstance()
        }.addFragment<ClaimCodeFragment>(R.id.fragment_container)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow reports android.R.id.home, which is handled as a back press
            // and consumed by returning true; any other item falls through to the superclass.
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
