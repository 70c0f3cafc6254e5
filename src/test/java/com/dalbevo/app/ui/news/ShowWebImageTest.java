/*
 * Opens the image viewer with an image URL on the API server, then checks the title and the width
 * of the loaded bitmap.
 */
package com.dalbevo.app.ui.news;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiUrls;

import org.junit.Test;

/** The image at extra "imageurl", loaded from the stand-in. */
public class ShowWebImageTest extends AppTest {
	@Test
	public void showsImageFromUrl() throws Exception {
		ShowWebImageActivity activity = start(ShowWebImageActivity.class,
				intent(ShowWebImageActivity.class).putExtra("imageurl", ApiUrls.BASE_URL + "/public/img/a101.png"));
		assertEquals("图片", ((TextView) activity.findViewById(R.id.navbar_title)).getText().toString());
		ImageView image = activity.findViewById(R.id.webimg_iv);
		// The image arrives asynchronously, so the test polls until a drawable is set; 160 is the
		// expected width of that image in pixels.
		waitFor(() -> image.getDrawable() != null);
		assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
	}
}
