/*
 * Base binder for chat rows. It casts the bound object to its item type, records the bind state,
 * and puts into one text view the text that each subclass builds in formatText. The built text is
 * stored on the item on the first bind, so later binds of that item skip formatting.
 */
package com.obbevio.live.stream.chat.datasource.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;

public abstract class AbsItemViewBinder<T extends StreamChatItem> extends DataSourceViewBinder {

    public final TextView text;

    public AbsItemViewBinder(View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.stream_chat_item_text);
    }

    @Override
    public void bind(@NonNull Object data, @NonNull DataSource dataSource, int position) {
        // The cast is unchecked, and at run time it checks only StreamChatItem. A payload of the
        // wrong type fails later, inside the subclass's formatText.
        T item = (T) data;
        this.isBound = true;
        this.data = item;
        this.dataSource = dataSource;

        // the formatted text is cached on the item
        CharSequence sequence = item.formattedText;
        if (sequence == null) {
            item.formattedText = sequence = formatText(item);
        }
        text.setText(sequence);
    }

    public abstract CharSequence formatText(T item);
}
