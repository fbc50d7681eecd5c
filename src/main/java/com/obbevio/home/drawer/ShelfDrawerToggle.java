package com.obbevio.home.drawer;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obbevio.util.ThemeUtil;

/**
 * The home drawer's toggle. It keeps the toolbar's context and the theme's control color, which
 * the home screen uses to tint the menu icon it sets as the up indicator.
 */
public class ShelfDrawerToggle extends ActionBarDrawerToggle {

    public final Context context;
    public final int tintColor;

    public ShelfDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                             @StringRes int openDrawerContentDescRes, @StringRes int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        context = toolbar.getContext();
        tintColor = ThemeUtil.resolveThemeAttribute(context.getTheme(), androidx.appcompat.R.attr.colorControlNormal);
    }
}
