/*
 * Binds a card layout to a MainViewModel. Five observable values fill four text views and the
 * avatar's visibility, and two cached click listeners go on the close and help buttons. Changes
 * are tracked as bits in dirtyFlags: onFieldChange sets a bit when a registered value changes, and
 * invalidateAll sets the full-rebind bit. executeBindings takes and clears the flags, then rereads
 * and reapplies only the parts whose bits are set. Bits 1, 2, 4, 8 and 16 stand for
 * refreshTrigger, errorEvent, successEvent, navigationEvent and toastEvent, and 64 stands for a
 * full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privilia.views.AvatarView;
import com.targatelematics.targadrive.R;

public final class AgentCardBinding extends AvatarCardBinding {
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    /**
     * mailtoListenerNew (kind 1, close button) and mailtoListenerOld (kind 0, help button) are
     * created on the first bind that has a view model and then reused; later binds only update
     * their viewModel field.
     */
    public ViewClickListener mailtoListenerNew;
    public ViewClickListener mailtoListenerOld;
    /**
     * Pending-change bits, guarded by this object's lock: 1, 2, 4, 8 and 16 mark the five observed
     * values, and 64 asks for a full rebind.
     */
    public long dirtyFlags;

    static {
        VIEW_ID_INDEX.put(R.id.agent_email_address, 8);
    }

    public AgentCardBinding(Object obj, View view, TextView textView, AvatarView avatarView, ImageButton imageButton, TextView textView2, TextView textView3, ImageButton imageButton2, TextView textView4) {
        super(obj, view, textView, avatarView, imageButton, textView2, textView3, imageButton2, textView4);
    }

    @Override
    public final void executeBindings() {
        ViewClickListener viewClickListener;
        String footerText;
        String detailText;
        String titleText;
        String supportText;
        int iD;
        long j;
        // The flags are read and cleared in one locked step, so a change that arrives while views
        // are being updated sets a fresh bit and is picked up by the next pass instead of being
        // lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel mainViewModel = this.viewModel;
        ViewClickListener viewClickListener2 = null;
        // Only values whose dirty bits are set are read and applied again.
        if ((0x7fL & j) != 0) {
            // Mask 0x61 is the refreshTrigger bit plus the rebind bits; e.g. flags 0x02 (only
            // errorEvent changed) skip this branch, so detailText stays null, but it is also not
            // applied below.
            if ((j & 0x61L) != 0) {
                MultiModeLiveData liveData = mainViewModel != null ? mainViewModel.refreshTrigger : null;
                // Registering under index 0 matches localFieldId 0 in onFieldChange, which sets
                // bit 1 when this value changes; indices 1 to 4 below follow the same scheme.
                updateLiveDataRegistration(0, liveData);
                detailText = liveData != null ? (String) liveData.getValue() : null;
            } else {
                detailText = null;
            }
            if ((j & 0x62L) != 0) {
                EventBuffer liveData2 = mainViewModel != null ? mainViewModel.errorEvent : null;
                updateLiveDataRegistration(1, liveData2);
                titleText = liveData2 != null ? (String) liveData2.getValue() : null;
            } else {
                titleText = null;
            }
            // With a null view model both listeners stay null, so the buttons' click listeners are
            // cleared when this mask is applied.
            if ((j & 0x60L) == 0 || mainViewModel == null) {
                viewClickListener = null;
            } else {
                ViewClickListener viewClickListener3 = this.mailtoListenerNew;
                if (viewClickListener3 == null) {
                    viewClickListener3 = new ViewClickListener(1);
                    this.mailtoListenerNew = viewClickListener3;
                }
                viewClickListener3.viewModel = mainViewModel;
                ViewClickListener viewClickListener4 = this.mailtoListenerOld;
                if (viewClickListener4 == null) {
                    viewClickListener4 = new ViewClickListener(0);
                    this.mailtoListenerOld = viewClickListener4;
                }
                viewClickListener4.viewModel = mainViewModel;
                viewClickListener = viewClickListener3;
                viewClickListener2 = viewClickListener4;
            }
            if ((j & 0x64L) != 0) {
                EventBuffer liveData3 = mainViewModel != null ? mainViewModel.successEvent : null;
                updateLiveDataRegistration(2, liveData3);
                supportText = liveData3 != null ? (String) liveData3.getValue() : null;
            } else {
                supportText = null;
            }
            if ((j & 0x68L) != 0) {
                EventBuffer liveData4 = mainViewModel != null ? mainViewModel.navigationEvent : null;
                updateLiveDataRegistration(3, liveData4);
                footerText = liveData4 != null ? (String) liveData4.getValue() : null;
            } else {
                footerText = null;
            }
            if ((j & 0x70L) != 0) {
                EventBuffer liveData5 = mainViewModel != null ? mainViewModel.toastEvent : null;
                updateLiveDataRegistration(4, liveData5);
                // A null value becomes 0, which is View.VISIBLE, so the avatar is shown by
                // default.
                Integer visibility = liveData5 != null ? (Integer) liveData5.getValue() : null;
                iD = visibility == null ? 0 : visibility.intValue();
            } else {
                iD = 0;
            }
        } else {
            titleText = null;
            detailText = null;
            viewClickListener = null;
            footerText = null;
            supportText = null;
            iD = 0;
        }
        // Each view is written only under the same mask used to read its value, so the nulls from
        // skipped branches never reach a view.
        if ((j & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.headerView, titleText);
        }
        if ((j & 0x70L) != 0) {
            this.avatarView.setVisibility(iD);
        }
        if ((j & 0x60L) != 0) {
            this.closeButton.setOnClickListener(viewClickListener);
            this.helpButton.setOnClickListener(viewClickListener2);
        }
        if ((j & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.subHeaderView, supportText);
        }
        if ((j & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, detailText);
        }
        if ((j & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, footerText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the full-rebind bit, still waits for executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 64, which every read and write mask includes, so the next
            // executeBindings refreshes all views.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Each localFieldId from 0 to 4 sets bit 1 << id (1, 2, 4, 8, 16). Only fieldId 0 counts
        // as a change; any other fieldId, or an unknown localFieldId, returns false without
        // marking anything.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
        }
        if (localFieldId != 1) {
            if (localFieldId != 2) {
                if (localFieldId != 3) {
                    if (localFieldId != 4) {
                        return false;
                    }
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
