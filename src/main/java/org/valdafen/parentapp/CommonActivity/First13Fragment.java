/*
 * Shows the fragment_first13 layout, and when button_first is tapped it moves to Second13Fragment
 * through the action_First13Fragment_to_Second13Fragment navigation action.
 */
package org.valdafen.parentapp.CommonActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.valdafen.parentapp.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class First13Fragment extends Fragment {

    /**
     * The inflated view is returned unattached, because the fragment manager places it in the
     * container.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_first13, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.button_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action id must exist in the host's navigation graph from the current
                // destination; otherwise navigate throws IllegalArgumentException.
                NavHostFragment.findNavController(First13Fragment.this)
                        .navigate(R.id.action_First13Fragment_to_Second13Fragment);
            }
        });
    }
}
