// Replacement of the app's API server for tests and local runs; not the real service.
package stubserver;

import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;

/** What the replacement server keeps in memory while it runs. One signed-in user owns all of it. */
final class Model {
    private Model() {}

    static final class User {
        String id, name, avatar;
        boolean isFollow, isContact;
    }

    /**
     * A saved document (superType SUPER_LINK), a text note (SUPER_RICH_TEXT) or a highlight (SUPER_HIGHLIGHT).
     * Highlights and "thoughts" carry the id of the item they belong to in {@code parentId}.
     */
    static final class Item {
        String id, superType, noteType, title = "", description = "", content = "", link, coverImg, author;
        String location;      // NOTE_LIST | STORAGE_BOX | CUSTOM_CONTAINER; ARCHIVE and WASTE_BASKET are derived from the flags
        String containerId;   // collection holding it, or null
        String parentId;      // document or note a highlight/thought belongs to, or null
        String quoteString, position;
        JsonArray input;      // IdeaBean blocks of a text note
        final List<String> tagIds = new ArrayList<>();
        long createTime, deletedTime;
        double progress;
        int readingDuration;  // seconds
        boolean archived, deleted;
    }

    static final class Tag {
        String id, name, parentId;
        long createTime, updateTime;
        Long pinTime;
        double sort;
        boolean pin;
    }

    /** A collection ("container"): the user's own ones, the subscription mailbox target, or a publisher's (via a code). */
    static final class Container {
        String id, title, description = "", coverImg, mainColor, type; // CUSTOM | MAIL_BOX | SUBSCRIBE
        String ownerName, ownerAvatar, ownerColor;                      // publisher of a SUBSCRIBE collection
        boolean pin, own, subscribed;
        double sort;
        long createTime, updateTime;
    }

    static final class MailBox {
        String id, prefix, containerId;
    }

    static final class Sender {
        String addressId, fromAddress, fromUserName, avatarColor;
        long emailCount;
        boolean active;
    }

    static final class Integration {
        String platform, title, value;
        boolean bound, retry;
        int status;           // 1 synced, 2 syncing, 3 failed (retry offered)
        long syncDoneAt;
    }

    static final class SearchRecord {
        String keyword;
        List<String> typeName;
    }

    static final class StoredFile {
        String contentType;
        byte[] bytes;
    }
}
