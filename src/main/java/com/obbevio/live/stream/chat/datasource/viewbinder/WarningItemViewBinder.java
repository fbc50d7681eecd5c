/*
 * Shows a warning row as the payload's text exactly as received, with no spans and no formatter.
 */
package com.obbevio.live.stream.chat.datasource.viewbinder;

import android.view.View;

import com.obbevio.api.v1.model.room.WarningXmppItem;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;

public class WarningItemViewBinder extends AbsItemViewBinder<StreamChatItem<WarningXmppItem>> {

    public WarningItemViewBinder(View itemView) {
        super(itemView);
    }

    @Override
    public CharSequence formatText(StreamChatItem<WarningXmppItem> item) {
        return item.payload.text();
    }
}
