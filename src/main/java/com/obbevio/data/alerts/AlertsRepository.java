package com.obbevio.data.alerts;

import android.database.Cursor;

import com.obbevio.api.v1.model.Alert;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.api.v1.model.Alerts;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.Projection;
import com.squareup.sqlbrite.BriteContentResolver;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The account's alert counts as the alerts table holds them.
 */
public class AlertsRepository {
    public final ContractFacade mContract;
    public final BriteContentResolver mResolver;

    public AlertsRepository(ContractFacade contract, BriteContentResolver resolver) {
        mContract = contract;
        mResolver = resolver;
    }

    /**
     * Emits the stored counts, again each time the alerts table changes.
     */
    public Observable<Alerts> alerts() {
        return mResolver.createQuery(mContract.alertsTable.contentUri, Projection.alertCountProjection,
                null, null, null, true)
                .map(query -> read(query.run()));
    }

    /**
     * Reads the stored counts on the calling thread; a kind with no row counts 0.
     */
    public Alerts cachedAlerts() {
        return read(mContract.contentResolver.query(mContract.alertsTable.contentUri,
                Projection.alertCountProjection, null, null, null));
    }

    private static Alerts read(Cursor cursor) {
        List<Alert> alerts = new ArrayList<>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    alerts.add(Alert.of(AlertType.valueOf(cursor.getString(0)), cursor.getInt(1)));
                }
            } finally {
                cursor.close();
            }
        }
        return Alerts.of(alerts.toArray(new Alert[0]));
    }
}
