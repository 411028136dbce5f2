/*
 * Reacts to item selections in several widgets, and kind decides how owner is cast and what
 * happens. Kind 0 switches an AddDriverFragment between a state spinner and a free-text state
 * field. Kind 1 forwards the position to a CountrySelectorPresenter, kind 2 un-hides the
 * ListPopupWindow's list selection, and kind 3 selects a SearchView suggestion. Any other kind
 * sets a ToolMapScreen's selectedRegion. onNothingSelected makes no change.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.SearchView
import com.privilia.ui.activities.tools.ToolMapScreen

class SelectionListener(val kind: Int, val owner: Any) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val fragment = owner as AddDriverFragment
                val selected = fragment.countryAdapter.getItem(position) as String
                // Validation is enabled only for the exact item "United States", and then the
                // free-text field is cleared while it is hidden.
                fragment.isValidationEnabled = selected == "United States"
                if (fragment.isValidationEnabled) {
                    fragment.stateField.setText("")
                }
                // The spinner and the text field get opposite visibility, so exactly one of them
                // is shown for any selection.
                fragment.stateSpinner.visibility = if (fragment.isValidationEnabled) View.VISIBLE else View.GONE
                fragment.stateField.visibility = if (fragment.isValidationEnabled) View.GONE else View.VISIBLE
            }

            1 -> {
                val presenter = (owner as CountrySelectorView).presenter as CountrySelectorPresenter
                presenter.selectCountry(position)
            }

            2 -> {
                // A position of -1 leaves the list selection hidden state as it is.
                if (position != -1) {
                    val list = (owner as ListPopupWindow).listView
                    if (list != null) {
                        list.setListSelectionHidden(false)
                    }
                }
            }

            3 -> {
                val searchView = owner as SearchView
                searchView.selectSuggestion(position)
            }

            else -> {
                val tool = owner as ToolMapScreen
                // The checks run in order, so a name containing both substrings gets 1, and a name
                // with neither gets 2; for example, a name containing only "ven" gives 0.
                if (tool.regionNames!!.get(position).contains("doub")) {
                    tool.selectedRegion = 1
                    return
                }
                if (tool.regionNames!!.get(position).contains("ven")) {
                    tool.selectedRegion = 0
                    return
                }
                tool.selectedRegion = 2
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        val current = kind
    }

    private fun ignoreCountrySelection(parent: AdapterView<*>) { }

    private fun ignorePhoneCountrySelection(parent: AdapterView<*>) { }

    private fun ignoreListSelection(parent: AdapterView<*>) { }

    private fun ignoreSearchSelection(parent: AdapterView<*>) { }

    private fun ignoreToolSelection(parent: AdapterView<*>) { }
}
