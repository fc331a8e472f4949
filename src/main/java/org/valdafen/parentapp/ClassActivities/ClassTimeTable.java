/*
 * Displays a class timetable laid out as seven rows of ten TextView cells. onCreate sets the
 * layout, toolbar and ad banner, then binds each cell field to the view with the same row number
 * and column letter. It hides the tenth column in every row and writes fixed subject names into
 * row 2. No data source is read; every other cell keeps whatever text the layout supplies.
 */
package org.valdafen.parentapp.ClassActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import shared.app.support.ads.AdManager;

import org.valdafen.parentapp.R;

/**
 * All 70 cell fields are public and assigned only in onCreate, so they stay null until that method
 * has run.
 */
public class ClassTimeTable extends AppCompatActivity {
    /**
     * Row 1, columns a to j. Every later row repeats the same ten-column pattern, ending with
     * column j.
     */
    public TextView cell1a;
    public TextView cell1b;
    public TextView cell1c;
    public TextView cell1d;
    public TextView cell1e;
    public TextView cell1f;
    public TextView cell1g;
    public TextView cell1h;
    public TextView cell1i;
    public TextView cell1j;
    public TextView cell2a;
    public TextView cell2b;
    public TextView cell2c;
    public TextView cell2d;
    public TextView cell2e;
    public TextView cell2f;
    public TextView cell2g;
    public TextView cell2h;
    public TextView cell2i;
    public TextView cell2j;
    public TextView cell3a;
    public TextView cell3b;
    public TextView cell3c;
    public TextView cell3d;
    public TextView cell3e;
    public TextView cell3f;
    public TextView cell3g;
    public TextView cell3h;
    public TextView cell3i;
    public TextView cell3j;
    public TextView cell4a;
    public TextView cell4b;
    public TextView cell4c;
    public TextView cell4d;
    public TextView cell4e;
    public TextView cell4f;
    public TextView cell4g;
    public TextView cell4h;
    public TextView cell4i;
    public TextView cell4j;
    /**
     * Row 5 fields, bound to textView5a through textView5j.
     */
    public TextView cell5a;
    public TextView cell5b;
    public TextView cell5c;
    public TextView cell5d;
    public TextView cell5e;
    public TextView cell5f;
    public TextView cell5g;
    public TextView cell5h;
    public TextView cell5i;
    public TextView cell5j;
    public TextView cell6a;
    public TextView cell6b;
    public TextView cell6c;
    public TextView cell6d;
    public TextView cell6e;
    public TextView cell6f;
    public TextView cell6g;
    public TextView cell6h;
    public TextView cell6i;
    public TextView cell6j;
    /**
     * Row 7 is the last row, bound to textView7a through textView7j.
     */
    public TextView cell7a;
    public TextView cell7b;
    public TextView cell7c;
    public TextView cell7d;
    public TextView cell7e;
    public TextView cell7f;
    public TextView cell7g;
    public TextView cell7h;
    public TextView cell7i;
    public TextView cell7j;

