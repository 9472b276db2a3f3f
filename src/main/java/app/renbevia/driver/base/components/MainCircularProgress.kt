/*
 * Shows a countdown ring with a title and an hours:minutes label for the time left, built from an
 * inflated view binding added as this layout's only child. The title and an optional maximum come
 * from XML attributes in init, and setProgress later replaces the elapsed amount and the maximum.
 * Each change through setProgress cancels pending posts on the main-thread handler and posts one
 * render. That render reads the current fields, clamps time left at zero and picks ring and text
 * colours from the danger and warning thresholds. A render runs once per post, and nothing
 * re-posts it.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.renbevia.driver.R
import app.renbevia.driver.databinding.ViewMainCircularProgressBinding

class MainCircularProgress : FrameLayout {

    /**
     * Assigned only in init, which only the two attribute constructors call; the context-only
     * constructor leaves it unset and adds no child.
     */
    lateinit var binding: ViewMainCircularProgressBinding
    private var isProgressRunning = false
    private var progress: Int = 0
    private var progressColor: Int = -1
    private var progressTitle: String? = ""
    private var progressMaxTime: Int = -1
    /**
     * Thresholds share the unit of progress and max; since the label divides by 3600 per hour,
     * 7200 is two hours and 3600 is one.
     */
    private var progressWarningTime: Int = 7200
    private var progressDangerTime: Int = 3600
    /**
     * Bound to the main looper so posted renders update views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    fun setProgress(progress: Int?, max: Int?) {
        // Skips only when both arguments equal 0; null arguments pass this check and are stored as
        // 0, so setProgress(null, null) renders zero time left in error colours.
        if (progress != 0 || max != 0) {
            this.progress = progress ?: 0
            this.progressMaxTime = max ?: 0
            // Clearing first drops any render still queued, so only one render with the newest
            // values is pending.
            stopRunner()
            startRunner()
        }
    }

    private fun init(attrs: AttributeSet) {
        // Inflated without a parent and attached by addView at the end of init.
        binding = ViewMainCircularProgressBinding.inflate(LayoutInflater.from(context), null, false)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainCircularProgress)

        // A maxTime of -1 means the attribute is absent and no render is scheduled.
        progressTitle = typedArray.getString(R.styleable.MainCircularProgress_cpTitle)

        val maxTime = typedArray.getInt(R.styleable.MainCircularProgress_cpMaxTime, -1)
        // Both attributes are read before recycling, since the array must not be used afterwards.
        typedArray.recycle()
        binding.tvTitle.text = progressTitle

        if (progressColor != -1) {
            binding.circularProgressBar.setProgressBarColor(progressColor)
        }

        // With the attribute set, the first render uses progress 0, so the ring starts full at the
        // whole maximum.
        if (maxTime != -1) {
            progressMaxTime = maxTime
            binding.circularProgressBar.setProgressMax(maxTime)
            startRunner()
        }

        addView(binding.root)
    }

    private fun startRunner() {
        handler.post {
            var timeLeft = (progressMaxTime - progress)
            if (timeLeft < 0) timeLeft = 0

            // Hours then minutes: 5400 left gives 5400/3600 = 1 and (5400 % 3600)/60 = 30, so the
            // label reads 01:30.
            binding.tvTime.text = String.format("%02d:%02d", (timeLeft / 3600), (timeLeft % 3600) / 60, (timeLeft % 60))
            binding.circularProgressBar.setProgressMax(progressMaxTime)
            // The ring shows time left, not time elapsed, so it empties as progress approaches the
            // maximum.
            binding.circularProgressBar.setProgress(timeLeft)

            if (timeLeft <= 0) {
                // Removes only queued posts; the render now running still applies the error
                // colours below.
                stopRunner()

                binding.circularProgressBar.setProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error
                    )
                )

                binding.circularProgressBar.setBackgroundProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error_10
                    )
                )

                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error
                    )
                )
                binding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.error))
            } else if (timeLeft < progressDangerTime) {
                binding.circularProgressBar.setProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error
                    )
                )

                binding.circularProgressBar.setBackgroundProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary
                    )
                )

                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.on_bg_main
                    )
                )
                binding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.on_bg_main))
            } else if (timeLeft < progressWarningTime) {
                binding.circularProgressBar.setProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.orange_light
                    )
                )

                binding.circularProgressBar.setBackgroundProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_light
                    )
                )

                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.on_bg_main
                    )
                )
                binding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.on_bg_main))
            } else {
                binding.circularProgressBar.setProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary
                    )
                )

                binding.circularProgressBar.setBackgroundProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_light
                    )
                )

                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.on_bg_main
                    )
                )
                binding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.on_bg_main))
            }
        }
    }

    /**
     * With a null token every pending post on this view's own handler is removed.
     */
    private fun stopRunner() {
        isProgressRunning = false
        handler.removeCallbacksAndMessages(null)
    }
}
