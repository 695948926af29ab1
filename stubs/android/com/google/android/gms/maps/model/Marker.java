// Stand-in for Google Play services maps: Marker, one marker the stand-in map keeps and draws.
package com.google.android.gms.maps.model;

public final class Marker {
    /** The map's side of a marker or polyline: drop it and redraw. */
    public interface Owner {
        void remove(Object shape);

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }

    private final Owner owner;
    private final String id;
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final float zIndex;
    private final float infoWindowAnchorU;
    private final float infoWindowAnchorV;
    private final String title;
    private Object tag;

    /**
     * Position, icon, title, z-index and anchor are fixed here once the marker is made, whereas
     * the library's Marker has setters for them.
     */
    public Marker(Owner owner, String id, MarkerOptions options) {
        this.owner = owner;
        this.id = id;
        position = options.getPosition();
        icon = options.getIcon();
        zIndex = options.getZIndex();
        infoWindowAnchorU = options.getInfoWindowAnchorU();
        infoWindowAnchorV = options.getInfoWindowAnchorV();
        title = options.getTitle();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public float getInfoWindowAnchorU() {
        return infoWindowAnchorU;
    }

    public float getInfoWindowAnchorV() {
        return infoWindowAnchorV;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** Shows the title above the marker, if it has one; only one info window is open at a time. */
    public void showInfoWindow() {
        if (title != null) {
            owner.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        owner.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return owner.isInfoWindowShown(this);
    }

    public void remove() {
        owner.remove(this);
    }
}
