/*
 * Registers the Koin view model factories of the DOT and DVIR screens. Each plain get() is
 * resolved from other modules; DotViewModel receives the DotApi taken from AppNetwork, and
 * DvirListViewModel a DAO taken from AppDB.
 */
package app.renbevia.driver.feat.dot

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.feat.dot.ui.DotViewModel
import app.renbevia.driver.feat.dot.ui.info.DotInfoViewModel
import app.renbevia.driver.feat.dvir.ui.DvirListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The DOT intro and inspection screens and the DVIR list.
 */
object DotModule {
    val module = module {
        viewModel { DotViewModel(get(), get<AppNetwork>().dot()) }
        viewModel { DotInfoViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { DvirListViewModel(get(), get<AppDB>().dvir()) }
    }
}
