/*
 * Base for dialogs that need the signed-in user. It reaches the auth manager through the fragment
 * component and exposes the user-scoped component. On attach it finds the nearest
 * ContentManagerProvider among its ancestors to navigate with, and without one it uses
 * ContentManagerNoop.NOOP, so contentManager is non-null from onAttach on.
 */
package com.obbevio.fragment.dialog;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.content.Context;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.di.Lazy;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.di.helper.FragmentUserComponentHelper;
import com.obbevio.fragment.content.ContentManager;
import com.obbevio.fragment.content.ContentManagerNoop;
import com.obbevio.fragment.content.ContentManagerProvider;
import com.obbevio.provider.ContractFacade;
import com.obbevio.util.FragmentUtils;

import javax.inject.Inject;

public abstract class TaggedAuthDialogFragment extends TaggedDialogFragment {

    @Inject public ContractFacade contractFacade;

    public Lazy<AuthenticationManager> authManagerLazy;

    public FragmentUserComponentHelper componentHelper = new FragmentUserComponentHelper(this);

    public ContentManager contentManager;

    public TaggedAuthDialogFragment() {
        authManagerLazy = new Lazy<>(() -> new FragmentComponentHelper(this).fragmentComponent().authManager());
    }

    public FragmentUserLocalComponent fragmentUserLocalComponent() {
        return componentHelper.fragmentUserLocalComponent();
    }

    public String getPrimaryUserId() {
        // Goes through authManagerLazy, so the fragment component must be reachable when this is
        // called.
        return authManagerLazy.get().getPrimaryUserId();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach; before this point contentManager is null.
        ContentManagerProvider cmp = FragmentUtils.findAncestorOfType(this, ContentManagerProvider.class);
        contentManager = cmp == null ? ContentManagerNoop.NOOP : cmp.provideContentManager();
    }
}
