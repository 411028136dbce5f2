package unnamed

import androidx.recyclerview.widget.ListAdapter

/** The adapter that shows a list answer's entries (TypedHolder type 21 submits the new list). */
typealias EntryAdapter = ListAdapter<ListEntry, *>
