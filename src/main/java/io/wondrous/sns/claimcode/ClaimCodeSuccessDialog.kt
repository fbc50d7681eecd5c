package io.wondrous.sns.claimcode

import androidx.fragment.app.DialogFragment
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.claimcode.ClaimCodeAward
import javax.inject.Inject
import javax.inject.Named

/**
 * The dialog shown once a code has been claimed; its arguments carry the awards ("arg_reward") and
 * whether the code was already redeemed ("arg_already_redeemed"), as ClaimCode.Module reads them.
 */
class ClaimCodeSuccessDialog : DialogFragment() {

    @field:ViewModel
    @Inject
    lateinit var viewModel: ClaimCodeSuccessViewModel

    @field:Named("claim-code-awards")
    @Inject
    lateinit var awards: List<@JvmSuppressWildcards ClaimCodeAward>

    @field:Named("claim-code-already-redeemed")
    @JvmField
    @Inject
    var isAlreadyRedeemed: Boolean = false
}