    @Override
    public void onCreate(Bundle savedInstancestate)
    {
        super.onCreate(savedInstancestate);
        // Must come before the cell lookups below. Each findViewById searches this layout and
        // would return null before it, failing at the first setVisibility or setText call.
        setContentView(R.layout.activity_class_time_table);

        Toolbar oToolbar = findViewById(R.id.toolbar);
        // The Up-button call that follows relies on this toolbar already being the support action
        // bar.
        setSupportActionBar(oToolbar);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //*** AD SECTION ***
        AdManager adManager = new AdManager();
        // The cast expects the adView id in this layout to be an AdView. Any other view type
        // throws ClassCastException.
        adManager.loadAd(this, (AdView) findViewById(R.id.adView));
        //*** END AD SECTION ***

        cell1a = findViewById(R.id.textView1a);
        // Each lookup pairs a field with the id of the same row and column, for example cell3f
        // with textView3f. Pairing a field with another cell's id would move the text written
        // below into that cell with no error.
        cell1b = findViewById(R.id.textView1b);
        cell1c = findViewById(R.id.textView1c);
        cell1d = findViewById(R.id.textView1d);
        cell1e = findViewById(R.id.textView1e);
        cell1f = findViewById(R.id.textView1f);
        cell1g = findViewById(R.id.textView1g);
        cell1h = findViewById(R.id.textView1h);
        cell1i = findViewById(R.id.textView1i);
        cell1j = findViewById(R.id.textView1j);
        cell2a = findViewById(R.id.textView2a);
        cell2b = findViewById(R.id.textView2b);
        cell2c = findViewById(R.id.textView2c);
        cell2d = findViewById(R.id.textView2d);
        cell2e = findViewById(R.id.textView2e);
        cell2f = findViewById(R.id.textView2f);
        cell2g = findViewById(R.id.textView2g);
        cell2h = findViewById(R.id.textView2h);
        cell2i = findViewById(R.id.textView2i);
        cell2j = findViewById(R.id.textView2j);
        cell3a = findViewById(R.id.textView3a);
        cell3b = findViewById(R.id.textView3b);
        cell3c = findViewById(R.id.textView3c);
        cell3d = findViewById(R.id.textView3d);
        cell3e = findViewById(R.id.textView3e);
        cell3f = findViewById(R.id.textView3f);
        cell3g = findViewById(R.id.textView3g);
        cell3h = findViewById(R.id.textView3h);
        cell3i = findViewById(R.id.textView3i);
        cell3j = findViewById(R.id.textView3j);
        cell4a = findViewById(R.id.textView4a);
        cell4b = findViewById(R.id.textView4b);
        cell4c = findViewById(R.id.textView4c);
        cell4d = findViewById(R.id.textView4d);
        cell4e = findViewById(R.id.textView4e);
        cell4f = findViewById(R.id.textView4f);
        cell4g = findViewById(R.id.textView4g);
        cell4h = findViewById(R.id.textView4h);
        cell4i = findViewById(R.id.textView4i);
        cell4j = findViewById(R.id.textView4j);
        cell5a = findViewById(R.id.textView5a);
        cell5b = findViewById(R.id.textView5b);
        cell5c = findViewById(R.id.textView5c);
        cell5d = findViewById(R.id.textView5d);
        cell5e = findViewById(R.id.textView5e);
        cell5f = findViewById(R.id.textView5f);
        cell5g = findViewById(R.id.textView5g);
        cell5h = findViewById(R.id.textView5h);
        cell5i = findViewById(R.id.textView5i);
        cell5j = findViewById(R.id.textView5j);
        cell6a = findViewById(R.id.textView6a);
        cell6b = findViewById(R.id.textView6b);
        cell6c = findViewById(R.id.textView6c);
        cell6d = findViewById(R.id.textView6d);
        cell6e = findViewById(R.id.textView6e);
        cell6f = findViewById(R.id.textView6f);
        cell6g = findViewById(R.id.textView6g);
        cell6h = findViewById(R.id.textView6h);
        cell6i = findViewById(R.id.textView6i);
        cell6j = findViewById(R.id.textView6j);
        cell7a = findViewById(R.id.textView7a);
        cell7b = findViewById(R.id.textView7b);
        cell7c = findViewById(R.id.textView7c);
        cell7d = findViewById(R.id.textView7d);
        cell7e = findViewById(R.id.textView7e);
        cell7f = findViewById(R.id.textView7f);
        cell7g = findViewById(R.id.textView7g);
        cell7h = findViewById(R.id.textView7h);
        cell7i = findViewById(R.id.textView7i);
        cell7j = findViewById(R.id.textView7j);
        // INVISIBLE hides column j in all seven rows. Unlike GONE, it keeps the space those views
        // take in the layout.
        cell2j.setVisibility(View.INVISIBLE);
        cell3j.setVisibility(View.INVISIBLE);
        cell1j.setVisibility(View.INVISIBLE);
        cell4j.setVisibility(View.INVISIBLE);
        cell5j.setVisibility(View.INVISIBLE);
        cell6j.setVisibility(View.INVISIBLE);
        cell7j.setVisibility(View.INVISIBLE);

        // cell2j is cleared even though it is hidden, so it holds no layout text if its visibility
        // is later changed.
        cell2j.setText("");
        // Row 2 columns b through i receive eight subject names in order. cell2a is not written
        // and keeps its layout text.
        cell2b.setText("Mathematics");
        cell2c.setText("English");
        cell2d.setText("Physics");
        cell2e.setText("Biology");
        cell2f.setText("P.T.");
        cell2g.setText("Hindi");
        cell2h.setText("Geography");
        // Economics goes into column i, the last visible column. Column j stays empty and
        // invisible.
        cell2i.setText("Economics");



    }
}
