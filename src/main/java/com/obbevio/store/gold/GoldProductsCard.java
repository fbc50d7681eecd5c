/*
 * Base card for gold product headers: each subclass inflates its own layout, assigns
 * descriptionText, and overrides setHeaderDescription to fill it.
 */
package com.obbevio.store.gold;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obbevio.view.TaggedCardView;

public abstract class GoldProductsCard extends TaggedCardView
{
    /**
     * Not final, because subclasses assign it after super returns; it stays null until then.
     */
    public TextView descriptionText;

    public GoldProductsCard(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setHeaderDescription(int goldBalance, String balanceString);
}
