/*
 * Binds each row of a luv feed cursor to a list item that shows who gave or received luv, how
 * much, a package icon and a relative time. bindView maps the same cursor row twice, once into a
 * LuvFeedItem and once into a LuvUser, then fills the row's cached child views. Each row gets one
 * click handler that sends taps on the row, the give button and the profile photo to the public
 * clickListener. That listener is read at tap time, so it may be set or replaced after rows are
 * bound. Package icons come from LuvUtil.packagesByAmount, keyed by the exact luv amount.
 */
package com.obbevio.luv;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.obbevio.R;
import com.obbevio.api.v1.model.LuvFeedItem;
import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.mapper.LuvFeedItemCursorMapper;
import com.obbevio.model.mapper.LuvUserCursorMapper;
import com.obbevio.util.DateUtils;
import com.obbevio.util.TaggedTextUtil;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ViewHolder;
import com.obbevio.view.ProfileImageView;

public class LuvRecentFeedAdapter extends ResourceCursorAdapter {

    /**
     * Receives row taps; while it is null, taps on bound rows do nothing because the handler
     * checks it on every click.
     */
    public LuvRecentFeedClickListener clickListener;
    public final TaggedImageLoader imageLoader;

    public LuvRecentFeedAdapter(Context context, TaggedImageLoader imageLoader) {
        // Starts with a null cursor and flags 0, so no rows show until a cursor is supplied later,
        // for example through swapCursor, and no content observer is registered.
        super(context, R.layout.luv_recent_feed_item, null, 0);
        this.imageLoader = imageLoader;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Both mappers read from the cursor's current row, so one row supplies both the feed item
        // and its user.
        LuvFeedItem feedItem = LuvFeedItemCursorMapper.fromCursor(cursor);
        LuvUser luvUser = LuvUserCursorMapper.fromCursor(cursor);
        final int luvTotal = feedItem.getLuvAmount();
        final String name = luvUser.displayName();

        // Every child lookup goes through ViewHolder.get; the row view may be recycled, so every
        // field below is rewritten on each bind.
        TextView youGaveText = (TextView) ViewHolder.get(view, R.id.youGaveText);
        TextView luvName = (TextView) ViewHolder.get(view, R.id.luvName);
        TextView gaveYouText = (TextView) ViewHolder.get(view, R.id.gaveYouText);
        TextView timestampText = (TextView) ViewHolder.get(view, R.id.timestampText);
        ImageView luvKindImage = (ImageView) ViewHolder.get(view, R.id.imageLuvKind);
        ImageView giveLuvButton = (ImageView) ViewHolder.get(view, R.id.giveLuvButton);
        ProfileImageView profileImage = (ProfileImageView) ViewHolder.get(view, R.id.profileImage);

        profileImage.setUser(luvUser, imageLoader);

        // Rebuilt on each bind so it captures this row's user, and a recycled view never keeps a
        // listener for an earlier row.
        View.OnClickListener onClickListener = v -> {
            if (clickListener == null) {
                return;
            }
            // The row view itself falls to default, so a tap anywhere except the button or photo
            // counts as an item click.
            int id = v.getId();
            switch (id) {
                case R.id.giveLuvButton:
                    clickListener.onGiveLuvClick(luvUser);
                    break;
                case R.id.profileImage:
                    clickListener.onLuvFeedPhotoItemClick(luvUser);
                    break;
                default:
                    clickListener.onLuvFeedItemClick(luvUser);
                    break;
            }
        };

        view.setOnClickListener(onClickListener);
        giveLuvButton.setOnClickListener(onClickListener);
        profileImage.setOnClickListener(onClickListener);

        // Looks the package up by exact amount; an amount of 100 gives the entry added for
        // Quantity.HUNDRED and its imageResId.
        LuvPackage luvPack = LuvUtil.packagesByAmount.get(luvTotal);
        luvKindImage.setImageDrawable(ContextCompat.getDrawable(mContext, luvPack.imageResId));
        // The sender flag picks between the two sentence forms; both take the amount first, then
        // the name.
        String text = context.getString(feedItem.isSender() ?
                        R.string.luv_you_gave_luv_rearranged : R.string.luv_gave_you_luv_rearranged,
                luvTotal,
                name);

        // width left for the name text beside the profile image and the give luv button
        Resources resources = context.getResources();
        // Example: a 1080 px display, a doubled margin of 32 px, a 144 px image, a 24 px text
        // margin, a 96 px button and a 24 px button margin leave maxWidth = 1080 - 32 - 144 - 24 -
        // 96 - 24 = 760 px.
        int fullWidth = TaggedUtility.getDisplaySize(context).x;
        int hMargin = resources.getDimensionPixelSize(R.dimen.luv_recent_feed_profile_image_horizontal_margin) * 2;
        int imgW = resources.getDimensionPixelSize(R.dimen.luv_recent_feed_profile_image_size);
        int textMargin = resources.getDimensionPixelSize(R.dimen.luv_recent_feed_text_margin_right);
        int giveLuvButtonW = resources.getDimensionPixelSize(R.dimen.luv_recent_feed_giveluv_button_size);
        int giveLuvButVal = resources.getDimensionPixelSize(R.dimen.luv_recent_feed_giveluv_button_margin_right);
        int maxWidth = fullWidth - hMargin - imgW - textMargin - giveLuvButtonW - giveLuvButVal;

        // Passes the name, the full formatted sentence, the target view and the width budget to
        // getVisibleSuffix, and shows its result as the name.
        luvName.setText(TaggedTextUtil.getVisibleSuffix(name, text, luvName, maxWidth));

        // Both branches set youGaveText's visibility because a recycled row may still carry the
        // other state.
        if (feedItem.isSender()) {
            youGaveText.setVisibility(View.VISIBLE);
            youGaveText.setText(context.getString(R.string.luv_you_gave));
            gaveYouText.setText(context.getString(R.string.luv_num_luv, luvTotal));
        } else {
            youGaveText.setVisibility(View.GONE);
            // For received luv the two strings are joined into one view while youGaveText stays
            // hidden.
            gaveYouText.setText(context.getString(R.string.luv_gave_you)
                    + context.getString(R.string.luv_num_luv, luvTotal));
        }
        // The feed timestamp is read as milliseconds.
        timestampText.setText(DateUtils.formatRelativeTime(mContext, feedItem.getTimestamp(), DateUtils.DateType.MILLIS));
        luvKindImage.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.luv_icon_feed_background_v2));
    }

    /**
     * Each callback receives the row's LuvUser, one per tap target: the give button, the rest of
     * the row, or the profile photo.
     */
    public interface LuvRecentFeedClickListener {
        void onGiveLuvClick(LuvUser luvUser);

        void onLuvFeedItemClick(LuvUser luvUser);

        void onLuvFeedPhotoItemClick(LuvUser luvUser);
    }
}
