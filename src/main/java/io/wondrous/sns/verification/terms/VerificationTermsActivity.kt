package io.wondrous.sns.verification.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvetor.verification.model.VerificationFlowType
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.verification.VerificationFragmentHolder
import io.wondrous.sns.verification.liveness.LivenessFlowActivity
import javax.inject.Inject

/**
 * Hosts the verification terms; its component gives it the verification theme.
 */
class VerificationTermsActivity : AppCompatActivity() {

    @Inject
    lateinit var snsTheme: SnsTheme

    /**
     * The terms component of this activity's flow (the badge flow when the extras name none); it
     * injects this activity and the terms fragment it shows.
     */
    val component: SnsFragmentComponentImpl by lazy {
        val flowType = intent.getSerializableExtra(LivenessFlowActivity.EXTRA_FLOW_TYPE) as? VerificationFlowType
            ?: VerificationFlowType.FOR_BADGE
        SnsFragmentComponentImpl(SnsLiveLookup.get(this).verificationComponent, VerificationFragmentHolder(this, flowType))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        snsTheme.apply(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, VerificationTermsFragment.newInstance())
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, flowType: VerificationFlowType): Intent =
            Intent(context, VerificationTermsActivity::class.java).putExtra(LivenessFlowActivity.EXTRA_FLOW_TYPE, flowType)
    }
}
