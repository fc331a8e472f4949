/*
 * Opens ViewNoticeDescription for one notice row and passes it the tag text of the holder's
 * subtitle view under the extra key Description.
 */
package app.school.listeners;

import android.content.Intent;
import android.view.View;

import org.valdafen.parentapp.SchoolActivities.ViewNoticeDescription;
import org.valdafen.parentapp.SchoolActivities.ViewNotices;

public class NoticeAltDescriptionClickListener
implements View.OnClickListener {

    public final ViewNotices.NoticeAdapter.NoticeViewHolder itemHolder;
    public final           ViewNotices.NoticeAdapter noticeAdapter;
    public NoticeAltDescriptionClickListener(
            ViewNotices.NoticeAdapter noticeAdapter,
            ViewNotices.NoticeAdapter.NoticeViewHolder itemHolder
    ) {
        this.noticeAdapter = noticeAdapter;
        this.itemHolder   = itemHolder;
    }
    @Override
    public void onClick(View view) {
        Intent descIntent = new Intent(noticeAdapter.notices.getBaseContext(), ViewNoticeDescription.class);
        // The subtitle view's tag must be set when the row is bound, because a null tag makes
        // toString throw. The title-tap listener reads the title's tag instead.
        descIntent.putExtra("Description",itemHolder.noticeSubTitle.getTag().toString());
        noticeAdapter.notices.startActivity(descIntent);
    }
}
