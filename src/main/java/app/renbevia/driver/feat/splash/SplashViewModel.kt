/*
 * Lets SplashActivity read the saved user and vehicle by passing each call to its repository. It
 * keeps no state of its own.
 */
package app.renbevia.driver.feat.splash

import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

class SplashViewModel(
    private val repository: UserRepository,
    private val vehicleRepository: VehicleRepository
): BaseViewModel() {

    fun getUser(): UserModel = repository.getUser()
    fun getVehicle(): VehicleModel = vehicleRepository.getVehicle()
}
