package io.wondrous.sns.broadcast.unsupported;

import androidx.lifecycle.ViewModelProvider;

import com.selvetor.safety.SafetyFragmentInjector;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.util.navigation.NavigationController;

/**
 * Shown in place of a broadcast that this version of the app cannot show.
 */
public class UnsupportedBroadcastFragment extends SnsDaggerFragment<UnsupportedBroadcastFragment> {

    /** The request code of the screen this one opens for a result. */
    public static final int REQUEST_CODE = 1;

    public SnsAppSpecifics appSpecifics;

    public NavigationController.Factory navFactory;

    public ViewModelProvider.Factory viewModelFactory;

    public ImageLoader imageLoader;

    @Override
    public final Injector createInjector() {
        return new SafetyFragmentInjector(this, 9);
    }
}
