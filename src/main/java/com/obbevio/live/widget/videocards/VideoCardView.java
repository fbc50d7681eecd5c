/*
 * Stream card that shows a cover photo, title, description, viewer count, distance and either a
 * live or a top-talent label. The constructor inflates the layout named by getLayoutId and caches
 * its child views. onMeasure switches between a wide and a narrow style by comparing the offered
 * width with a dimension resource, changing title sizes, the top-talent text and whether the
 * description shows. Callers fill the card through the setters and updateLiveState.
 */
package com.obbevio.live.widget.videocards;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.util.CustomViewUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.CustomFontTextView;
import com.obbevio.view.NumberTextView;

public class VideoCardView extends ConstraintLayout {
  public ImageView coverPhoto;
  public CustomFontTextView titleView;
  public CustomFontTextView descriptionView;
  public TextView topTalentView;
  public NumberTextView viewerCountView;
  public View moreMenuButton;
  public View liveLabelView;
  public View liveGradientView;
  public int minLargeWidth;
  /**
   * Starts true, so the first measure restyles only when the card is narrow; a wide card keeps the
   * layout's own sizes.
   */
  public boolean wide = true;
  public ImageView streamIconView;
  public NumberTextView distanceView;

  public VideoCardView(@NonNull Context context) {
    this(context, null);
  }

  public VideoCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, R.attr.taggedCardViewStyle);
  }

  public VideoCardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // getLayoutId is called before a subclass's constructor body and field initializers run, so an
    // override must not depend on subclass fields.
    inflate(context, getLayoutId(), this);

    minLargeWidth = getResources().getDimensionPixelSize(R.dimen.stream_large_min_width);

    coverPhoto = findViewById(R.id.streamCoverPhoto);

    titleView = findViewById(com.obbevio.live.R.id.title);
    descriptionView = findViewById(R.id.description);
    topTalentView = findViewById(R.id.topTalentView);

    viewerCountView = findViewById(R.id.live_info_viewers);
    moreMenuButton = findViewById(R.id.moreMenu);

    liveLabelView = findViewById(R.id.streamLiveLabel);
    liveGradientView = findViewById(R.id.streamLiveGradient);
    streamIconView = findViewById(R.id.streamIcon);
    distanceView = findViewById(R.id.live_info_distance);

    // Hidden by default; subclasses that need the menu show it again after this constructor
    // returns.
    ViewUtils.setVisible(moreMenuButton, false);
  }

  @LayoutRes
  public int getLayoutId() {
    return R.layout.stream_feed_card_view;
  }

  /**
   * Top talent takes priority: when the label is allowed and the broadcaster is top talent, the
   * live label and gradient stay hidden even if the stream is live.
   */
  public void updateLiveState(Stream stream, boolean canShowTopTalentLabel) {
    boolean isTopTalent = canShowTopTalentLabel && stream.broadcaster().isTopTalent();
    boolean isLive = !isTopTalent && stream.isLive();
    ViewUtils.setVisible(liveLabelView, isLive);
    ViewUtils.setVisible(liveGradientView, isLive);
    ViewUtils.setVisible(topTalentView, isTopTalent);
  }

  public final void setTextSizes(@DimenRes int textSize, @DimenRes int lineSpacing) {
    // The dimension is converted to pixels and applied in pixel units, so no second scaling
    // occurs.
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(textSize));
    CustomViewUtils.applyLineSpacing(titleView, getResources().getDimensionPixelSize(lineSpacing));
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Strictly greater, so a width equal to minLargeWidth, e.g. 300 against 300, counts as narrow.
    boolean width = MeasureSpec.getSize(widthMeasureSpec) > minLargeWidth;
    // Restyles only when the mode changes, before super.onMeasure, so children are measured with
    // the new text sizes.
    if (wide != width) {
      wide = width;
      if (width) {
        setTextSizes(R.dimen.sp_20, R.dimen.sp_28);
        topTalentView.setText(R.string.top_talent);
        descriptionView.setVisibility(VISIBLE);
      } else {
        setTextSizes(R.dimen.sp_14, R.dimen.sp_20);
        topTalentView.setText(R.string.top);
        descriptionView.setVisibility(GONE);
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setTitle(CharSequence title) {
    titleView.setText(title);
  }

  public void setDescription(CharSequence description) {
    // Visibility follows the current mode, so on a narrow card a new description stays hidden.
    ViewUtils.setVisible(descriptionView, wide);
    descriptionView.setText(description);
  }

  public void setViewerCount(long total) {
    viewerCountView.setNumber(total);
  }

  public void setMoreMenuClickListener(View.OnClickListener listener) {
    moreMenuButton.setOnClickListener(listener);
  }

  public void setStreamIcon(@DrawableRes int resId) {
    streamIconView.setImageResource(resId);
  }

  /**
   * Any negative value hides the field; the binder passes -1 for that. Zero still shows.
   */
  public void setDistance(float distanceKm) {
    if (distanceKm >= 0) {
      distanceView.setVisibility(VISIBLE);
      distanceView.setNumber(distanceKm);
    } else {
      distanceView.setVisibility(GONE);
    }
  }
}
