/*
 * Playback control bar that inflates a pause button, seek bar and two time labels, and drives
 * whatever MediaPlayerControl is attached through setMediaPlayer. A handler message with code 2
 * refreshes the bar and labels and reposts itself every second while the bar is shown, no drag is
 * in progress and the player is playing. show() and the end of a seek-bar drag restart that loop.
 * The dragging flag is shared by the seek-bar listener and updateProgress, so the player's
 * position never overwrites the thumb while the user moves it. Times from the player are treated
 * as milliseconds and formatted in whole seconds.
 */
package com.obbevio.live.widget.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obbevio.live.R;
import com.obbevio.live.text.formater.DurationFormatter;

public class MediaController extends RelativeLayout {

  public ImageView pauseButton;
  public TextView totalTimeView;
  public TextView currentTimeView;
  public SeekBar seekBar;
  /**
   * Set from the start to the end of a user drag on the seek bar; while true, updateProgress
   * returns 0 without touching any view and the handler stops reposting.
   */
  public boolean dragging;
  /**
   * When true, starting playback from togglePlayback does not call show().
   */
  public boolean keepShown = false;
  /**
   * Set by the first show() call; it gates show()'s one-time setup and lets the handler keep
   * reposting.
   */
  public boolean shown;
  public DurationFormatter durationFormatter;

  public OnVisibilityChangeListener visibilityListener;

  /**
   * May be null until setMediaPlayer is called, so every method that uses it checks for null
   * first.
   */
  @Nullable public MediaPlayerControl mediaPlayer;

  public interface OnVisibilityChangeListener {
    void onVisibilityChanged(boolean visibility);
  }

  public MediaController(Context context) {
    this(context, null);
  }

