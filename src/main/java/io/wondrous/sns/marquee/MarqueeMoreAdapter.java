package io.wondrous.sns.marquee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.Displays;

import io.wondrous.sns.core.R;

/**
 * The one "more" tile at the end of a marquee, as large as the broadcast tiles; a tap goes to the
 * listener.
 */
public class MarqueeMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int tileSizeDp;

    @NonNull
    private final View.OnClickListener listener;

    public MarqueeMoreAdapter(int tileSizeDp, @NonNull View.OnClickListener listener) {
        this.tileSizeDp = tileSizeDp;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sns_live_marquee_more_tile, parent, false);
        // Sized like the broadcast tiles: a square of tileSizeDp when one is given.
        if (tileSizeDp > 0) {
            int px = (int) Displays.dpToPx(parent.getContext(), tileSizeDp);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = lp.width = px;
            v.setLayoutParams(lp);
        }
        v.setOnClickListener(listener);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
