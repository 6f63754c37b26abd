package J3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.network.Hosts;
import app.parcel.ReaderParams;

import zone.xinzhi.app.home.page.ReaderActivity;

/**
 * Opens a saved document in the reader: the reader page of the document on the web host, with the
 * document's parameters for the reader's own buttons.
 */
public final class ReaderLauncher {
    public static final String READER_PAGE = "https://www.app.example/mobile-reader/";

    private ReaderLauncher() {
    }

    /**
     * The reader page of one document; a position (an anchor inside the document) goes along as a
     * query parameter so the page can scroll to it.
     */
    public static String readerUrl(ReaderParams params) {
        String url = READER_PAGE + Uri.encode(params.id);
        if (params.position != null && !params.position.isEmpty()) {
            url = url + "?position=" + Uri.encode(params.position);
        }
        return Hosts.resolve(url);
    }

    public static void openReader(Context context, ReaderParams params) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra("key_extra_data", params);
        intent.putExtra("key_extra_url", readerUrl(params));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
