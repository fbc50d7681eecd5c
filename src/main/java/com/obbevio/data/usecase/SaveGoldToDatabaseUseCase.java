/*
 * Writes a gold balance into the primary account's users row, with the write deferred inside a
 * Completable.
 */
package com.obbevio.data.usecase;

import android.content.ContentValues;

import com.obbevio.provider.ContractFacade;

import javax.inject.Inject;

import io.reactivex.Completable;

/**
 * Writes the primary user's gold balance to the user's row.
 */
public class SaveGoldToDatabaseUseCase {

    public final ContractFacade contract;

    @Inject
    public SaveGoldToDatabaseUseCase(ContractFacade contract) {
        this.contract = contract;
    }

    public Completable save(long gold) {
        // fromRunnable runs nothing until subscribe and writes again on each subscription. An
        // exception thrown by update reaches onError.
        return Completable.fromRunnable(() -> saveGold(gold, this));
    }

    public static void saveGold(long gold, SaveGoldToDatabaseUseCase useCase) {
        ContractFacade contract = useCase.contract;
        ContentValues cv = new ContentValues();
        cv.put("gold_balance", gold);
        // update only changes an existing row. If the account has no users row, nothing is written
        // and the Completable still completes.
        contract.contentResolver.update(contract.usersContract.itemUri(contract.accountId), cv, null, null);
    }
}
