/*
 * Binds a cursor of currency products to list rows, each with an icon, a formatted quantity, a
 * price button and a bonus description. swapCursor records the base row's amount and rounded
 * price: the first row, or the last when the order is descending. bind later uses those values to
 * work out each product's extra percent over buying the base product repeatedly. Buy clicks go
 * through one internal listener that forwards to whichever listener setBuyClickListener last set,
 * so that listener can be set or replaced after holders exist.
 */
package com.obbevio.store.products;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meetme.util.android.recyclerview.RecyclerViewHolder;
import com.meetme.util.android.recyclerview.adapter.RecyclerCursorAdapter;
import com.obbevio.R;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.model.mapper.CurrencyProductCursorMapper;
import com.obbevio.util.CursorUtils;

import java.util.Locale;

public class CurrencyProductsAdapter extends RecyclerCursorAdapter<CurrencyProductsAdapter.ViewHolder> {

    public final CurrencyProductAmountFormatter mProductCurrencyFormatter;
    public final CurrencyProductCursorMapper mCursorMapper;
    public final LayoutInflater mInflater;
    /**
     * Indexed by getIconPosition, so it must hold at least one icon.
     */
    public final int[] mIcons;
    public boolean mIsOrderDescending;
    /**
     * These two stay zero until a cursor with rows is swapped in. A null or empty cursor leaves
     * the previous values in place.
     */
    public long mBasePrice;
    public long mBaseAmount;
    public CurrencyProductSelectListener mBuyClickListener;

    public CurrencyProductsAdapter(final Context context,
                                   boolean isOrderDescending,
                                   int[] icons,
                                   @StringRes int titleResId,
                                   CurrencyProductCursorMapper cursorMapper) {
        mProductCurrencyFormatter = new CurrencyProductAmountFormatter(context, titleResId);
        mIsOrderDescending = isOrderDescending;
        mIcons = icons;
        mCursorMapper = cursorMapper;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Given to every holder; clicks made while no listener is set are dropped.
     */
    public CurrencyProductSelectListener mBuyClickListenerInternal = new CurrencyProductSelectListener() {
        @Override
        public void onCurrencyProductSelected(@NonNull CurrencyProduct product) {
            if (mBuyClickListener != null) {
                mBuyClickListener.onCurrencyProductSelected(product);
            }
        }
    };

    public void setBuyClickListener(CurrencyProductSelectListener listener) {
        mBuyClickListener = listener;
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {

        // The base product is the last row when descending, the first otherwise
        boolean hasResult = mIsOrderDescending ? (cursor != null &&  cursor.moveToLast()) : (cursor != null &&  cursor.moveToFirst());

        if (hasResult) {
            mBaseAmount = CursorUtils.getLongOrDefault(cursor, "amount", 0L);
            final int index = cursor.getColumnIndex("price");
            // A missing price column counts as 0. A price of 0.99 rounds to 1, while 0.4 rounds to
            // 0, and then bind shows no description.
            final float floatPrice = index != -1 ? cursor.getFloat(index) : 0;
            mBasePrice =  Math.round(floatPrice);
        }

        return super.swapCursor(cursor);
    }

    @Override
    public void onBindViewHolderCursor(ViewHolder holder, Cursor cursor) {
        holder.bind(mCursorMapper.fromCursor(cursor), cursor.getPosition());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                mInflater.inflate(R.layout.currency_product_item, parent, false),
                mProductCurrencyFormatter,
                mBuyClickListenerInternal);
    }

    /**
     * Ranks icons from the base end of the list. With 3 icons and 5 rows, descending order gives
     * position 0 min(2,4)=2 and position 4 min(2,0)=0. Ascending order gives position 0
     * max(0,-2)=0 and position 4 max(0,2)=2. Rows beyond the icon count reuse the edge icon.
     */
    private int getIconPosition(int position, int itemCount) {

        if(mIsOrderDescending) {
            return Math.min(mIcons.length - 1, itemCount - position - 1);
        } else {
            return Math.max(0, mIcons.length - (itemCount - position));
        }

    }

    public class ViewHolder extends RecyclerViewHolder<CurrencyProduct, View> {

        public final TextView titleView;
        public final TextView descriptionView;
        public final ImageView iconView;
        public final Button buyButton;
        public final CurrencyProductAmountFormatter formatter;
        public final CurrencyProductSelectListener listener;

        public ViewHolder(
                View itemView,
                CurrencyProductAmountFormatter formatter,
                CurrencyProductSelectListener listener) {
            super(itemView);
            this.formatter = formatter;
            this.listener = listener;
            descriptionView = itemView.findViewById(R.id.currencyProductDescription);
            iconView = itemView.findViewById(R.id.currencyProductIcon);
            titleView = itemView.findViewById(R.id.currencyProductTitle);
            buyButton = itemView.findViewById(R.id.currencyProductBuy);
        }

        @Override
        public void bind(final CurrencyProduct product, final int position) {
            super.bind(product, position);
            CurrencyProduct.PurchaseState state = product.purchaseState();

            // A base amount of 100 at price 1, with a product of 600 at 4.99, gives
            // round(4.99/1)=5 base lots. The bonus is 600-500=100, and the extra is
            // round(100/(100*5)*100)=20 percent.
            if (mBaseAmount > 0 && mBasePrice > 0) {
                // Extra percentage over buying the base product repeatedly for the same price
                final long productBonus = product.quantity() - (mBaseAmount * Math.round(product.price() / mBasePrice ));
                final long extraPercent = Math.round(productBonus / (((double) mBaseAmount) * Math.round(product.price() / mBasePrice )) * 100);

                descriptionView.setVisibility(View.VISIBLE);
                // A purchase in progress shows the processing text instead of any bonus; the buy
                // button is disabled below.
                if (state != CurrencyProduct.PurchaseState.CLEAN) {
                    descriptionView.setText(R.string.currency_purchase_processing);
                }  else if (extraPercent > 0) {
                    descriptionView.setText(itemView.getResources().getString(R.string.currency_count_percent_extra, (int) extraPercent));
                } else {
                    descriptionView.setVisibility(View.GONE);
                }
            } else {
                descriptionView.setVisibility(View.GONE);
            }

            int iconPosition = getIconPosition(position, getItemCount());
            iconView.setImageResource(mIcons[iconPosition]);

            titleView.setText(formatter.format(product.quantity()));

            View.OnClickListener clickListener = (v) -> listener.onCurrencyProductSelected(product);
            // Uses the default locale, so 4.99 shows as "$ 4,99" where the comma is the decimal
            // separator.
            buyButton.setText(String.format(Locale.getDefault(), "$ %.2f", product.price()));
            buyButton.setOnClickListener(clickListener);
            // Only products in the CLEAN state take clicks on the button or the whole row.
            if (state == CurrencyProduct.PurchaseState.CLEAN) {
                buyButton.setEnabled(true);
                itemView.setOnClickListener(clickListener);
            } else {
                buyButton.setEnabled(false);
            }
        }
    }
}
