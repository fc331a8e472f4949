/*
 * Shows the fragment_second9 layout and, when its button_second is tapped, asks the navigation
 * controller of the enclosing NavHostFragment to follow action_Second9Fragment_to_First9Fragment.
 */
package org.valdafen.parentapp.ClassActivities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.valdafen.parentapp.R;

public class Second9Fragment extends Fragment {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second9, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The button is wired here because the inflated view exists only once onCreateView has
        // returned.
        view.findViewById(R.id.button_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavHostFragment.findNavController(Second9Fragment.this)
                        .navigate(R.id.action_Second9Fragment_to_First9Fragment);
            }
        });
    }
}
