/*
 * Gold products card that inflates the profile-viewers layout into itself, assigns the inherited
 * description view, and fills it from a formatted string resource.
 */
package com.obbevio.store.gold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obbevio.R;

public class GoldProfileViewersCard extends GoldProductsCard
{
    public GoldProfileViewersCard(Context context)
    {
        this(context, null);
    }

    public GoldProfileViewersCard(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GoldProfileViewersCard(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.gold_header_card_view);

        View.inflate(getContext(), R.layout.gold_profile_viewers_view, this);

        descriptionText = findViewById(R.id.gold_profile_viewers_description);
    }

    @Override
    public final void setHeaderDescription(int balance, String balanceString)
    {
        // Arguments are passed as the balance string and then the int balance, so the resource's
        // placeholders must match that order.
        String description = getResources().getString(R.string.gold_profile_viewers_header_description_format, balanceString, balance);

        descriptionText.setText(description);
    }
}
