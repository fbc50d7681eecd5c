package pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

/**
 * Asks its callback for the next page when the list is scrolled near its end, one page at a time.
 */
public class PaginationScrollListener extends RecyclerView.OnScrollListener {

    // Items left below the visible ones at which the next page is asked for.
    private static final int VISIBLE_THRESHOLD = 3;

    public final PaginationCallback callback;

    private boolean isPaginating;

    public PaginationScrollListener(PaginationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if ((dx != 0 || dy != 0) && !isPaginating) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int visibleCount = layoutManager.findLastVisibleItemPosition() - firstVisible;
            int itemCount = recyclerView.getAdapter().getItemCount();

            if (visibleCount != 0 && itemCount - firstVisible - visibleCount < VISIBLE_THRESHOLD) {
                isPaginating = true;
                Observable.<Void>create(emitter -> {
                    if (!callback.onPaginate(emitter)) {
                        emitter.onComplete();
                    }
                }).subscribe(next -> { }, error -> isPaginating = false, () -> isPaginating = false);
            }
        }
    }
}
