package com.obbevio.provider;

import android.content.ContentResolver;
import android.net.Uri;

import com.obbevio.util.Checks;
import com.obbevio.util.ContractQuery;

import contract.FriendsTable;
import contract.GalleryTable;
import contract.NotesTable;
import contract.PetsTable;
import contract.PhotosTable;
import contract.QueryContract;
import contract.SettingsTable;
import contract.TagsTable;
import contract.UsersTable;

/**
 * Holds the resolver plus one set of contract objects for a single account. Every field is final
 * and set once in the constructor.
 */
public final class ContractFacade
{
    public final ContentResolver resolver;

    public final String accountId;

    public final QueryContract countQuery;

    public final QueryContract summaryQuery;

    public final QueryContract rowsQuery;

    public final FriendsTable friendsTable0;

    public final FriendsTable friendsTable1;

    public final FriendsTable friendsTable2;

    public final FriendsTable friendsTable3;

    public final FriendsTable friendsTable4;

    public final FriendsTable friendsTable5;

    public final FriendsTable friendsTable6;

    public final FriendsTable friendsTable7;

    public final FriendsTable friendsTable8;

    public final FriendsTable friendsTable9;

    public final FriendsTable friendsTable10;

    public final FriendsTable friendsTable11;

    public final FriendsTable friendsTable12;

    public final FriendsTable friendsTable13;

    public final FriendsTable friendsTable14;

    public final FriendsTable friendsTable15;

    public final FriendsTable friendsTable16;

    public final FriendsTable friendsTable17;

    public final FriendsTable friendsTable18;

    public final FriendsTable friendsTable19;

    public final FriendsTable friendsTable20;

    public final FriendsTable friendsTable21;

    public final FriendsTable friendsTable22;

    public final FriendsTable friendsTable23;

    public final FriendsTable friendsTable24;

    public final FriendsTable friendsTable25;

    public final FriendsTable friendsTable26;

    public final FriendsTable friendsTable27;

    public final FriendsTable friendsTable28;

    public final Uri[] notifyUris;

    public final UsersTable userColumns;

    public final PetsTable petsTable;

    public final TagsTable tagsTable;

    public final PhotosTable photosTable;

    public final NotesTable notesTable;

    public final GalleryTable galleryTable;

    public final SettingsTable settingsTable;

    public ContractFacade(ContentResolver contentResolver, String accountId)
    {
        // Rejects a null or empty account id before any contract is built, since every contract
        // below is keyed on it.
        Checks.checkNotEmpty(accountId, "Account ID can't be null or empty!");
        // null check
        contentResolver.getClass();
        this.resolver = contentResolver;
        this.accountId = accountId;

        // rowsQuery, countQuery and summaryQuery differ only in the int passed here: 0, 1 and 2.
        rowsQuery = new QueryContract(accountId, 0);
        userColumns = new UsersTable(accountId);
        petsTable = new PetsTable(accountId);
        // Each friendsTableN field holds the FriendsTable built with index N, for N from 0 to 28.
        friendsTable2 = new FriendsTable(accountId, 2);
        friendsTable0 = new FriendsTable(accountId, 0);
        friendsTable1 = new FriendsTable(accountId, 1);
        friendsTable3 = new FriendsTable(accountId, 3);
        friendsTable4 = new FriendsTable(accountId, 4);
        friendsTable5 = new FriendsTable(accountId, 5);
        settingsTable = new SettingsTable(accountId);
        tagsTable = new TagsTable(accountId);
        friendsTable6 = new FriendsTable(accountId, 6);
        friendsTable7 = new FriendsTable(accountId, 7);
        friendsTable8 = new FriendsTable(accountId, 8);
        countQuery = new QueryContract(accountId, 1);
        friendsTable9 = new FriendsTable(accountId, 9);
        photosTable = new PhotosTable(accountId);
        friendsTable10 = new FriendsTable(accountId, 10);
        friendsTable11 = new FriendsTable(accountId, 11);
        friendsTable12 = new FriendsTable(accountId, 12);
        friendsTable13 = new FriendsTable(accountId, 13);
        friendsTable14 = new FriendsTable(accountId, 14);
        friendsTable15 = new FriendsTable(accountId, 15);
        friendsTable16 = new FriendsTable(accountId, 16);
        friendsTable17 = new FriendsTable(accountId, 17);
        friendsTable18 = new FriendsTable(accountId, 18);
        friendsTable19 = new FriendsTable(accountId, 19);
        notesTable = new NotesTable(accountId);
        friendsTable20 = new FriendsTable(accountId, 20);
        friendsTable21 = new FriendsTable(accountId, 21);
        friendsTable22 = new FriendsTable(accountId, 22);
        friendsTable23 = new FriendsTable(accountId, 23);
        galleryTable = new GalleryTable(accountId);
        friendsTable24 = new FriendsTable(accountId, 24);
        summaryQuery = new QueryContract(accountId, 2);
        friendsTable25 = new FriendsTable(accountId, 25);
        friendsTable26 = new FriendsTable(accountId, 26);
        friendsTable27 = new FriendsTable(accountId, 27);
        friendsTable28 = new FriendsTable(accountId, 28);
        // Must stay after the four contracts it reads: friendsTable19, notesTable, friendsTable23
        // and friendsTable21. A final field cannot be read before it is assigned.
        notifyUris = new Uri[]{(Uri)friendsTable19.uri, (Uri)notesTable.uri, (Uri)friendsTable23.uri, (Uri)friendsTable21.uri};
    }

    /**
     * Each call returns a new ContractQuery bound to this facade and its resolver.
     */
    public final ContractQuery newQuery()
    {
        return new ContractQuery(this, resolver);
    }

    /**
     * Notifies each URI in notifyUris in array order. The null observer means no registered
     * observer is skipped.
     */
    public final void notifyAllChanges()
    {
        Uri[] uris = notifyUris;
        int i = uris.length;
        for (int j = 0; j < i; j++)
        {
            resolver.notifyChange(uris[j], null);
        }

    }
}
