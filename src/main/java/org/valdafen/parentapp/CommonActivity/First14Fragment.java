/*
 * Shows the fragment_first14 layout, and when button_first is tapped it moves to Second14Fragment
 * through the action_First14Fragment_to_Second14Fragment navigation action.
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
public class First14Fragment extends Fragment {

    /**
     * attachToRoot stays false, since the fragment manager adds the view to the container itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_first14, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.button_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resolves the controller from the nearest NavHostFragment and throws
                // IllegalStateException when there is none.
                NavHostFragment.findNavController(First14Fragment.this)
                        .navigate(R.id.action_First14Fragment_to_Second14Fragment);
            }
        });
    }
}
