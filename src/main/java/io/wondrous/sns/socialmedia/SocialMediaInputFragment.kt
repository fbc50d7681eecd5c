/*
 * Shows the edit screen for one linked social media user name and ties its views to the view
 * model. Each text edit goes to the view model, and the view model's streams set the title, the
 * text, the length limit and which of save, delete and error are shown. Save clicks go to a
 * MarqueeClickListener built with this fragment and 6, while delete calls onDelete directly.
 * viewModel must be set before onViewCreated runs, or reading it throws.
 */
package io.wondrous.sns.socialmedia

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.marquee.MarqueeClickListener

/** Edits the user name linked to one social media. */
class SocialMediaInputFragment : SnsFragment() {

    lateinit var viewModel: SocialMediaInputViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fragment_social_media_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.sns_social_media_title)
        val input = view.findViewById<EditText>(R.id.sns_social_media_user_name)
        val error = view.findViewById<View>(R.id.sns_social_media_error)
        val save = view.findViewById<View>(R.id.sns_social_media_save)
        val delete = view.findViewById<View>(R.id.sns_social_media_delete)

        save.setOnClickListener(MarqueeClickListener(this, 6))
        delete.setOnClickListener { viewModel.onDelete() }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) = viewModel.onUserNameTextChanged(s.toString())
        })

        observe(viewModel.socialMediaName) { title.text = it }
        // setText also fires afterTextChanged, so each emitted name is passed back to
        // onUserNameTextChanged as well.
        observe(viewModel.userName) { input.setText(it) }
        // Unlike the title and text streams, these are switched to the main thread before they
        // touch their views.
        observe(viewModel.userNameLength.observeOn(AndroidSchedulers.mainThread())) {
            // Replaces all of the field's filters with this single limit; an emitted 30, for
            // example, caps the name at 30 characters.
            input.filters = arrayOf(InputFilter.LengthFilter(it))
        }
        observe(viewModel.saveButtonVisible.observeOn(AndroidSchedulers.mainThread())) { save.visible(it) }
        observe(viewModel.deleteVisible.observeOn(AndroidSchedulers.mainThread())) { delete.visible(it) }
        observe(viewModel.errorVisible.observeOn(AndroidSchedulers.mainThread())) { error.visible(it) }
        // The name is saved (or deleted): the host screen closes with a success result.
        observe(viewModel.updateSucceed.observeOn(AndroidSchedulers.mainThread())) {
            // requireActivity throws if the fragment is no longer attached when the success
            // arrives.
            requireActivity().run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun View.visible(shown: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        visibility = if (shown) View.VISIBLE else View.GONE
    }
}
