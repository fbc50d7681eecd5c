/*
 * Inflates the gift cell layout into this FrameLayout and keeps references to its icon, price,
 * tag, type and marker views, which StreamGiftViewBinder fills in.
 */
package com.obbevio.live.stream.gifts.source;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.util.ViewUtils;

public class GiftItemView extends FrameLayout {
  public final ImageView icon;
  public final TextView coins;
  public final TextView tag;
  public final TextView type;
  public final ImageView marker;

  public GiftItemView(Context context) {
    this(context, null);
  }

  public GiftItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflation has to come before the lookups, because the child views exist only once the layout
    // is attached to this frame.
    inflate(context, R.layout.stream_gift_item_view, this);

    this.icon = ViewUtils.findView(this, R.id.stream_gift_item_icon);
    this.coins = ViewUtils.findView(this, R.id.stream_gift_item_coins);
    this.tag = ViewUtils.findView(this, R.id.stream_gift_item_tag);
    this.type = ViewUtils.findView(this, R.id.stream_gift_item_type);
    this.marker = ViewUtils.findView(this, R.id.stream_gift_item_marker);
  }
}
