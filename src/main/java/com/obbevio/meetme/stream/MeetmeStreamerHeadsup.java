/*
 * Shows a throttled "go live" banner. On each refresh, if DateUtils.isExpired reports the stored
 * show time as expired for the interval, it records the current time and shows a clickable banner
 * for 7000 ms. Clicking the banner opens the broadcast activity.
 */
package com.obbevio.meetme.stream;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.R;
import com.obbevio.meetme.TaggedHeadsup;
import com.obbevio.meetme.headsup.Headsup;
import com.obbevio.preferences.LongPreference;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.util.DateUtils;
import com.obbevio.util.ViewUtils;

public class MeetmeStreamerHeadsup extends TaggedHeadsup {

  public final long intervalSeconds;

  public MeetmeStreamerHeadsup(
      FragmentActivity activity,
      LongPreference preference,
      long intervalSeconds) {
    super(activity, preference);
    this.intervalSeconds = intervalSeconds;
  }

  @Override
  public void refresh() {
    showBanner();
  }

  @Override
  public void showBanner() {
    // The preference stores seconds since the epoch. Both it and the interval are scaled to
    // milliseconds for the check, so an interval of 86400 s becomes 86,400,000 ms.
    if (DateUtils.isExpired(preference.get() * 1000, intervalSeconds * 1000)) {
      // The show time is saved in seconds before the banner appears, so refreshes within the
      // interval skip it.
      preference.set(System.currentTimeMillis() / 1000);
      View headsup = ViewUtils.inflate(activity, R.layout.meetme_streamer_recruiter_banner);
      String goLiveCashOutMessage = activity.getString(R.string.go_live_cash_out,
          " \uD83C\uDFA5",
          " \uD83D\uDCA3",
          " \uD83D\uDCB8");
      ((TextView)headsup.findViewById(R.id.streamer_recruiter_text))
          .setText(goLiveCashOutMessage);
      // This object is the banner's click listener, and its onClick starts SnsBroadcastActivity.
      headsup.setOnClickListener(MeetmeStreamerHeadsup.this);
      Headsup.make(
          activity,
          headsup,
          7000)
          .show();
    }
  }

  @Override
  public void onClick(View v) {
    SnsBroadcastActivity.start(activity);
  }
}
