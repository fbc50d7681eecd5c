/*
 * Runs the browse search filter screen, adding ethnicity and relationship-status multi-choice
 * filters to what SearchFiltersFragment provides. startFiltersActivity packs prefill age, gender
 * and country into arguments, and onCreate copies them into searchFilter along with any saved
 * ethnicity and relationship arrays. onViewCreated binds the two group views and builds a
 * FilterItem for each. A click opens a multi-choice dialog whose confirmed indices flow through
 * FilterItem.applySelection into searchFilter, then back to the labels via updateFilterViews.
 * Ethnicity visibility follows a combined profile, device-zone and analytics-source stream bound
 * in onActivityCreated.
 */
package com.obbevio.browse;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.activity.FiltersActivity;
import com.obbevio.api.v1.model.Ethnicity;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Relationship;
import com.obbevio.data.SignupRepo;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.experiments.Experiments;
import com.obbevio.fragment.filter.SearchFiltersFragment;
import com.obbevio.model.Ethnicities;
import com.obbevio.model.Relationships;
import com.obbevio.model.preference.SearchFilter;
import com.obbevio.rx.StubSubscriber;
import com.obbevio.util.EnumUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.SearchFilterGroupView;
import com.obbevio.view.TaggedDialogBuilder;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;

public class BrowseFiltersFragment extends SearchFiltersFragment {

    @Inject
    public ProfileRepository profileRepository;

    @Inject
    public SignupRepo signupRepo;

    /**
     * The group views and delimiters are looked up in onViewCreated, so they are null until the
     * view exists.
     */
    public SearchFilterGroupView ethnicityFilterView;
    public SearchFilterGroupView relationshipFilterView;
    public TextView filterDetailsLabel;
    /**
     * Holds the dialog selection state for one field and is built in onViewCreated from
     * searchFilter's current set.
     */
    public FilterItem<Ethnicity> ethnicityFilterItem;
    public FilterItem<Relationship> relationshipFilterItem;
    public View relationshipEthnicityDelimiter;
    public View topDelimiter;
    public View bottomDelimiter;

    /**
     * Builds the SearchFiltersFragment arguments and adds the prefill values under the keys
     * onCreate reads. It wraps them in a FragmentState bundle for this class and starts
     * FiltersActivity, whose result reaches the calling fragment with requestCode. The screen sets
     * RESULT_OK only when a dialog confirms a changed filter.
     */
    public static void startFiltersActivity(Fragment fragment, int requestCode, String analyticsSource, int prefillAge, Gender prefillGender, String prefillCountry) {
        Bundle args = SearchFiltersFragment.createArgs(analyticsSource);
        args.putInt("arg_age", prefillAge);
        args.putSerializable("arg_gender", prefillGender);
        args.putString("arg_country", prefillCountry);
        Bundle bundle = FragmentState.create(BrowseFiltersFragment.class, args);
        fragment.startActivityForResult(FiltersActivity.createIntent(fragment.getActivity(), bundle), requestCode);
    }

    @Override
    public void onFilterUpdated(SearchFilter filter) {
        super.onFilterUpdated(filter);
        // Runs after the superclass handles the new filter, so the labels and selections show its
        // ethnicity and relationship sets.
        updateFilterViews();
    }

