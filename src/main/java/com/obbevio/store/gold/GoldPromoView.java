/*
 * Gold card that inflates the announcement promo layout into itself and shows a single message set
 * through setMessage.
 */
package com.obbevio.store.gold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.view.TaggedCardView;

public class GoldPromoView extends TaggedCardView
{
    public final TextView messageText;

    public GoldPromoView(Context context)
    {
        this(context, null);
    }

    public GoldPromoView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GoldPromoView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.gold_header_card_view);

        View.inflate(getContext(), R.layout.gold_announcement_promo_view, this);

        messageText = findViewById(R.id.gold_promo_message);
    }

    /**
     * Unlike GoldBalanceView.setMessage, this leaves visibility unchanged, so an empty message
     * still leaves the view in place.
     */
    public void setMessage(String message)
    {
        messageText.setText(message);
    }
}
