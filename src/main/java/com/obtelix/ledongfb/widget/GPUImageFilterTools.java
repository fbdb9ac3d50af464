/*
 * Shows the filter names in a dialog and turns the tapped row into a new GPUImage filter for the
 * caller's listener. The dialog's row index is the only link between NAMES and createFilter, so
 * the two must stay in the same order.
 */
package com.obtelix.ledongfb.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import jp.co.cyberagent.android.gpuimage.GPUImageFaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/**
 * Filter chooser of the live preview: a list of named filters (the beauty filter is the face
 * filter whose radius FilterAdjuster tunes); the chosen one is built and handed to the listener.
 */
public class GPUImageFilterTools {

    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter);
    }

    /**
     * The position here is the index createFilter switches on: 0 is the plain filter, 1 face, 2
     * brightness, 3 grayscale and 4 sepia.
     */
    private static final String[] NAMES = {"原图", "美颜", "美白", "黑白", "怀旧"};

    public static void showDialog(Context context, final OnGpuImageFilterChosenListener listener) {
        new AlertDialog.Builder(context).setTitle("选择滤镜").setItems(NAMES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A new filter object is built on each tap. The list dialog closes itself once an
                // item is chosen.
                listener.onGpuImageFilterChosenListener(createFilter(which));
            }
        }).create().show();
    }

    static GPUImageFilter createFilter(int index) {
        switch (index) {
            case 1:
                return new GPUImageFaceFilter();
            case 2:
                return new GPUImageBrightnessFilter(0.15f);
            case 3:
                return new GPUImageGrayscaleFilter();
            case 4:
                return new GPUImageSepiaToneFilter();
            // Index 0, and any index outside 1 to 4, gives the base GPUImageFilter.
            default:
                return new GPUImageFilter();
        }
    }
}
