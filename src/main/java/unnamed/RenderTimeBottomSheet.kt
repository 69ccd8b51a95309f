/*
 * Shows a bottom sheet listing render and parsing timings recorded by the host
 * Div2ScenarioActivity. onCreateView inflates the layout and stores a binding to its text view,
 * onResume fills that text each time the sheet resumes, and onDestroyView clears the binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.yandex.divkit.demo.R
import com.yandex.divkit.demo.div.Div2ScenarioActivity

class RenderTimeBottomSheet : BottomSheetFragment() {
    private var binding: RenderTimeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.div2_metadata_bottomsheet, container, false)
        // A missing render_time_view fails immediately, naming the resource, instead of failing
        // later on a null view.
        val renderTimeView = ViewUtils.findChildViewById(view, R.id.render_time_view) as TextView?
        if (renderTimeView == null) {
            val resourceName = view.resources.getResourceName(R.id.render_time_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast assumes the layout's root element is a ScrollView.
        val root = view as ScrollView
        binding = RenderTimeBinding(root, renderTimeView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    // Lists the recorded render and parsing timings of the host activity.
    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as Div2ScenarioActivity
        val timeSb = StringBuilder()
        timeSb.append("Rendering time:\n\n")
        val times = activity.timings
        // Each timing's string form has the activity class-name prefix stripped; an absent key
        // would print "null".
        var key = StringUtils.removePrefix(
                times["Div.Render.Total"].toString(), "com.yandex.divkit.demo.div.Div2ScenarioActivity."
            )
        timeSb.append("• ").append(key).append("\n")

        key = StringUtils.removePrefix(
                times["Div.Parsing.Data"].toString(), "com.yandex.divkit.demo.div.Div2ScenarioActivity."
            )
        timeSb.append("• ").append(key).append("\n")

        // Template parsing time is listed only when it was recorded, and as the last line it gets
        // no newline.
        if (times.containsKey("Div.Parsing.Templates")) {
            key = StringUtils.removePrefix(
                    times["Div.Parsing.Templates"].toString(),
                    "com.yandex.divkit.demo.div.Div2ScenarioActivity."
                )
            timeSb.append("• ").append(key)
        }
        // The assertion relies on onResume running while the view exists.
        binding!!.renderTime.text = timeSb.toString()
    }
}
