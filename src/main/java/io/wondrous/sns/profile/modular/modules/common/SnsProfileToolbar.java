package io.wondrous.sns.profile.modular.modules.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.meetme.utils.ContextWrapperUtils;


/**
 * The profile screens' toolbar: its navigation button leaves the screen it is on.
 */
public class SnsProfileToolbar extends Toolbar {

    public SnsProfileToolbar(Context context) {
        this(context, null);
    }

    public SnsProfileToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNavigationOnClickListener(this::onNavigationClick);
    }

    /** Navigation click: the hosting activity goes back. */
    public void onNavigationClick(View view) {
        Activity activity = ContextWrapperUtils.getActivity(getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
