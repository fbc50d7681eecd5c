package multistate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import refresh.RefreshListener;

/**
 * A view that shows its content, an empty state or an error state.
 */
public interface MultiStateView {
    void setOnRefreshListener(@NonNull RefreshListener listener);

    @Nullable
    View getEmptyView();

    /**
     * Sets the click listener of the shown state's action button.
     */
    void setActionBtnOnClickListener(@NonNull View.OnClickListener listener);
}
