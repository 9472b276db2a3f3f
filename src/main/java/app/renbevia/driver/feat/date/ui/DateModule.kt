/*
 * Registers the view models of the date screens with Koin.
 */
package app.renbevia.driver.feat.date.ui

import app.renbevia.driver.feat.date.ui.certify.DateCertifyViewModel
import app.renbevia.driver.feat.date.ui.info.DateInfoViewModel
import app.renbevia.driver.feat.date.ui.list.DateListViewModel
import app.renbevia.driver.feat.doc.ui.change.DocChangeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the logs: the day list, a day's page, certifying and the doc edit.
 */
object DateModule {

    /**
     * Each get() is resolved by type from the Koin graph when the view model is created, so the
     * number of get() calls must match the constructor.
     */
    val module = module {
        viewModel { DateListViewModel(get(), get()) }
        viewModel { DateInfoViewModel(get(), get(), get(), get(), get()) }
        viewModel { DateCertifyViewModel(get(), get(), get()) }
        viewModel { DocChangeViewModel(get()) }
    }
}
