/*
 * Shows the short description text of a tapped student notice row as a toast; no other screen is
 * opened.
 */
package app.student.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.valdafen.parentapp.R;
import org.valdafen.parentapp.StudentProgress.StudentNotices;

public class StudentNoticeItemClickListener implements AdapterView.OnItemClickListener {

    public final StudentNotices studentNotices;

    public StudentNoticeItemClickListener (StudentNotices studentNotices) {
        this.studentNotices = studentNotices;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position and id arguments are not used, because the text comes straight from the row
        // view. That view must contain this TextView ID.
        TextView textView  = (TextView) view.findViewById(R.id.listview_item_short_description);
        String description = textView.getText().toString();
        Toast.makeText(studentNotices.getBaseContext(), description, Toast.LENGTH_SHORT).show();
    }
}
