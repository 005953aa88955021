// Stand-in of Martin Pearman's GoogleMapsExtras B4A library (BitmapDescriptorFactory), written from the app's calls, not that library's code.
package uk.co.martinpearman.b4a.com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class BitmapDescriptorFactory {
    /** A marker icon drawn from the bitmap. */
    public BitmapDescriptor FromBitmap(Bitmap bitmap) {
        return (BitmapDescriptor) AbsObjectWrapper.ConvertToWrapper(new BitmapDescriptor(), bitmap);
    }
}
