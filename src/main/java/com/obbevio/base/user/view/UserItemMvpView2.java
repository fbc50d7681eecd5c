package com.obbevio.base.user.view;

/**
 * A user item with a second line of text.
 */
public interface UserItemMvpView2 extends UserItemMvpView1 {

    void setInfoLine2(String infoLine);
}
