/*
 * Adapts a list of Facebook albums into rows of the media bucket layout. newView inflates a fresh
 * row and bindView fills it from the album at that position: a fixed gallery icon, the album name,
 * its photo count as text, and the cover photo loaded and center-cropped into the preview, with
 * one placeholder image shown both while loading and on error.
 */
package com.obbevio.facebook.photos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.adapter.TypedAdapter;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.facebook.FacebookAlbum;
import com.obbevio.util.ViewHolder;

public class FacebookAlbumsAdapter extends TypedAdapter<FacebookAlbum> {

  public final TaggedImageLoader imageLoader;

  public FacebookAlbumsAdapter(Context context, TaggedImageLoader imageLoader) {
    super(context);
    this.imageLoader = imageLoader;
  }

  @Override
  public void bindView(View view, int position, FacebookAlbum album) {
    bindAlbum(view, position);
  }

  @Override
  public View newView(LayoutInflater inflater, int position, FacebookAlbum album, ViewGroup parent) {
    return inflateAlbumView(inflater);
  }

  public void bindAlbum(View view, int position) {
		ImageView bucketPreview = ViewHolder.findViewCached(view, R.id.bucketPreview);
		TextView bucketName = ViewHolder.findViewCached(view, R.id.bucketName);
		TextView bucketCount = ViewHolder.findViewCached(view, R.id.bucketCount);
		ImageView bucketIcon = ViewHolder.findViewCached(view, R.id.bucketIcon);
		FacebookAlbum album = getItem(position);

    bucketIcon.setImageResource(R.drawable.ic_gallery_all_photos);
		bucketName.setText(album.getName());
		// Passing a bare int to setText would be read as a string resource id, so the count is
		// turned into text first.
		bucketCount.setText(Integer.toString(album.getCount()));

		imageLoader.load(album.getCoverPhotoUrl())
          .placeholder(R.drawable.ic_photo_detail)
          .error(R.drawable.ic_photo_detail)
          .centerCrop()
          .into(bucketPreview);
	}

	public View inflateAlbumView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.media_bucket_item, null);
	}
}
