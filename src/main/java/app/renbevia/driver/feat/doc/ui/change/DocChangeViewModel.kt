/*
 * Loads one day's doc and the trailer and shipping suggestion lists for the doc dialog. Each load
 * runs on the io scheduler and posts into one of three LiveData fields the dialog observes. get
 * must be called with the day before any field fills; saving goes straight to the repository.
 */
package app.renbevia.driver.feat.doc.ui.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.doc.logic.DocRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A day's doc to edit, with the trailer and shipping numbers of all stored docs as suggestions.
 */
class DocChangeViewModel(private val repository: DocRepository) : BaseViewModel() {

    private val disposable = CompositeDisposable()

    private val _data = MutableLiveData<DocModel>()
    val data: LiveData<DocModel> = _data

    private val _trailers = MutableLiveData<List<String>>()
    val trailers: LiveData<List<String>> = _trailers

    private val _shipping = MutableLiveData<List<String>>()
    val shipping: LiveData<List<String>> = _shipping

    /**
     * A day without a doc leaves data empty, so the fields stay blank.
     */
    fun get(logDate: String) {
        // Clearing first drops the loads of an earlier day, so a late result cannot overwrite the
        // new day's values.
        disposable.clear()
        disposable.add(
            repository.getFromLocal(logDate)
                .subscribeOn(Schedulers.io())
                .subscribe({ _data.postValue(it) }, {})
        )
        disposable.add(
            repository.getTrailersSuggestion()
                .subscribeOn(Schedulers.io())
                .subscribe({ _trailers.postValue(it.filter(String::isNotBlank).distinct()) }, {})
        )
        disposable.add(
            repository.getShippingSuggestion()
                .subscribeOn(Schedulers.io())
                .subscribe({ _shipping.postValue(it.filter(String::isNotBlank).distinct()) }, {})
        )
    }

    fun saveToLocal(model: DocModel) {
        repository.saveToLocal(model)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }
}
