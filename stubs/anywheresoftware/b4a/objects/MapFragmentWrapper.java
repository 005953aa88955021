// Stand-in of B4A's GoogleMaps library (MapFragmentWrapper), written from the app's calls, not that library's code.
// Google Maps needs Play services on a device, so this is a plain map view that keeps what the code puts on it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class MapFragmentWrapper extends ViewWrapper<FrameLayout> {
    private StandInMap map;

    /** Puts the stand-in map view in the layout's frame, wires Click and raises Ready once bound. */
    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        final MapView v = new MapView(getObject().getContext(), getMap());
        getObject().addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Consumes every touch and turns only a short tap into Click, so gestures cannot pan, zoom
        // or rotate this map, unlike Google Maps; the camera moves only through MoveCamera or
        // AnimateCamera.
        v.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;

            public boolean onTouch(View view, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                } else if (e.getAction() == MotionEvent.ACTION_UP
                        && Math.hypot(e.getX() - downX, e.getY() - downY) < 20 * density()) {
                    LatLng p = map.fromScreen(e.getX(), e.getY(), view.getWidth(), view.getHeight());
                    performMapClick(p.latitude, p.longitude);
                }
                return true;
            }
        });
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEventFromUI(MapFragmentWrapper.this, eventName + "_ready");
            }
        });
    }

    private static float density() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    private StandInMap getMap() {
        if (map == null)
            map = new StandInMap();
        return map;
    }

    /** The stand-in map is always there. */
    public boolean IsGooglePlayServicesAvailable(BA ba) {
        return true;
    }

    public GoogleMapWrapper GetMap() {
        return (GoogleMapWrapper) AbsObjectWrapper.ConvertToWrapper(new GoogleMapWrapper(), getMap());
    }

    /** Raises <event>_Click with the point, as a tap on the map at that place does. */
    public void performMapClick(double lat, double lng) {
        LatLngWrapper p = new LatLngWrapper();
        p.Initialize(lat, lng);
        ba.raiseEventFromUI(this, eventName + "_click", p);
    }

    /** A point of the map. */
    public static class LatLng {
        public final double latitude, longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public String toString() {
            return "lat/lng: (" + latitude + "," + longitude + ")";
        }
    }

    /** Where the camera looks. */
    public static class CameraPosition {
        public final LatLng target;
        public final float zoom;

        public CameraPosition(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    /** A marker: as options (map == null) or on a map. */
    public static class Marker {
        public StandInMap map;
        public LatLng position = new LatLng(0, 0);
        public String title = "", snippet = "";
        public Bitmap icon;
        public float rotation;
        public boolean flat, visible = true;

        public Marker copyTo(StandInMap m) {
            Marker c = new Marker();
            c.map = m;
            c.position = position;
            c.title = title;
            c.snippet = snippet;
            c.icon = icon;
            c.rotation = rotation;
            c.flat = flat;
            c.visible = visible;
            return c;
        }
    }

    /** A line: as options (map == null) or on a map. */
    public static class Polyline {
        public StandInMap map;
        public final ArrayList<LatLng> points = new ArrayList<LatLng>();
        public int color = Color.BLACK;
        public float width = 10;
        public boolean visible = true;

        public Polyline copyTo(StandInMap m) {
            Polyline c = new Polyline();
            c.map = m;
            c.points.addAll(points);
            c.color = color;
            c.width = width;
            c.visible = visible;
            return c;
        }
    }

    /**
     * These are only stored: no my-location button or zoom controls are drawn here, whereas Google
     * Maps shows and honours these settings.
     */
    public static class UiSettings {
        public boolean myLocationButtonEnabled = true, rotateGesturesEnabled = true, zoomControlsEnabled;
    }

    /** The map's native object: keeps markers, lines, camera, type, traffic, my-location and style. */
    public static class StandInMap {
        public final ArrayList<Marker> markers = new ArrayList<Marker>();
        public final ArrayList<Polyline> polylines = new ArrayList<Polyline>();
        public final UiSettings uiSettings = new UiSettings();
        public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
        public int mapType = GoogleMapWrapper.MAP_TYPE_NORMAL;
        public boolean trafficEnabled, myLocationEnabled;
        public Object style;
        /** The JSON of the style in force, null for the default look. */
        public String styleJson;
        View view;

        public void invalidate() {
            if (view != null)
                view.postInvalidate();
        }

        /** Applies a style (a MapStyleOptions, whose JSON is its text field); false (and the style is kept as it was) when its JSON is not a style array. */
        public boolean setMapStyle(Object options) {
            String json = null;
            if (options != null) {
                json = jsonOf(options);
                // Only checks that the JSON parses as an array, so unknown feature types, element
                // types or stylers still give true here, where Google Maps returns false for them.
                try {
                    new org.json.JSONArray(json);
                } catch (Exception e) {
                    return false;
                }
            }
            style = options;
            styleJson = json;
            invalidate();
            return true;
        }

        private static String jsonOf(Object options) {
            for (Field f : options.getClass().getDeclaredFields()) {
                if (f.getType() == String.class && !Modifier.isStatic(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        return (String) f.get(options);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            return null;
        }

        /** The colour the style gives all geometry (a rule with no featureType), or null. */
        public Integer styleGeometryColor() {
            try {
                org.json.JSONArray rules = new org.json.JSONArray(styleJson);
                for (int i = 0; i < rules.length(); i++) {
                    org.json.JSONObject r = rules.getJSONObject(i);
                    if (r.has("featureType") || !r.optString("elementType", "geometry").equals("geometry"))
                        continue;
                    org.json.JSONArray st = r.optJSONArray("stylers");
                    for (int j = 0; st != null && j < st.length(); j++)
                        if (st.getJSONObject(j).has("color"))
                            return Color.parseColor(st.getJSONObject(j).getString("color"));
                }
            } catch (Exception e) {
                // no style, or one without such a colour
            }
            return null;
        }

        public Marker addMarker(Marker options) {
            Marker m = options.copyTo(this);
            markers.add(m);
            invalidate();
            return m;
        }

        public Polyline addPolyline(Polyline options) {
            Polyline p = options.copyTo(this);
            polylines.add(p);
            invalidate();
            return p;
        }

        public void clear() {
            markers.clear();
            polylines.clear();
            invalidate();
        }

        public void moveCamera(CameraPosition c) {
            camera = c;
            invalidate();
        }

        private double scale() {
            return 256 * Math.pow(2, camera.zoom) * density();
        }

        private static double[] world(LatLng p) {
            double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
            return new double[] {(p.longitude + 180) / 360, 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)};
        }

        /** Web Mercator projection through the camera: a point to view pixels and back. */
        public PointF toScreen(LatLng p, int width, int height) {
            // Points are placed relative to the camera without repeating the world horizontally,
            // so a marker across the antimeridian from the camera lands far off screen here,
            // unlike Google Maps, which repeats the world.
            double[] w = world(p), c = world(camera.target);
            return new PointF((float) (width / 2.0 + (w[0] - c[0]) * scale()),
                    (float) (height / 2.0 + (w[1] - c[1]) * scale()));
        }

        public LatLng fromScreen(float x, float y, int width, int height) {
            double[] c = world(camera.target);
            double wx = c[0] + (x - width / 2.0) / scale(), wy = c[1] + (y - height / 2.0) / scale();
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
            double lng = wx * 360 - 180;
            return new LatLng(lat, ((lng + 540) % 360) - 180);
        }
    }

    /** Draws the stand-in map: a colour by map type, the lines and a dot (or the icon) per marker. */
    static class MapView extends View {
        private final StandInMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context, StandInMap map) {
            super(context);
            this.map = map;
            map.view = this;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] colors = {Color.LTGRAY, 0xFFF2EFE9, 0xFF2E4A2E, 0xFFD8E6C8, 0xFF3A4A3A};
            int bg = map.mapType >= 0 && map.mapType < colors.length ? colors[map.mapType] : Color.LTGRAY;
            // Only this one colour of the style is used, and only for the normal type; Google Maps
            // applies every rule of the style to its tiles.
            Integer styled = map.mapType == GoogleMapWrapper.MAP_TYPE_NORMAL ? map.styleGeometryColor() : null;
            canvas.drawColor(styled != null ? styled : bg);
            int w = getWidth(), h = getHeight();
            paint.setStyle(Paint.Style.STROKE);
            for (Polyline l : map.polylines) {
                if (!l.visible)
                    continue;
                paint.setColor(l.color);
                paint.setStrokeWidth(l.width);
                for (int i = 1; i < l.points.size(); i++) {
                    PointF a = map.toScreen(l.points.get(i - 1), w, h), b = map.toScreen(l.points.get(i), w, h);
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            for (Marker m : map.markers) {
                if (!m.visible)
                    continue;
                PointF p = map.toScreen(m.position, w, h);
                // The icon is centred on the point and turned about its centre, while Google Maps
                // anchors a marker at the middle of its bottom edge by default; flat, title and
                // snippet have no effect here, and no info window opens.
                if (m.icon != null) {
                    canvas.save();
                    canvas.rotate(m.rotation, p.x, p.y);
                    canvas.drawBitmap(m.icon, p.x - m.icon.getWidth() / 2f, p.y - m.icon.getHeight() / 2f, null);
                    canvas.restore();
                } else {
                    canvas.drawCircle(p.x, p.y, 8 * density(), paint);
                }
            }
        }
    }

    public static class GoogleMapWrapper extends AbsObjectWrapper<StandInMap> {
        public static final int MAP_TYPE_NONE = 0, MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2,
                MAP_TYPE_TERRAIN = 3, MAP_TYPE_HYBRID = 4;

        public void MoveCamera(CameraPosition camera) {
            getObject().moveCamera(camera);
        }

        /** The stand-in has no animation: the camera is at the end of the move at once. */
        public void AnimateCamera(CameraPosition camera) {
            getObject().moveCamera(camera);
        }

        public CameraPositionWrapper getCameraPosition() {
            return (CameraPositionWrapper) AbsObjectWrapper.ConvertToWrapper(new CameraPositionWrapper(),
                    getObject().camera);
        }

        public void Clear() {
            getObject().clear();
        }

        public UiSettingsWrapper GetUiSettings() {
            return (UiSettingsWrapper) AbsObjectWrapper.ConvertToWrapper(new UiSettingsWrapper(),
                    getObject().uiSettings);
        }

        public void setMapType(int type) {
            getObject().mapType = type;
            getObject().invalidate();
        }

        /**
         * Only stored and never drawn; Google Maps draws the user's location and throws a
         * SecurityException when no location permission is granted.
         */
        public void setMyLocationEnabled(boolean enabled) {
            getObject().myLocationEnabled = enabled;
            getObject().invalidate();
        }

        /**
         * Only stored: no traffic layer is drawn, unlike Google Maps.
         */
        public void setTrafficEnabled(boolean enabled) {
            getObject().trafficEnabled = enabled;
            getObject().invalidate();
        }
    }

    public static class UiSettingsWrapper extends AbsObjectWrapper<UiSettings> {
        public void setMyLocationButtonEnabled(boolean enabled) {
            getObject().myLocationButtonEnabled = enabled;
        }

        public void setRotateGesturesEnabled(boolean enabled) {
            getObject().rotateGesturesEnabled = enabled;
        }

        public void setZoomControlsEnabled(boolean enabled) {
            getObject().zoomControlsEnabled = enabled;
        }
    }

    public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {
        public void Initialize(double lat, double lng, float zoom) {
            setObject(new CameraPosition(new LatLng(lat, lng), zoom));
        }

        public float getZoom() {
            return getObject().zoom;
        }
    }

    public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {
        public void Initialize(double lat, double lng) {
            setObject(new LatLng(lat, lng));
        }

        public double getLatitude() {
            return getObject().latitude;
        }

        public double getLongitude() {
            return getObject().longitude;
        }
    }

    public static class MarkerWrapper extends AbsObjectWrapper<Marker> {
        public LatLngWrapper getPosition() {
            return (LatLngWrapper) AbsObjectWrapper.ConvertToWrapper(new LatLngWrapper(), getObject().position);
        }
    }

    public static class PolylineWrapper extends AbsObjectWrapper<Polyline> {
    }
}
