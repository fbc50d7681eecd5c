package com.millennialmedia.internal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.mobileads.MillennialUtils;
import com.millennialmedia.internal.utils.EnvironmentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DetachableMMWebViewContainerTest {

    @Test
    public void detachingTheContainerDropsTheBridgesWebView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DetachableMMWebViewContainer container = new DetachableMMWebViewContainer(activity);
        FrameLayout nested = new FrameLayout(activity);
        MMWebView webView = new MMWebView(activity);
        webView.jsBridge = new JSBridge(webView);
        nested.addView(webView);
        container.addView(nested);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(container);

        assertSame(webView, DetachableMMWebViewContainer.findMMWebView(container));
        WeakReference<?> reference = (WeakReference<?>) DetachableMMWebViewContainer.mmWebViewField.get(webView.jsBridge);
        assertNotNull(reference.get());

        content.removeView(container);

        assertNull(reference.get());
    }

    @Test
    public void millennialLosesItsVibratePermission() {
        EnvironmentUtils.hasVibratePermission = true;

        MillennialUtils.revokeVibrationPermission();

        assertFalse(EnvironmentUtils.hasVibratePermission);
    }
}
