// Support for the ad stand-ins under stubs/ (MoPub, Google, ironSource, TheoremReach, Fyber): the plain
// placeholder they show in place of an ad, a dark view with the word "Ad". No ad network is reached.
package placeholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {

    private PlaceholderAd() {
    }

    /** The placeholder view; a tap on it runs {@code onTap}. */
    public static TextView view(Context context, View.OnClickListener onTap) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(onTap);
        return ad;
    }

    /** Puts the placeholder over the activity's content; a tap takes it away, then runs {@code onClosed}. */
    public static void showOver(Activity activity, Runnable onClosed) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(view(activity, v -> {
            root.removeView(v);
            onClosed.run();
        }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
