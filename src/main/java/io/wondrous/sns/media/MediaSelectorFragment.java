/*
 * Shows the device's media in a three-column grid fed by the paged list of a
 * MediaSelectorViewModel. onCreate injects the factory and creates the provider and view model.
 * onViewCreated builds the RecyclerView and adapter, then either starts observing the paged list
 * or requests read-storage permission. onRequestPermissionsResult starts observing once that
 * permission is held. The adapter receives the same provider, so item view models live in this
 * fragment's store.
 */
package io.wondrous.sns.media;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.PermissionUtils;
import com.selvetor.widget.recyclerview.GridItemDecoration;

import io.wondrous.sns.core.R;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.fragment.SnsFragment;

import javax.inject.Inject;

public class MediaSelectorFragment extends SnsFragment {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Nullable
    public ViewModelProvider viewModelProvider;
    @Nullable
    public RecyclerView recyclerView;
    @Nullable
    public MediaSelectorViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to happen before the provider is built below, because viewModelFactory is
        // null until then.
        SnsLiveLookup.get(getContext()).inject(this);
        super.onCreate(savedInstanceState);

        viewModelProvider = ViewModelProviders.of(this, viewModelFactory);
        viewModel = viewModelProvider.get(MediaSelectorViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_media_selector, parent, false);
    }

    @Override
    public void onDestroy() {
        // Cleared only here, so the view model stays available across view recreations until the
        // fragment itself is destroyed.
        viewModel = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Drops the reference to the destroyed view; it is set again in the next onViewCreated.
        recyclerView = null;
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 0 is the one used in onViewCreated; any other code goes to the superclass.
        if (requestCode != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Rechecks the permission instead of reading grantResults; if it is denied, nothing is
        // observed and the grid stays empty.
        if (PermissionUtils.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            viewModel.pagedList.observe(getViewLifecycleOwner(), media ->
                ((MediaAdapter) recyclerView.getAdapter()).submitList(media));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.snsMediaList);
        recyclerView.addItemDecoration(
            new GridItemDecoration(getResources().getDimensionPixelOffset(R.dimen.sns_photo_picker_grid_padding),3)
        );

        // Passing this fragment and its provider lets each item holder observe with this lifecycle
        // and keep its view model in this fragment's store.
        recyclerView.setAdapter(new MediaAdapter(this, viewModelProvider));

        // Before Android M, permissions are granted at install time, so no runtime request is
        // made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || PermissionUtils.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Observing with the view lifecycle owner ties the subscription to this view, so a
            // recreated view subscribes again here.
            viewModel.pagedList.observe(getViewLifecycleOwner(), media ->
                ((MediaAdapter) recyclerView.getAdapter()).submitList(media));
        } else {
            requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 0);
        }
    }
}
