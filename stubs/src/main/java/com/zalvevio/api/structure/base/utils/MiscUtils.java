// Stand-in for the workbench host: small helpers of the structure plug-ins.
package com.zalvevio.api.structure.base.utils;

public final class MiscUtils {

    /**
     * Opacity (0..1) at time t of something that fades in over [0, fadeIn], stays fully shown until
     * fadeOutStart and fades out until end; 0 before it starts and from end on.
     */
    public static double fadeInOut(double t, int fadeIn, int fadeOutStart, int end) {
        if (t <= 0 || t >= end) {
            return 0;
        }
        if (t < fadeIn) {
            return t / fadeIn;
        }
        if (t > fadeOutStart) {
            return (end - t) / (end - fadeOutStart);
        }
        return 1;
    }
}
