/*
 * Thin wrapper over DocDao that saves, fetches and clears document rows and builds suggestion
 * lists from all stored rows.
 */
package app.renbevia.driver.feat.doc.logic

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class DocRepository constructor(private val dao: DocDao) {
  fun saveToLocal(model: DocModel) = dao.upsert(model)
  fun getFromLocal(date: String): Single<DocModel> = dao.getByDate(date)

  fun clear() = dao.clear()

  fun getTrailersSuggestion(): Maybe<List<String>> = dao.getAll().map(TrailersSuggestion)
  fun getShippingSuggestion(): Maybe<List<String>> = dao.getAll().map(ShippingSuggestion)
}

/**
 * Rows with null trailers are skipped and the rest are concatenated, so duplicates remain: [a,b]
 * and [b] give [a,b,b].
 */
private val TrailersSuggestion: (List<DocModel>) -> List<String> = { list ->
  list.mapNotNull(DocModel::trailers).flatten()
}

private val ShippingSuggestion: (List<DocModel>) -> List<String> = { list ->
  list.mapNotNull { doc -> doc.shippingDoc }.flatten()
}
