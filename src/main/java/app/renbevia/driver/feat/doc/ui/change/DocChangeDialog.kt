/*
 * Lets the user edit the trailer and shipping document numbers for one log, which the logId and
 * logDate navigation arguments identify. The view model loads the stored record and the suggestion
 * lists, and their LiveData fill the two text fields and the two suggestion lists; a tapped
 * suggestion is appended to its field. On OK the fields are checked and parsed into a DocModel.
 * The model is saved locally, sent to the activity-scoped offline view model and published as
 * fragment results to three listeners before the dialog pops itself.
 */
package app.renbevia.driver.feat.doc.ui.change

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.renbevia.driver.R
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.databinding.DocChangeDialogBinding
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.ext.hideSoftKeyboard
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.offline.ui.OfflineViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocChangeDialog : BaseDialog<DocChangeDialogBinding>(DocChangeDialogBinding::inflate) {
    private val viewModel: DocChangeViewModel by viewModel()
    private val navArgs by navArgs<DocChangeDialogArgs>()
    private val offlineViewModel: OfflineViewModel by activityViewModel()
    private val trailerAdapter: DocSuggestionAdapter by lazy {
        // Appends the tapped suggestion after a comma, or sets it alone when the field is blank,
        // so "T1" plus "T2" gives "T1,T2".
        DocSuggestionAdapter { item ->
            val text = binding.etTrailer.text?.toString()?.trim().orEmpty()
            binding.etTrailer.setText(if (text.isEmpty()) "$item" else "$text,$item")
        }
    }
    private val shippingAdapter: DocSuggestionAdapter by lazy {
        // Same append rule as the trailer adapter, applied to the shipping field.
        DocSuggestionAdapter { item ->
            val text = binding.etDoc.text?.toString()?.trim().orEmpty()
            binding.etDoc.setText(if (text.isEmpty()) "$item" else "$text,$item")
        }
    }

    override fun getDialogSize(): Pair<Int, Int> = 80 to 50

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here rather than in onViewCreated, so it runs once per dialog instance
        // and not on every view recreation.
        viewModel.get(navArgs.logDate)
    }

    private fun isValidate(): Boolean {
        var result = true
        // Limits apply to trimmed length: more than 32 trailer characters or more than 40 shipping
        // characters fails. Because of the else-if, only the trailer message shows when both
        // fields are too long.
        if ((binding.etTrailer.text?.toString()?.trim()?.length ?: 0) > 32) {
            showToastMsg(context, getString(R.string.check_your_trailer_number))
            result = false
        } else if (binding.etDoc.text.toString().trim().length > 40) {
            showToastMsg(context, getString(R.string.check_your_shipping_number))
            result = false
        }

        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etTrailer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable) {
                // This only warns past 80 characters and does not block input, so a trailer text
                // of 33 to 80 characters passes here but is still refused by isValidate on OK.
                if (s.length > 80) {
                    hideSoftKeyboard(requireActivity(), dialog)
                    showToastMsg(context, getString(R.string.maximum_shipping_doc_numbers))
                }
            }
        })
        binding.etDoc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable) {
                // Same 80-character warning as the trailer field; shipping text of 41 to 80
                // characters is refused later by isValidate.
                if (s.length > 80) {
                    hideSoftKeyboard(activity, dialog)
                    showToastMsg(activity, getString(R.string.maximum_shipping_doc_numbers))
                }
            }
        })

        binding.rvDoc.adapter = shippingAdapter
        binding.rvTrailer.adapter = trailerAdapter

        binding.llCancel.setOnClickListener {
            this@DocChangeDialog.dismiss()
        }

        binding.llOkay.setOnClickListener {
            if (isValidate()) {
                val logId = navArgs.logId
                val logDate = navArgs.logDate
                // Splits on each comma or whitespace character and drops the empty pieces, so
                // "A, B" gives ["A", "B"] and an empty field gives [].
                val trailers = binding.etTrailer.text?.toString()?.trim()?.split(Regex("[,\\s]"))?.filter { it.isNotEmpty() }
                val shipping = binding.etDoc.text?.toString()?.trim()?.split(Regex("[,\\s]"))?.filter { it.isNotEmpty() }
                // The edit time from longTimeInUTC goes into the model alongside the log's date
                // and id.
                val updatedAt =
                    longTimeInUTC
                val docModel =
                    DocModel(updatedAt, logDate, logId, trailers, shipping)
                viewModel.saveToLocal(docModel)
                offlineViewModel.changeDoc(docModel)
                // Each screen listening under one of these keys gets the same model with action
                // "doc". The date-info key includes logDate, so only the listener for that date
                // receives it.
                setFragmentResult(
                    "dateInfo:${docModel.logDate}",
                    bundleOf("action" to "doc", "model" to docModel)
                )
                setFragmentResult(
                    "dateList",
                    bundleOf("action" to "doc", "model" to docModel)
                )
                setFragmentResult(
                    "dashboard",
                    bundleOf("action" to "doc", "model" to docModel)
                )

                findNavController().safePopBackStack()
            }
        }

        // Applying the current value first fills the views at once; observe then delivers later
        // changes.
        viewModel.trailers.value?.let { data ->
            onTrailers(data)
        }
        viewModel.trailers.observe(viewLifecycleOwner) { data ->
            onTrailers(data)
        }

        viewModel.shipping.value?.let { data ->
            onShipping(data)
        }
        viewModel.shipping.observe(viewLifecycleOwner) { data ->
            onShipping(data)
        }

        viewModel.data.value?.let { data ->
            onModel(data)
        }
        viewModel.data.observe(this) { data ->
            onModel(data)
        }
    }

    private fun onModel(data: DocModel) {
        // A null list leaves the field empty, and ["A","B"] shows as "A,B", which the OK handler's
        // split turns back into the same list.
        binding.etTrailer.setText(data.trailers?.joinToString(","))
        binding.etDoc.setText(data.shippingDoc?.joinToString(","))
    }

    private fun onTrailers(data: List<String>) {
        trailerAdapter.setData(data)
    }

    private fun onShipping(data: List<String>) {
        shippingAdapter.setData(data)
    }
}
