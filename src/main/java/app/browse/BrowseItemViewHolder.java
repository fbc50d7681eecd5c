/*
 * Binds one browse list cell. The constructor looks up the image, the two info lines and the
 * online, live, play and top-talent views. The setters then toggle badge visibility, set the two
 * text lines and load the user image through the injected ImageLoader.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.util.ViewUtils;

import app.image2.DisplayMode;
import app.image2.ImageLoader;
import app.items.BaseItemViewHolder;

public final class BrowseItemViewHolder extends BaseItemViewHolder implements BrowseItemView {
    public final ImageView image;
    public final TextView infoLine1;
    public final TextView infoLine2;
    public final View liveBadge;
    public final View onlineBadge;
    public final View playButton;
    public final ImageLoader imageLoader;
    public final View topTalentBadge;

    public BrowseItemViewHolder(View view, ImageLoader imageLoader) {
        super(view);
        this.imageLoader = imageLoader;
        this.image = (ImageView) view.findViewById(R.id.browseItemImage);
        this.onlineBadge = view.findViewById(R.id.browseItemOnline);
        this.infoLine1 = (TextView) view.findViewById(R.id.browseItemInfoLine1);
        this.infoLine2 = (TextView) view.findViewById(R.id.browseItemInfoLine2);
        this.liveBadge = view.findViewById(R.id.browseStreamLive);
        this.playButton = view.findViewById(R.id.browseStreamPlay);
        this.topTalentBadge = view.findViewById(R.id.browseTopTalent);
        // The live badge, play button and top-talent badge start hidden, so a fresh cell shows
        // none of them until a presenter turns them on. The online badge keeps whatever state the
        // layout gives it.
        setLiveVisible(false);
        ViewUtils.setVisible(this.playButton, false);
        setTopTalentVisible(false);
    }

    @Override
    public void setLiveVisible(boolean z) {
        ViewUtils.setVisible(this.liveBadge, z);
    }

    @Override
    public void setTopTalentVisible(boolean z) {
        ViewUtils.setVisible(this.topTalentBadge, z);
    }

    @Override
    public void setOnlineVisible(boolean z) {
        ViewUtils.setVisible(this.onlineBadge, z);
    }

    @Override
    public void loadImage(String url) {
        // Requests the NORMAL display mode, so both loaders format the URL for that size. The
        // default user image shows while loading and on failure, and the result is fitted and
        // center-cropped to the image view.
        this.imageLoader.loadForType(DisplayMode.NORMAL, url).placeholder(R.drawable.default_user_image).error(R.drawable.default_user_image).fit().centerCrop().into(this.image);
    }

    @Override
    public void setInfoLine2(String str) {
        this.infoLine2.setText(str);
    }

    @Override
    public void setInfoLine1(String str) {
        this.infoLine1.setText(str);
    }
}
