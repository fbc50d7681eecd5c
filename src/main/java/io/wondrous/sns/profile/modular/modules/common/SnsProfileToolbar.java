package io.wondrous.sns.profile.modular.modules.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;


/**
 * The profile screens' toolbar: its navigation button leaves the screen it is on.
 */
public class SnsProfileToolbar extends Toolbar {

    public SnsProfileToolbar(Context context) {
        this(context, null);
    }

    public SnsProfileToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNavigationOnClickListener(v -> p(this, v));
    }

    /** Navigation click: the hosting activity goes back. */
    public static void p(SnsProfileToolbar toolbar, View view) {
        Context context = toolbar.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}
