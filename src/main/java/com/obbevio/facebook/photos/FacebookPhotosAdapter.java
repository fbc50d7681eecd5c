/*
 * Adapts a list of Facebook photos into cells of the media image layout. newView inflates a cell
 * and hides its toggle view; bindView loads the photo at that position into the cell's image view,
 * center-cropped, with one placeholder used while loading and on error, and requests the RESOURCE
 * disk cache strategy from the image loader.
 */
package com.obbevio.facebook.photos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbevio.R;
import com.obbevio.adapter.TypedAdapter;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.image.interfaces.TaggedImageRequestBuilder;
import com.obbevio.model.facebook.FacebookPhoto;
import com.obbevio.util.ViewHolder;

public class FacebookPhotosAdapter extends TypedAdapter<FacebookPhoto> {

  public final TaggedImageLoader imageLoader;

  public FacebookPhotosAdapter(Context context, TaggedImageLoader imageLoader) {
    super(context);
    this.imageLoader = imageLoader;
  }

  @Override
  public void bindView(View view, int position, FacebookPhoto photo) {
    bindPhoto(view, position);
  }

  @Override
  public View newView(LayoutInflater inflater, int position, FacebookPhoto photo, ViewGroup parent) {
    return inflatePhotoView(inflater);
  }

  public void bindPhoto(View view, int position) {
    FacebookPhoto photo = getItem(position);
    ImageView photoView = ViewHolder.findViewCached(view, R.id.photo);

    imageLoader.load(photo.getUrl())
        .placeholder(R.drawable.ic_photo_detail)
        .error(R.drawable.ic_photo_detail)
        .centerCrop()
        .diskCacheStrategy(TaggedImageRequestBuilder.Strategy.RESOURCE)
        .into(photoView);
  }

  public View inflatePhotoView(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.media_images_item, null);
    // The reused layout carries a toggle view; hiding it here leaves these cells showing only the
    // photo.
    rootView.findViewById(R.id.toggle).setVisibility(View.GONE);
    return rootView;
  }
}
