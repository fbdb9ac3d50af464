/*
 * Receives the filter picked through GPUImageFilterTools and passes it straight to
 * MediaPreviewActivity.applyGpuFilter, so applying the filter is left to the activity.
 */
package com.obtelix.ledongfb.activity;

import com.obtelix.ledongfb.widget.GPUImageFilterTools;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

class GpuFilterChosenListener implements GPUImageFilterTools.OnGpuImageFilterChosenListener
{
    /* package */ final MediaPreviewActivity activity;


    GpuFilterChosenListener( MediaPreviewActivity activity )
    {
        this.activity = activity;
    }


    @Override
    public void onGpuImageFilterChosenListener( final GPUImageFilter filter )
    {
        activity.applyGpuFilter( filter );
    }
}
