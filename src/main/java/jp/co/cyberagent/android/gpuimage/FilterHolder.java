/*
 * Holds a single mutable static int counter that starts at zero.
 */
package jp.co.cyberagent.android.gpuimage;

public final class FilterHolder {
    public static int counter = 0;
}
