/*
 * Koin module that registers the list and info view models through their factory definitions.
 */
package app.renbevia.driver.feat.stored

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The unidentified events' view models; StoredRepository is registered in AppDI.
 */
object StoredModule {
    val module = module {
        viewModel(definition = StoredListViewModelFactory)
        viewModel(definition = StoredInfoViewModelFactory)
    }
}
