// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; the feedback view hides itself when its creative cannot open.
package net.pubnative.lite.sdk.contentinfo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdFeedbackView extends FrameLayout {
    public AdFeedbackView(Context context) {
        super(context);
    }

    /** The feedback creative failed to expand: the view is hidden. */
    public static void a(AdFeedbackView view) {
        view.setVisibility(View.GONE);
    }
}
