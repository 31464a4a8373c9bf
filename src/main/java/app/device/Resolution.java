package app.device;

/**
 * Screen size in pixels.
 */
public class Resolution {

    public int height;

    public int width;

    /**
     * Height first: DeviceUtil.getResolution gives {width, height} and the caller passes index 1
     * first.
     */
    public Resolution(int height, int width) {
        this.height = height;
        this.width = width;
    }
}
