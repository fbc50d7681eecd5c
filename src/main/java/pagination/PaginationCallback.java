package pagination;

import io.reactivex.ObservableEmitter;

/**
 * Loads the next page when a {@link PaginationScrollListener} asks for it.
 */
public interface PaginationCallback {

    /**
     * Starts loading the next page; the page completes or fails {@code result}. Returns false when
     * no page is loaded (none left, or one loading), which ends the request at once.
     */
    boolean onPaginate(ObservableEmitter<Void> result);
}
