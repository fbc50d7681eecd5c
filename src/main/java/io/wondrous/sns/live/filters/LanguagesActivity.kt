/*
 * Lets the user pick a subset of languages and hands the choice back to the caller as an activity
 * result. startForResult packs the full list and an optional preselection into an Intent. initUi
 * reads both back, sorts the list by locale language code and gives them to SelectLanguageAdapter.
 * The save menu item returns the adapter's current selection as an array under
 * EXTRA_SELECTED_LANGUAGES.
 */
package io.wondrous.sns.live.filters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.ui.SelectLanguageAdapter
import io.wondrous.sns.util.Language
import java.io.Serializable
import kotlin.jvm.JvmStatic
import sns.core.R

class LanguagesActivity : SnsActivity() {

    /**
     * Assigned in initUi during onCreate; the save action reads its selection.
     */
    private lateinit var mAdapter: SelectLanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_languages)
        initUi()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.sns_languages_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home behaves like back and sets no result, so the caller receives RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.menu_save) {
            val selectedLanguges = mAdapter.selectedLanguages
            // The cast to Serializable selects the putExtra overload that stores the array,
            // matching how initUi and callers read it back as Array.
            setResult(Activity.RESULT_OK, Intent().putExtra(
                EXTRA_SELECTED_LANGUAGES,
                selectedLanguges.toTypedArray() as Serializable)
            )
            finish()
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun initUi() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The intent must carry extras with a Language array under EXTRA_LANGUAGES; otherwise
        // these calls throw. A missing selection starts empty.
        requireNotNull(intent.extras)
            .let { args ->
                val languages = (args.getSerializable(EXTRA_LANGUAGES) as Array<*>)
                    .map { it as Language }.toMutableList()
                // For example, codes fr, de, en sort to de, en, fr; sortWith is stable, so entries
                // with the same code keep their incoming order.
                languages.sortWith(Comparator(::compareLanguages))

                // startForResult may store a null preselection, so a null array here gives an
                // empty, still editable set.
                val selectedLanguages = (args.get(EXTRA_SELECTED_LANGUAGES) as Array<*>?)
                    ?.map { it as Language }?.toMutableSet() ?: mutableSetOf()

                mAdapter = SelectLanguageAdapter(languages, selectedLanguages)

                findViewById<RecyclerView>(R.id.sns_live_languages_recycler_view).run {
                    adapter = mAdapter
                }
            }
    }

    companion object {

        const val EXTRA_LANGUAGES = "languages"

        const val EXTRA_SELECTED_LANGUAGES = "selected_languages"

        /**
         * Only builds the Intent; the caller must launch it for a result itself.
         */
        @JvmStatic
        fun startForResult(
            context: Context,
            languages: Array<Language>,
            initialSelectedItems: Array<Language>?
        ): Intent {
            return Intent(context, LanguagesActivity::class.java)
                .putExtra(EXTRA_LANGUAGES, languages as Serializable)
                .putExtra(EXTRA_SELECTED_LANGUAGES, initialSelectedItems as Serializable?)
        }

        private val languageOrder: Comparator<Language> = compareBy { it.mLocale.language }

        /**
         * With the identity selector, the result is just languageOrder's comparison of the two
         * languages.
         */
        private fun compareLanguages(o1: Language, o2: Language): Int {
            return compareValuesBy(o1, o2, languageOrder, { it })
        }
    }

}
