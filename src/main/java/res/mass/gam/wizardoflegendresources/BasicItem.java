/*
 * Base for catalogue entries, keeping a display name and an asset path and turning that path into
 * a Drawable on demand.
 */
package res.mass.gam.wizardoflegendresources;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class BasicItem {
    String image;
    String name;

    /**
     * Static, so each of these holds one value shared by every item of every subclass.
     */
    static TextView lastView;
    static String lastDescription;
    static String lastItem;

    public BasicItem(String image,String name){
        this.image=image;
        this.name=name;
    }

    public String getName(){
        return name;
    }

    /**
     * Opens the asset through MainActivity.activity and decodes a new Drawable on each call.
     * Returns null if the file cannot be opened.
     */
    public Drawable getImage() {
        Drawable d = null;
        try {
            InputStream ims = MainActivity.activity.getAssets().open(image);
            // load image as Drawable
            d = Drawable.createFromStream(ims, null);
            ims.close();
        } catch (IOException ex) {
            Log.d("basic image",ex.getMessage());
            ex.printStackTrace();
        }
        return d;
    }
}
