/*
 * Registers in Koin how to build the location repository from the shared network object.
 */
package app.renbevia.driver.feat.location

import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.feat.location.logic.LocationRepository
import org.koin.dsl.module

object LocationModule {
  val module = module {
    fun provideRepository(network: AppNetwork): LocationRepository {
      return LocationRepository(network.location())
    }

    // Koin creates a single instance on first request, and AppNetwork must already be registered
    // for get() to resolve it.
    single {
      provideRepository(
        network = get()
      )
    }
  }
}
