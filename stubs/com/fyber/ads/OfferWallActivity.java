package com.fyber.ads;

import android.app.Activity;
import android.os.Bundle;

import placeholder.PlaceholderAd;

/**
 * Stand-in for the Fyber SDK's offer wall screen, which an available offer wall request hands to
 * the app as an Intent. No offer is loaded: it shows a solid-colour view with the word "Ad", and a
 * tap on it closes the wall.
 */
public class OfferWallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PlaceholderAd.view(this, v -> finish()));
    }
}
