/*
 * Sets one field of the contest result dialog: inject() casts the app component's module to
 * SnsAppModule and copies its image loader into the dialog.
 */
package components;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.broadcast.contest.results.ContestResultDialog;
import io.wondrous.sns.broadcast.contest.results.ContestResultDialogComponent;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;

/**
 * The contest result dialog's component: it takes the image loader from the app component's
 * dependencies.
 */
public final class ContestResultDialogComponentImpl implements ContestResultDialogComponent {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parentComponent;

    public ContestResultDialogComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final void inject(ContestResultDialog dialog) {
        // The cast expects appModule to be an SnsAppModule; any other type throws
        // ClassCastException.
        ImageLoader imageLoader = ((SnsAppModule) appComponent.appModule).imageLoader;
        // A null loader throws NullPointerException here, so the dialog never receives null.
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        dialog.imageLoader = imageLoader;
    }
}
