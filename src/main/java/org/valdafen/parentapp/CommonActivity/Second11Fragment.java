/*
 * Shows the fragment_second11 layout, and when button_second is tapped it returns to
 * First11Fragment through action_Second11Fragment_to_First11Fragment, the reverse of the
 * First11Fragment action.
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
public class Second11Fragment extends Fragment {

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second11, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.button_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // findNavController throws IllegalStateException unless this fragment is inside a
                // NavHostFragment.
                NavHostFragment.findNavController(Second11Fragment.this)
                        .navigate(R.id.action_Second11Fragment_to_First11Fragment);
            }
        });
    }
}
