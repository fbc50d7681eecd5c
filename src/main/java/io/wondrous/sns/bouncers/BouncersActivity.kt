/*
 * Hosts the bouncers screen in the shared users-list layout, with its toolbar as an up-enabled
 * action bar and a BouncersFragment in the fragment container. The activity acts as the
 * DialogDismissListener and keeps the added fragment, so every dialog dismiss result is passed on
 * to that fragment.
 */
package io.wondrous.sns.bouncers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meetme.util.android.DialogDismissListener
import com.obbevio.util.FragmentBuilder
import io.wondrous.sns.fragment.SnsActivity
import sns.core.R

class BouncersActivity : SnsActivity(), DialogDismissListener {

    /**
     * Set in onCreate. A dismiss callback that arrives before this is assigned would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: BouncersFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sns_activity_users_list)

        setSupportActionBar(findViewById(R.id.sns_toolbar))

        val toolbar = supportActionBar
        toolbar?.setDisplayHomeAsUpEnabled(true)

        val builder = FragmentBuilder(this)
        builder.fromActivity(this)
        builder.fragment = BouncersFragment.newInstance()
        // The cast lets the added fragment be stored for forwarding. Any other fragment type would
        // throw ClassCastException.
        fragment = builder.addFragment<BouncersFragment>(R.id.fragment_container) as BouncersFragment
    }

    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.onDialogFragmentDismissed(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context) = Intent(context, BouncersActivity::class.java)

        @JvmStatic
        fun start(context: Context) {
            val intent = getIntent(context)
            context.startActivity(intent)
        }
    }
}
