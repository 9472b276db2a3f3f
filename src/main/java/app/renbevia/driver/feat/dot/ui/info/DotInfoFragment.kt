/*
 * Fills the inspection screen from DotInfoViewModel. Fixed rows are set directly from held values
 * when the view is made. The event list, status graph, doc, certification, stored count and
 * loading state are filled as the view model's LiveData fields arrive. Loading starts in onCreate,
 * so it runs once per fragment instance. The activity-scoped RefreshViewModel gets today's log
 * date as a pin in onViewCreated and an empty pin when the fragment is removed.
 */
package app.renbevia.driver.feat.dot.ui.info

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DotInfoFragmentBinding
import app.renbevia.driver.ext.dayToTime
import app.renbevia.driver.ext.formatToDayWithTime
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.date.logic.GraphFormatter
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.ui.list.EventDotAdapter
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The roadside inspection screen (navigation_inspection_date): today's log as the officer reads
 * it. While it is open a pin is stored, so a resumed dashboard comes back here; leaving clears it.
 */
class DotInfoFragment : BaseFragment() {

    private val viewModel by viewModel<DotInfoViewModel>()
    private val refreshViewModel by activityViewModel<RefreshViewModel>()
    private var binding: DotInfoFragmentBinding? = null

    /**
     * Lazy, so the time zone and log date are read when the list is first set up in onViewCreated.
     * Both are copied once and do not follow a day change while the screen is open.
     */
    private val eventAdapter by lazy {
        EventDotAdapter().apply {
            timeZone = viewModel.timeZone
            logDate = viewModel.logDate
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started here, not in onViewCreated, so a view rebuilt from the back stack does not
        // reload; the LiveData values replay to the new observers.
        viewModel.getData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DotInfoFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.dot_inspection))
        (activity as? HomeActivity)?.setFirstButton(false) { }
        (activity as? HomeActivity)?.setSecondButton(false) { }
        (activity as? HomeActivity)?.setThirdButton(false) { }
        // logDate is recomputed from the current time zone on each read, so the pin is today's
        // date at the moment the view is made.
        refreshViewModel.setPin(viewModel.logDate)

        binding?.eventLogsRV?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.eventLogsRV?.isNestedScrollingEnabled = false
        binding?.eventLogsRV?.adapter = eventAdapter
        binding?.recyclerViewVehicle?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The vehicle list always has exactly one row: the vehicle held when the view is made.
        binding?.recyclerViewVehicle?.adapter = VehicleAdapter(listOf(viewModel.vehicle))

        binding?.chart1?.apply {
            description.isEnabled = false
            axisRight.isEnabled = false
            setDoubleTapToZoomEnabled(false)
        }

