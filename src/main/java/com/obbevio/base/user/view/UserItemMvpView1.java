package com.obbevio.base.user.view;

/**
 * A user item with a photo, an online dot, live and top-talent badges and one line of text.
 */
public interface UserItemMvpView1 {

    void setImageUrl(String url);

    void setInfoLine1(String infoLine);

    void setOnline(boolean online);

    void setLive(boolean live);

    void setTopTalent(boolean enabled);
}
