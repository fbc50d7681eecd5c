/*
 * Holds the views of one product row, looked up once at construction so that ProductAdapter2 can
 * fill them on every bind without searching again. A click maps the holder's current adapter
 * position back to a product and passes it to packageSelected on the presenter of the adapter's
 * host, which the code casts to VipJoinView.
 */
package vip.join;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.api.v1.model.VipProduct;
import com.obbevio.vip.join.VipJoinView;

public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  public final ProductAdapter2 adapter;
  public final Resources resources;
  public final TextView caption;
  public final TextView monthText;
  public final TextView packagePrice;
  public final TextView monthlyPrice;
  public final TextView discountText;
  public final TextView discountNumber;
  public final ImageView icon;
  public final RadioButton selectIndicator;

  public ProductViewHolder(ProductAdapter2 adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    itemView.setOnClickListener(this);
    resources = itemView.getResources();

    itemView.setOnClickListener(this);
    caption = itemView.findViewById(R.id.vipJoinItemCaption);
    monthText = itemView.findViewById(R.id.vipJoinItemMonthText);
    packagePrice = itemView.findViewById(R.id.vipJoinPackagePrice);
    monthlyPrice = itemView.findViewById(R.id.vipJoinMonthlyPrice);
    discountText = itemView.findViewById(R.id.vipJoinItemDiscountText);
    discountNumber = itemView.findViewById(R.id.vipJoinItemDiscountNumber);
    icon = itemView.findViewById(R.id.vipJoinItemIcon);
    selectIndicator = itemView.findViewById(R.id.vipJoinItemSelectIndicator);
  }

  @Override
  public void onClick(View v) {
    // -1 is RecyclerView's no-position value, seen when the row was removed or the data changed
    // before layout caught up; returning early keeps it from being used as a list index.
    int position = getAdapterPosition();
    if (position == -1) {
      return;
    }
    // The position indexes the same products list that the adapter binds from, so the product
    // handed on is the one shown in this row.
    VipProduct product = adapter.products.get(position);
    ((VipJoinView)adapter.host).getPresenter().packageSelected(product);
  }
}
