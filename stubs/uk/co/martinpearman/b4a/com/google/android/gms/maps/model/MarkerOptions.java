// Stand-in of Martin Pearman's GoogleMapsExtras B4A library (MarkerOptions), written from the app's calls, not that library's code.
package uk.co.martinpearman.b4a.com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;

/** The options of a marker, kept as a marker that is on no map until GoogleMapsExtras.AddMarker. */
public class MarkerOptions extends AbsObjectWrapper<MapFragmentWrapper.Marker> {
    public void Initialize() {
        setObject(new MapFragmentWrapper.Marker());
    }

    public MarkerOptions Position(MapFragmentWrapper.LatLng position) {
        getObject().position = position;
        return this;
    }

    public MarkerOptions Position2(double lat, double lng) {
        return Position(new MapFragmentWrapper.LatLng(lat, lng));
    }

    public MarkerOptions Title(String title) {
        getObject().title = title;
        return this;
    }

    public MarkerOptions Snippet(String snippet) {
        getObject().snippet = snippet;
        return this;
    }

    public MarkerOptions Icon(Bitmap icon) {
        getObject().icon = icon;
        return this;
    }

    public MarkerOptions Rotate(float degrees) {
        getObject().rotation = degrees;
        return this;
    }

    public MarkerOptions Flat(boolean flat) {
        getObject().flat = flat;
        return this;
    }
}
