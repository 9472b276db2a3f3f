/*
 * Koin definition that constructs a StoredListViewModel from the UserRepository and
 * StoredRepository resolved in the given scope. It ignores the parameters holder, so any arguments
 * supplied at injection time have no effect.
 */
package app.renbevia.driver.feat.stored

import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.stored.ui.list.StoredListViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoredListViewModelFactory: (Scope, ParametersHolder) -> StoredListViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): StoredListViewModel {
        return StoredListViewModel(
            scope.get<UserRepository>(UserRepository::class),
            scope.get<StoredRepository>(StoredRepository::class)
        )
    }

}
