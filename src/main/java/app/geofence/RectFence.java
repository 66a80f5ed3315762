/*
 * Axis-aligned longitude/latitude rectangle with inclusive bounds; toString prints minLng, maxLng,
 * minLat, maxLat, the form FenceTracker reports.
 */
package app.geofence;

public class RectFence {
	public final double minLng;
	public final double maxLng;
	public final double minLat;
	public final double maxLat;

	/**
	 * Arguments come as the minimum corner, then the maximum corner.
	 */
	public RectFence(double minLongitude, double minLatitude, double maxLongitude, double maxLatitude) {
		this.minLng = minLongitude;
		this.maxLng = maxLongitude;
		this.minLat = minLatitude;
		this.maxLat = maxLatitude;
	}

	public final boolean contains(double lng, double lat) {
		return lng >= this.minLng && lng <= this.maxLng && lat >= this.minLat && lat <= this.maxLat;
	}

	@Override
	public String toString() {
		return "{" + this.minLng + "," + this.maxLng + "," + this.minLat + "," + this.maxLat + "}";
	}
}
