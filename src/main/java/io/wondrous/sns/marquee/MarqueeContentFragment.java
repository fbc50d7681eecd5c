/*
 * Marquee content page whose dependencies are public fields, which
 * MarqueeContentFragmentInjector's static setters assign. Its injector comes from createInjector.
 */
package io.wondrous.sns.marquee;

import androidx.lifecycle.ViewModelProvider;

import com.selvetor.safety.SafetyFragmentInjector;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator;
import io.wondrous.sns.util.navigation.NavigationController;

/**
 * The content of a marquee of the type given in its {@link #typeArgKey} argument.
 */
public class MarqueeContentFragment extends SnsDaggerFragment<MarqueeContentFragment> {

    /**
     * The key is the class's simple name followed by ":arg:type".
     */
    public static final String typeArgKey = MarqueeContentFragment.class.getSimpleName() + ":arg:type";

    public ImageLoader imageLoader;

    public ViewModelProvider.Factory viewModelFactory;

    public SnsAppSpecifics appSpecifics;

    public NavigationController.Factory navFactory;

    public LiveBroadcastNavigator liveBroadcastNavigator;

    @Override
    public final Injector createInjector() {
        // Final, so subclasses can't supply a different injector. The 18 is passed to
        // SafetyFragmentInjector as given.
        return new SafetyFragmentInjector(this, 18);
    }
}
