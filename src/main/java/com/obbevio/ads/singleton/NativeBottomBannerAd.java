/*
 * A FrameLayout that acts as the host view for the bottom native ad. It carries an injected AdIds
 * and NativeAdFactory, which SingletonBannerContainerLayout uses to create the ad inside this
 * view. All three constructors inject these fields through the current user component.
 */
package com.obbevio.ads.singleton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.di.Dagger2;
import com.obbevio.di.Dagger2Base;
import com.obbevio.di.graph.user.UserComponent;

import javax.inject.Inject;

public class NativeBottomBannerAd extends FrameLayout {

    @Inject public AdIds adIds;
    @Inject public NativeAdFactory adFactory;

    public NativeBottomBannerAd(@NonNull Context context) {
        super(context);
        injectDependencies(context);
    }

    public NativeBottomBannerAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        injectDependencies(context);
    }

    public NativeBottomBannerAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectDependencies(context);
    }

    /**
     * Both fields stay null in the layout editor, when the context exposes no Dagger2 service, or
     * when no user component exists, so callers must tolerate missing dependencies.
     */
    public final void injectDependencies(Context context) {
        if (isInEditMode()) {
            // no-op in the layout editor
            return;
        }
        // The graph is found through the context's system service under Dagger2Base.canonicalName,
        // not through an application cast.
        Dagger2 dagger2 = (Dagger2) context.getSystemService(Dagger2Base.canonicalName);
        if (dagger2 != null) {
            UserComponent graph = dagger2.currentUserComponent();
            if (graph != null) {
                graph.inject(this);
            }
        }
    }
}
