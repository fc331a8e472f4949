/*
 * Opens the full image view for a tapped gallery tile. The tile's tag carries a CreateList item,
 * whose title and location are copied onto the gallery activity reached through the adapter and
 * then sent as extras to ViewImage.
 */
package app.school.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.CreateList;
import org.valdafen.parentapp.SchoolActivities.ViewGallary;
import org.valdafen.parentapp.SchoolActivities.ViewImage;

public class GalleryImageClickListener
implements View.OnClickListener {

    public final ViewGallary.GalleryAdapter adapter;

    public GalleryImageClickListener(
            ViewGallary.GalleryAdapter adapter
    ) { this.adapter = adapter; }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, ((CreateList) v.getTag()).getImage_title(), Toast.LENGTH_SHORT)
                .show();
        // The selection is stored on the gallery before the launch, so it stays there afterwards;
        // the intent extras are read back from these fields.
        adapter.gallery.selectedTitle =((CreateList) v.getTag()).getImage_title();
        adapter.gallery.selectedFilePath=((CreateList) v.getTag()).getImage_location();
        ViewGallary gallery = adapter.gallery;
        // open the selected image in full view
        try {
            Intent intent = new Intent();
            intent.setClass(gallery.getApplicationContext(), ViewImage.class);
            intent.putExtra("filepath", gallery.selectedFilePath);
            intent.putExtra("title", gallery.selectedTitle);
            gallery.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(gallery, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
