/*
 * Android view side of a browse grid card. It looks up the image, the two info lines and the
 * online, live, play and top-talent badges from the inflated item layout, then applies presenter
 * calls to them. Each badge setter only toggles visibility through ViewUtils. The photo is loaded
 * through the tagged image loader at normal size.
 */
package com.obbevio.browse.grid.item.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.browse.grid.item.BrowseItemMvpViewBase;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.util.ViewUtils;

public class BrowseItemCardMvpViewImpl extends BrowseItemMvpViewBase implements BrowseItemCardMvp.View {

    public TaggedImageLoader imageLoader;
    public ImageView imageView;
    public TextView infoLine1View;
    public TextView infoLine2View;
    public View onlineView;
    public View liveView;
    public View playButtonView;
    public View topTalentView;

    public BrowseItemCardMvpViewImpl(@NonNull android.view.View view,
                                     @NonNull TaggedImageLoader imageLoader) {
        super(view);
        this.imageLoader = imageLoader;
        imageView = view.findViewById(R.id.browseItemImage);
        onlineView = view.findViewById(R.id.browseItemOnline);
        infoLine1View = view.findViewById(R.id.browseItemInfoLine1);
        infoLine2View = view.findViewById(R.id.browseItemInfoLine2);
        liveView = view.findViewById(R.id.browseStreamLive);
        playButtonView = view.findViewById(R.id.browseStreamPlay);
        topTalentView = view.findViewById(R.id.browseTopTalent);

        // Live, play and top-talent start hidden, so a fresh card shows none of them until a
        // presenter binds it; the online badge keeps its layout visibility until setOnline is
        // called.
        setLive(false);
        showPlayButton(false);

        setTopTalent(false);
    }

    @Override
    public void setImageUrl(String url) {
        // The default user image is both the placeholder while loading and the fallback on error,
        // so the card is never left without a picture; centerCrop fills the view, with automatic
        // centering turned off.
        imageLoader.load(ImageSizeType.NORMAL, url)
                .placeholder(R.drawable.default_user_image)
                .error(R.drawable.default_user_image)
                .centerCrop()
                .autoCenter(false)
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

    @Override
    public void showPlayButton(boolean visibility) {
        ViewUtils.setVisible(playButtonView, visibility);
    }

}
