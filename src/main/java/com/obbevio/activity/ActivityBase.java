package com.obbevio.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities: an AppCompatActivity that the lifecycle-forwarding and toolbar
 * layers build on.
 */
public abstract class ActivityBase extends AppCompatActivity {
}
