package com.obbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.TaggedApi;

/**
 * The screen for writing to the app's support.
 */
public class ContactUsActivity extends TaggedActivity {

    public TaggedApi mTaggedApi;

    public ContactUsActivity() {
        super("ContactUsActivity");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
