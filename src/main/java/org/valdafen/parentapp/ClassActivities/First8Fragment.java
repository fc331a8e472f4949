/*
 * First half of a two-fragment pair. It inflates fragment_first8 and sends button_first taps to
 * Second8Fragment through a navigation action.
 */
package org.valdafen.parentapp.ClassActivities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.valdafen.parentapp.R;

public class First8Fragment extends Fragment {

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_first8, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so view is the inflated fragment_first8 layout that holds
        // button_first.
        view.findViewById(R.id.button_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First8Fragment.this is required here, since this inside the anonymous listener
                // would not be a Fragment.
                NavHostFragment.findNavController(First8Fragment.this)
                        .navigate(R.id.action_First8Fragment_to_Second8Fragment);
            }
        });
    }
}
