/*
 * Gold products card that inflates the likes-you layout into itself, assigns the inherited
 * description view, and fills it from a formatted string resource.
 */
package com.obbevio.store.gold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obbevio.R;

public class GoldLikesYouCard extends GoldProductsCard
{
    public GoldLikesYouCard(Context context)
    {
        this(context, null);
    }

    public GoldLikesYouCard(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GoldLikesYouCard(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.gold_header_card_view);

        View.inflate(getContext(), R.layout.gold_likes_you_view, this);

        descriptionText = findViewById(R.id.gold_likes_you_description);
    }

    @Override
    public final void setHeaderDescription(int balance, String balanceString)
    {
        // The format arguments go in this order: the balance string first, then the int balance,
        // so the resource's placeholders must expect them in that order.
        String description = getResources().getString(R.string.gold_likes_you_header_description_format, balanceString, balance);

        descriptionText.setText(description);
    }
}
