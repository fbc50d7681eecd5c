/*
 * Dispatches member injection by a stored kind code. inject casts the target to the class chosen
 * by kind, then does one of two things. It either asks that object for its own injector, or, for
 * the chat and fans screens, pulls dependencies out of the fragment's components and applies them
 * directly. One class therefore serves many screens. A kind that does not match the runtime class
 * of target or component fails with ClassCastException at the cast.
 */
package io.wondrous.sns.push.fcm;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsFragmentComponentImpl;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.streamhistory.newfans.StreamNewFansFragment;
import io.wondrous.sns.streamhistory.topgifters.StreamNoDiamondsFragment;
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersFragment;
import io.wondrous.sns.streamhistory.viewers.StreamViewersFragment;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.FansTabFragment;
import io.wondrous.sns.ui.FansTabFragmentInjector;
import io.wondrous.sns.verification.badge.SolicitVerificationFragment;
import io.wondrous.sns.verification.terms.VerificationTermsFragment;

import sns.live.LiveNavigationFragment;

public final class SnsMembersInjector implements Injector {
    public final int kind;
    public final Object target;

    public SnsMembersInjector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void inject(Object component) {
        // Each kind runs its target's own injector; 6 and 7 fill the chat and fans screens from
        // their components. Any other value, including a negative one, falls through to the
        // LiveNavigationFragment branch.
        switch (this.kind) {
            case 0:
                ((SnsFirebaseMessagingService) this.target).getInjector().inject((SnsFirebaseMessagingService) component);
                return;
            case 2:
                ((StreamNewFansFragment) this.target).createInjector().inject((StreamNewFansFragment) component);
                return;
            case 3:
                ((StreamNoDiamondsFragment) this.target).createInjector().inject((StreamNoDiamondsFragment) component);
                return;
            case 4:
                ((StreamTopGiftersFragment) this.target).createInjector().inject((StreamTopGiftersFragment) component);
                return;
            case 5:
                ((StreamViewersFragment) this.target).createInjector().inject((StreamViewersFragment) component);
                return;
            case 6:
                {
                    // The target is cast to ChatMessagesFragment but held as SnsFragment, whose
                    // fragmentComponent() supplies the chat component.
                    SnsFragment fragment = (ChatMessagesFragment) this.target;
                    ChatMessagesFragment chatFragment = (ChatMessagesFragment) component;
                    // reading the static field triggers class initialization
                    int i = ChatMessagesFragment.CLASS_INIT;
                    // This cast is what reaches chatMessagesComponent(). Any other component
                    // implementation throws ClassCastException here.
                    SnsFragmentComponentImpl fragmentComponent = (SnsFragmentComponentImpl) fragment.fragmentComponent();
                    fragmentComponent.chatMessagesComponent().inject(chatFragment);
                    return;
                }
            case 7:
                {
                    SnsFragment fragment = (FansTabFragment) this.target;
                    FansTabFragment fansTabFragment = (FansTabFragment) component;
                    // reading the static field triggers class initialization
                    int l = FansTabFragment.CLASS_INIT;
                    SnsDiComponent snsComponent = (SnsDiComponent) fragment.snsComponent();
                    // The fans screen is filled one value at a time, in this order: view-model
                    // factory, app specifics, then config repository.
                    FansTabFragmentInjector.setViewModelFactory(fansTabFragment, (ViewModelProvider.Factory) snsComponent.viewModelFactoryProvider.get());
                    SnsAppSpecifics appSpecifics = ((SnsAppModule) snsComponent.coreDependencies).appSpecifics;
                    // Throws NullPointerException if the module holds no app specifics. The
                    // view-model factory set just above stays on the fragment.
                    Preconditions.checkNotNullFromComponent(appSpecifics);
                    FansTabFragmentInjector.setAppSpecifics(fansTabFragment, appSpecifics);
                    ConfigRepository repository = snsComponent.dataComponent.config();
                    // Applies the same null check to the config repository. A failure here leaves
                    // the first two values already set.
                    Preconditions.checkNotNullFromComponent(repository);
                    FansTabFragmentInjector.setConfigRepository(fansTabFragment, repository);
                    return;
                }
            case 8:
                ((SolicitVerificationFragment) this.target).createInjector().inject((SolicitVerificationFragment) component);
                return;
            case 11:
                ((VerificationTermsFragment) this.target).createInjector().inject((VerificationTermsFragment) component);
                return;
            default:
                ((LiveNavigationFragment) this.target).createInjector().inject((LiveNavigationFragment) component);
                return;
        }
    }
}
