// Stand-in for the workbench host: the settings of a print or image export.
package com.zalvevio.api.clc.print;

public class PrintSetting {
}
