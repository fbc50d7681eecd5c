package com.obbevio.fragment.dialog;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * The base of the app's dialog fragments.
 */
public class TaggedDialogFragment extends AppCompatDialogFragment {
}
