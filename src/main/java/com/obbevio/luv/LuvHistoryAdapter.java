/*
 * Renders each row of a luv-feed cursor as a history item. The row is mapped to a LuvFeedItem. A
 * sent item shows "you", the sent amount and receiverUser's picture. A received item shows text
 * naming the giver, fitted to the available width, along with the giver's picture. Every row then
 * gets an icon chosen by the amount and a relative timestamp.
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
import com.obbevio.util.DateUtils;
import com.obbevio.util.TaggedTextUtil;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ViewHolder;
import com.obbevio.view.ProfileImageView;

public class LuvHistoryAdapter extends ResourceCursorAdapter {
    public final TaggedImageLoader imageLoader;
    /**
     * The constructor fills the two roles the same way for every row: otherUser becomes giverUser
     * and myUser becomes receiverUser.
     */
    public LuvUser giverUser;
    public LuvUser receiverUser;

    public LuvHistoryAdapter(Context context, LuvUser myUser, LuvUser otherUser, TaggedImageLoader imageLoader) {
        // Starts with no cursor and flags 0; the data arrives later through swapCursor.
        super(context, R.layout.luv_history_item, null, 0);
        this.giverUser = otherUser;
        this.receiverUser = myUser;
        this.imageLoader = imageLoader;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        LuvFeedItem item = LuvFeedItemCursorMapper.fromCursor(cursor);
        TextView nameView = (TextView) ViewHolder.findViewCached(view, R.id.luvName);
        TextView gaveYouView = (TextView) ViewHolder.findViewCached(view, R.id.gaveYouText);
        TextView timestampView = (TextView) ViewHolder.findViewCached(view, R.id.timestampText);
        ProfileImageView profileImageView = (ProfileImageView) ViewHolder.findViewCached(view, R.id.profileImage);
        ImageView kindImageView = (ImageView) ViewHolder.findViewCached(view, R.id.imageLuvKind);
        int luvAmount = item.getLuvAmount();
        String giverName = giverUser.displayName();
        // A sent item is labelled "you" and shows receiverUser's picture, which is myUser's.
        if (item.isSender()) {
            nameView.setText(context.getString(R.string.you));
            gaveYouView.setText(context.getString(R.string.luv_history_gave_luv, new Object[]{Integer.valueOf(luvAmount)}));
            profileImageView.loadUser(receiverUser, imageLoader);
        } else {
            String text = context.getString(R.string.luv_gave_you_luv_rearranged, new Object[]{Integer.valueOf(luvAmount), giverName});
            Resources resources = context.getResources();
            // The width budget is 90% of the display width minus twice the horizontal image
            // margin, the image size, the right text margin and 32dp. Example: with a 1080px
            // display, 16px margins, a 48px image, an 8px right margin and 96px for 32dp, the
            // budget is 972 - 32 - 48 - 8 - 96 = 788px.
            nameView.setText(TaggedTextUtil.getVisibleSuffix(giverName, text, nameView, ((int) (((double) TaggedUtility.getDisplaySize(context).x) * 0.9d)) - (resources.getDimensionPixelSize(R.dimen.luv_history_profile_image_horizontal_margin) * 2) - resources.getDimensionPixelSize(R.dimen.luv_history_profile_image_size) - resources.getDimensionPixelSize(R.dimen.luv_history_text_margin_right) - TaggedUtility.dpToPx(context, 32)));
            gaveYouView.setText(context.getString(R.string.luv_history_rcvd_luv, new Object[]{Integer.valueOf(luvAmount)}));
            profileImageView.loadUser(giverUser, imageLoader);
        }
        // The result of the lookup is dereferenced, so every luvAmount that appears in the feed
        // needs an entry in packagesByAmount.
        kindImageView.setImageDrawable(ContextCompat.getDrawable(this.mContext, LuvUtil.packagesByAmount.get(luvAmount).imageResId));
        // The item's timestamp is read as milliseconds.
        timestampView.setText(DateUtils.formatRelativeTime(this.mContext, item.getTimestamp(), DateUtils.DateType.MILLIS));
    }
}