    public final void updateFilterViews() {
        // Labels follow each set's iteration order. An empty set also resets the matching item to
        // no selection, and through applySelection's callback that writes an empty collection back
        // into searchFilter.
        ethnicityFilterView.setValues(getFilterLabels(requireContext(), searchFilter.getEthnicity()));
        relationshipFilterView.setValues(getFilterLabels(requireContext(), searchFilter.getRelationship()));
        if (searchFilter.getEthnicity().isEmpty()) {
            ethnicityFilterItem.applySelection(new Integer[0]);
        }
        if (searchFilter.getRelationship().isEmpty()) {
            relationshipFilterItem.applySelection(new Integer[0]);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ethnicity filter is only shown to non-EU users on the browse filters screen
        bind(Observable.combineLatest(profileRepository.getForPrimary(), RxJavaInterop.toV1Observable(signupRepo.isDeviceInEuZoneObservable(), BackpressureStrategy.LATEST),
          (profile, isDeviceInEuZone) -> !profile.isEuUser() && !isDeviceInEuZone &&
            "browse.filters".equals(getAnalyticsSource()))
          .subscribe(new StubSubscriber<Boolean>() {
              @Override
              public void onNext(Boolean isDeviceInEuZone) {
                  // The emitted value is a show flag, true only for a non-EU profile on a device
                  // outside the EU zone with source "browse.filters". The stream can emit while
                  // the fragment has no view, and those emissions are skipped. The delimiter is
                  // toggled together with the ethnicity view.
                  if (getView() != null) {
                      if (ethnicityFilterView != null) {
                          ViewUtils.setVisible(ethnicityFilterView, isDeviceInEuZone);
                          ViewUtils.setVisible(relationshipEthnicityDelimiter, isDeviceInEuZone);
                      }
                  }
              }
          }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected members are set before the
        // superclass and the rest of this method run.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getInt gives 0 when the key is absent.
        setAge(args.getInt("arg_age"));
        Gender prefillGender = (Gender) args.getSerializable("arg_gender");
        // A null gender leaves the default unchanged; otherwise the default searched gender is the
        // opposite of the prefilled one.
        if (prefillGender != null) {
            searchFilter.setDefaultGender(prefillGender.opposite());
        }
        String prefillCountry = args.getString("arg_country");
        if (prefillCountry != null) {
            searchFilter.setDefaultCountry(prefillCountry);
        }
        // The saved arrays replace the values only on recreation, after the prefill defaults are
        // applied. Relationship is restored only while the experiment is on, though
        // onSaveInstanceState always writes both arrays.
        if (savedInstanceState != null) {
            if (Experiments.SHOW_RELATIONSHIP_STATUS.isOn(mExperimentsManager)) {
                searchFilter.setField(SearchFilter.Field.RELATIONSHIP,
                  savedInstanceState.getStringArray(SearchFilter.Field.RELATIONSHIP.name()));
            }
            searchFilter.setField(SearchFilter.Field.ETHNICITY,
              savedInstanceState.getStringArray(SearchFilter.Field.ETHNICITY.name()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_filters_browse, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each set is stored as an array of enum constant names under the field's name, which are
        // the keys onCreate reads back.
        outState.putStringArray(SearchFilter.Field.RELATIONSHIP.name(), EnumUtils.namesOf(searchFilter.getRelationship()));
        outState.putStringArray(SearchFilter.Field.ETHNICITY.name(), EnumUtils.namesOf(searchFilter.getEthnicity()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ethnicityFilterView = view.findViewById(R.id.filter_ethnicity);
        relationshipFilterView = view.findViewById(R.id.filter_relationship);
        // With the experiment off, the relationship view keeps the visibility the layout gives it.
        if (Experiments.SHOW_RELATIONSHIP_STATUS.isOn(mExperimentsManager)) {
            relationshipFilterView.setVisibility(View.VISIBLE);
        }
        filterDetailsLabel = view.findViewById(R.id.filter_details_label);
        relationshipEthnicityDelimiter = view.findViewById(R.id.relationship_ethnicity_delimiter);
        topDelimiter = view.findViewById(R.id.top_delimiter);
        bottomDelimiter = view.findViewById(R.id.bottom_delimiter);

        ethnicityFilterView.setIcon(R.drawable.ic_info_user_ethnicity_24dp);
        relationshipFilterView.setIcon(R.drawable.ic_info_user_relationshipstatus_24dp);
        ethnicityFilterView.setName(R.string.search_filter_ethnicity);
        relationshipFilterView.setName(R.string.search_filter_relationship_status);
        ethnicityFilterView.setOnClickListener(clickListener);
        relationshipFilterView.setOnClickListener(clickListener);

        // Items start from the filter's current sets, and their callbacks write confirmed choices
        // back into searchFilter.
        ethnicityFilterItem = new FilterItem<>(SearchFilter.Field.ETHNICITY,
                Ethnicity.values(), searchFilter.getEthnicity(), R.string.search_filter_ethnicity,
                value -> searchFilter.setEthnicity((Collection<Ethnicity>) value));
        relationshipFilterItem = new FilterItem<>(SearchFilter.Field.RELATIONSHIP,
                Relationship.values(), searchFilter.getRelationship(), R.string.search_filter_relationship_status,
                value -> searchFilter.setRelationship((Collection<Relationship>) value));
    }

    private <T extends Enum> void showMultiChoiceDialog(final FilterItem<T> item) {
        // Turns the item's boolean flags into the index list that the dialog preselects.
        final Integer[] indices = TaggedUtility.getIndicesMatching(item.selected, true);

        MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity())
                .title(item.titleResId)
                .positiveText(R.string.update)
                .negativeText(R.string.cancel);
        // Labels come from item.values in array order, so dialog index i stands for values[i] and
        // selected[i].
        builder.items(getFilterLabels(getActivity(), Arrays.asList(item.values)));
        // Each confirmed choice rewrites the item and searchFilter before the labels refresh. The
        // field is persisted and RESULT_OK set only when searchFilter reports changes. Returning
        // true lets the dialog accept the selection.
        builder.itemsCallbackMultiChoice(indices, (materialDialog, integers, charSequences) -> {
            item.applySelection(integers);
            updateFilterViews();
            if (searchFilter.hasChanges()) {
                searchFilter.saveStringArray(item.field);
                getActivity().setResult(Activity.RESULT_OK);
            }
            return true;
        });
        builder.show();
    }

    @NonNull
    public static <T extends Enum> String[] getFilterLabels(@NonNull Context context, Collection<T> collection) {
        // A null collection yields an empty array. Otherwise there is one label per element in
        // iteration order, so a two-element set gives a two-string array.
        String[] values = collection != null ? new String[collection.size()] : new String[0];
        int i = 0;
        if (collection != null) {
            for (T item : collection) {
                values[i++] = context.getString(toStringResId(item));
            }
        }
        return values;
    }

    /**
     * Only Ethnicity and Relationship are mapped; any other enum throws a RuntimeException naming
     * it.
     */
    private static int toStringResId(Enum anEnum) {
        if (anEnum instanceof Ethnicity) return Ethnicities.getStringResId((Ethnicity) anEnum);
        if (anEnum instanceof Relationship) return Relationships.getStringResId((Relationship) anEnum);
        throw new RuntimeException("Unknown enum: " + anEnum);
    }

    /**
     * Routes clicks by view id to the matching dialog; clicks from other ids do nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.filter_ethnicity) {
                showMultiChoiceDialog(ethnicityFilterItem);
            } else if (id == R.id.filter_relationship) {
                showMultiChoiceDialog(relationshipFilterItem);
            }
        }
    };

    /**
     * Keeps one field's full value list and a parallel array of selected flags, and passes every
     * applied selection to its callback.
     */
    public static final class FilterItem<T extends Enum> {
        public final SearchFilter.Field field;
        public final T[] values;
        public final SaveMultiChoiceFilterCallback<T> callback;
        public final @StringRes
        int titleResId;
        /**
         * Same length as values; entry i marks values[i] as chosen.
         */
        public boolean[] selected;

        FilterItem(SearchFilter.Field field, T[] values, Set<T> selectedValues,
                   @StringRes int titleResId, SaveMultiChoiceFilterCallback<T> callback) {
            this.field = field;
            this.values = values;
            this.titleResId = titleResId;
            selected = TaggedUtility.mapContains(values, selectedValues);
            this.callback = callback;
        }

        public void applySelection(Integer[] indices) {
            // A fresh array clears old choices, so only the given indices end up true. With five
            // values and indices {0, 3} it becomes {true, false, false, true, false}. An index
            // outside 0 to values.length - 1 throws ArrayIndexOutOfBoundsException.
            this.selected = new boolean[this.selected.length];
            for (int idx : indices) {
                this.selected[idx] = true;
            }
            callback.save(TaggedUtility.selectedItems(values, selected));
        }
    }

    /**
     * Receives the chosen values each time applySelection runs; the fragment uses it to write them
     * into searchFilter.
     */
    public interface SaveMultiChoiceFilterCallback<T extends Enum> {
        void save(Collection<T> values);
    }

}
