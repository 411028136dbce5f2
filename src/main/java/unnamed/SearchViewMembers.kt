package unnamed

import android.widget.ImageView
import androidx.appcompat.widget.SearchView

// MultiTextWatcher's SearchView role is a copy of appcompat SearchView's own onTextChanged; it names the view's members
// by their minified names. Each is reached here through the view's public API (its child views by their ids, isIconified)
// or, where the library keeps the member private and gives no public route, through LibraryFields.

/** mUserQuery: the text the user typed (private). */
var SearchView.P0: CharSequence?
    get() = LibraryFields.get(this, "mUserQuery") as CharSequence?
    set(value) = LibraryFields.set(this, "mUserQuery", value)

/** mSearchSrcTextView: the query's text field. */
val SearchView.g0: SearchView.SearchAutoComplete
    get() = findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)!!

/** mGoButton: the submit button. */
val SearchView.l0: ImageView
    get() = findViewById<ImageView>(androidx.appcompat.R.id.search_go_btn)!!

/** mVoiceButton: the voice-search button. */
val SearchView.n0: ImageView
    get() = findViewById<ImageView>(androidx.appcompat.R.id.search_voice_btn)!!

/** mVoiceButtonEnabled: whether voice search is offered (private). */
val SearchView.N0: Boolean
    get() = LibraryFields.get(this, "mVoiceButtonEnabled") as Boolean

/** mIconified, read through the public isIconified(). */
val SearchView.G0: Boolean
    get() = isIconified

/** mOnQueryChangeListener: the listener that setOnQueryTextListener set (private, no getter). */
val SearchView.B0: SearchView.OnQueryTextListener?
    get() = LibraryFields.get(this, "mOnQueryChangeListener") as SearchView.OnQueryTextListener?

/** mOldQueryText: the text last passed to the query listener (private). */
var SearchView.O0: CharSequence?
    get() = LibraryFields.get(this, "mOldQueryText") as CharSequence?
    set(value) = LibraryFields.set(this, "mOldQueryText", value)

/** updateSubmitButton(hasText) (private). */
fun SearchView.x(hasText: Boolean) {
    LibraryFields.call(this, "updateSubmitButton", hasText)
}

/** updateCloseButton() (private). */
fun SearchView.t() {
    LibraryFields.call(this, "updateCloseButton")
}

/** updateSubmitArea() (private). */
fun SearchView.w() {
    LibraryFields.call(this, "updateSubmitArea")
}
