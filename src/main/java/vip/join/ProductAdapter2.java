/*
 * Shows VIP products as selectable rows. products backs each position, and selectedId marks the
 * chosen product by id; binding compares each row's id with it to set the selected and checked
 * state, picks a background from the row's place in the list, and fills the month, price and
 * saving texts from resources. Clicks are handled by ProductViewHolder, which reads this adapter's
 * products and host.
 */
package vip.join;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.api.v1.model.VipProduct;
import com.obbevio.util.ViewUtils;

import java.util.ArrayList;

import util.ErrorLogger;

public final class ProductAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final ProductHost host;
  public final ArrayList<VipProduct> products = new ArrayList<>();
  /**
   * Rows whose product id equals this show as selected and checked; with no match, no row is
   * marked.
   */
  public String selectedId;

  public ProductAdapter2(ProductHost host) {
    this.host = host;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = ViewUtils.inflate(parent.getContext(), R.layout.vip_join_item_v2,
        parent, false);
    return new ProductViewHolder(this, view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ProductViewHolder vh = (ProductViewHolder)holder;
    VipProduct product = products.get(position);
    Resources resources = vh.resources;

    ProductAdapter2 adapter = vh.adapter;
    boolean selected = TextUtils.equals(product.id(), adapter.selectedId);
    vh.itemView.setSelected(selected);

    // First and last rows get their own background outline
    ArrayList<VipProduct> adapterProducts = adapter.products;
    // Index 0 is tested first, so a list with a single product gets the top-row background rather
    // than the last-row one.
    int index = adapterProducts.indexOf(product);
    if (index == 0) {
      vh.itemView.setBackgroundResource(R.drawable.vip_item_bg_underline_trimmed_topline_full);
    } else if (index == adapterProducts.size() - 1) {
      vh.itemView.setBackgroundResource(R.drawable.vip_item_bg_underline_full);
    } else {
      vh.itemView.setBackgroundResource(R.drawable.vip_item_bg_underline_trimmed);
    }

    vh.selectIndicator.setChecked(product.id().equals(adapter.selectedId));

    // The plural form is picked by billingPeriod, and the same number then fills the format, so a
    // 3-month product shows 3 with its plural text.
    String monthTextFormat = ErrorLogger.concat("%d ", resources.getQuantityString(
        R.plurals.vip_join_package_month_v2_plural, product.billingPeriod()));
    vh.monthText.setText(String.format(monthTextFormat, product.billingPeriod()));

    // Only 3-month packages show the caption and the hot icon; other rows clear both.
    if (product.billingPeriod() == 3) {
      vh.caption.setVisibility(View.VISIBLE);
      vh.icon.setImageResource(R.drawable.ic_vip_hot_48px);
    } else {
      vh.caption.setVisibility(View.GONE);
      // Clearing is needed because a recycled row may still carry the hot icon from a 3-month
      // product it showed earlier.
      vh.icon.setImageDrawable(null);
    }

    String packagePriceText = resources.getString(R.string.vip_join_package_price,
        product.formattedPrice());
    String packagePriceMonthly = resources.getString(R.string.vip_join_package_price_monthly,
        product.formattedPricePerMonth());
    vh.packagePrice.setText(packagePriceText);
    vh.monthlyPrice.setText(packagePriceMonthly);
    int percentSaved = product.percentSaved();
    // A saving of 0 or less shows the full-price label and clears discountNumber.
    if (percentSaved > 0) {
      vh.discountText.setText(R.string.vip_join_save);
      String percentSavedText = resources
          .getString(R.string.vip_join_percent_saved, product.percentSaved());
      vh.discountNumber.setText(percentSavedText);
    } else {
      vh.discountText.setText(R.string.vip_join_full_price);
      // Emptied so that a recycled row does not keep the percentage from an earlier discounted
      // product.
      vh.discountNumber.setText("");
    }
  }

  @Override
  public int getItemCount() {
    return products.size();
  }
}
