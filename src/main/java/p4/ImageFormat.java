package p4;

/**
 * Image encodings an upload can use; value is the upload-token request's format. CosUploader
 * compresses by ordinal: 0 JPEG, 1 PNG.
 */
public enum ImageFormat {
    jpeg("jpeg"),
    png("png");

    public final String value;

    ImageFormat(String value) {
        this.value = value;
    }
}
