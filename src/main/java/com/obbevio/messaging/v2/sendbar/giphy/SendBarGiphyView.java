/*
 * Builds a vertical gif bar in code: the gif strip on top and, below it, a row with a back button
 * and a search input that fills the rest of the width. Each text change in the input goes straight
 * into the strip as its search text. A tap on a gif turns the gif's Giphy link, read from the
 * tapped view's tag, into an id for the listener. The Giphy service given to this view is also
 * handed to the strip, which skips searching while it has none.
 */
package com.obbevio.messaging.v2.sendbar.giphy;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.obbevio.R;
import com.obbevio.giphy.GiphyUtils;
import com.obbevio.giphy.service.IGiphyService;

/**
 * The send bar's gif bar: a search input over a row of gifs and a way back to the text bar. A
 * tapped gif is sent by its id, read from its Giphy link.
 */
public class SendBarGiphyView extends LinearLayout {

    public interface Listener {
        void onSendGiphy(String giphyId);

        void onNavigateToText();
    }

    @Nullable public Listener listener;
    public IGiphyService giphyService;
    public EditText searchInput;
    public GiphyStripView gifGrid;

    public SendBarGiphyView(Context context) {
        this(context, null);
    }

    public SendBarGiphyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendBarGiphyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        gifGrid = new GiphyStripView(context);
        gifGrid.gifClickListener = v -> {
            // The link is stored on the item view under R.id.tag_giphy_url, and the id is the
            // first part of the pair that parseGiphyUrl returns.
            String gifId = GiphyUtils.parseGiphyUrl((String) v.getTag(R.id.tag_giphy_url)).first;
            // An empty id sends nothing, and so does a tap while no listener is set.
            if (listener != null && !gifId.isEmpty()) listener.onSendGiphy(gifId);
        };
        addView(gifGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        Button back = new Button(context);
        back.setText(R.string.message);
        back.setOnClickListener(v -> {
            if (listener != null) listener.onNavigateToText();
        });
        row.addView(back);
        searchInput = new EditText(context);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new search, and the strip keeps only the answer for the
                // latest text. An empty text skips the search and leaves the old gifs showing.
                gifGrid.setSearchText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Zero width with weight 1 lets the input take the space in the row that the back button
        // leaves.
        row.addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setGiphyService(IGiphyService giphyService) {
        this.giphyService = giphyService;
        // The strip searches with its own field, so it must be set here as well; setting only
        // this.giphyService would leave searches off.
        gifGrid.giphyService = giphyService;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setImageLoader(RequestManager requestManager) {
        gifGrid.setImageLoader(requestManager);
    }
}
