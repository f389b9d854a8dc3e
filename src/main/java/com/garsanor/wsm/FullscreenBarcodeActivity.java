/*
 * Shows a Bitmap, passed in the launching intent's extras under "barcode", in a full-screen image
 * view.
 */
package com.garsanor.wsm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

public class FullscreenBarcodeActivity extends Activity {
	
	ImageView imageViewBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.fullscreen_barcode);
        
        imageViewBarcode = (ImageView) findViewById(R.id.imageViewBarcodeFS);
        
        Intent intent = getIntent();

        // getExtras returns null when the intent has no extras, and the cast fails if the value is
        // not a Bitmap.
        Bitmap barcode = (Bitmap) intent.getExtras().get("barcode");

        imageViewBarcode.setImageBitmap(barcode);
    }
}
