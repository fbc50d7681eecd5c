package io.wondrous.sns.verification

import androidx.fragment.app.Fragment
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.verification.terms.VerificationTermsActivity
import io.wondrous.sns.verification.terms.VerificationTermsComponent

/**
 * The injectors of the verification screens' fragments, held by the fragment's SNS component.
 */
class VerificationComponents(private val fragmentComponent: SnsFragmentComponentImpl) {

    fun terms(): VerificationTermsComponent = fragmentComponent
}

/**
 * The verification injectors for this fragment; it must be attached. The terms screen's activity
 * holds the component of its flow.
 */
fun Fragment.component(): VerificationComponents =
    VerificationComponents((activity as? VerificationTermsActivity)?.component
        ?: snsFragmentComponent() as SnsFragmentComponentImpl)
