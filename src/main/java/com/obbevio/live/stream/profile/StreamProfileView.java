/*
 * Serves as the abstract base for a streamer profile card. The constructor inflates the subclass's
 * layout into this frame, looks up the shared child views by id and creates the number formatters.
 * The setter helpers format values and switch visibility for subclasses to call from their view
 * methods. Attaching to a window routes friend-button choices and more-button clicks to abstract
 * hooks, which subclasses forward to their presenter. reportAbuse turns a ReportItem into a
 * report-abuse intent and starts it for a result.
 */
package com.obbevio.live.stream.profile;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.activity.ReportAbuseActivity;
import com.obbevio.live.text.formater.ApplauseFormatter;
import com.obbevio.live.text.formater.DecimalFormatter;
import com.obbevio.live.text.formater.FriendsCounterFormatter;
import com.obbevio.live.text.formater.NumberFormatter;
import com.obbevio.live.widget.StreamFriendButton;
import com.obbevio.report.ReportItem;
import com.obbevio.util.ActivityUtils;

public abstract class StreamProfileView<V extends MvpView, P extends MvpPresenter<V>>
    extends MvpFrameLayout<V, P>
{
  public TextView applauseCountView;
  public NumberFormatter applauseFormatter;
  public View contentView;
  public StreamFriendButton friendButton;
  public TextView friendsCountView;
  public FriendsCounterFormatter friendsCounterFormatter;
  public TextView giftWorthView;
  public View liveIndicator;
  public View loadingView;
  public View moreButton;
  public TextView streamsCountView;
  public View topTalentView;
  public TextView userNameView;
  public ImageView userPhotoView;
  public TextView viewersCountView;

  public DecimalFormatter decimalFormatter;

  /**
   * Called from this constructor before any subclass constructor body runs, so implementations
   * must not read subclass fields.
   */
  public abstract int getLayoutId();

  public StreamProfileView(Context context)
  {
    super(context);

    // Inflating with this frame as the root attaches the layout's views as children, which lets
    // findViewById below locate them.
    FrameLayout.inflate(context, getLayoutId(), this);

    // Every setter below assumes its view was found. The inflated layout must define each of these
    // ids.
    userNameView = (TextView) findViewById(R.id.userName);

    userPhotoView = (ImageView) findViewById(R.id.userPhoto);

    friendsCountView = (TextView) findViewById(R.id.friendsCount);

    streamsCountView = (TextView) findViewById(R.id.streamsCount);

    viewersCountView = (TextView) findViewById(R.id.viewersCount);

    applauseCountView = (TextView) findViewById(R.id.applauseCount);

    friendButton = (StreamFriendButton) findViewById(R.id.friendState);

    moreButton = findViewById(R.id.moreButton);

    // These two ids come from the live module's R class rather than the app's. Subclasses toggle
    // them to swap between the loading and content states.
    loadingView = findViewById(com.obbevio.live.R.id.loadingView);
    contentView = findViewById(com.obbevio.live.R.id.contentView);

    liveIndicator = findViewById(R.id.liveStreamIndicator);

    topTalentView = findViewById(R.id.top_talent);

    giftWorthView = (TextView) findViewById(R.id.gift_worth);

    decimalFormatter = new DecimalFormatter();

    applauseFormatter = new ApplauseFormatter();

    // The friends formatter shares the same DecimalFormatter instance used for streams and
    // viewers.
    friendsCounterFormatter = new FriendsCounterFormatter(context, decimalFormatter);
  }

  public abstract void onAcceptFriend();

  public abstract void onAddFriend();

  public abstract void onIgnoreFriend();

  public abstract void onMoreClicked();

  /**
   * The intent tags its content as a stream and carries the comment time as an extra. It is
   * started from the activity found for this view's context, so the result is delivered to that
   * activity with request code 1005.
   */
  public void reportAbuse(ReportItem reportItem)
  {
    ReportAbuseActivity.Builder builder = ReportAbuseActivity.builder(getContext());
    builder.setUserId(reportItem.userId);
    builder.setContentId(reportItem.streamId);
    builder.intent.putExtra("content_type", "stream");
    builder.setDisplayName(reportItem.displayName);
    String commentTime = reportItem.commentTime;
    builder.intent.putExtra("comment_time", commentTime);

    ActivityUtils.findActivity(getContext()).startActivityForResult(builder.intent, 1005);
  }

  public void setApplauseCount(long applauseCount)
  {
    applauseCountView.setText(applauseFormatter.format(Long.valueOf(applauseCount)));
  }

  public void setFriendButtonVisible(boolean visible)
  {
    // GONE removes the friend button from layout. The more button and the top-talent badge instead
    // use INVISIBLE and keep their space.
    friendButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setFriendStatus(int status)
  {
    friendButton.updateState(status);
  }

  public void setFriendsCount(int count)
  {
    CharSequence friendsText = friendsCounterFormatter.format(count);
    friendsCountView.setText(friendsText);
  }

  public void setLiveVisible(boolean visible)
  {
    liveIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setReportButtonVisible(boolean visible)
  {
    // Hidden with INVISIBLE rather than GONE, so the header layout does not shift when the report
    // button is hidden for one's own profile.
    moreButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  public void setStreamsCount(int count)
  {
    // A count of zero or less hides the field entirely. For example, 0 collapses the view, while 3
    // is shown through decimalFormatter.
    if (count > 0)
    {
      String streamsText = decimalFormatter.formatNumber(count);
      streamsCountView.setText(streamsText);
      streamsCountView.setVisibility(View.VISIBLE);
    }
    else
    {
      streamsCountView.setVisibility(View.GONE);
    }
  }

  public void setTopTalent(boolean topTalent)
  {
    topTalentView.setVisibility(topTalent ? View.VISIBLE : View.INVISIBLE);
  }

  public void setUserName(String userName)
  {
    userNameView.setText(userName);
  }

  public void setViewersCount(int viewersCount)
  {
    String viewersText = decimalFormatter.formatNumber(viewersCount);
    viewersCountView.setText(viewersText);
  }

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();

    // A listener is installed on each attach and replaces any earlier one. Each callback forwards
    // to the matching abstract hook.
    friendButton.setStateSelectedListener(new StreamFriendButton.OnFriendStateSelectedListener()
    {
      @Override
      public void acceptFriend()
      {
        onAcceptFriend();
      }

      @Override
      public void addFriend()
      {
        onAddFriend();
      }

      @Override
      public void ignoreFriend()
      {
        onIgnoreFriend();
      }
    });

    moreButton.setOnClickListener(view -> onMoreClicked());
  }

  @Override
  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
  }
}
