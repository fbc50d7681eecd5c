package io.wondrous.sns.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet of the user's next dates; its close button dismisses it.
 */
public class MyDatesBottomSheetFragment extends BottomSheetDialogFragment {
}
