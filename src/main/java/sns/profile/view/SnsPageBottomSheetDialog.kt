package sns.profile.view

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet dialog that [SnsPageBottomSheetFragment] shows its page in, with the fragment's
 * theme.
 */
open class SnsPageBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
