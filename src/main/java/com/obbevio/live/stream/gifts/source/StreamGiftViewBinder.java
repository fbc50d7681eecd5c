/*
 * Binds one StreamGift to a GiftItemView inside the gift list. bind stores the gift as the
 * binder's current data, loads its image at the size the resolver picks, and derives the tag
 * badge, the price or type label and the animation marker from the gift's fields. The click
 * listener set in the constructor reads that stored data, so a click before the first bind does
 * nothing.
 */
package com.obbevio.live.stream.gifts.source;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.gifts.callback.OnGiftItemClickListener;
import com.obbevio.live.stream.gifts.utils.GiftImageSizeResolver;
import com.obbevio.util.ViewUtils;

public class StreamGiftViewBinder extends DataSourceViewBinder {
  public final TaggedImageLoader imageLoader;
  public final OnGiftItemClickListener clickListener;
  public final GiftImageSizeResolver sizeResolver;

  public StreamGiftViewBinder(GiftItemView view, TaggedImageLoader imageLoader, @NonNull OnGiftItemClickListener clickListener) {
    super(view);
    this.imageLoader = imageLoader;
    // A null listener is rejected at construction, so every binder has a click target.
    if (clickListener == null) {
      throw new NullPointerException();
    }
    this.clickListener = clickListener;
    this.sizeResolver = new GiftImageSizeResolver(view.getContext());
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The data field is read at click time, so a recycled view reports the gift most recently
        // bound to it, not the one bound when the listener was attached.
        StreamGift gift = (StreamGift) data;
        if (gift == null) {
          return;
        }
        if (StreamGiftViewBinder.this.clickListener != null) {
          StreamGiftViewBinder.this.clickListener.onGiftItemClick(gift);
        }
      }
    });
  }

  @Override
  public void bind(@NonNull Object data, @NonNull DataSource dataSource, int itemPosition) {
    StreamGift gift = (StreamGift) data;
    isBound = true;
    this.data = gift;
    this.dataSource = dataSource;

    // Resolve image according to required size
    String url = sizeResolver.resolve(gift.imageTemplateUrl());
    GiftItemView itemView = (GiftItemView) view;
    // The generic gift icon is used both while loading and on failure, so the icon does not sit
    // empty while the real image loads.
    imageLoader.load(url)
        .placeholder(R.drawable.ic_gift_generic_64px)
        .error(R.drawable.ic_gift_generic_64px)
        .into(itemView.icon);

    // Tags and types are matched by ordinal; 1 to 3 are the known variants
    StreamGift.Tag tag = gift.tag();
    ViewUtils.setVisible(itemView.tag, !tag.equals(StreamGift.Tag.UNKNOWN));
    int tagBackground;
    int tagText;
    // This switch depends on the declaration order of StreamGift.Tag, so reordering its constants
    // changes which badge appears; the default branch clears the text and background so a recycled
    // view does not keep an old badge.
    switch (tag.ordinal()) {
      case 1:
        tagBackground = R.drawable.background_rounded_green;
        tagText = R.string.gift_tag_new;
        break;
      case 2:
        tagBackground = R.drawable.background_rounded_plum;
        tagText = R.string.gift_tag_sale;
        break;
      case 3:
        tagBackground = R.drawable.background_rounded_orange;
        tagText = R.string.gift_tag_limited;
        break;
      default:
        tagBackground = R.drawable.transparent;
        tagText = R.string.empty;
        break;
    }
    itemView.tag.setBackgroundResource(tagBackground);
    itemView.tag.setText(tagText);

    int priceGold = gift.priceGold();
    StreamGift.Type type = gift.type();
    // The price and the type label are exclusive: a gift whose type has ordinal 1 shows the free
    // label with coins hidden, and only an UNKNOWN type shows the price.
    boolean unknownType = StreamGift.Type.UNKNOWN.equals(type);
    itemView.coins.setText(String.valueOf(priceGold));
    int typeText;
    switch (type.ordinal()) {
      case 1:
        typeText = R.string.gift_type_free;
        break;
      case 2:
        typeText = R.string.gift_type_get;
        break;
      case 3:
        typeText = R.string.gift_type_earn;
        break;
      default:
        typeText = R.string.empty;
        break;
    }
    itemView.type.setText(typeText);
    ViewUtils.setVisible(itemView.type, !unknownType);
    ViewUtils.setVisible(itemView.coins, unknownType);

    // A null isAnimated counts as not animated; an animated gift with a non-empty sound gets the
    // sound marker, otherwise the plain one.
    boolean animated = Boolean.TRUE.equals(gift.isAnimated());
    boolean hasSound = !TextUtils.isEmpty(gift.sound());
    ViewUtils.setVisible(itemView.marker, animated);
    if (animated) {
      itemView.marker.setImageResource(hasSound ? R.drawable.ic_medium_sound_16 : R.drawable.ic_medium_16);
    }
  }

}
