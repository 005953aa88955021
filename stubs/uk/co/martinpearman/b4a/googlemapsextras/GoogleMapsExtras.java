// Stand-in of Martin Pearman's GoogleMapsExtras B4A library, written from the app's calls, not that library's code.
package uk.co.martinpearman.b4a.googlemapsextras;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;

public class GoogleMapsExtras {
    /** Adds a marker built from options to the stand-in map. */
    public static MapFragmentWrapper.MarkerWrapper AddMarker(MapFragmentWrapper.StandInMap map,
            MapFragmentWrapper.Marker options) {
        return (MapFragmentWrapper.MarkerWrapper) AbsObjectWrapper.ConvertToWrapper(
                new MapFragmentWrapper.MarkerWrapper(), map.addMarker(options));
    }

    /** Adds a line built from options to the stand-in map. */
    public static MapFragmentWrapper.PolylineWrapper AddPolyline(MapFragmentWrapper.StandInMap map,
            MapFragmentWrapper.Polyline options) {
        return (MapFragmentWrapper.PolylineWrapper) AbsObjectWrapper.ConvertToWrapper(
                new MapFragmentWrapper.PolylineWrapper(), map.addPolyline(options));
    }
}
