/*
 * Handles taps on the school events list. It reads the title and date texts from the tapped row,
 * shows them together in a toast and opens SchoolEventsAlbum with both values.
 */
package app.school.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.valdafen.parentapp.R;
import org.valdafen.parentapp.SchoolActivities.SchoolEvents;
import org.valdafen.parentapp.SchoolActivities.SchoolEventsAlbum;

public class SchoolEventItemClickListener implements AdapterView.OnItemClickListener {

    public final     SchoolEvents schoolEvents;
    public SchoolEventItemClickListener (SchoolEvents schoolEvents) {
        this.schoolEvents     = schoolEvents;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row layout must contain both of these view IDs, or findViewById returns null and
        // getText throws.
        TextView eventTitle = (TextView)view.findViewById(R.id.listview_route_stop_name);
        TextView eventDate  = (TextView)view.findViewById(R.id.listview_route_stop_status);
        String title        = eventTitle.getText().toString();
        String date         = eventDate.getText().toString();
        Context context     = schoolEvents.getBaseContext();

        // For a row titled "Sports Day" with date text "12/4", the toast reads "Sports Day -
        // 12/4".
        Toast.makeText(context, title + " - " + date, Toast.LENGTH_SHORT)
                .show();

        Intent intent = new Intent(schoolEvents.getBaseContext(), SchoolEventsAlbum.class);
        intent.putExtra("title", title);
        // The date is sent under the key desc, not date, so the album screen has to read it by
        // that key.
        intent.putExtra("desc", date);
        schoolEvents.startActivity(intent);
    }
}
