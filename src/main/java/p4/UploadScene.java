package p4;

/**
 * What an uploaded image is for; value is the upload-token request's invoker.
 */
public enum UploadScene {
    noteImage("noteImage"),
    containerCoverImage("containerCoverImage");

    public final String value;

    UploadScene(String value) {
        this.value = value;
    }
}
