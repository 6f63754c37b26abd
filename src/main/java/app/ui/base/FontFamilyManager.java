package app.ui.base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.note.detail.FontTask;
import app.note.detail.ReaderSettingsDialog;
import app.util.PrefsStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import zone.xinzhi.app.R;
import zone.xinzhi.app.model.font_config.DownloadState;
import zone.xinzhi.app.model.font_config.XzFont;
import zone.xinzhi.app.model.font_config.XzFontType;

/**
 * The reader's fonts: the list offered in the reader settings, which of them are on disk
 * (filesDir/fonts/<id>.<ext>), the current one (saved as current_font_family) and their download.
 */
public final class FontFamilyManager {
    public static final FontFamilyManager INSTANCE = new FontFamilyManager();
    public static final String KEY_CURRENT_FONT = "current_font_family";
    public static final String DEFAULT_ID = "def";

    public static final ArrayList<XzFont> fonts = new ArrayList<>();
    public static final PrefsStore prefs = new PrefsStore();
    /** The open reader settings sheet, or null. */
    public static FontSelectionListener listener;
    /** True while a font download runs; only one runs at a time. */
    public static volatile boolean downloading;

    private FontFamilyManager() {
    }

    /**
     * Builds the font list once and reads which fonts are on disk. Runs at app start, off the main
     * thread.
     */
    public static synchronized void init() {
        if (fonts.isEmpty()) {
            int icon = R.drawable.baseline_edit_note_24;
            fonts.add(new XzFont(DEFAULT_ID, "默认", DownloadState.Downloaded, 100, "", XzFontType.Ttf, icon, ""));
            fonts.add(new XzFont("song", "宋体", "song.ttf", XzFontType.Ttf, R.drawable.font_song, "XzSong"));
            fonts.add(new XzFont("kai", "楷体", "kai.ttf", XzFontType.Ttf, R.drawable.font_kai, "XzKai"));
            fonts.add(new XzFont("hei", "黑体", "hei.otf", XzFontType.Otf, R.drawable.font_hei, "XzHei"));
        }
        loadFonts();
    }

    /**
     * Updates each font's state from the files on disk (a download in progress is left alone) and
     * marks the current font as selected.
     */
    public static synchronized void loadFonts() {
        if (fonts.isEmpty()) {
            init();
            return;
        }
        String currentId = getCurrentFont().getId();
        for (XzFont font : fonts) {
            if (font.isDefault()) {
                font.setDownloadState(DownloadState.Downloaded);
            } else if (!font.isDownloading()) {
                File file = new File(font.getPath());
                boolean onDisk = file.isFile() && file.length() > 0;
                font.setFile(file);
                font.setDownloadState(onDisk ? DownloadState.Downloaded : DownloadState.NotDownload);
                font.setProgress(onDisk ? 100 : 0);
            }
            font.setSelected(font.getId().equals(currentId));
        }
    }

    /**
     * The saved font when it is on disk, else the default font.
     */
    public static XzFont getCurrentFont() {
        if (fonts.isEmpty()) {
            init();
        }
        String id = prefs.getString2(KEY_CURRENT_FONT, DEFAULT_ID);
        XzFont fallback = null;
        for (XzFont font : fonts) {
            if (font.isDefault()) {
                fallback = font;
            }
            if (font.getId().equals(id) && (font.isDefault() || new File(font.getPath()).isFile())) {
                return font;
            }
        }
        return fallback;
    }

    /**
     * Downloads font from its URL to its file; blocks, so it runs off the main thread. The open
     * settings sheet is told of progress (row redraw), success (select it if the user asked for it
     * meanwhile) and failure (list refresh and a message).
     */
    public static void download(XzFont font) {
        File file = new File(font.getPath());
        File partial = new File(file.getPath() + ".part");
        font.setDownloadState(DownloadState.Downloading);
        font.setProgress(0);
        notifyListener(font, 0);
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new java.io.IOException("cannot create " + dir);
            }
            Request request = new Request.Builder().url(font.getUrl()).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                int shown = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            int progress = (int) (done * 100 / total);
                            if (progress != shown) {
                                shown = progress;
                                font.setProgress(progress);
                                notifyListener(font, 0);
                            }
                        }
                    }
                }
            }
            if (!partial.renameTo(file)) {
                throw new java.io.IOException("cannot move " + partial + " to " + file);
            }
            font.setFile(file);
            font.setProgress(100);
            font.setDownloadState(DownloadState.Downloaded);
            downloading = false;
            notifyListener(font, 0);
            notifyListener(font, 1);
        } catch (Exception e) {
            partial.delete();
            font.setProgress(0);
            font.setDownloadState(DownloadState.NotDownload);
            downloading = false;
            notifyListener(font, 2);
        }
    }

    private static void notifyListener(XzFont font, int kind) {
        FontSelectionListener current = listener;
        if (current instanceof ReaderSettingsDialog) {
            ReaderSettingsDialog dialog = (ReaderSettingsDialog) current;
            dialog.getBinding().root.post(new FontTask(dialog, font, kind));
        }
    }
}
