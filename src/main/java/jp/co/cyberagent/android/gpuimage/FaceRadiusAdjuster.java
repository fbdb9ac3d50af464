/*
 * Forwards radius changes to the GPUImageFaceFilter that FilterAdjuster assigns to the inherited
 * filter field.
 */
package jp.co.cyberagent.android.gpuimage;

final class FaceRadiusAdjuster extends RadiusAdjuster<GPUImageFaceFilter> {
	FaceRadiusAdjuster(final FilterAdjuster owner) {
		super(owner);
	}

	@Override
	public final void setRadius(final int radius) {
		this.filter.setRadius(radius);
	}
}
