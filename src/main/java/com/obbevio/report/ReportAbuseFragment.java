/*
 * Lists every ReportOption by its name string in a plain ListView. On a click, this fragment's own
 * arguments plus the chosen option's enum name become the arguments of the next step.
 * FragmentState builds the next fragment from those arguments, and it replaces this one in the
 * same container with a back stack entry, so Back returns to the list.
 */
package com.obbevio.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The first step of a report: the list of reasons (ReportOption). The chosen one goes on, as the
 * abuse code, to ReportDescriptionFragment with the arguments this fragment was given.
 */
public class ReportAbuseFragment extends TaggedAuthFragment {

    @Inject public IReportService mReportService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Adapter positions follow the enum's declaration order, so position i in the click
        // listener maps back to options[i].
        ReportOption[] options = ReportOption.values();
        String[] names = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            names[i] = getString(options[i].mNameStringResId);
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> onOptionSelected(options[position]));
        return list;
    }

    public void onOptionSelected(ReportOption option) {
        // When there are no arguments, an empty Bundle stands in, so every string passed on is
        // null instead of the call failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Bundle state = ReportDescriptionFragment.createArguments(args.getString("user_id"),
                args.getString("content_id"), args.getString("content_type"), args.getString("content_body"),
                option.name(), args.getString("comment_time"));
        Fragment fragment = FragmentState.instantiateFragment(requireContext(), state);
        // The replace uses this fragment's own container id from getId, and addToBackStack(null)
        // keeps the reason list reachable with Back.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public int getTitleResId() {
        return R.string.title_activity_report_abuse;
    }
}
