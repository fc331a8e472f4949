package org.valdafen.parentapp.CommonActivity;

import android.os.Bundle;

import b.b.k.j;

import org.valdafen.parentapp.R;

public class SelectClass extends j {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only shows activity_select_class. No extras or saved state are read.
        setContentView(R.layout.activity_select_class);
        super.onCreate(savedInstanceState);
    }
}
