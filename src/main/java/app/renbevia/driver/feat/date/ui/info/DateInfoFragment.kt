/*
 * Shows one log day's details: a violations list, an events list that can switch between two
 * adapters, a stepped duty-status chart and a certify button. onCreate asks the view model to load
 * the day named by the "logDate" argument. onViewCreated sets up the views, then replays and
 * observes the view model's data and state LiveData, and onModel splits each DateInfoModel out to
 * the per-section handlers. A fragment result listener keyed by "dateInfo:<logDate>" sends certify
 * and document results back into onCertified and onDoc. Chart data from getLineData is applied
 * through an Rx Single whose disposable is replaced on every new graph.
 */
package app.renbevia.driver.feat.date.ui.info

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.base.SpaceItemDecoration
import app.renbevia.driver.databinding.DateInfoFragmentBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getParcelableCompat
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.date.logic.DateInfoModel
import app.renbevia.driver.feat.date.logic.GraphFormatter
import app.renbevia.driver.feat.date.ui.page.DatePageFragmentDirections
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.ui.list.EventDetailedAdapter
import app.renbevia.driver.feat.event.ui.list.EventListAdapter
import app.renbevia.driver.feat.violation.logic.ViolationModel
import app.renbevia.driver.feat.violation.ui.DateViolationAdapter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class DateInfoFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin on first access, so the adapters below and onCreate all share
     * this one instance.
     */
    private val infoViewModel by viewModel<DateInfoViewModel>()

    /**
     * Set in onCreateView; every view access uses safe calls, so a handler does nothing while this
     * is null.
     */
    private var binding: DateInfoFragmentBinding? = null
    /**
     * Keeps the chart subscription so that onEntry can dispose of the previous one before it
     * starts another.
     */
    private var disposable: Disposable? = null

    /**
     * Read once from the arguments set by newInstance and null when there are none; it drives the
     * data load, the result key and the certify visibility check.
     */
    private val logDateArg by lazy { arguments?.getString("logDate") }

    /**
     * Each adapter is built on first use and takes the view model's time zone at that moment only,
     * not on later changes.
     */
    private val violationListAdapter: DateViolationAdapter by lazy {
        DateViolationAdapter().apply {
            setTimeZone(infoViewModel.getTimeZone())
        }
    }

    private val detailedEventAdapter: EventDetailedAdapter by lazy {
        EventDetailedAdapter().apply {
            timeZone = infoViewModel.getTimeZone()
        }
    }

    private val simpleEventAdapter: EventListAdapter by lazy {
        EventListAdapter().apply {
            timeZone = infoViewModel.getTimeZone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate rather than onViewCreated, so the load runs once per fragment
        // instance even when the view is recreated; with no argument nothing is loaded.
        logDateArg?.let {
            infoViewModel.getData(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container, using the fragment's own layoutInflater instead of
        // the inflater parameter.
        binding = DateInfoFragmentBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // first list init
        binding?.recyclerViewViolation?.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )
        binding?.recyclerViewViolation?.adapter = violationListAdapter
        binding?.recyclerViewViolation?.isNestedScrollingEnabled = false
        binding?.recyclerViewViolation?.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimension(R.dimen.margin_0_1x).toInt()
            )
        )

        // second list init
        binding?.recyclerViewEvents?.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )
        binding?.recyclerViewEvents?.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimension(R.dimen.margin_0_1x).toInt()
            )
        )
        // The simple adapter is shown first; the toggle below can swap in the detailed one.
        binding?.recyclerViewEvents?.adapter = simpleEventAdapter
        binding?.recyclerViewEvents?.isNestedScrollingEnabled = false

        // graf init
        binding?.chart1?.apply {
            description?.textSize = 0f
            description?.isEnabled = false
            // Disables the chart view itself, on top of double-tap zoom being turned off below.
            setEnabled(false)
            axisRight?.apply {
                setCenterAxisLabels(true)
            }
            axisLeft?.setCenterAxisLabels(false)
            axisRight?.isEnabled = false
            setDoubleTapToZoomEnabled(false)
        }

        // The current value is pushed at once, and observe also delivers the latest value when the
        // lifecycle starts, so onModel can run twice with the same model and its handlers must
        // allow that.
        infoViewModel.data.also {
            it.value?.let { v ->
                onModel(v)
            }
        }.observe(viewLifecycleOwner) {
            // Assumes the view model never posts null; a null value would throw here.
            onModel(it!!)
        }
        infoViewModel.state.also {
            it.value?.let { v ->
                onState(v)
            }
        }.observe(viewLifecycleOwner) {
            onState(it!!)
        }

        // The visibility of ivListDefault serves as the toggle state: if it is visible the list
        // goes back to the simple adapter, otherwise it moves to the detailed one. Both adapters
        // always hold the same data through onEvents, so switching needs no reload.
        binding?.layoutViewType?.setOnClickListener {
            binding?.ivListDefault?.let {
                if (it.isVisible) {
                    binding?.ivListDefault?.isVisible = false
                    binding?.ivListHos?.isVisible = true
                    binding?.recyclerViewEvents?.adapter = simpleEventAdapter
                    return@setOnClickListener
                }
            }
            binding?.ivListDefault?.isVisible = true
            binding?.ivListHos?.isVisible = false
            binding?.recyclerViewEvents?.adapter = detailedEventAdapter
        }

        // Putting the log date in the key means each day's fragment only receives its own results;
        // with no argument the key becomes "dateInfo:".
        val requestKey = "dateInfo:${logDateArg ?: ""}"
        // Registered through the parent fragment, so the parent's lifecycle owns the listener;
        // with no parent no results arrive.
        parentFragment?.setFragmentResultListener(requestKey) { _, bundle ->
            when (bundle.getString("action")) {
                "certify" -> {
                    // The certify result carries a boolean under "model" and defaults to false
                    // when it is absent.
                    onCertified(bundle.getBoolean("model", false))
                }

                "doc" -> {
                    val doc = bundle.getParcelableCompat<DocModel>("model", DocModel::class.java)
                    if (doc != null) {
                        onDoc(doc)
                        // After a document update the button visibility is checked again as if the
                        // day were uncertified.
                        onCertified(false)
                    }
                }
            }
        }
    }

    /**
     * Null sections are skipped, so whatever those views last showed stays in place.
     */
    private fun onModel(model: DateInfoModel) {
        simpleEventAdapter.logDate = model.logDate ?: ""
        detailedEventAdapter.logDate = model.logDate ?: ""

        model.events?.let { onEvents(it) }
        model.graph?.let { onEntry(it) }
        model.violations?.let { onViolations(it) }
        model.isCertified?.let { onCertified(it) }
        model.doc?.let { onDoc(it) }

        // The document view only becomes clickable once info is present; a null logDate or logId
        // is passed as an empty string.
        model.info?.let {
            binding?.viewDoc?.setOnClickListener {
                findNavController().safeNavigate(
                    DatePageFragmentDirections.actionNavigationDatePageToNavigationDocChange(
                        model.logDate ?: "",
                        model.logId ?: ""
                    ),
                )
            }
        }
    }

    /**
     * Any state other than Loading shows the content and hides the progress view.
     */
    private fun onState(state: ActionState) {
        if (state == ActionState.Loading) {
            binding?.layoutContent?.gone()
            binding?.progress?.visible()
        } else {
            binding?.layoutContent?.visible()
            binding?.progress?.gone()
        }
    }

    private fun onViolations(data: List<ViolationModel>) {
        violationListAdapter.setData(data)
        // The violations list is hidden when there are none, and shown again as soon as the list
        // is non-empty.
        binding?.recyclerViewViolation?.isVisible = data.isNotEmpty()
    }

    private fun onEvents(data: List<EventModel>) {
        simpleEventAdapter.data = data
        detailedEventAdapter.data = data
    }

    private fun onCertified(certified: Boolean) {
        binding?.buttonCertify?.apply {
            // Compares the argument string with today's date string in the view model's time zone;
            // today's log stays hidden even when it is uncertified, and an earlier uncertified day
            // shows the button.
            if (!certified && logDateArg != currentDate(infoViewModel.getTimeZone())) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun onEntry(data: List<Entry>) {
        // Disposing first stops an older graph result from landing after a newer one.
        disposable?.dispose()
        // getLineData runs on the calling thread when Single.just is built; the schedulers only
        // affect where the result is delivered.
        disposable = Single.just(getLineData(data))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (lineData, yLabels) ->
                binding?.chart1?.data = lineData
                // maps the left axis values to the status labels
                binding?.chart1?.axisLeft?.valueFormatter = object : ValueFormatter() {
                    // The axis value is truncated to an index: 1.0 gives "ON" and 4.0 gives "OFF",
                    // while 0, 5 and any index outside the list give an empty label.
                    override fun getFormattedValue(value: Float): String =
                        yLabels.getOrElse(value.toInt()) { "" }
                }
                binding?.chart1?.invalidate()
            }, { it.printStackTrace() })
    }

    /**
     * Besides building the data set, this configures the chart's x and left axes directly, so it
     * needs a live binding to do that part.
     */
    private fun getLineData(
        lineEntries: List<Entry>,
    ): Pair<LineData, ArrayList<String>> {
        val dataSet = LineDataSet(lineEntries, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            lineWidth = 3f
            setDrawValues(false)
            color = ContextCompat.getColor(requireContext(), R.color.gray)
            highLightColor = ContextCompat.getColor(requireContext(), R.color.gray)
            valueTextColor = Color.DKGRAY
            circleRadius = 6f
            circleHoleRadius = 3f
            setDrawCircles(false)
            setDrawHighlightIndicators(true)
            isHighlightEnabled = true
            valueTextSize = 12f
            // Stepped mode holds each status level flat until the next entry's x value, so the
            // line reads as status blocks rather than slopes.
            mode = LineDataSet.Mode.STEPPED
        }

        val dataSets = mutableListOf<ILineDataSet>().apply {
            add(dataSet)
        }

        val labels = mutableListOf<Int>().apply {
            add(0)
            add(1)
            add(2)
            add(3)
            add(4)
            add(5)
            add(6)
            add(7)
            add(8)
            add(9)
            add(10)
            add(11)
        }

        // A range of 0 to 24 with granularity 1 and 25 labels puts one label on every whole unit,
        // counting both ends.
        val xAxis = binding?.chart1?.xAxis?.apply {
            position = XAxis.XAxisPosition.TOP
            isGranularityEnabled = true
            granularity = 1f
            xOffset = 1f
            labelCount = 25
            axisMinimum = 0f
            axisMaximum = 24f
            valueFormatter = GraphFormatter()
            textColor = ContextCompat.getColor(requireContext(), R.color.gray)
        }

        // A range of 0 to 5 leaves rows 1 to 4 for the four statuses in yLabels, with blank labels
        // at the two edges.
        val yAxis = binding?.chart1?.axisLeft?.apply {
            axisMinimum = 0f
            axisMaximum = 5f
            granularity = 1f
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            textColor = ContextCompat.getColor(requireContext(), R.color.gray)
        }

        val yLabels: ArrayList<String> = arrayListOf(
            "", "ON", "DR", "SB", "OFF", ""
        )

        return Pair(LineData(dataSets), yLabels)
    }

    private fun onDoc(model: DocModel) {
        // Certification is allowed only when both trailers and shippingDoc are non-empty;
        // otherwise the button is disabled and its click handler is replaced with an empty one.
        if (!model.trailers.isNullOrEmpty() &&
            !model.shippingDoc.isNullOrEmpty()
        ) {
            binding?.buttonCertify?.apply {
                enabled(true)
                setOnClickListener {
                    // Reads the latest model when the button is clicked, not when the handler is
                    // wired, and navigates only if info is present.
                    infoViewModel.data.value?.let {
                        it.info?.let { m ->
                            findNavController().safeNavigate(
                                DatePageFragmentDirections.actionNavigationDatePageToNavigationDateSingleCertify(
                                    m
                                )
                            )
                        }
                    }
                }
            }
        } else {
            binding?.buttonCertify?.apply {
                enabled(false)
                setOnClickListener {}
            }
        }
        binding?.viewDoc?.onDoc(model)
    }


    companion object {
        /**
         * Sets the "logDate" argument that logDateArg reads.
         */
        fun newInstance(logDate: String) = DateInfoFragment().apply {
            arguments = bundleOf("logDate" to logDate)
        }
    }

}
