/*
 * Activity that only displays the activity_select_class layout; it reads no extras and has no
 * other behavior.
 */
package org.valdafen.parentapp.CommonActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.valdafen.parentapp.R;

public class SelectClass extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_class);
        super.onCreate(savedInstanceState);
    }
}
