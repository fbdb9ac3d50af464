/*
 * Base for per-filter radius setters; FilterAdjuster sets the typed filter field directly after
 * construction.
 */
package jp.co.cyberagent.android.gpuimage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public abstract class RadiusAdjuster<T extends GPUImageFilter> {
	final FilterAdjuster owner;
	T filter;

	RadiusAdjuster(final FilterAdjuster owner) {
		this.owner = owner;
	}

	public abstract void setRadius(final int radius);
}
