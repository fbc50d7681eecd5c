/*
 * Supplies the pages of the profile header pager. While no profile is set, the only page is a
 * spinner. Once a profile is set, there is a header page and, when it applies, an about-me page.
 * getCount and instantiateItem must agree: a second page exists only for the current user or for a
 * profile with non-empty about-me text, and it is always at position 1. getItemPosition returns
 * POSITION_NONE, so whenever the pager re-checks its pages, every existing page is recreated from
 * the current profile.
 */
package com.obbevio.profile.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obbevio.R;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.util.DateUtils;

public class ProfileHeaderPagerAdapter extends PagerAdapter {

  public final Context context;
  public final boolean showGpsLocation;
  public final TaggedImageLoader imageLoader;
  public final AuthenticationManager authManager;

  /**
   * Null until a profile is set. While it is null, getCount is 1 and that single page is the
   * progress spinner.
   */
  public Profile profile;
  public AboutMeClickListener aboutMeListener;
  public View.OnClickListener headerClickListener;
  public View.OnClickListener profileImageClickListener;

  public ProfileHeaderPagerAdapter(Context context,
      AuthenticationManager authManager,
      boolean showGpsLocation,
      View.OnClickListener profileImageClickListener,
      View.OnClickListener headerClickListener,
      AboutMeClickListener aboutMeListener,
      TaggedImageLoader imageLoader) {
    this.context = context;
    this.authManager = authManager;
    this.showGpsLocation = showGpsLocation;
    this.profileImageClickListener = profileImageClickListener;
    this.headerClickListener = headerClickListener;
    this.aboutMeListener = aboutMeListener;
    this.imageLoader = imageLoader;
  }

  @Override
  public void destroyItem(
      @NonNull ViewGroup container,
      int position,
      @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    if (profile == null) {
      return 1;
    }
    // For example, the current user with an empty about-me gets 2 pages, so the second page shows
    // the hint, while another user with an empty about-me gets 1.
    if (authManager.isCurrentUser(profile.userId()) || !TextUtils.isEmpty(profile.aboutMe())) {
      return 2;
    } else {
      return 1;
    }
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    LayoutInflater inflater = (LayoutInflater) container.getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View layout;

    if (profile == null) {
      // While loading, whatever position is asked for gets the spinner; getCount keeps this to a
      // single page.
      layout = (ViewGroup) inflater.inflate(R.layout.circle_progressbar, container, false);
      container.addView(layout);
      return layout;
    }

    switch (position) {
      case 0:
        ProfileHeaderView view =
            (ProfileHeaderView) inflater.inflate(R.layout.profile_feed_header, container, false);

        view.bind(profile, imageLoader);

        // Despite its name, this holds the last-active time formatted as a time-ago string, used
        // only when the GPS line is not shown.
        String distanceAway =
            DateUtils.formatTimeAgoSeconds(context, profile.lastActiveTimeInSec()).toString();

        // The GPS "currently near" line wins when the profile has a GPS location and the flag
        // allows it. Otherwise the active-ago text is used if it is non-empty. If neither applies,
        // line three stays as the layout set it.
        if (profile.gpsLocation() != null && showGpsLocation) {
          view.setTextLineThree(context.getString(R.string.currently_near, profile.gpsLocation().location()));
          view.setDrawableLineThree(R.drawable.gps_10px);
        } else if (!TextUtils.isEmpty(distanceAway)) {
          view.setTextLineThree(context.getString(R.string.active, distanceAway));
        }
        view.setProfileImageViewClickListener(profileImageClickListener);
        view.setOnClickListener(headerClickListener);
        container.addView(view);
        return view;
      case 1:
        TextView td =
            (TextView) inflater.inflate(R.layout.aboutme_textview, container, false);

        // Whitespace-only text counts as empty and shows the hint; for example, "   " trims to
        // length 0.
        if (TextUtils.isEmpty(profile.aboutMe())
            || profile.aboutMe().trim().length() <= 0) {
          td.setText(context.getString(R.string.simple_profile_aboutme_hint));
        } else {
          td.setText(profile.aboutMe());
        }

        td.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The listener field is read at click time, so a listener set or cleared after the
            // page was built still takes effect. It receives the raw aboutMe, which may be empty.
            if (ProfileHeaderPagerAdapter.this.aboutMeListener != null) {
              ProfileHeaderPagerAdapter.this.aboutMeListener.onTaglineClick(profile.aboutMe());
            }
          }
        });

        container.addView(td);
        return td;
      default:
        throw new IllegalStateException(
            "Trying to instantiate more pages than there are. Perhaps getCount() is not implemented correctly.");
    }
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // The returned page object is the view itself, so the match is by identity.
    return view == object;
  }

  public interface AboutMeClickListener {

    void onTaglineClick(String aboutMe);
  }
}
