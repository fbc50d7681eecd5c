/*
 * Creates the diamond dialog fragment. createDialog forwards isOverlayRequired as
 * showStreamerPage, together with cancelable, to createDiamondDialog. The result therefore depends
 * only on those two flags, and DiamondDialogFragment.create builds the fragment from them.
 */
package io.wondrous.sns.economy;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.economy.diamonddialog.DiamondDialogFragment;

@Deprecated
public class DiamondDialogFactory {

    public DialogFragment createDialog(Context context, boolean isOverlayRequired,
                                       @Nullable SnsEconomyManager economyManager,
                                       boolean preventCaching,
                                       boolean cancelable) {
        return createDiamondDialog(isOverlayRequired, cancelable);
    }

    public DialogFragment createDiamondDialog(boolean showStreamerPage, boolean cancelable) {
        return DiamondDialogFragment.create(showStreamerPage, cancelable);
    }
}
