/*
 * A bottom sheet dialog that its show helper creates and displays. The helper writes the group,
 * source, user id and role into the arguments as strings under the ARG_ keys, storing the two
 * enums by name. The sheet is then added to the activity's support fragment manager under the
 * caller's tag.
 */
package io.wondrous.sns.challenges.bottomsheet

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.wondrous.sns.challenges.main.data.UserInfo
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup

/**
 * The challenges sheet for one challenge group, opened from [source] for the user [UserInfo]
 * names.
 */
class ChallengesBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ChallengesBottomSheetDialogFragment"
        private const val ARG_GROUP = "ARG_GROUP"
        private const val ARG_SOURCE = "ARG_SOURCE"
        private const val ARG_USER_ID = "ARG_USER_ID"
        private const val ARG_USER_ROLE = "ARG_USER_ROLE"

        @JvmStatic
        fun show(activity: FragmentActivity, group: ChallengeGroup, source: String, userInfo: UserInfo, tag: String) {
            ChallengesBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_GROUP, group.name)
                    putString(ARG_SOURCE, source)
                    // A null user id is stored as a null string entry under ARG_USER_ID.
                    putString(ARG_USER_ID, userInfo.userId)
                    putString(ARG_USER_ROLE, userInfo.role.name)
                }
            }.show(activity.supportFragmentManager, tag)
        }
    }
}
