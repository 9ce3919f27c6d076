/*
 * Builds a bare dialog that floats one image over the screen.
 */
package materialtest.example.shahzaib.footballapp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

/**
 * Loading dialog: no title, a transparent window and only the given image.
 */
public class TransparentDialoge extends Dialog {

    public TransparentDialoge(Context context, int resourceIdOfImage) {
        super(context);
        // The no-title feature has to be requested before setContentView; Android rejects it once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clearing the window background removes the default dialog frame, so only the image
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resourceIdOfImage);
        setContentView(imageView);
    }
}
