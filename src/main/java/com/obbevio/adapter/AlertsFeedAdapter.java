/*
 * Binds rows of an alerts cursor to list items. Each row is mapped to an AlertsFeedItem, and the
 * actor's photo is loaded. A sentence is then built from a per-type string template, filled with
 * the actor's name and an optional snippet, and followed by a short relative time. New alerts get
 * a light gray background and all others a transparent one. The adapter starts with no cursor, so
 * rows appear only once one is supplied. getItem and getAlertItem both return the mapped item for
 * a position rather than the raw cursor.
 */
package com.obbevio.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.api.v1.model.AlertsFeedItem;
import com.obbevio.api.v1.model.User;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.mapper.AlertsFeedItemCursorMapper;
import com.obbevio.text.CustomTypefaceSpan;
import com.obbevio.util.DateUtils;
import com.obbevio.util.FontType;
import com.obbevio.util.TaggedTextUtil;
import com.obbevio.util.ViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Displays alerts in a list.
 */
public class AlertsFeedAdapter extends ResourceCursorAdapter {

    /**
     * Every alert type that gets bound needs an entry here. A missing key yields null, and
     * bindView then shows only the actor's name for that alert.
     */
    public static final Map<String, Integer> typeToLabelRes = new HashMap<String, Integer>() {{
        // Double-brace initialization creates an anonymous HashMap subclass whose entries are
        // filled once, when the class is initialized.
        this.put("accept_friend_request", R.string.alert_accept_friend_request);
        this.put("newsfeed_comment", R.string.alert_newsfeed_comment);
        this.put("photo_like", R.string.alert_photo_like);
        this.put("photo_comment", R.string.alert_photo_comment);
        this.put("newsfeed_like", R.string.alert_newsfeed_like);
        this.put("friend_request", R.string.alert_friend_request);
        this.put("birthday", R.string.alert_birthday);
        this.put("buy_pet", R.string.alert_buy_pet);
        this.put("buy_pet_from", R.string.alert_buy_pet_from);
        this.put("meet_me_match", R.string.alert_meet_me_match);
        this.put("meet_me_yes", R.string.alert_meet_me_yes);
        this.put("luv", R.string.alert_luv);
        this.put("profile_view", R.string.alert_profile_view);
    }};
    public final String currentUserId;

    public final TaggedImageLoader imageLoader;

    public AlertsFeedAdapter(Context context, String currentUserId, TaggedImageLoader imageLoader) {
        // No cursor is given at construction, and flags 0 registers no content observer, so new
        // data arrives only when the owner swaps or changes the cursor.
        super(context, R.layout.alerts_feed_item, null, 0);
        this.currentUserId = currentUserId;
        this.imageLoader = imageLoader;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        AlertsFeedItem alert = AlertsFeedItemCursorMapper.fromCursor(cursor);
        ImageView profilePhotoImageView = ViewHolder.findViewCached(view, R.id.photoImageView);
        TextView alertText = ViewHolder.findViewCached(view, R.id.alertText);
        TextView timeAgoText = ViewHolder.findViewCached(view, R.id.timeAgo);

        imageLoader.loadUserPhoto(alert.getActor().photoTemplateUrl(), profilePhotoImageView);

        String alertType = alert.getType();

        User actor = alert.getActor();

        // When the actor is the signed-in user, the localized "you" string replaces their display
        // name. TextUtils.equals treats two nulls as equal, so a null currentUserId also matches
        // an actor whose id is null.
        CharSequence actorName = TextUtils.equals(currentUserId, actor.userId()) ? context.getString(R.string.you)
                : actor.displayName();

        // The name is styled semibold in gray_2 before it goes into the template, so that styling
        // is carried into the formatted sentence.
        CharSequence spannableActorName = TaggedTextUtil.applySpans(actorName,
                new CustomTypefaceSpan(context, FontType.SEMIBOLD),
                new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.gray_2)));

        String text = alert.getSnippet();

        Integer labelRes = typeToLabelRes.get(alertType);

        // Types missing from typeToLabelRes fall back to the bare styled name, with no snippet.
        if (labelRes == null) {
            alertText.setText(spannableActorName);
        } else {
            Phrase phrase = Phrase.from(context.getResources(), labelRes);

            // put requires the template to contain an {actor} key, and Phrase throws if it is
            // absent, so every mapped string resource must include it.
            phrase.put("actor", spannableActorName);

            // An empty string is the fallback so that templates containing {text} still receive a
            // value when the snippet is null; Phrase's format throws for a key that has no value.
            CharSequence textSnippet = "";

            if (text != null) {
                textSnippet = TaggedTextUtil.applySpans(text, new StyleSpan(Typeface.ITALIC));
            }

            // putOptional lets a template leave out {text} without failing, unlike put above.
            phrase.putOptional("text", textSnippet);

            alertText.setText(phrase.format());
        }

        long timestamp = alert.getActionTimestamp();

        timeAgoText.setText(DateUtils.formatTimeAgoShort(context, timestamp));

        boolean isNew = alert.isNew();

        // The background is set in both branches because recycled row views would otherwise keep
        // the color of the alert they showed before.
        if (isNew) {
            view.setBackgroundColor(context.getResources().getColor(R.color.very_light_gray));

        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Same mapping as getItem but with a typed return, so callers need no cast; super.getItem
     * moves the cursor to the position and returns it.
     */
    public AlertsFeedItem getAlertItem(int position) {
        Cursor c = (Cursor) super.getItem(position);
        AlertsFeedItem alertsFeedItem = AlertsFeedItemCursorMapper.fromCursor(c);

        return alertsFeedItem;
    }

    @Override
    public Object getItem(int position) {
        // Overrides the CursorAdapter default, which returns the positioned Cursor, so list click
        // handlers receive an AlertsFeedItem instead.
        Cursor c = (Cursor) super.getItem(position);
        AlertsFeedItem alertsFeedItem = AlertsFeedItemCursorMapper.fromCursor(c);

        return alertsFeedItem;
    }
}