        // onInfo fills the fixed rows before the observers attach, so values replayed from the
        // view model overwrite its placeholder event rows.
        onInfo()
        viewModel.events.observe(viewLifecycleOwner) { onEvents(it) }
        viewModel.graph.observe(viewLifecycleOwner) { onEntry(it) }
        viewModel.doc.observe(viewLifecycleOwner) {
            // Null lists pass null to setValue; e.g. trailers ["T1", "T2"] show as "T1,T2" with no
            // space.
            binding?.viewTrailers?.setValue(it.trailers?.joinToString(","))
            binding?.viewShipping?.setValue(it.shippingDoc?.joinToString(","))
        }
        viewModel.date.observe(viewLifecycleOwner) {
            // A null certified flag shows as no, the same as false.
            binding?.viewCertified?.setValue(yesNo(it.certified == true))
        }
        viewModel.stored.observe(viewLifecycleOwner) {
            // Counts every stored event the repository returns, not only today's.
            binding?.viewStoredEvents?.setValue(it.size.toString())
        }
        viewModel.state.observe(viewLifecycleOwner) {
            // Only Loading hides the content; Success and ConnectionError both show it, so after a
            // failed load the screen shows whatever rows are already filled.
            if (it == ActionState.Loading) {
                binding?.contentView?.gone()
                binding?.progress?.visible()
            } else {
                binding?.contentView?.visible()
                binding?.progress?.gone()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen (not backgrounding the app) clears the pin before the next screen
        // resumes.
        if (isRemoving) refreshViewModel.setPin("")
    }

    /**
     * The rows read from what the app holds; the doc, certification and stored rows wait for the
     * database.
     */
    private fun onInfo() {
        // Returns early when no view exists, so a call after onDestroyView does nothing.
        val binding = binding ?: return
        val settings = viewModel.settings
        val user = viewModel.user
        val eld = viewModel.eld
        val timeZone = viewModel.timeZone
        binding.logDateTV.text = viewModel.logDate
        binding.viewDriverName.setValue(user.fullName)
        binding.viewDriverId.setValue(user.userName)
        binding.viewCoDriverName.setValue(settings.coDriverName)
        binding.viewCoDriverId.setValue(settings.coDriverUsername)
        binding.viewDLHash.setValue(settings.licenseNumber)
        binding.viewDlState.setValue(settings.licenseState)
        // A null name or DOT number is dropped; e.g. "N" and "123" give "N / 123", and either one
        // alone gives no slash.
        binding.viewCarrier.setValue(listOfNotNull(settings.companyName, settings.companyDot).joinToString(" / "))
        binding.viewMainOffice.setValue(settings.address)
        binding.viewHomeTerminal.setValue(settings.homeTerminal)
        binding.viewTimeZone.setValue(timeZone)
        // Shows the start of the log day in the driver's time zone, the same start the view model
        // queries events from.
        binding.view24Hour.setValue(dayToTime(viewModel.logDate, timeZone).formatToDayWithTime(timeZone))
        binding.viewDriverStatus.setValue(viewModel.status.name)
        binding.viewEldId.setValue(user.eldAssignedId)
        binding.viewELDProvider.setValue(eld?.eldModel)
        binding.viewLocation.setValue(getLocation()?.name)
        // An empty list sets the malfunction and diagnostic rows to no until real events arrive.
        onEvents(listOf())
    }

    /**
     * The malfunction (letter) and data diagnostic (digit) codes the day's events carry.
     */
    private fun onEvents(events: List<EventModel>) {
        eventAdapter.data = events
        // Null and blank codes are dropped and repeats removed; e.g. ["P", null, "1", "P", ""]
        // leaves ["P", "1"], so P goes to malfunction and 1 to diagnostics. The blank filter also
        // ensures that first() never meets an empty string. A code starting with neither a letter
        // nor a digit appears in neither row.
        val codes = events.mapNotNull { it.malfunctionAndDiagnosticCode }.filter { it.isNotBlank() }.distinct()
        binding?.viewELdMalfunction?.setValue(
            codes.filter { it.first().isLetter() }.joinToString(",").ifEmpty { getString(R.string.dot_info_no) }
        )
        binding?.viewDataDiagnostics?.setValue(
            codes.filter { it.first().isDigit() }.joinToString(",").ifEmpty { getString(R.string.dot_info_no) }
        )
    }

    private fun yesNo(value: Boolean) = getString(if (value) R.string.dot_info_yes else R.string.dot_info_no)

    /**
     * The day's stepped status graph, drawn like the log day page: x in hours 0..24, y the status
     * rows ON, DR, SB, OFF.
     */
    private fun onEntry(entries: List<Entry>) {
        val chart = binding?.chart1 ?: return
        val color = ContextCompat.getColor(requireContext(), R.color.gray)
        val dataSet = LineDataSet(entries, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            lineWidth = 3f
            setDrawValues(false)
            this.color = color
            valueTextColor = Color.DKGRAY
            setDrawCircles(false)
            // STEPPED draws each status as a flat line until the next entry, then jumps vertically
            // to the next row.
            mode = LineDataSet.Mode.STEPPED
        }
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.TOP
            isGranularityEnabled = true
            granularity = 1f
            labelCount = 25
            axisMinimum = 0f
            axisMaximum = 24f
            valueFormatter = GraphFormatter()
            textColor = color
        }
        // The index matches the y value: 1 ON, 2 DR, 3 SB, 4 OFF. Empty padding at 0 and 5 keeps
        // the lines off the chart edges.
        val yLabels = arrayListOf("", "ON", "DR", "SB", "OFF", "")
        chart.axisLeft.apply {
            axisMinimum = 0f
            axisMaximum = 5f
            granularity = 1f
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            textColor = color
            valueFormatter = object : ValueFormatter() {
                // toInt truncates, and any value outside the list gets an empty label; e.g. 3.0
                // shows SB and 6.0 shows nothing.
                override fun getFormattedValue(value: Float): String = yLabels.getOrElse(value.toInt()) { "" }
            }
        }
        chart.data = LineData(listOf(dataSet))
        chart.invalidate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be freed while the fragment stays alive; every
        // later use goes through the null-safe binding.
        binding = null
    }

    /**
     * The vehicle rows: number and VIN.
     */
    private class VehicleAdapter(private val items: List<VehicleModel>) : RecyclerView.Adapter<VehicleAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Uses the two text views of the platform's two-line list item: the vehicle number on
            // top and the VIN below.
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = items[position].vehicleNumber
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = items[position].vin
        }
    }
}
