/*
 * Shows the short description text of a tapped route row as a toast. Only the row view is used,
 * not the position or id.
 */
package app.transport.listeners;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.valdafen.parentapp.R;
import org.valdafen.parentapp.Transportation.TransportRoutes;

public class TransportRoutesItemClickListener implements AdapterView.OnItemClickListener {

    public final TransportRoutes routes;

    public TransportRoutesItemClickListener(TransportRoutes routes) {
        this.routes = routes;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Each row view must include this TextView ID; otherwise findViewById returns null and the
        // next line throws.
        TextView textView = (TextView) view.findViewById(R.id.listview_item_short_description);
        String status     = textView.getText().toString();
        Context context   = this.routes.getBaseContext();
        Toast.makeText(context, status, Toast.LENGTH_SHORT).show();
    }
}
