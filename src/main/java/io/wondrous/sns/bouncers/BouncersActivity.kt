package io.wondrous.sns.bouncers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meetme.util.android.DialogDismissListener
import io.adjoe.protection.c0_2
import io.wondrous.sns.fragment.SnsActivity
import sns.core.R

class BouncersActivity : SnsActivity(), DialogDismissListener {

    private lateinit var fragment: BouncersFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sns_activity_users_list)

        setSupportActionBar(findViewById(R.id.sns_toolbar))

        val toolbar = supportActionBar
        toolbar?.t(true)

        val builder = c0_2.N(this)
        builder.a0(this)
        builder.f = BouncersFragment.newInstance()
        // The result of Q is cast to BouncersFragment, so any other type throws ClassCastException
        // here.
        fragment = builder.Q(R.id.fragment_container) as BouncersFragment
    }

    /**
     * This forwards dialog results to the fragment and relies on onCreate having set it, since an
     * uninitialized lateinit access throws.
     */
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
