// Stand-in of Martin Pearman's GoogleMapsExtras B4A library (PolylineOptions), written from the app's calls, not that library's code.
package uk.co.martinpearman.b4a.com.google.android.gms.maps.model;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** The options of a line, kept as a line that is on no map until GoogleMapsExtras.AddPolyline. */
public class PolylineOptions extends AbsObjectWrapper<MapFragmentWrapper.Polyline> {
    public void Initialize() {
        setObject(new MapFragmentWrapper.Polyline());
    }

    /** Adds the points of a List of LatLng (the objects of LatLngWrappers). */
    public PolylineOptions AddPoints(List points) {
        for (Object p : points.getObject())
            getObject().points.add((MapFragmentWrapper.LatLng) p);
        return this;
    }

    public void setColor(int color) {
        getObject().color = color;
    }

    public void setVisible(boolean visible) {
        getObject().visible = visible;
    }
}
