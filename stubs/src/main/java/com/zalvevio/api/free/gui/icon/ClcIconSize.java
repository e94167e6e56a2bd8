// Stand-in for the workbench host: icon sizes.
package com.zalvevio.api.free.gui.icon;

public enum ClcIconSize {
    size16(16), size32(32);

    private final int pixels;

    ClcIconSize(int pixels) {
        this.pixels = pixels;
    }

    public int getPixels() {
        return pixels;
    }
}
