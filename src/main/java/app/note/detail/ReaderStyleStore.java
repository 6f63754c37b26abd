package app.note.detail;

import zone.xinzhi.app.home.view.reader.ReaderStyle;

import app.util.PrefsStore;

import json.JsonStore;

import typeref.TypeRef;

import fonts.FontFamilyManager;

/**
 * Loads the reader style saved as JSON under sp_key_style_v2.
 */
public final class ReaderStyleStore {
    public static final ReaderStyleStore INSTANCE = new ReaderStyleStore();

    public static final JsonStore jsonStore = new JsonStore();

    public static final PrefsStore prefStore = new PrefsStore();
    public static final FontFamilyManager fontManager = FontFamilyManager.INSTANCE;

    public static ReaderStyle loadStyle() {
        JsonStore jsonstore = jsonStore;
        PrefsStore prefsStore = prefStore;
        String string2 = prefsStore.getString("sp_key_style_v2", "");
        // A missing or empty value means no style has been saved, and the caller falls back to
        // defaults.
        if (string2.length() == 0) {
            return null;
        }
        jsonstore.getClass();
        return (ReaderStyle) jsonstore.fromJson(string2, new TypeRef(ReaderStyle.class));
    }
}
