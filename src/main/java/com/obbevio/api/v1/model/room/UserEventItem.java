package com.obbevio.api.v1.model.room;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.xmpp.XmppEventItem;

/**
 * A room event made by a user.
 */
public abstract class UserEventItem implements XmppEventItem {

  @SerializedName("user")
  public abstract User user();
}
