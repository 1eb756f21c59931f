// Stand-in for the ImagePicker library (com.ypx.imagepicker): only what this app calls.
package com.ypx.imagepicker.bean.selectconfig;

/**
 * Crop settings. The stand-in crops the centre of the image to cropRatio; the other settings
 * only concern the library's crop screen and are kept as given.
 */
public class CropConfig {
    private int cropRatioX;
    private int cropRatioY;
    private int cropRectMargin;
    private boolean saveInDCIM;
    private boolean circle;
    private int cropStyle;
    private int cropGapBackgroundColor;
    private Object cropRestoreInfo;

    public void setCropRestoreInfo(Object cropRestoreInfo) {
        this.cropRestoreInfo = cropRestoreInfo;
    }

    public void setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
    }

    public void setCropRectMargin(int cropRectMargin) {
        this.cropRectMargin = cropRectMargin;
    }

    public void saveInDCIM(boolean saveInDCIM) {
        this.saveInDCIM = saveInDCIM;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setCropStyle(int cropStyle) {
        this.cropStyle = cropStyle;
    }

    public void setCropGapBackgroundColor(int cropGapBackgroundColor) {
        this.cropGapBackgroundColor = cropGapBackgroundColor;
    }

    public int getCropRatioX() {
        return cropRatioX;
    }

    public int getCropRatioY() {
        return cropRatioY;
    }
}
