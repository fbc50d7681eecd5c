/*
 * Holds one benefit row's image and description views, found once by id so that PromoAdapter's
 * binding can set them directly.
 */
package vip.join;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;

public final class PromoViewHolder extends RecyclerView.ViewHolder {

  public final ImageView image;
  public final TextView description;

  public PromoViewHolder(View itemView) {
    super(itemView);
    image = itemView.findViewById(R.id.vipImage);
    description = itemView.findViewById(R.id.vipImageDescr);
  }
}
