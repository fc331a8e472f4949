/*
 * Handles taps on the notice board list by showing the tapped row's short description text in a
 * toast.
 */
package app.sync;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.valdafen.parentapp.HomeActivities.HomeNoticeBoard;
import org.valdafen.parentapp.R;

public class NoticeItemClickListener implements AdapterView.OnItemClickListener {

    public final HomeNoticeBoard board;

    public NoticeItemClickListener(HomeNoticeBoard board) {
        this.board = board;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row view must contain a TextView with id listview_item_short_description. The
        // position and id arguments are not used, so the text is read from the view itself.
        TextView txtView = (TextView) view.findViewById(R.id.listview_item_short_description);
        String selectedFromList = txtView.getText().toString();
        Toast.makeText(board.getBaseContext(), selectedFromList, Toast.LENGTH_SHORT).show();
    }
}
