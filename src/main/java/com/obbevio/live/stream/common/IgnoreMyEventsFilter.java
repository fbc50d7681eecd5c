/*
 * Event filter that keeps every XMPP event except user events whose user id equals the id given at
 * construction.
 */
package com.obbevio.live.stream.common;

import android.text.TextUtils;

import com.obbevio.api.v1.model.room.UserEventItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.api.v1.model.xmpp.XmppEventItem;

import rx.functions.Func1;

public class IgnoreMyEventsFilter implements Func1<XmppEvent, Boolean> {

  public final String userId;

  public IgnoreMyEventsFilter(String userId) {
    this.userId = userId;
  }

  @Override
  public Boolean call(XmppEvent xmppEvent) {
    XmppEventItem eventItem = xmppEvent.item();
    // Items that are not UserEventItem, including a null item, always pass; TextUtils.equals
    // counts two nulls as equal.
    return !(eventItem instanceof UserEventItem) || !TextUtils.equals(((UserEventItem) eventItem).user().userId(), userId);
  }
}
