/*
 * Shows a grid of unlockable products and keeps two pieces of row state: the product the user
 * selected and the set of products whose bundles are downloading. Callers change that state
 * through setSelected and updateDownloadingStateForProduct, which redraw the rows. Each
 * UnlockablesHolder reads the state back through the shared UnlockableStateProvider when it binds.
 * A click on an unlocked row goes to the click listener. A click on a locked row that carries a
 * hint opens a tooltip with the hint's description.
 */
package io.wondrous.sns.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.Objects;
import com.meetme.util.android.Views;
import com.meetme.util.android.ui.TooltipHelper;
import com.meetme.util.androidx.recyclerview.AdapterDelegateAdapter;
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.UnlockableProduct;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnlockablesProductAdapter<T extends UnlockableProduct> extends ProductAdapter {

    /**
     * Handed to every holder this adapter creates; holders call it only for unlocked rows.
     */
    public final OnProductClickListener<T> clickListener;
    /**
     * One provider shared by all holders. It reads the adapter's live selection and download set
     * at bind time, so a redraw is enough for rows to show new state.
     */
    public final UnlockableStateProvider<T> stateProvider = new UnlockableStateProvider<>(this);
    /**
     * Shared by every holder created after it is assigned; each holder uses it to build and show
     * its own tooltip.
     */
    public TooltipHelper tooltipHelper = new TooltipHelper();
    /** The products whose bundles are downloading now. */
    public final Set<T> downloadingProducts = new HashSet<>();
    /**
     * Null means nothing is selected. Each row compares its item with this value when it binds to
     * decide whether its indicator is drawn as selected.
     */
    @Nullable
    public T selectedProduct;

    public UnlockablesProductAdapter(@NonNull OnProductClickListener<T> clickListener,
                                     @NonNull SnsImageLoader imageLoader) {
        super(imageLoader);
        this.clickListener = clickListener;
    }

    public UnlockablesProductAdapter(@NonNull OnProductClickListener<T> clickListener, @NonNull SnsImageLoader imageLoader, @NonNull AdapterDelegateAdapter.Factory<T, UnlockablesHolder<T>> delegateFactory) {
        super(imageLoader, delegateFactory);
        this.clickListener = clickListener;
    }

    public boolean isDownloading(T product) {
        return downloadingProducts.contains(product);
    }

    @Nullable
    public T getSelectedProduct() {
        return selectedProduct;
    }

    /** Marks the product the user picked; null clears the mark. The rows are bound again. */
    public void setSelected(@Nullable T product) {
        selectedProduct = product;
        notifyDataSetChanged();
    }

    /** Shows or hides the product's download progress. */
    public void updateDownloadingStateForProduct(T product, boolean downloading) {
        // Set.add and Set.remove return true only when the set actually changes, so repeated calls
        // with the same state cause no redraw. For example, marking one product as downloading
        // twice rebinds the rows only once.
        if (downloading ? downloadingProducts.add(product) : downloadingProducts.remove(product)) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    public UnlockablesHolder createUnlockablesHolder(@NonNull ViewGroup parent) {
        final View view = inflateView(R.layout.sns_unlockables_item, parent);
        // Every holder gets the same listener, state provider and tooltip helper, so all rows read
        // one shared state.
        return new UnlockablesHolder(view, clickListener, (SnsImageLoader) getImageLoader(), stateProvider, tooltipHelper);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is ignored, so every row uses the single unlockable item layout.
        return createUnlockablesHolder(parent);
    }

    /**
     * Passes the holders' state queries straight to the owning adapter, so holders never keep
     * their own copy of the selection or the download set.
     */
    public static class UnlockableStateProvider<T extends UnlockableProduct> implements StateProvider<T> {

        public final UnlockablesProductAdapter<T> adapter;

        public UnlockableStateProvider(UnlockablesProductAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean isDownloading(T unlockableProduct) {
            return adapter.isDownloading(unlockableProduct);
        }

        @Nullable
        @Override
        public T getSelectedProduct() {
            return (T) adapter.getSelectedProduct();
        }
    }

    /**
     * Lets a holder ask about selection and downloads without depending on the adapter class.
     */
    public interface StateProvider<T> {
        boolean isDownloading(T unlockableProduct);
        @Nullable
        T getSelectedProduct();
    }

    /**
     * Binds one unlockable row: its image, locked icon, selection indicator, download spinner,
     * hint pill and tooltip.
     */
    public static class UnlockablesHolder<E extends UnlockableProduct> extends RecyclerListViewHolder<E> {

        public final ImageView itemImage;
        public final ImageView indicatorView;
        public final ProgressBar loaderView;
        public final ImageView lockedIconView;
        public final TextView hintView;
        public final Tooltip.TooltipView tooltipView;
        public final SnsImageLoader imageLoader;
        public final SnsImageLoader.Options imageOptions;
        public final StateProvider<E> stateProvider;

        public UnlockablesHolder(@NonNull View itemView,
                          OnProductClickListener<E> clickListener,
                          SnsImageLoader imageLoader,
                          StateProvider<E> stateProvider,
                          TooltipHelper tooltipHelper) {
            super(itemView);
            // Center-crop image options are built once per holder and reused on every bind.
            final SnsImageLoader.Options.Builder optionsBuilder = SnsImageLoader.Options.builder();
            optionsBuilder.centerCrop = true;
            this.imageOptions = new SnsImageLoader.Options(optionsBuilder);
            this.imageLoader = imageLoader;
            this.stateProvider = stateProvider;

            itemImage = itemView.findViewById(R.id.sns_unlockables_item_image);
            indicatorView = itemView.findViewById(R.id.sns_unlockables_item_indicator);
            loaderView = itemView.findViewById(R.id.sns_unlockables_item_loader);
            lockedIconView = itemView.findViewById(R.id.sns_unlockables_item_image_locked_icon);
            hintView = itemView.findViewById(R.id.sns_unlockables_item_hint);

            // The tooltip is configured and built once per holder. It is anchored above the row,
            // shown with an overlay and no floating animation, and closed through the close policy
            // with a 3000 ms timeout. Only its text changes from one click to the next.
            final Context context = hintView.getContext();
            final Tooltip.Builder tooltipBuilder = tooltipHelper.createTooltipBuilder();
            tooltipBuilder.withStyleId(R.style.Sns_TooltipLayout_Accent);
            tooltipBuilder.anchor(itemView, Tooltip.Gravity.TOP);
            tooltipBuilder.withOverlay(true);
            tooltipBuilder.floatingAnimation(null);
            final Tooltip.ClosePolicy closePolicy = new Tooltip.ClosePolicy();
            closePolicy.insidePolicy(true, true);
            closePolicy.outsidePolicy(true, false);
            tooltipBuilder.closePolicy(closePolicy, 3000L);
            tooltipBuilder.build();
            tooltipView = new Tooltip.TooltipViewImpl(context, tooltipBuilder);

            // A click does nothing when the holder has no item, or when the item is locked and has
            // no hint. The row only receives clicks while it is enabled, and bind decides that.
            itemView.setOnClickListener(v -> {
                final E item = getItem();
                if (item == null) {
                    return;
                }
                if (item.isUnlocked()) {
                    clickListener.onProductClicked(item);
                } else if (item.getRequiresHint() != null) {
                    int yOffset = 0;
                    // On Android 10 the tooltip is pulled upward by 45% of the row height. For
                    // example, a 200 px row gives round(200 × -0.45) = -90, so the tooltip is
                    // shown 90 px higher.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        // Shift the tooltip up on Android 10
                        yOffset = Math.round(v.getHeight() * -0.45f);
                    }
                    tooltipView.setText(item.getRequiresHint().getDescriptionText());
                    tooltipHelper.showInWindow(tooltipView, v,
                            0, yOffset);
                }
            });
        }

        @Override
        public void bind(E item, int position, @NonNull List<?> payloads) {
            super.bind(item, position, payloads);

            // The state is read fresh on each bind, so changes made through the adapter show up
            // after the next redraw.
            final E selectedProduct = stateProvider.getSelectedProduct();
            final boolean isDownloading = stateProvider.isDownloading(item);

            // An unlocked product loads its normal image URL; a locked one loads its locked image
            // URL.
            if (itemImage != null) {
                final String imageUrl = item.isUnlocked() ? item.getProductImageUrl() : item.getLockedProductImageUrl();
                imageLoader.loadImage(imageUrl, itemImage, imageOptions);
            }
            Views.setVisible(!item.isUnlocked(), lockedIconView);
            indicatorView.setSelected(Objects.equal(item, selectedProduct));
            Views.setVisible(isDownloading, loaderView);
            // A row is enabled only when it is unlocked and not downloading. For example, an
            // unlocked row that is downloading cannot be clicked. A locked row starts out
            // disabled, and the branch below may enable it again.
            itemView.setEnabled(item.isUnlocked() && !isDownloading);

            // A locked row with a hint hides the selection indicator and shows a pill with the
            // hint's text, tinted with the hint's color. When the hint has description text, the
            // row is enabled again so that a click can open the tooltip.
            if (!item.isUnlocked() && item.getRequiresHint() != null) {
                indicatorView.setVisibility(View.GONE);
                if (item.getRequiresHint().getDescriptionText() != null) {
                    itemView.setEnabled(true);
                }

                final ColorStateList tintColor = ColorStateList.valueOf(item.getRequiresHint().getColor());
                hintView.setText(item.getRequiresHint().getPillText());
                ViewCompat.setBackgroundTintList(hintView, tintColor);
                hintView.setVisibility(View.VISIBLE);
            } else {
                // Both views are reset here because a recycled holder may have shown a hint pill
                // for an earlier item.
                hintView.setVisibility(View.GONE);
                indicatorView.setVisibility(View.VISIBLE);
            }
        }
    }

}
