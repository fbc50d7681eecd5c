package com.fyber.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Fyber SDK's offer wall screen, which an available offer wall request hands to
 * the app as an Intent. No offer is loaded: it shows a solid-colour view with the word "Ad", and a
 * tap on it closes the wall.
 */
public class OfferWallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView ad = new TextView(this);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> finish());
        setContentView(ad);
    }
}
