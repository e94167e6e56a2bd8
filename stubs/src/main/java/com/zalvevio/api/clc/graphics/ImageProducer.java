// Stand-in for the workbench host: an editor that can give its view as an image (for export and printing).
package com.zalvevio.api.clc.graphics;

import com.zalvevio.api.base.process.Activity;
import com.zalvevio.api.clc.print.PrintSetting;

import java.awt.image.BufferedImage;

public interface ImageProducer {

    BufferedImage getImage(PrintSetting setting, double sizeCoefficient, Activity progressMeasurer);
}
