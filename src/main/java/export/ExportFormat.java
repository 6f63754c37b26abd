package export;

/**
 * File formats of the export calls: type is the format name sent to the server, mimeType the type
 * of the file saved to Downloads. Zip is used when several items are exported at once.
 */
public enum ExportFormat {
    Txt("txt", "text/plain"),
    Markdown("md", "text/markdown"),
    Html("html", "text/html"),
    Pdf("pdf", "application/pdf"),
    Zip("zip", "application/zip");

    public final String type;
    public final String mimeType;

    ExportFormat(String type, String mimeType) {
        this.type = type;
        this.mimeType = mimeType;
    }

    public String getType() {
        return type;
    }

    public String getMimeType() {
        return mimeType;
    }
}
