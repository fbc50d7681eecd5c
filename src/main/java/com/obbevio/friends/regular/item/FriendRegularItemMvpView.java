/*
 * Adapts a friend row's inflated layout to the friend item view interface. The constructor finds
 * each child view once and keeps it in a final field. Each setter then writes only to its own
 * child: text lines through setText, the three badges by visibility, and the photo through the
 * shared image loader. Other friend lists reuse this class with their own layouts, so every layout
 * given here must hold all six ids.
 */
package com.obbevio.friends.regular.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.friends.base.item.FriendItemMvp;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.util.ViewUtils;

/**
 * The views of one regular friend row (friend_list_item), looked up once; the photo goes through
 * the shared image loader.
 */
public class FriendRegularItemMvpView implements FriendItemMvp.View {

    public final TaggedImageLoader imageLoader;
    public final ImageView imageView;
    public final TextView infoLine1View;
    public final TextView infoLine2View;
    public final View onlineView;
    public final View liveView;
    public final View topTalentView;

    public FriendRegularItemMvpView(@NonNull View view, @NonNull TaggedImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        // These lookups run once per row, not on every bind. A layout missing one of these ids
        // leaves that field null, and the matching setter then throws when called.
        imageView = view.findViewById(R.id.friendItemImage);
        infoLine1View = view.findViewById(R.id.friendItemInfoLine1);
        infoLine2View = view.findViewById(R.id.friendItemInfoLine2);
        onlineView = view.findViewById(R.id.friendItemOnline);
        liveView = view.findViewById(R.id.friendItemLive);
        topTalentView = view.findViewById(R.id.friendItemTopTalent);
    }

    @Override
    public void setImageUrl(String url) {
        // The same default image serves as the placeholder and as the error image, so a slow or
        // failed photo always shows the default user image and never an empty frame. The photo is
        // cropped to fill the view.
        imageLoader.load(ImageSizeType.NORMAL, url)
                .placeholder(R.drawable.default_user_image)
                .error(R.drawable.default_user_image)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void setInfoLine1(String infoLine) {
        infoLine1View.setText(infoLine);
    }

    @Override
    public void setInfoLine2(String infoLine) {
        infoLine2View.setText(infoLine);
    }

    @Override
    public void setOnline(boolean online) {
        // The online badge is shown or hidden by the flag alone; the layout around it is left
        // unchanged.
        ViewUtils.setVisible(onlineView, online);
    }

    @Override
    public void setLive(boolean live) {
        ViewUtils.setVisible(liveView, live);
    }

    @Override
    public void setTopTalent(boolean enabled) {
        ViewUtils.setVisible(topTalentView, enabled);
    }
}
