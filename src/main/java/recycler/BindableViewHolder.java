package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base view holder exposing a bind(int) hook that the adapter calls
 * when a position is bound.
 */
public abstract class BindableViewHolder extends RecyclerView.ViewHolder {

    /**
     * ItemListAdapter calls this for every bound position; the default binds nothing.
     */
    public void bind(int position) {
        // Override as you see fit.
    }

    protected BindableViewHolder(View itemView) {
        super(itemView);
    }

}
