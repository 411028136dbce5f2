/*
 * Tracks one member of an ObservableData group, adding to or taking from the group's active count
 * as it turns on or off. Once active, the member receives the current value. setActive runs the
 * group's onActive when the count rises from zero and onInactive when it falls to zero.
 */
package unnamed;

import androidx.lifecycle.Observer;

public abstract class ToggleableGroupMember
{
    public final ObservableData group;
    public int groupIndex;
    public boolean isActive;
    public final Observer owner;

    public abstract boolean canStart();

    public ToggleableGroupMember(ObservableData group, Observer owner)
    {
        this.group = group;
        groupIndex = -1;
        this.owner = owner;
    }

    public final void setActive(boolean active)
    {
        int delta;
        ObservableData liveData;
        int count;

        // Setting the same state again returns early, so no member is counted twice.
        if (active == this.isActive)
        {
            return;
        }

        this.isActive = active;
        delta = active ? 1: -1;
        liveData = this.group;
        count = liveData.activeCount;
        liveData.activeCount = delta + count;
        if (!liveData.changingActiveState)
        {
            liveData.changingActiveState = true;
            try
            {

                // Loops until the count stops moving. From 0, activating sets 1 and calls
                // onActive; if onActive deactivates another member, the count falls to 0 and the
                // next pass calls onInactive. Because the flag is set, a nested setActive only
                // changes the count and dispatches; this loop handles the callbacks.
                while (true)
                {
                    int newCount = liveData.activeCount;

                    if (count != newCount)
                    {
                        int wentInactive = (count > 0 && newCount == 0) ? 1: 0;

                        if (count == 0 && newCount > 0)
                        {
                            liveData.onActive();
                        } else if (wentInactive != 0)
                        {
                            liveData.onInactive();
                        }

                        count = newCount;
                    } else
                    {
                        break;
                    }
                }
            }  finally
            {
                liveData.changingActiveState = false;
            }

        }

        if (this.isActive)
        {
            liveData.dispatchValue(this);
        }
    }

    public boolean handleEvent(EventSourceProvider event)
    {
        return false;
    }

    public void onStateChanged()
    {

    }
}
