package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.targatelematics.targadrive.R

/**
 * The home screen's model (ActionBarLayoutBinding.model): [state] is the action bar title, [error]
 * a failure to show, [action] a screen to open. HomeFragment observes all three.
 */
class ScreenModel : ViewModel() {
    val state = MutableLiveData<String>()
    val error = MutableLiveData<Throwable>()
    val action = MutableLiveData<Intent>()
}

/** HomeFragment's observers: 0 sets the title from state, 1 shows an error, 2 opens the action's screen. */
class HomeObserver(private val fragment: HomeFragment, private val kind: Int) : Transformer {
    override fun transform(source: Any?): Any {
        when (kind) {
            0 -> (source as? String)?.let { fragment.getBinding().actionBar.setTitle(it) }
            1 -> (source as? Throwable)?.let { error ->
                val context = fragment.context ?: return Unit
                Toast.makeText(context, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
            }
            else -> (source as? Intent)?.let { intent ->
                if (fragment.isAdded) fragment.startActivity(intent)
            }
        }
        return Unit
    }
}

/** HomeFragment's name for the banner card above the home screen's tip: the odometer prompt. */
typealias BannerFragment = OdometerPromptFragment

/**
 * The banner card above the home screen's tip (layout fragment_home_banner, bound as AlertItemBinding): the odometer
 * prompt. OdometerUiCallback draws its state (0) and opens the car it names on a tap (1).
 */
class OdometerPromptFragment : BaseFragment3<CardLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_home_banner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = ViewModelProvider(this).get(OdometerPromptViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = binding.viewModel ?: return
        viewModel.odometerPrompt.observe(viewLifecycleOwner, ObserverAdapter(14, OdometerUiCallback(this, 0)))
        viewModel.pendingUpdate.observe(viewLifecycleOwner, ObserverAdapter(14, OdometerUiCallback(this, 1)))
    }

    /** Each return to the home tab works the prompt out again from the stored plan and vehicles (the model's onRefresh). */
    override fun onResume() {
        super.onResume()
        binding.viewModel?.onRefresh()
    }
}
