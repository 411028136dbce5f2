package unnamed

import android.widget.ImageView
import androidx.appcompat.widget.SearchView

// MultiTextWatcher's SearchView role is a copy of appcompat SearchView's own onTextChanged. The view's members it uses
// are not public: each is reached here under the library's name (without its m prefix) through the view's public API
// (its child views by their ids) or, where the library keeps the member private and gives no public route, through
// LibraryFields.

/** mUserQuery: the text the user typed (private). */
var SearchView.userQuery: CharSequence?
    get() = LibraryFields.get(this, "mUserQuery") as CharSequence?
    set(value) = LibraryFields.set(this, "mUserQuery", value)

/** mSearchSrcTextView: the query's text field. */
val SearchView.searchSrcTextView: SearchView.SearchAutoComplete
    get() = findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)!!

/** mGoButton: the submit button. */
val SearchView.goButton: ImageView
    get() = findViewById<ImageView>(androidx.appcompat.R.id.search_go_btn)!!

/** mVoiceButton: the voice-search button. */
val SearchView.voiceButton: ImageView
    get() = findViewById<ImageView>(androidx.appcompat.R.id.search_voice_btn)!!

/** mVoiceButtonEnabled: whether voice search is offered (private). */
val SearchView.voiceButtonEnabled: Boolean
    get() = LibraryFields.get(this, "mVoiceButtonEnabled") as Boolean

/** mOnQueryChangeListener: the listener that setOnQueryTextListener set (private, no getter). */
val SearchView.onQueryChangeListener: SearchView.OnQueryTextListener?
    get() = LibraryFields.get(this, "mOnQueryChangeListener") as SearchView.OnQueryTextListener?

/** mOldQueryText: the text last passed to the query listener (private). */
var SearchView.oldQueryText: CharSequence?
    get() = LibraryFields.get(this, "mOldQueryText") as CharSequence?
    set(value) = LibraryFields.set(this, "mOldQueryText", value)

/** updateSubmitButton(hasText) (private). */
fun SearchView.updateSubmitButton(hasText: Boolean) {
    LibraryFields.call(this, "updateSubmitButton", hasText)
}

/** updateCloseButton() (private). */
fun SearchView.updateCloseButton() {
    LibraryFields.call(this, "updateCloseButton")
}

/** updateSubmitArea() (private). */
fun SearchView.updateSubmitArea() {
    LibraryFields.call(this, "updateSubmitArea")
}
