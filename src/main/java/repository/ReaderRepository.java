package repository;

import app.account.login.WeChatLoginApi;
import app.network.MainApiClient;
import app.note.api.NoteApi;
import app.note.api.NoteEditApi;
import app.note.api.SearchApi;
import app.note.api.TagApi;
import app.note.api.VersionApi;

/**
 * Holds one server interface, chosen by kind, for a view model: callers cast api to the interface
 * the kind names. noteApi is the same object, under the name the reader screens read it by.
 */
public final class ReaderRepository {
    public static final int NOTE = 0;
    public static final int NOTE_EDIT = 1;
    public static final int SEARCH = 2;
    public static final int TAG = 3;
    public static final int VERSION = 4;
    public static final int WECHAT_LOGIN = 12;

    public final int kind;
    public final Object api;
    public final Object noteApi;

    public ReaderRepository(int kind) {
        this.kind = kind;
        this.api = MainApiClient.api.create(serviceOf(kind));
        this.noteApi = this.api;
    }

    private static Class<?> serviceOf(int kind) {
        switch (kind) {
            case NOTE:
                return NoteApi.class;
            case NOTE_EDIT:
                return NoteEditApi.class;
            case SEARCH:
                return SearchApi.class;
            case TAG:
                return TagApi.class;
            case VERSION:
                return VersionApi.class;
            case WECHAT_LOGIN:
                return WeChatLoginApi.class;
            default:
                throw new IllegalArgumentException("no service of kind " + kind);
        }
    }
}