  public MediaController(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MediaController(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Inflates into this view itself, so the findViewById calls below only work after this line.
    inflate(context, com.obbevio.R.layout.stream_media_controller, this);

    pauseButton = findViewById(com.obbevio.R.id.stream_player_pause);
    pauseButton.requestFocus();
    pauseButton.setOnClickListener(playPauseClickListener);

    seekBar = findViewById(com.obbevio.R.id.stream_player_progress);
    seekBar.setOnSeekBarChangeListener(seekBarListener);

    totalTimeView = findViewById(com.obbevio.R.id.stream_player_time_total);
    currentTimeView = findViewById(com.obbevio.R.id.stream_player_time_current);

    durationFormatter = new DurationFormatter();
  }

  /**
   * Message 2 updates progress and the play/pause icon, then reposts after 1000 ms only if still
   * shown, not dragging and playing; once playback pauses the loop ends after that tick until
   * show() or a finished drag sends a new message.
   */
  @SuppressLint("HandlerLeak")
  public Handler handler = new Handler() {

    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case 2:
          updateProgress();
          if (!dragging && shown && mediaPlayer != null && mediaPlayer.isPlaying()) {
            sendMessageDelayed(obtainMessage(2), 1000);
          }
          updatePlayPauseIcon();
          break;
      }
    }
  };

  @Override public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
    // Reports this class's name instead of RelativeLayout's, so accessibility services identify
    // the widget as a media controller.
    event.setClassName(MediaController.class.getName());
  }

  @Override public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    info.setClassName(MediaController.class.getName());
  }

  @Override
  public void setEnabled(boolean enabled) {
    if (pauseButton != null) {
      pauseButton.setEnabled(enabled);
    }
    if (seekBar != null) {
      seekBar.setEnabled(enabled);
    }
    // Runs after enabling the children, so a player that cannot pause keeps the button disabled
    // even when enabled is true.
    updatePauseButton();
    super.setEnabled(enabled);
  }

  /**
   * Only disables the button and never re-enables it; enabling again depends on a later
   * setEnabled(true) call.
   */
  public final void updatePauseButton() {
    if (pauseButton != null && mediaPlayer != null && !mediaPlayer.canPause()) {
      pauseButton.setEnabled(false);
    }
  }

  public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

    @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
      // Updates made by code, from updateProgress or setSeekBar, already set the label themselves;
      // only a user drag previews the time here, e.g. progress 65000 shows the text for 65
      // seconds.
      if (!fromuser) {
        return;
      }

      if (mediaPlayer != null && currentTimeView != null) {
        CharSequence time = formatTime(progress);
        currentTimeView.setText(time);
      }
    }

    @Override public void onStartTrackingTouch(SeekBar bar) {
      dragging = true;
      // by removing these pending progress messages we make sure
      // that a) we won't update the progress while the user adjusts
      // the seekbar and b) once the user is done dragging the thumb
      // we will post one of these messages to the queue again and
      // this ensures that there will be exactly one message queued up.
      handler.removeMessages(2);
      System.out.println("onStartTrackingTouch_remove");
    }

    @Override public void onStopTrackingTouch(SeekBar bar) {
      dragging = false;
      if (mediaPlayer != null) {
        // The progress is in milliseconds, because updateProgress sets the bar's max to the
        // duration.
        mediaPlayer.seekTo(bar.getProgress());
      }

      // dragging is cleared above first, otherwise updateProgress would return early and the
      // labels would not refresh.
      updateProgress();
      updatePlayPauseIcon();
      // Ensure that progress is properly updated in the future.
      handler.sendEmptyMessage(2);
    }
  };

  /**
   * Picks between play and pause icon
   */
  public void updatePlayPauseIcon() {
    if (mediaPlayer != null && pauseButton != null) {
      // The icon shows the action a click would take: pause while playing, play otherwise.
      if (mediaPlayer.isPlaying()) {
        pauseButton.setImageResource(R.drawable.ic_pause_24px);
      } else {
        pauseButton.setImageResource(R.drawable.ic_play_24px);
      }
    }
  }

  /**
   * Returns the position shown in milliseconds, or 0 when there is no player or a drag is active.
   * Example: duration 60000 and position 59600 differ by 400, less than 500, so the position snaps
   * to 60000 and the bar reaches its end.
   */
  public final long updateProgress() {
    if (mediaPlayer == null || dragging) {
      return 0;
    }

    long position = mediaPlayer.getCurrentPosition();
    long duration = mediaPlayer.getDuration();
    // Treat the position as the end when it is within 500 ms of it
    if (duration - position < 500) {
      position = duration;
    }
    if (seekBar != null) {
      // With a duration of zero or less, the bar keeps its previous range and thumb.
      if (duration > 0) {
        seekBar.setMax((int) duration);
        seekBar.setProgress((int) position);
      }
      long percent = mediaPlayer.getBufferPercentage();
      // Buffer percent is scaled to the bar's range, e.g. 40 with max 60000 gives 24000;
      // multiplying before dividing keeps integer precision.
      seekBar.setSecondaryProgress((int)(percent * seekBar.getMax() / 100));
    }

    if (totalTimeView != null) {
      totalTimeView.setText(formatTime(duration));
    }
    if (currentTimeView != null) {
      currentTimeView.setText(formatTime(position));
    }

    return position;
  }

  /**
   * Calls the visibility listener on every call, even when already shown, but runs the progress,
   * focus and pause-button setup only the first time. Removing any pending message 2 before
   * sending a new one leaves exactly one in the queue.
   */
  public void show() {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(true);
    }

    if (!shown) {
      updateProgress();

      if (pauseButton != null) {
        pauseButton.requestFocus();
      }
      updatePauseButton();
      setVisibility(View.VISIBLE);
      shown = true;
    }
    updatePlayPauseIcon();

    // restart the periodic progress updates
    handler.removeMessages(2);
    handler.sendEmptyMessage(2);
  }

  /**
   * Integer division drops the remainder, so 61999 ms formats as 61 seconds.
   */
  public final CharSequence formatTime(long millis) {
    return durationFormatter.format(millis / 1000);
  }

  /**
   * Only the start path calls show(), which restarts the progress loop; after a pause the loop
   * stops on its next tick because isPlaying is false.
   */
  public final void togglePlayback() {
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
      } else {
        mediaPlayer.start();
        if (!keepShown) {
          show();
        }
      }
      updatePlayPauseIcon();
    }
  }

  public OnClickListener playPauseClickListener = v -> togglePlayback();

  /**
   * Only refreshes the icon; the progress and labels update on the next show() or handler tick.
   */
  public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
    this.mediaPlayer = mediaPlayer;
    updatePlayPauseIcon();
  }

  public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
    this.visibilityListener = listener;
  }

  /**
   * Positions and durations are handled in milliseconds, and getBufferPercentage on a 0 to 100
   * scale, as the seek-bar code uses them.
   */
  public interface MediaPlayerControl {

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    boolean canPause();

    long getBufferPercentage();
  }

  /**
   * Sets the thumb and label directly without seeking the player; onProgressChanged ignores this
   * change because it is not from the user.
   */
  public void setSeekBar(int progress) {
    if (seekBar != null) {
      seekBar.setProgress(progress);
    }
    if (currentTimeView != null) {
      currentTimeView.setText(formatTime(progress));
    }
  }
}
