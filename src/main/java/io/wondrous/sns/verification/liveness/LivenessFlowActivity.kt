package io.wondrous.sns.verification.liveness

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selvetor.verification.model.VerificationFlowType
import io.wondrous.sns.fragment.SnsActivity

/**
 * Hosts the liveness step of the verification flow; the flow type rides in the extras, which
 * the fragment gets as its arguments.
 */
class LivenessFlowActivity : SnsActivity() {

    companion object {
        const val EXTRA_FLOW_TYPE = "flow_type"

        @JvmStatic
        fun createIntent(context: Context, flowType: VerificationFlowType): Intent =
            Intent(context, LivenessFlowActivity::class.java).putExtra(EXTRA_FLOW_TYPE, flowType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, LivenessFlowFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
