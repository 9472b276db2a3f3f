/*
 * Builds a RefreshViewModel for Koin by pulling each of its four constructor arguments from the
 * given scope by type, and it ignores the parameters holder.
 */
package app.renbevia.driver.feat.refresh

import app.renbevia.driver.feat.refresh.ui.RefreshViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshViewModelFactory : (Scope, ParametersHolder) -> RefreshViewModel {
    // Arguments resolve in order: UserRepository, RefreshUseCase, VehicleRepository, OfflineRepository
    override fun invoke(scope: Scope, params: ParametersHolder) = RefreshViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
