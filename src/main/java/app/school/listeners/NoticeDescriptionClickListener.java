/*
 * Opens ViewNoticeDescription for one notice row and sends the tag text of the holder's title view
 * as the Description extra. The listener that reads the subtitle's tag works the same way.
 */
package app.school.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.valdafen.parentapp.SchoolActivities.ViewNoticeDescription;
import org.valdafen.parentapp.SchoolActivities.ViewNotices;

public class NoticeDescriptionClickListener
implements View.OnClickListener {

    public final ViewNotices.NoticeAdapter.NoticeViewHolder itemHolder;
    public final           ViewNotices.NoticeAdapter noticeAdapter;
    public NoticeDescriptionClickListener(
            ViewNotices.NoticeAdapter noticeAdapter,
            ViewNotices.NoticeAdapter.NoticeViewHolder itemHolder
    ) {
        this.noticeAdapter = noticeAdapter;
        this.itemHolder   = itemHolder;
    }

    @Override
    public void onClick(View v) {
        Context context   = noticeAdapter.notices.getBaseContext();

        Intent descIntent = new Intent(context, ViewNoticeDescription.class);
        // The title view's tag must be set when the row is bound, since a null tag makes toString
        // throw before the activity starts.
        descIntent.putExtra("Description",itemHolder.noticeTitle.getTag().toString());
        noticeAdapter.notices.startActivity(descIntent);
    }
}
