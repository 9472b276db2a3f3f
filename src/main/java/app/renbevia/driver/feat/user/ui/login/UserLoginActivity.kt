/*
 * Validates the two fields, starts the view model's login and reacts to the state it reports. Each
 * press creates a new LiveData observed for this activity's lifecycle. Both the first login and
 * the continue-here call feed the same onState, which hides the progress bar before it handles any
 * state. On success the activity opens the next screen and finishes, so back does not return to
 * login.
 */
package app.renbevia.driver.feat.user.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.databinding.UserLoginActivityBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.vehicle.ui.list.VehicleListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Login with user name and password; a driver logged in elsewhere is asked whether to continue
 * here.
 */
class UserLoginActivity : BaseActivity() {

    private val viewModel by viewModel<UserLoginViewModel>()
    private lateinit var binding: UserLoginActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.buttonLogin.setOnClickListener { login() }
    }

    private fun login() {
        // The user name is trimmed, but the password is taken as typed, so any spaces in it count.
        val userName = binding.editTextUserName.text?.toString()?.trim().orEmpty()
        val password = binding.editTextPassword.text?.toString().orEmpty()
        if (userName.isEmpty() || password.isEmpty()) {
            showToastMsg(this, getString(R.string.enter_user_name_and_password))
            return
        }
        binding.progress.visible()
        // The token is read when the button is pressed. The user name and password stay in the
        // closure for a continue-here retry.
        viewModel.login(userName, password, viewModel.getFirebaseToken())
            .observe(this) { onState(it, userName, password) }
    }

    private fun onState(state: ActionState, userName: String, password: String) {
        binding.progress.gone()
        when (state) {
            is UserLoginViewModel.LoginState.Success -> onLoggedIn(state.user)
            is UserLoginViewModel.LoginState.Error -> showToastMsg(this, state.message)
            UserLoginViewModel.LoginState.AlreadyLogged -> AlertDialog.Builder(this)
                .setMessage(R.string.already_logged_in)
                .setPositiveButton(R.string.continue_here) { _, _ ->
                    binding.progress.visible()
                    // loginContinue takes no token argument and reports through onState again, so
                    // a second AlreadyLogged reply reopens this dialog.
                    viewModel.loginContinue(userName, password).observe(this) { onState(it, userName, password) }
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
            is ActionState.UnhandledError -> showToastMsg(this, getString(R.string.something_went_wrong))
            else -> Unit
        }
    }

    /**
     * Goes on as SplashActivity routes a logged-in driver: the vehicle list when no vehicle is
     * assigned, else the ELD screen.
     */
    private fun onLoggedIn(user: UserModel) {
        val next = if (user.assignedVehicleId.isNullOrEmpty()) VehicleListActivity::class.java else EldActivity::class.java
        startActivity(Intent(this, next).putExtra("fromLogin", true))
        finish()
    }
}
