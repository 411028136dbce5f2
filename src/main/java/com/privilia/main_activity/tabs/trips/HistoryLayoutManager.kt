/*
 * A vertical list layout manager that lets the list scroll vertically only while the owning
 * TripHistoryFragment's mIsDraggingEnabled is true, read again on every check.
 */
package com.privilia.main_activity.tabs.trips

import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.TripHistoryFragment

class HistoryLayoutManager(val owner: TripHistoryFragment) : LinearLayoutManager(owner.context) {

    override fun canScrollVertically(): Boolean {
        // true : scrolling enable
        // false : scrolling block
        return owner.mIsDraggingEnabled
    }
}
