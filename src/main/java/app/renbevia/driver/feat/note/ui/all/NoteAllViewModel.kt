/*
 * Builds the note list once from the notes string array. setTemp replaces it with copies in which
 * only the tapped title is selected.
 */
package app.renbevia.driver.feat.note.ui.all

import app.renbevia.driver.feat.note.logic.NoteModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.R
import app.renbevia.driver.base.BaseViewModel

/**
 * The ready notes, from the app's notes list; the picked one is marked.
 */
class NoteAllViewModel(application: Application) : BaseViewModel() {

    private val _data = MutableLiveData(
        application.resources.getStringArray(R.array.notes).map { NoteModel(it) }
    )
    val data: LiveData<List<NoteModel>> = _data

    fun setTemp(note: NoteModel) {
        // Matching is by title, so two equal titles in the array would both be marked selected.
        _data.value = _data.value.orEmpty().map { it.copy(isSelected = it.title == note.title) }
    }
}
