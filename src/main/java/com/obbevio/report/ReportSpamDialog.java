package com.obbevio.report;

import android.content.Context;

import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.service.interfaces.IReportService;

import javax.inject.Inject;

/**
 * The dialog for reporting spam; the report service carries the report.
 */
public class ReportSpamDialog extends TaggedAuthDialogFragment {

    @Inject public IReportService reportService;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so reportService is set before any later lifecycle
        // call.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }
}
