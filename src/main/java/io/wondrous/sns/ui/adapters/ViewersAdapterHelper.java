/*
 * Helper shared by viewer list adapters: it inflates a VideoViewerHolder from a ViewerLayout,
 * binds one SnsUserDetails into it, and sends row clicks and checkbox toggles to an optional
 * callback. createViewHolder always passes new holders through attachItemClickListener, and
 * bindViewer attaches the single shared checkedChangeListener to every row. The inflater and the
 * default checkbox drawable are cached lazily on first use and then reused for every later row.
 * The number format and image options are built once in the constructor.
 */
package io.wondrous.sns.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.CompoundButtonCompat;

import io.wondrous.sns.LiveUtils;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.util.Users;

import java.text.NumberFormat;
import java.util.Locale;

public class ViewersAdapterHelper {

    public final SnsImageLoader imageLoader;
    public final NumberFormat numberFormat;

    @Nullable
    public Drawable checkBoxDrawable;

    public LayoutInflater inflater;

    @Nullable
    public final ViewerAdapter.IBroadcastViewersCallback callback;
    public SnsImageLoader.Options imageOptions;

    public ViewersAdapterHelper(SnsImageLoader imageLoader, @Nullable ViewerAdapter.IBroadcastViewersCallback callback) {
        // Profile photos are cropped round with a border, and the default profile image shows
        // while loading or when there is no photo.
        SnsImageLoader.Options.Builder builder = new SnsImageLoader.Options.Builder(SnsImageLoader.Options.ROUND_CROP_BORDERED);
        builder.placeholderRes = R.drawable.sns_ic_default_profile_50;
        imageOptions = new SnsImageLoader.Options(builder);
        // The locale is read once here, so diamond counts keep this locale's grouping even if the
        // device locale changes later.
        numberFormat = NumberFormat.getInstance(Locale.getDefault());
        this.imageLoader = imageLoader;
        this.callback = callback;
    }

    public VideoViewerHolder createViewHolder(ViewGroup parent, int viewType, ViewerAdapter.ViewerLayout layout) {
        // The inflater comes from the first parent's context and is reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return attachItemClickListener(new VideoViewerHolder(inflater.inflate(layout.layoutResId, parent, false), layout));
    }

    public void bindViewer(VideoViewerHolder holder, SnsUserDetails user, boolean showName, boolean showCheckBox, boolean checked, @DrawableRes int checkboxDrawable, boolean showTrophyIcon, long diamondCount, boolean showRank) {

        holder.nameView.setText(user.getFullName());
        holder.topStreamerBadge.setVisibility(user.isTopStreamer() ? View.VISIBLE : View.GONE);
        holder.topGifterBadge.setVisibility(user.isTopGifter() ? View.VISIBLE : View.GONE);

        if (user.isTopGifter()) {
            holder.topGifterBadge.setImageResource(LiveUtils.getBadgeTierDrawable(user.getBadgeTier()));
        }

        // The first row bound captures the checkbox's original button drawable from the layout. It
        // becomes the default that later rows restore when no custom drawable is asked for.
        if (checkBoxDrawable == null) {
            checkBoxDrawable = CompoundButtonCompat.getButtonDrawable(holder.checkBox);
        }

        // A nonzero resource id overrides the checkbox button. Passing 0 restores the captured
        // default, which matters when a recycled row had a custom drawable before.
        if (checkboxDrawable != 0) {
            holder.checkBox.setButtonDrawable(checkboxDrawable);
        } else {
            if (this.checkBoxDrawable != null) {
                // Each row gets its own copy of the drawable through ConstantState.newDrawable
                // plus mutate, so checked-state changes on one row don't bleed into others.
                // Without a constant state, the one captured instance is shared.
                Drawable.ConstantState cs = this.checkBoxDrawable.getConstantState();
                Drawable d = cs == null ? this.checkBoxDrawable : cs.newDrawable();
                holder.checkBox.setButtonDrawable(d.mutate());
            }
        }

        holder.checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // The listener is detached before setChecked, so rebinding a recycled row doesn't report a
        // change the user never made. It is then reattached.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checked);
        holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);

        if (showName) {
            holder.infoView.setText(Users.formatUserInfo(user));
            holder.infoView.setVisibility(View.VISIBLE);
        } else {
            holder.infoView.setVisibility(View.GONE);
        }

        // Zero or negative counts hide the view. For example, 12345 is shown as "12,345" under a
        // US English default locale.
        if (diamondCount > 0) {
            holder.diamondCountView.setText(numberFormat.format(diamondCount));
            holder.diamondCountView.setVisibility(View.VISIBLE);
        } else {
            holder.diamondCountView.setVisibility(View.GONE);
        }

        holder.trophyIconView.setVisibility(showTrophyIcon ? View.VISIBLE : View.GONE);

        // The trophy wins over the rank: the rank shows only when the trophy is hidden and
        // showRank is true.
        holder.rankIconView.setVisibility(!showTrophyIcon && showRank ? View.VISIBLE : View.GONE);

        final int position = holder.getAdapterPosition();

        // The trophy uses the adapter position as its drawable level, while the rank text is
        // 1-based, so position 2 shows "3".
        if (showTrophyIcon) {
            holder.trophyIconView.setImageLevel(position);
        } else if (holder.rankIconView.getVisibility() == View.VISIBLE) {
            holder.rankIconView.setText(String.valueOf(position + 1));
        }

        Users.loadProfilePhoto(user.getProfilePicSquare(), imageLoader, holder.profilePhotoView, imageOptions);

    }

    public VideoViewerHolder attachItemClickListener(@NonNull VideoViewerHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback, clicks are ignored.
                if (callback != null) {
                    callback.onItemClicked(view);
                }
            }
        });

        return holder;
    }

    /**
     * One listener instance serves every row. The row is identified by the checkbox's parent view
     * rather than by a position.
     */
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            ViewerAdapter.IBroadcastViewersCallback dataSet = ViewersAdapterHelper.this.callback;
            if (dataSet != null) {
                final View view = (View) compoundButton.getParent(); // report the checkbox's parent view
                dataSet.onViewChecked(view, isChecked);
            }
        }
    };
}
