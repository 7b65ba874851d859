/*
 * Converts between latitude/longitude, pixel coordinates, tile indices and quadkey strings on a
 * grid of 256-pixel tiles. latLngToPixel projects a position to pixels and pixelToTile divides
 * those into tile indices. tileToQuadKey, quadKeyToTile and quadKeyToPoint translate between tile
 * indices and digit strings, one digit per level. All methods are static and share no mutable
 * state.
 */
package com.sydedex.minimap.map.vmap;

import android.graphics.Point;

import com.sydedex.mapapi.PixelPoint;

public final class TileMath {
	
	private static final double EARTH_RADIUS = 6378137.0;
	private static final double MIN_LATITUDE = -85.0511287798;
	private static final double MAX_LATITUDE = 85.0511287798;
	private static final double MIN_LONGITUDE = -180.0;
	private static final double MAX_LONGITUDE = 180.0;
	private static final int TILE_SIZE = 256;
	private static double clamp(double n, double minValue, double maxValue) {
		return Math.min(Math.max(n, minValue), maxValue);
	}
	
	// Spherical Mercator projection to pixel coordinates at the deepest level.
	public static PixelPoint latLngToPixel(double latitude, double longitude)
	{
		double result = 0;
		PixelPoint point = new PixelPoint();
		
		// Latitude is clamped first, because the log below grows without bound as sin approaches
		// ±1.
		double newLatitude = clamp(latitude, MIN_LATITUDE, MAX_LATITUDE);
		double newLongitude = clamp(longitude, MIN_LONGITUDE, MAX_LONGITUDE);
		newLatitude = (newLatitude * Math.PI / 180);
		newLongitude = (newLongitude * Math.PI / 180);
		
		result = Math.log( (1 + Math.sin(newLatitude)) / ( 1 - Math.sin(newLatitude)) ) * 3189068.0;
				
		// Both axes are clamped to 0..268435455, so positions outside the map land on its edge
		// pixel; the +.5 rounds before the int cast truncates.
		point.x = (int) clamp( (newLongitude * EARTH_RADIUS + EARTH_RADIUS * Math.PI) / 0.14929107086948487 + .5, 0, 268435455);
		// The northing is subtracted from the top edge, so y grows southward and the northernmost
		// latitude gives y near 0.
		point.y = (int) clamp( (long)(EARTH_RADIUS * Math.PI - result) / 0.14929107086948487 + .5, 0, 268435455);
		return point;
	}
	
	public static PixelPoint pixelToTile(int pixelX, int pixelY)
	{
		PixelPoint tileXY = new PixelPoint();
		// Integer division, e.g. pixel (513, 255) gives tile (2, 0).
		tileXY.x = pixelX / TILE_SIZE;
		tileXY.y = pixelY / TILE_SIZE;
				
		return tileXY;
	}
	
	public static PixelPoint  quadKeyToTile(String quadKey)
	{
		int tileX = 0;
		int tileY = 0;
		int tileXY1 = 0;
		int tileXY2 = 0;
		int lod = quadKey.length();
		
		for (int i=1;i<= lod;i++)
		{
			char n = quadKey.charAt(i-1);
			
			// The first digit sets the highest bit: for "21" (lod 2), '2' sets y bit 1 and '1'
			// sets x bit 0, giving x=1, y=2.
			int mask = 1<<(lod-i);
			switch (n)
			{
				case '0':
					tileXY1 &=~mask;
					tileXY2 &=~mask;
					break;
				case '1':
					tileXY1 |=mask;
					tileXY2 &=~mask;
					break;
				case '2':
					tileXY1 &=~mask;
					tileXY2 |=mask;
					break;
				case '3':
					tileXY1 |=mask;
					tileXY2 |=mask;
					break;
				// Characters other than 0-3 leave both bits clear, so they act as '0'; an empty
				// key yields (0, 0).
				default:
					break;
			}
		} // for
		tileX = tileXY1;
		tileY = tileXY2;
		PixelPoint tileXY = new PixelPoint();
		tileXY.x = tileX;
		tileXY.y = tileY;
				
		return tileXY;
	}
	
	/**
	 * Inverse of quadKeyToTile: at each level, x's bit adds 1 and y's bit adds 2 to the digit, so
	 * (1, 2, 2) yields "21".
	 */
	public static String tileToQuadKey(int tileX, int tileY, int lod)
	{
		StringBuffer quadKey = new StringBuffer();
		
		for (int i=lod;i>0;i--)
		{
			int digit = 0;
			int mask = 1<<(i-1);
			if ( (tileX & mask) != 0)
			{
				digit++;
			}
			if ( (tileY & mask) != 0)
			{
				digit += 2;
			}
			quadKey.append(digit);
		}
		
		return quadKey.toString();
	}
	
	public static Point quadKeyToPoint(String quadKey)
	{
		int tileX = 0;
		int tileY = 0;
		int tileXY1 = 0;
		int tileXY2 = 0;
		int lod = quadKey.length();
		
		for (int i=1;i<= lod;i++)
		{
			char n = quadKey.charAt(i-1);
			
			int mask = 1<<(lod-i);
			switch (n)
			{
				case '0':
					tileXY1 &=~mask;
					tileXY2 &=~mask;
					break;
				case '1':
					tileXY1 |=mask;
					tileXY2 &=~mask;
					break;
				case '2':
					tileXY1 &=~mask;
					tileXY2 |=mask;
					break;
				case '3':
					tileXY1 |=mask;
					tileXY2 |=mask;
					break;
				default:
					break;
			}
		} // for
		tileX = tileXY1;
		tileY = tileXY2;
		Point p = new Point();
		p.x = tileX;
		p.y = tileY;
		return p;
		
	}
	
}
