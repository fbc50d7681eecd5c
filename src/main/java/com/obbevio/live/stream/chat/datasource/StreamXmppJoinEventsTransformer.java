package com.obbevio.live.stream.chat.datasource;

import com.obbevio.api.v1.model.room.AutoValue_JoinItem;
import com.obbevio.api.v1.model.room.JoinItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;

import java.util.List;

import rx.functions.Func1;

/**
 * Folds a batch of join events into one: the newest joiner and viewer count, with everyone else
 * who joined in the batch counted as others. An empty batch gives null.
 */
public class StreamXmppJoinEventsTransformer implements Func1<List<XmppEvent>, XmppEvent> {

    @Override
    public XmppEvent call(List<XmppEvent> joins) {
        if (joins.isEmpty()) {
            return null;
        }
        int joined = 0;
        for (XmppEvent event : joins) {
            joined += 1 + ((JoinItem) event.item()).othersCount();
        }
        XmppEvent last = joins.get(joins.size() - 1);
        JoinItem item = (JoinItem) last.item();
        return last.toBuilder()
            .item(new AutoValue_JoinItem(item.user(), item.viewersCount(), joined - 1))
            .build();
    }
}
