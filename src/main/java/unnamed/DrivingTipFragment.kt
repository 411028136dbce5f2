/*
 * Shows a driving tip. The view is inflated from ServiceHolder2, the view model is tied to the
 * fragment's lifecycle, and each tipState value is passed to binding.showTip while the view
 * exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

class DrivingTipFragment : BaseFragment2() {


    companion object {
        @JvmField
        val TAG = DrivingTipFragment::class.simpleName
    }

    lateinit var binding: ServiceHolder2
    val viewModel by viewModels<DrivingTipViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater instead of the given inflater, and never attaches
        // the view to container.
        binding = ServiceHolder2.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.attachLifecycle(lifecycle)

        viewModel.tipState.observe(viewLifecycleOwner) { binding.showTip(it) }

        binding.closeX.setOnClickListener { }
    }
}
