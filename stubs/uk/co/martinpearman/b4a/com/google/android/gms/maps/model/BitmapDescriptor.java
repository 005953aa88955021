// Stand-in of Martin Pearman's GoogleMapsExtras B4A library (BitmapDescriptor), written from the app's calls, not that library's code.
package uk.co.martinpearman.b4a.com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A marker icon: the stand-in map draws its bitmap. */
public class BitmapDescriptor extends AbsObjectWrapper<Bitmap> {
}
