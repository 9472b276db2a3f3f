/*
 * Shows a dialog where the driver picks a new duty status from a three-column grid, adds notes by
 * typing or from a horizontal list, and confirms a location. The status list, the resolved
 * location and the saved notes come from view models. Each is applied to the adapters or the text
 * field when the view binds and again whenever it changes. On okay the picked status is checked,
 * with notes required for PC, ON and YM. The change is then published to the refresh view model
 * and the notification center and saved as an offline event, followed by a switch between the home
 * and in-motion screens. Finally the dialog posts fragment results and closes.
 */
package app.renbevia.driver.feat.event.ui.change

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.databinding.EventStatusChangeDialogBinding
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.dashboard.ui.inmotion.InMotionActivity
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.event.logic.StatusModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.note.logic.NoteModel
import app.renbevia.driver.feat.note.ui.all.NoteAllViewModel
import app.renbevia.driver.feat.note.ui.all.NoteListAdapter
import app.renbevia.driver.feat.offline.ui.OfflineViewModel
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventStatusChangeDialog : BaseDialog<EventStatusChangeDialogBinding>(EventStatusChangeDialogBinding::inflate) {
    /**
     * Scoped to the host activity, so the same instance is shared with other screens of that
     * activity.
     */
    private val offlineViewModel: OfflineViewModel by activityViewModel()
    private val refreshViewModel: RefreshViewModel by activityViewModel()
    private val viewModel: EventStatusChangeViewModel by viewModel()
    private val noteAllViewModel: NoteAllViewModel by viewModel()

    /**
     * Location name last filled in from the view model; it starts empty so that an untouched empty
     * field is not taken as a manual entry.
     */
    private var last: String? = ""

    override fun getDialogSize() = Pair(80, 80)

    private val dutyAdapter: EventStatusAdapter by lazy {
        // A tap only marks that status as the pending pick; nothing is saved until okay is
        // pressed.
        EventStatusAdapter { viewModel.setTemp(it) }
    }

    private val noteAdapter: NoteListAdapter by lazy {
        NoteListAdapter {
            noteAllViewModel.setTemp(it)
            // The picked note joins the notes the event will carry.
            val notes = binding.etNotes.text?.toString()?.trim().orEmpty()
            // Example: with "Fuel" already typed, picking "Break" gives "Fuel,Break"; an empty
            // field takes just the title.
            binding.etNotes.setText(if (notes.isEmpty()) it.title else "$notes,${it.title}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the status list early, already filtered by the user's settings, so it is ready
        // when the view binds.
        viewModel.getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = GridLayoutManager(context, 3)
        binding.gridview.layoutManager = layoutManager
        binding.gridview.adapter = dutyAdapter

        val horizontalLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvNotesRecyclerview.layoutManager = horizontalLayoutManager
        binding.rvNotesRecyclerview.adapter = noteAdapter

        // The current value is applied at once and the observer below delivers later posts;
        // location and notes follow the same pattern.
        viewModel.data.value?.let {
            onData(it)
        }
        viewModel.data.observe(viewLifecycleOwner) {
            onData( it)
        }

        viewModel.location.value?.let {
            onLocation(it)
        }

        viewModel.location.observe(viewLifecycleOwner) {
            onLocation( it)
        }

        noteAllViewModel.data.value?.let {
            onNotes(it)
        }
        noteAllViewModel.data.observe(viewLifecycleOwner) {
            onNotes( it)
        }

        /**On okay: validate the input and change the duty status*/
        binding.llOkay.setOnClickListener {
            // Compared as it stands against last, so any change to the filled-in name makes the
            // entry manual.
            val locationName=binding.etLocation.text?.toString()?.trim()
            // An edited location name is treated as a manually entered location
            val isManual = locationName != last
            // In the else branch the location is the latest fix with its place name, or the bare fix.
            val location = if (isManual) LocationModel(name = locationName) else viewModel.location.value ?: getLocation()
            val notesData= binding.etNotes.text.toString().trim { it <= ' ' }
            val temp = viewModel.getTemp()
            // With no status picked, or one without a short code, only a toast is shown and the
            // dialog stays open.
            if (temp != null && temp.short != null) {
                // These three statuses cannot be saved without notes; for example, ON with an
                // empty notes field shows the enter-notes toast.
                if (temp.short=="PC"||
                    temp.short=="ON"||
                    temp.short=="YM"){
                    if (notesData.isNotEmpty()){
                        changeDutyStatus(temp,notesData,isManual,location)
                    } else {
                        showToastMsg(context, getString(app.renbevia.driver.R.string.please_enter_notes))
                    }
                }else {
                    changeDutyStatus(temp,notesData,isManual,location)
                }
            } else {
                showToastMsg(context, getString(app.renbevia.driver.R.string.please_select_status))
            }
        }

        /**On cancel: close the dialog*/
        binding.llCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun onData(data:List<StatusModel>) {
        dutyAdapter.setData(data)
    }

    private fun onLocation(data:LocationModel) {
        // Remembered so the okay handler can tell whether the driver edited the name.
        last=data.name
        binding.etLocation.setText(data.name)
    }

    private fun onNotes(data:List<NoteModel>) {
        noteAdapter.setData(data)
    }

    /**Change current duty status*/
    private fun changeDutyStatus(type: StatusModel, notesData: String,isManual: Boolean,location: LocationModel?) {
        // Example: "Fuel,Break" becomes two notes, while an empty field gives one empty string,
        // since split always returns at least one element.
        val notes= notesData.trim { it <= ' ' }.split(",")
        // The new status and its UTC time are published before the event is built, so listeners
        // see the change at once.
        val status = Status(type.short, longTimeInUTC)
        refreshViewModel.setStatus(status)
        AppNotificationCenter.setUserStatus(status)
        // The view model builds and stores the event locally, and the same model is then handed to
        // the offline view model.
        val model = viewModel.changeDutyOffline(type.code, notes,isManual,location)
        offlineViewModel.changeDuty(model)
        // Driving sets the in-motion and stationary flags and opens the in-motion screen from
        // home; any other status returns to home from the in-motion screen and clears both flags.
        if (type.short == "D"){
            AppNotificationCenter.inMotion(true)
            AppNotificationCenter.isStationary(true)
            if (activity is HomeActivity){
                startActivity(Intent(activity, InMotionActivity::class.java))
            }
        }else {
            if (activity is InMotionActivity){
                startActivity(Intent(activity, HomeActivity::class.java))
            }
            AppNotificationCenter.inMotion(false)
            AppNotificationCenter.isStationary(false)
        }
        context?.let {
            // Started only while the dialog still has a context.
            DutyService.start(it)
        }
        // Results go to the "dashboard" and "inMotion" keys before dismissing, so whichever of
        // those screens listens is told of the change.
        setFragmentResult("dashboard", bundleOf("action" to "event"))
        setFragmentResult("inMotion", bundleOf("action" to "duty"))
        dismiss()
    }

}
