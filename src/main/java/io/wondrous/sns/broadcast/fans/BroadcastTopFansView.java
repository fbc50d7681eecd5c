package io.wondrous.sns.broadcast.fans;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.TopFansAdapter;
import io.wondrous.sns.data.model.SnsTopFan;
import io.wondrous.sns.data.model.SnsUserDetails;

import java.util.List;

/**
 * The broadcast's top fans in a row. A tap on a fan goes to the callback while the view is
 * enabled.
 */
public class BroadcastTopFansView extends RecyclerView {

    private TopFansAdapter adapter;

    @Nullable
    private TopFansAdapter.TopFansCallback callback;

    public BroadcastTopFansView(@NonNull Context context) {
        super(context);
    }

    public BroadcastTopFansView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BroadcastTopFansView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets up the row; call once before any fans are set. */
    public void init(@NonNull SnsImageLoader imageLoader) {
        adapter = new TopFansAdapter(getContext(), details -> forwardTopFanClick(this, details), imageLoader);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public void setCallback(@Nullable TopFansAdapter.TopFansCallback callback) {
        this.callback = callback;
    }

    public void setItems(@NonNull List<SnsTopFan> topFans) {
        adapter.setItems(topFans);
    }

    /** Moves the shown fans to the new list, animating the changes. */
    public void updateItems(@NonNull List<SnsTopFan> topFans) {
        adapter.setFans(topFans);
    }

    public void clear() {
        adapter.clear();
    }

    /** Shows the row when it holds fans, hides it when it holds none. */
    public void showIfNotEmpty() {
        setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    public static void forwardTopFanClick(BroadcastTopFansView view, SnsUserDetails details) {
        if (view.isEnabled() && view.callback != null) {
            view.callback.onTopFanItemClicked(details);
        }
    }
}
