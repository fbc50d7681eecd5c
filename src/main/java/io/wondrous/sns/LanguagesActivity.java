/*
 * Shows a list of languages to pick from and returns the chosen set to the caller. startForResult
 * builds the launching Intent with the full and selected languages as extras. onCreate inflates
 * the layout, and initUi reads those extras, sorts the languages and hands them to
 * SelectLanguageAdapter. The save menu item puts the adapter's current selection back as a
 * Language array in a RESULT_OK result and finishes.
 */
package io.wondrous.sns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.core.R;
import io.wondrous.sns.fragment.SnsActivity;
import io.wondrous.sns.ui.SelectLanguageAdapter;
import io.wondrous.sns.util.Language;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class LanguagesActivity extends SnsActivity {

    public static final String EXTRA_LANGUAGES = "languages";
    public static final String EXTRA_SELECTED_LANGUAGES = "selected_languages";

    public SelectLanguageAdapter mAdapter;


    private void initUi() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        // The full language array is required: a missing bundle or an extra that is not an array
        // stops the screen with IllegalStateException, while a missing selected array is allowed.
        if (bundle == null || !(bundle.getSerializable(EXTRA_LANGUAGES) instanceof Object[])) {
            throw new IllegalStateException("No Languages.");
        }
        Object[] languages = (Object[]) bundle.getSerializable(EXTRA_LANGUAGES);
        ArrayList<Language> allLanguages = new ArrayList<>(languages.length);
        // Elements that are not Language instances are dropped without error.
        for (Object language : languages) {
            if (language instanceof Language) {
                allLanguages.add((Language) language);
            }
        }
        // Sorted by String.compareTo on display names, which is case-sensitive, so for example
        // "Zulu" sorts before "english".
        Collections.sort(allLanguages, (lang1, lang2) -> lang1.getDisplayName().compareTo(lang2.getDisplayName()));
        ArraySet<Language> selected = new ArraySet<>();
        Object[] selectedLanguages = (Object[]) bundle.getSerializable(EXTRA_SELECTED_LANGUAGES);
        if (selectedLanguages != null && selectedLanguages.length > 0) {
            for (Object o : selectedLanguages) {
                if (o instanceof Language) {
                    selected.add((Language) o);
                }
            }
        }
        mAdapter = new SelectLanguageAdapter(allLanguages, selected);
        RecyclerView recyclerView = findViewById(R.id.sns_live_languages_recycler_view);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Only builds the Intent; the caller launches it and reads EXTRA_SELECTED_LANGUAGES from the
     * result.
     */
    public static Intent startForResult(Context context, Language[] all, Language[] selected) {
        Intent intent = new Intent(context, LanguagesActivity.class);
        intent.putExtra(EXTRA_LANGUAGES, all);
        intent.putExtra(EXTRA_SELECTED_LANGUAGES, selected);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sns_activity_languages);
        // Must follow setContentView, since initUi looks up the recycler view in that layout.
        initUi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.sns_languages_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.menu_save) {
            Intent result = new Intent();
            // A Language array is Serializable, so it can travel as a serializable extra like the
            // ones initUi reads.
            result.putExtra(EXTRA_SELECTED_LANGUAGES,
                    (Serializable) mAdapter.selectedLanguages.toArray(
                            new Language[mAdapter.selectedLanguages.size()]));
            setResult(RESULT_OK, result);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
