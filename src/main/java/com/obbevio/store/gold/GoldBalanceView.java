/*
 * Gold card that inflates its own layout into itself and exposes a balance line and an optional
 * message line, filled through setBalance and setMessage after construction.
 */
package com.obbevio.store.gold;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.TaggedCardView;

public class GoldBalanceView extends TaggedCardView
{
    public final TextView balanceText;
    public final TextView messageText;

    public GoldBalanceView(Context context)
    {
        this(context, null);
    }

    public GoldBalanceView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GoldBalanceView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.gold_header_card_view);

        // Passing this as the root attaches the inflated views as children, which the findViewById
        // lookups below rely on.
        View.inflate(getContext(), R.layout.gold_balance_view, this);

        balanceText = findViewById(R.id.gold_balance);
        messageText = findViewById(R.id.gold_balance_message);
    }

    public void setBalance(CharSequence balance)
    {
        balanceText.setText(balance);
    }

    public void setMessage(CharSequence message)
    {
        messageText.setText(message);

        // A null or empty message hides the line; any other text shows it.
        ViewUtils.setVisible(messageText, !TextUtils.isEmpty(message));
    }
}
