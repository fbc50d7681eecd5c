package com.obbevio.vip.join;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.content.Context;

import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.util.analytics.AnalyticsManager;

/**
 * The VIP join offer shown as a dialog; it holds what the component injects.
 */
public class VipJoinDialogFragment extends TaggedDialogFragment {

    public AnalyticsManager mAnalyticsManager;

    @Override
    public void onAttach(Context context) {
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
        super.onAttach(context);
    }
}
