package io.wondrous.sns.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.Product;

/**
 * The special offer shown on the recharge screen. It stays hidden while there is no offer
 * product; a tap on it asks for the offer's purchase.
 */
public class SnsSpecialOfferView extends FrameLayout {

    @Nullable
    private Product specialOfferProduct;

    public SnsSpecialOfferView(Context context) {
        this(context, null);
    }

    public SnsSpecialOfferView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    @Nullable
    public Product getSpecialOfferProduct() {
        return specialOfferProduct;
    }

    /**
     * The listener runs on a tap anywhere on the offer.
     */
    public void setOnPurchaseClickListener(@Nullable View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
