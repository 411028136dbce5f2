/*
 * Shows a list of accident items in a RecyclerView, and hides the fragment's whole root view when
 * a config flag is off or the list is empty. onCreateView inflates the layout, and
 * onActivityCreated finds the recycler and gives it a fixed-size linear layout. onResume rereads
 * the flag and the items on every resume and installs a new adapter over a copy of the list. It
 * does nothing until the recycler has been found.
 */
package com.privilia.ui.crsh_kit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainHolder;
import unnamed.AppContainer;
import unnamed.BaseFragment2;
import unnamed.MarkerStore;
import unnamed.MultiTypeAdapter;
import unnamed.ServiceLocator;
import unnamed.TaggedHolder;

public class PolicyAccidentsFragment extends BaseFragment2 {

    public RecyclerView accidentsRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_policy_accidents, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            accidentsRecycler = getView().findViewById(R.id.accidents_recycler);
            accidentsRecycler.setHasFixedSize(true);
            accidentsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the root view or the recycler there is nothing to fill or hide, so the whole
        // step is skipped.
        if (getView() != null && accidentsRecycler != null) {
            // hide the crash kit section based on the policy flag
            TaggedHolder holder = (TaggedHolder) AppContainer.getInstance().configStore;
            boolean crashEnabled = holder.getCameraConfig().settings.options.enabled;
            if (crashEnabled) {
                List items = ((MarkerStore) ServiceLocator.getJobScheduler().boundTo).getItems();
                // A null list leaves any adapter set on an earlier resume in place, and the view
                // is still hidden below.
                if (items != null) {
                    MultiTypeAdapter adapter = new MultiTypeAdapter(0);
                    // The adapter gets its own copy, so later changes to the store's list only
                    // appear after the next resume.
                    adapter.items = new ArrayList<>(items);
                    MainHolder listener = new MainHolder(26);
                    // The listener holds a reference back to this fragment.
                    listener.fragment = this;
                    adapter.listener = listener;
                    accidentsRecycler.setAdapter(adapter);
                }
                //show/hide
                if (items != null && !items.isEmpty()) {
                    getView().setVisibility(View.VISIBLE);
                } else {
                    getView().setVisibility(View.GONE);
                }
            } else {
                getView().setVisibility(View.GONE);
            }
        }
    }

}
