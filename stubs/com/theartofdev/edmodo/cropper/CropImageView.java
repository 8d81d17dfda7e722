// Stand-in for the image-cropper library: holder for the guidelines mode and the crop result.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Not a View, unlike the library's.
 */
public class CropImageView {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public static class CropResult {
        private final Uri uri;

        public CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
