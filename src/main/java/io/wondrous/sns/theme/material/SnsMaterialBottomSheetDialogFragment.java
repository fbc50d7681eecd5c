/*
 * getContext wraps the attached context once with the subclass's theme plus the Material inflater
 * factory, and caches it until onDestroy. onGetLayoutInflater clones the default inflater into
 * that context and runs it through the same factory.
 */
package io.wondrous.sns.theme.material;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.wondrous.sns.theme.SnsLayoutInflaterFactory;
import io.wondrous.sns.theme.SnsTheme;

/**
 * A bottom sheet shown in the theme that {@link #getSnsTheme()} gives, its views inflated as
 * Material components.
 */
public abstract class SnsMaterialBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private final SnsLayoutInflaterFactory materialInflaterFactory = SnsMaterialTheme.createMaterialInflaterFactory();

    @Nullable
    private Context themedContext;

    @Nullable
    public abstract SnsTheme getSnsTheme();

    @Nullable
    @Override
    public Context getContext() {
        Context context = super.getContext();
        if (context == null) {
            return null;
        }
        SnsTheme theme = getSnsTheme();
        // With no theme the raw context is returned and nothing is cached, so a theme that turns
        // up later is still applied on the next call.
        if (theme == null) {
            return context;
        }
        // Once cached, the wrapper stays even if getSnsTheme later returns a different theme.
        if (themedContext == null) {
            themedContext = theme.wrap(context, materialInflaterFactory);
        }
        return themedContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        themedContext = null;
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState).cloneInContext(getContext());
        // The factory gets requireContext, which throws when detached, while the clone above uses
        // getContext.
        return materialInflaterFactory.create(requireContext(), inflater);
    }
}
