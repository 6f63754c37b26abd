/*
 * Loads the saved reader style: loadStyle reads a JSON string under sp_key_style_v2 from prefs,
 * returns null when that string is empty, and otherwise lets Gson decode it into a ReaderStyle.
 * Malformed JSON makes fromJson throw out of loadStyle.
 */
package app.note.detail;

import zone.xinzhi.app.home.view.reader.ReaderStyle;

import app.util.PrefsStore;

import com.google.gson.Gson;

import app.ui.base.FontFamilyManager;

public final class ReaderStyleStore {
    public static final ReaderStyleStore INSTANCE = new ReaderStyleStore();

    public static final Gson gson = new Gson();

    public static final PrefsStore prefs = new PrefsStore();
    public static final FontFamilyManager fontManager = FontFamilyManager.INSTANCE;

    public static ReaderStyle loadStyle() {
        Gson jsonstore = gson;
        PrefsStore prefsStore = prefs;
        String string2 = prefsStore.getString2("sp_key_style_v2", "");
        if (string2.length() == 0) {
            return null;
        }
        jsonstore.getClass();
        return jsonstore.fromJson(string2, ReaderStyle.class);
    }
}
