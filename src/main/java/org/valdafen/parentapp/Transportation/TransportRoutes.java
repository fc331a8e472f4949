package org.valdafen.parentapp.Transportation;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import app.transport.listeners.TransportRoutesItemClickListener;
import shared.app.support.ads.AdManager;

import org.valdafen.parentapp.R;

/**
 * Lists the bus routes of the transport_routes resource. Tapping a route shows its name.
 */
public class TransportRoutes extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_routes);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Banner
        new AdManager().loadAd(this, (AdView) findViewById(R.id.adView));

        // Each route goes into the row's short description, the view the click listener reads.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.listview_activity, R.id.listview_item_short_description, getResources().getStringArray(R.array.transport_routes));

        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TransportRoutesItemClickListener(this));
    }
}
