package com.obbevio.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.textview.MaterialTextView;
import com.obbevio.R;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;

import javax.inject.Inject;



import com.obbevio.di.Dagger2;

import com.obbevio.live.text.formater.DurationFormatter;

/**
 * TextView to show the status of a stream to the user.
 * Styled per configuration attribute {@link R.attr#streamDurationViewStyle}.
 */
public class StreamStatusView extends MaterialTextView {

  /**
   * Values of the streamLabelType attribute. Any other value, including the default 0, takes the
   * default branch and gets a live label.
   */
  public static final int LABEL_TYPE_LIVE = 1;
  public static final int LABEL_TYPE_REPLAY = 2;

  public final DurationFormatter durationFormatter;

  @Inject public ExperimentsManager experimentsManager;

  public StreamStatusView(Context context) {
    this(context, null);
  }

  public StreamStatusView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.streamDurationViewStyle);
  }

  public StreamStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The experiments manager is fetched from the app component in the constructor rather than
    // injected by a field injector.
    experimentsManager = Dagger2.fromContext(context).getAppComponent().experimentsManager();

    // The experiment is read once here, so the view's look is fixed at construction.
    boolean enableUniversalLiveIndicator = Experiments.ENABLE_UNIVERSAL_LIVE_INDICATOR.isOn(experimentsManager);

    durationFormatter = new DurationFormatter(context);

    final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StreamStatusView,
        defStyleAttr, 0);

    // Example: type 2 gives the replay label. Type 1 with the experiment off only sets the
    // play-icon background and breaks before any text is set.
    int type = array.getInt(R.styleable.StreamStatusView_streamLabelType, 0);
    switch (type) {
      case LABEL_TYPE_LIVE:
        if (!enableUniversalLiveIndicator) {
          setBackgroundResource(com.obbevio.live.R.drawable.ic_live_video_play_24px);
          break;
        }
        // This point is reached only with the experiment on, so the large indicator background is
        // the one applied.
        if (enableUniversalLiveIndicator) {
          setBackgroundResource(com.obbevio.live.R.drawable.live_indicator_bg_large);
        } else {
          setBackgroundResource(com.obbevio.live.R.drawable.stream_live_label_bg);
        }
        setText(R.string.streamer_live);
        TextViewCompat.setTextAppearance(this, R.style.Stream_LiveLabel_TextAppearance);
        break;
      case LABEL_TYPE_REPLAY:
        setText(R.string.streamer_replay);
        setBackgroundResource(com.obbevio.live.R.drawable.stream_replay_label_bg);
        // Only the replay label sets a text color directly; the live labels get theirs from the
        // text appearance.
        setTextColor(getResources().getColor(R.color.stream_replay_label_text));
        break;
      default:
        if (enableUniversalLiveIndicator) {
          setBackgroundResource(com.obbevio.live.R.drawable.live_indicator_bg_large);
        } else {
          setBackgroundResource(com.obbevio.live.R.drawable.stream_live_label_bg);
        }
        setText(R.string.streamer_live);
        TextViewCompat.setTextAppearance(this, R.style.Stream_LiveLabel_TextAppearance);
        break;
    }

    // Recycled only after every attribute is read, because the array must not be used afterwards.
    array.recycle();
    setGravity(Gravity.CENTER_VERTICAL);
  }

  /**
   * Replaces the label text with the formatted duration. The background chosen at construction
   * stays as it was.
   */
  public void setDuration(long duration) {
    setText(durationFormatter.format(duration));
  }
}
