// Replacement of the app's API server for tests and local runs; not the real service.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import stubserver.Model.Container;
import stubserver.Model.Integration;
import stubserver.Model.Item;
import stubserver.Model.MailBox;
import stubserver.Model.SearchRecord;
import stubserver.Model.Sender;
import stubserver.Model.StoredFile;
import stubserver.Model.Tag;
import stubserver.Model.User;

/**
 * In-memory stand-in for the app's HTTP API (spec: api.md) on 127.0.0.1. One server answers every host the app
 * names: the API (/api/...), the CDN version file, the www pages (agreements, mobile reader), the help page, a
 * Notion-authorisation stand-in, static images and a PUT/GET file store for uploads.
 */
public final class ApiServer {
    /**
     * Name of the cookie that login sets and api() reads back; its value is a key of the sessions
     * map.
     */
    public static final String SESSION_COOKIE = "app_session";
    /**
     * The seed gives this code to the publisher collection titled 每周精选. useCode trims and
     * upper-cases its input, so " read2024 " finds it as well.
     */
    public static final String SEED_SUBSCRIPTION_CODE = "READ2024";
    public static final String MAIL_DOMAIN = "subs.app.example";
    /**
     * web() answers this path with a 302 back into the app. A result=deny query makes the target
     * end in failed; any other query makes it end in finished.
     */
    public static final String NOTION_AUTH_PATH = "/integration/notion/authorize";

    /**
     * serializeNulls writes null fields as explicit nulls, so every error envelope still carries
     * "data": null. disableHtmlEscaping leaves characters such as <, > and = as they are inside
     * JSON strings.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * The same fixed image bytes answer every /static/ path that does not end in .apk, so all
     * cover, avatar and icon URLs load one picture.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /**
     * One shared generator for session tokens, the random strings of upload tokens, and the random
     * subscription codes.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * The host's zone. The heat map, today's counts and the reader page's date all turn
     * millisecond timestamps into local dates with it.
     */
    private static final ZoneId ZONE = ZoneId.systemDefault();
    /**
     * One day in milliseconds; the seed subtracts multiples of it to back-date items.
     */
    private static final long DAY = 86_400_000L;
    /**
     * color() picks from this list by a string's hash, so one seed string always gets the same
     * colour.
     */
    private static final String[] PALETTE = {"#46A006", "#2F80ED", "#F2994A", "#9B51E0", "#EB5757", "#219653"};
    /**
     * Pairs of display name and noteType. Search accepts either element as a typeName filter, and
     * searchHistoryType lists the pairs with an icon for each.
     */
    private static final String[][] NOTE_TYPES = {{"链接", "LINK"}, {"文档", "DOCUMENT"}, {"笔记", "TEXT"}, {"划线", "HIGHLIGHT"}};

    private final HttpServer http;
    private final ExecutorService pool;
    /**
     * Keys are "METHOD path", for example "GET /api/tag/all". registerRoutes fills the map in the
     * constructor; afterwards it is only read.
     */
    private final Map<String, Route> routes = new HashMap<>();

    // ---- state (guarded by this) ----
    private final User user = new User();
    /**
     * false means usable and true means expired through expireSessions. A missing key means the
     * server never issued that value. No entry is ever removed.
     */
    private final Map<String, Boolean> sessions = new HashMap<>();          // cookie value -> expired?
    /**
     * Every item (documents, text notes, highlights and thoughts) by id, in insertion order.
     * Highlights and thoughts point at their item through parentId. A deleted item stays here with
     * deleted set until a purge removes it.
     */
    private final Map<String, Item> items = new LinkedHashMap<>();
    /**
     * Insertion order is creation order. Stream sorts are stable, so tags with equal sort values
     * keep that order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    /**
     * Holds the user's own collections (own true) and publisher collections (own false). A
     * publisher collection becomes visible only after its code is used.
     */
    private final Map<String, Container> containers = new LinkedHashMap<>();
    private final Map<String, String> subscriptionCodes = new HashMap<>();  // code -> container id
    /**
     * Mailboxes by address id. A mailbox's containerId is null when it was created without a
     * target, or after its collection was deleted.
     */
    private final Map<String, MailBox> mailBoxes = new LinkedHashMap<>();
    /**
     * Each sender belongs to one mailbox through addressId. Deleting a mailbox removes its
     * senders.
     */
    private final List<Sender> senders = new ArrayList<>();
    /**
     * Keyed by the upper-case platform name. The seed adds three entries and nothing adds more, so
     * integration() refuses any other platform.
     */
    private final Map<String, Integration> integrations = new LinkedHashMap<>();
    private boolean showMailBox = true;
    /**
     * Newest first, with at most ten entries and one entry per keyword (see rememberSearch).
     */
    private final LinkedList<SearchRecord> searchHistory = new LinkedList<>();
    private final Map<String, StoredFile> files = new HashMap<>();           // "files/..." -> bytes
    /**
     * The last sort and sortBy given to the annotation list. A later page request without them
     * keeps the same order.
     */
    private String annotationSort = "desc", annotationSortBy = "updateTime";
    private int versionCode = 1;
    private String versionName = "1.0.0";
    /**
     * Counter behind id(). All entity kinds share it, so the first id issued is prefix_1001 and no
     * two ids of any kind are equal.
     */
    private long nextId = 1000;

    private ApiServer(int port) throws IOException {
        // Bound to the loopback address only, so other hosts cannot reach it. A backlog of 0 lets
        // the system choose the queue length.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // Daemon threads, so an idle pool never keeps the JVM running once main or a test has
        // finished.
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        // One context for "/" sends every path to serve(), which then splits /api/ paths from the
        // rest itself.
        http.createContext("/", this::serve);
        // Routes are registered here, before start() calls http.start(), so the map is complete
        // before any request reads it.
        registerRoutes();
    }

    /** Starts a seeded server on 127.0.0.1 ({@code port} 0 = any free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        // The seed runs before the server accepts requests, so no request sees a partial state.
        // staticUrl already works during seeding because HttpServer.create has bound the socket.
        server.seedInitialData();
        server.http.start();
        return server;
    }

    public String baseUrl() {
        // The port is read from the bound socket, so after start(0) this reports the port that the
        // system chose.
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        // stop(0) closes at once without waiting for exchanges in progress, and shutdownNow then
        // interrupts the worker threads.
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        // Port 8089 when no argument is given. A non-numeric argument fails with
        // NumberFormatException before the server starts.
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("API stand-in listening on " + server.baseUrl());
        // No code ever counts this latch down, so main waits forever. Without this wait the JVM
        // would exit, because the server's threads are all daemons.
        new CountDownLatch(1).await();
    }

    // =====================================================================================================
    // Helpers for tests (seeding and switches)
    // =====================================================================================================

    /** Every session issued so far answers 3335 (token overdue) from now on; a new login works again. */
    public synchronized void expireSessions() {
        // Values flip to true instead of being removed. api() can then answer 3335 for an expired
        // session, which it tells apart from an unknown one (3334).
        sessions.replaceAll((k, v) -> true);
    }

    /** version_code of /release/android/version_info.json (default 1: no update offered). */
    public synchronized void setVersionCode(int code) {
        versionCode = code;
    }

    /**
     * Shown in the version file's title ("发现新版本 " + name) and as version_name.
     */
    public synchronized void setVersionName(String name) {
        versionName = name;
    }

    /** Saves a link into temporary storage, like save-share; returns the item id. */
    public synchronized String addLink(String link, String title) {
        // A new link item starts in temporary storage (STORAGE_BOX) with no collection.
        // tempStorage() lists it until it is archived, moved to a collection or deleted.
        Item it = newItem("SUPER_LINK", "LINK", "STORAGE_BOX");
        it.link = link;
        it.title = title == null || title.isBlank() ? titleFromLink(link) : title;
        it.description = "来自 " + host(link) + " 的链接";
        it.content = "原文链接：" + link;
        // The cover URL contains the item id, but every /static/ image path returns the same
        // picture.
        it.coverImg = staticUrl("cover/" + it.id + ".png");
        it.author = host(link);
        // A fixed duration. todayReading adds readingDuration times progress, so a link read
        // halfway adds 90.
        it.readingDuration = 180;
        return it.id;
    }

    /** Sets how far a document has been read (a fraction, 0..1), as the reader page would report it. */
    public synchronized void setProgress(String itemId, double progress) {
        // The value is not range-checked. noteDetail multiplies it by 100 for the info sheet, and
        // todayReading uses it as a fraction.
        item(itemId).progress = progress;
    }

    /** Whether the user has added the official contact (account info's isContact). */
    public synchronized void setContact(boolean contact) {
        user.isContact = contact;
    }

    /** Adds a text note (one paragraph per line); returns its id. */
    public synchronized String addTextNote(String text) {
        JsonArray input = new JsonArray();
        // Each line becomes one paragraph block: "a\nb" gives two blocks, and the note's title is
        // its first non-blank line.
        for (String line : text.split("\n")) input.add(paragraph(line));
        // A null containerId puts the note in NOTE_LIST. createNote throws ApiError 400 when every
        // line is blank.
        return createNote(input, null).id;
    }

    /** Adds a highlight of {@code text} to a document; returns the highlight id. */
    public synchronized String addHighlight(String itemId, String text) {
        // item() throws ApiError 404 for an unknown id. When this is called from outside a route,
        // that error reaches the caller as an exception.
        Item parent = item(itemId);
        Item h = newItem("SUPER_HIGHLIGHT", "HIGHLIGHT", "NOTE_LIST");
        h.parentId = parent.id;
        h.quoteString = text;
        h.title = text;
        // 100 times the number of live records already on the item, plus 100; thoughts count too.
        // A document with one highlight and one thought gives "300". sortRecords reads the value
        // as a number when ordering by position.
        h.position = String.valueOf(records(parent.id).size() * 100 + 100);
        return h.id;
    }

    public synchronized String addTag(String name) {
        Tag t = new Tag();
        t.id = id("tag");
        t.name = name;
        // The chained assignment gives both timestamps the same instant.
        t.createTime = t.updateTime = System.currentTimeMillis();
        // A new tag sorts above all others: the highest existing sort plus 1000, or 1000 for the
        // first tag. orderedTags lists higher sort values first.
        t.sort = tags.values().stream().mapToDouble(x -> x.sort).max().orElse(0) + 1000;
        tags.put(t.id, t);
        return t.id;
    }

    /** Adds one of the user's own collections; returns its id. */
    public synchronized String addCollection(String title) {
        // A CUSTOM collection owned by the user. It is visible at once, with no subscription
        // needed.
        return newContainer(title, "CUSTOM", true).id;
    }

    /** Creates a publisher's collection with two articles and issues a code for it; returns the code. */
    public synchronized String issueSubscriptionCode(String title) {
        // 2,176,782,336 is 36 to the sixth power, so the remainder printed in base 36 has at most
        // six digits and is then upper-cased. A small remainder gives a shorter code.
        String code = Long.toString(Math.abs(RANDOM.nextLong()) % 2_176_782_336L, 36).toUpperCase(Locale.ROOT);
        // The publisher collection starts unsubscribed, so its two articles stay out of the lists
        // until /api/subscribe/code/use receives this code.
        issueCode(code, title, "出版方");
        return code;
    }

    /** Adds a sender to a mailbox (see {@link #mailBoxIds()}); returns the sender address. */
    public synchronized String addSender(String addressId, String fromAddress, String fromUserName) {
        // Unlike route code, this throws IllegalArgumentException to the calling test instead of
        // answering an error envelope.
        if (!mailBoxes.containsKey(addressId)) throw new IllegalArgumentException("no mailbox " + addressId);
        Sender s = new Sender();
        s.addressId = addressId;
        s.fromAddress = fromAddress;
        s.fromUserName = fromUserName;
        // The avatar colour comes from the address's hash, so the same address always gets the
        // same colour.
        s.avatarColor = color(fromAddress);
        s.emailCount = 1;
        s.active = true;
        senders.add(s);
        return fromAddress;
    }

    public synchronized List<String> mailBoxIds() {
        // A copy of the ids in creation order. The seed creates one mailbox, so a fresh server
        // returns a single id.
        return new ArrayList<>(mailBoxes.keySet());
    }

    /** Whether a new mailbox may go to the default subscription mailbox collection (showMailBox); else a location must be chosen. */
    public synchronized void setShowMailBox(boolean show) {
        showMailBox = show;
    }

    /** Marks a bound integration's last sync as failed (status 3, retry offered). */
    public synchronized void setIntegrationFailed(String platform) {
        // integration() upper-cases the name, so "notion" works as well as "NOTION". An unknown
        // name throws ApiError 400 to the caller.
        Integration in = integration(platform);
        in.bound = true;
        // Status 3 with retry set stays until an init or /api/integration/retry starts a new sync,
        // which sets status 2 and clears retry.
        in.status = 3;
        in.retry = true;
    }

    /** Bytes stored by a PUT to the upload path of an upload token ("files/..."), or null. */
    public synchronized byte[] uploadedFile(String path) {
        // Keys are stored as "files/...". Stripping leading slashes lets a caller pass the URL
        // path "/files/..." as well.
        StoredFile f = files.get(path.replaceFirst("^/+", ""));
        // A clone, so test code cannot change the stored bytes.
        return f == null ? null : f.bytes.clone();
    }

    // =====================================================================================================
    // Seed data
    // =====================================================================================================

    /** The initial state: a user, tags, collections, documents, notes, highlights, a code, a mailbox, senders. */
    private void seedInitialData() {
        long now = System.currentTimeMillis();
        user.id = "u_10001";
        user.name = "测试读者";
        // staticUrl needs the bound port, which exists from the constructor on.
        user.avatar = staticUrl("avatar/user.png");

        // addTag hands out rising sort values, so these four get 1000, 2000, 3000 and 4000, and
        // the last one lists first among unpinned tags.
        String reading = addTag("阅读"), tech = addTag("技术"), android = addTag("Android"), life = addTag("生活");
        // Makes the third tag a child of the second. /api/tag/list/v2 nests it under that tag, and
        // tagBeanJson gives it index 1.
        tags.get(android).parentId = tech;
        // Pinned tags come first in orderedTags and appear in pinTagList, which is ordered by
        // pinTime.
        tags.get(reading).pin = true;
        tags.get(reading).pinTime = now;

        String ideas = addCollection("产品思考"), techCol = addCollection("技术文章");
        // A pinned collection comes before the others in ordered(), whatever its sort value.
        containers.get(ideas).pin = true;
        containers.get(ideas).description = "关于产品与设计的思考";
        containers.get(techCol).description = "收藏的技术文章";

        // Arguments are link, title, days since creation, read fraction and tag ids. Creation six
        // days back puts it in an earlier heat-map column and keeps it out of today's counts.
        String d1 = seedLink("https://example.com/articles/deep-work", "深度工作的四条准则", 6, 0.35, reading);
        // These lines match the highlight and thought texts added below, so searching or exporting
        // the document finds the same sentences.
        items.get(d1).content = "专注是一种能力，需要刻意练习。\n把深度工作安排成固定的日程。\n拥抱无聊，减少对社交媒体的依赖。";
        String d2 = seedLink("https://example.org/blog/kotlin-coroutines", "Kotlin 协程入门", 3, 1.0, tech, android);
        seedLink("https://example.net/posts/slow-reading", "慢读的乐趣", 1, 0, life);
        String d4 = seedLink("https://example.com/http-caching", "HTTP 缓存详解", 9, 0.6, tech);
        // Placing a document in a collection takes both containerId and location CUSTOM_CONTAINER.
        // tempStorage filters on location, so this document leaves temporary storage.
        items.get(d4).containerId = techCol;
        items.get(d4).location = "CUSTOM_CONTAINER";
        // An archived document leaves temporary storage and the note lists, and shows up in
        // /api/note/collection/archived.
        items.get(seedLink("https://example.org/news/old", "一则旧闻", 20, 1.0)).archived = true;
        Item trashed = items.get(seedLink("https://example.net/deleted", "已删除的链接", 12, 0));
        // Trashed a day back. trash() sorts by deletedTime, so anything deleted later lists above
        // it.
        trashed.deleted = true;
        trashed.deletedTime = now - DAY;

        Item n1 = items.get(addTextNote("周末计划：整理书架\n把读过的书写一篇短评"));
        // The creation time is set after creation. The list order, which follows createTime, then
        // differs from the id order.
        n1.createTime = now - 2 * DAY;
        Item n2 = items.get(addTextNote("好的工具让人专注于问题本身。"));
        // The tag and the collection are set directly here. Notes created through the API get tags
        // only from tag chips in their input.
        n2.tagIds.add(reading);
        n2.containerId = ideas;
        n2.location = "CUSTOM_CONTAINER";

        addHighlight(d1, "专注是一种能力，需要刻意练习。");
        addHighlight(d1, "拥抱无聊，减少对社交媒体的依赖。");
        // A thought on the first document that quotes one of its sentences. Position "200" is the
        // same anchor the second highlight received.
        createThought(d1, arr(paragraph("每天早上留出两小时不看消息。")), "把深度工作安排成固定的日程。", "200");
        // The first record of the second document, so its position is "100".
        addHighlight(d2, "协程是可以挂起的计算。");

        // The seeded code's collection stays unsubscribed until the code is used.
        issueCode(SEED_SUBSCRIPTION_CODE, "每周精选", "精选编辑部");

        // Type MAIL_BOX marks the default mailbox collection. /api/note/container/mail-box reports
        // it, and createMailBox reuses it.
        Container mailBoxContainer = newContainer("订阅邮箱", "MAIL_BOX", true);
        MailBox mb = new MailBox();
        mb.id = id("addr");
        mb.prefix = "reader01";
        mb.containerId = mailBoxContainer.id;
        mailBoxes.put(mb.id, mb);
        addSender(mb.id, "weekly@news.example", "科技周报");
        addSender(mb.id, "digest@letters.example", "读书简报");
        addSender(mb.id, "promo@shop.example", "购物推广");
        // The first sender gets three emails and the third is made inactive, so subscribe-source
        // answers with two active senders and one refused sender.
        senders.get(0).emailCount = 3;
        senders.get(2).active = false;
        for (String[] mail : new String[][] {{"科技周报 第 12 期", "科技周报"}, {"读书简报：三月书单", "读书简报"}}) {
            // The title's hashCode only makes each link distinct. addLink files the item in
            // temporary storage before the lines below move it into the mailbox collection.
            Item m = items.get(addLink("https://news.example/issue/" + mail[0].hashCode(), mail[0]));
            m.containerId = mailBoxContainer.id;
            m.location = "CUSTOM_CONTAINER";
            m.author = mail[1];
        }

        // Only these three platforms exist. integration() refuses any other name, and no route
        // creates new entries.
        for (String[] p : new String[][] {{"FLOMO", "Flomo"}, {"NOTION", "Notion"}, {"OBSIDIAN", "Obsidian"}}) {
            Integration in = new Integration();
            in.platform = p[0];
            in.title = p[1];
            integrations.put(p[0], in);
        }
        // rememberSearch adds to the front, so the later keyword ends up first in the history.
        rememberSearch("深度工作", List.of());
        rememberSearch("协程", List.of("LINK"));
    }

    /**
     * Overwrites the creation time after addLink, so the document is dated daysAgo days back. Tag
     * ids are added as given, without checking that they exist.
     */
    private String seedLink(String link, String title, int daysAgo, double progress, String... tagIds) {
        Item it = items.get(addLink(link, title));
        it.createTime = System.currentTimeMillis() - daysAgo * DAY;
        it.progress = progress;
        it.tagIds.addAll(Arrays.asList(tagIds));
        return it.id;
    }

    /**
     * Builds an unsubscribed publisher collection with two articles. The owner name, avatar and
     * colour are what collectionDetail shows for a collection that is not the user's.
     */
    private void issueCode(String code, String title, String publisher) {
        Container c = newContainer(title, "SUBSCRIBE", false);
        c.ownerName = publisher;
        c.ownerAvatar = staticUrl("avatar/" + c.id + ".png");
        c.ownerColor = color(publisher);
        c.description = publisher + "每周挑选的好文";
        for (int i = 1; i <= 2; i++) {
            // Links contain the collection id and the article number, so articles of different
            // collections never share a link.
            Item it = items.get(addLink("https://publisher.example/" + c.id + "/" + i, title + " · 第 " + i + " 篇"));
            it.containerId = c.id;
            it.location = "CUSTOM_CONTAINER";
            it.author = publisher;
        }
        // Registered last. Issuing the same code twice points it at the later collection.
        subscriptionCodes.put(code, c.id);
    }

    // =====================================================================================================
    // HTTP plumbing
    // =====================================================================================================

    private interface Route {
        /**
         * Returns either the data to wrap in a success envelope or a Raw to send unchanged.
         */
        Object handle(Req r) throws IOException;
    }

    /**
     * Thrown anywhere below a route to stop with an error. serve() turns it into an envelope with
     * this code and message, sent with HTTP status 200.
     */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * A complete response: status, content type, body bytes, and extra headers such as Set-Cookie,
     * Location or Content-Disposition.
     */
    private static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /**
     * One parsed request. The whole body is read before routing.
     */
    private static final class Req {
        final String method, path;
        final Map<String, List<String>> query;
        final byte[] body;
        private JsonObject json;

        Req(String method, String path, Map<String, List<String>> query, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /**
         * The first value of a repeated parameter, or null when the parameter is absent: ?a=1&a=2
         * gives "1".
         */
        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /**
         * A missing or blank parameter throws ApiError 400 with "缺少参数: " and the parameter name.
         */
        String need(String k) {
            return ApiServer.need(q(k), k);
        }

        /**
         * Any failure, a missing parameter included, gives the default: pageSize=abc with a
         * default of 30 returns 30.
         */
        int qi(String k, int def) {
            try {
                return Integer.parseInt(q(k));
            } catch (RuntimeException e) {
                return def;
            }
        }

        JsonObject json() {
            // The body is parsed once and cached, so several steps of one route can call json() on
            // the same request.
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    // An empty body counts as {}. Optional fields then read as absent, and
                    // required ones still fail with 400 in need().
                    JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    if (!e.isJsonObject()) throw new ApiError(400, "请求体必须是 JSON 对象");
                    json = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    // Keeps the more specific "must be a JSON object" error instead of replacing
                    // it with the general invalid-JSON message.
                    throw e instanceof ApiError ? e : new ApiError(400, "请求体不是合法的 JSON");
                }
            }
            return json;
        }
    }

    private void on(String method, String path, Route route) {
        // Registering the same method and path again replaces the earlier route.
        routes.put(method + " " + path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        // Every exchange gets an answer: ApiError becomes an HTTP 200 envelope with its code, and
        // any other runtime error an HTTP 500 envelope. An IOException from a route is not caught
        // here and leaves serve().
        Raw out;
        try {
            String path = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceFirst("[?#].*$", "")
                    .replaceAll("/{2,}", "/"); // raw target, so "//api/..." is not read as a host
            // The method is upper-cased, so route keys match however the client spells it.
            Req r = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), path, parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestBody().readAllBytes());
            // Only /api/ paths go through the session check; everything else goes to web().
            out = path.startsWith("/api/") ? api(ex.getRequestHeaders(), r) : web(r);
        } catch (ApiError e) {
            out = json(envelope(e.code, false, e.getMessage(), null));
        } catch (RuntimeException e) {
            // The exception's text is included in the message, so a test can see what failed.
            out = json(500, envelope(500, false, "服务器内部错误：" + e, null));
        }
        try {
            // Extra headers are added first and Content-Type is set afterwards, so a Content-Type
            // among the extra headers would be replaced.
            out.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            ex.getResponseHeaders().set("Content-Type", out.type);
            // The length is sent up front. An empty body has length 0, which HttpServer reads as
            // an unknown length and sends as an empty chunked body.
            ex.sendResponseHeaders(out.status, out.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out.body);
            }
        } finally {
            // close() sits in finally, so the exchange is released even when writing fails.
            ex.close();
        }
    }

    private Raw api(Headers headers, Req r) throws IOException {
        // Login is the only API path that needs no session. Every other path checks the cookie and
        // then runs its route while holding this object's lock, so all changes to state happen one
        // at a time.
        if (r.path.equals("/api/user/login/app/wx")) return login(r);
        String sid = cookie(headers, SESSION_COOKIE);
        synchronized (this) {
            Boolean expired = sid == null ? null : sessions.get(sid);
            // 3334 covers both a missing cookie and a value this server never issued, for example
            // one from before a restart.
            if (expired == null) return json(envelope(3334, false, "请重新登录", null));
            if (expired) return json(envelope(3335, false, "登录已过期，请重新登录", null));
            Route route = routes.get(r.method + " " + r.path);
            if (route == null) {
                // Looks for a route with this path under any method, which separates a wrong
                // method (405) from an unknown path (404).
                boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + r.path));
                return json(known ? 405 : 404, envelope(known ? 405 : 404, false, known ? "请求方法不支持" : "接口不存在", null));
            }
            Object data = route.handle(r);
            // Plain data is wrapped as {code 0, success true, msg "ok", data}. The export routes
            // return a Raw file instead and are sent unchanged.
            return data instanceof Raw ? (Raw) data : json(envelope(0, true, "ok", data));
        }
    }

    private Raw login(Req r) {
        if (!r.method.equals("POST")) return json(405, envelope(405, false, "请求方法不支持", null));
        // The code comes from a form-encoded body (code=...), not from JSON. Its value is never
        // checked, so any non-blank code logs in.
        String code = parseQuery(new String(r.body, StandardCharsets.UTF_8)).getOrDefault("code", List.of()).stream()
                .findFirst().orElse(null);
        need(code, "code");
        synchronized (this) {
            // Each login adds a new session, and earlier sessions stay valid.
            String sid = randomToken();
            sessions.put(sid, false);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("token", sid);
            info.put("user", userJson());
            Raw out = json(envelope(0, true, "ok", info));
            // Path=/ makes the cookie go with every path, including the reader page's fetch to
            // /api/note/detail/annotation.
            out.headers.put("Set-Cookie", SESSION_COOKIE + "=" + sid + "; Path=/");
            return out;
        }
    }

    private static Map<String, Object> envelope(int code, boolean success, String msg, Object data) {
        // LinkedHashMap keeps the JSON field order code, success, msg, data.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("success", success);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Raw json(Object body) {
        return json(200, body);
    }

    private static Raw json(int status, Object body) {
        return new Raw(status, "application/json; charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Raw html(int status, String title, String body) {
        // The title is escaped here, but the body is inserted as given, so callers escape their
        // own text.
        String page = "<!DOCTYPE html><html lang=\"zh\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:0 16px;line-height:1.7}blockquote{color:#555;border-left:3px solid #46A006;"
                + "margin:8px 0;padding-left:8px}.meta{color:#888;font-size:13px}.tag{color:#46A006}</style></head><body>"
                + body + "</body></html>";
        return new Raw(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        // Keys and values are decoded as UTF-8 form encoding, so + becomes a space. A part without
        // = gets an empty value: "a&b=2" gives a="" and b="2". Empty parts are skipped.
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static String cookie(Headers headers, String name) {
        // Checks every Cookie header and each name=value pair in it. The first match wins, and a
        // pair with no name before = is skipped.
        for (String line : headers.getOrDefault("Cookie", List.of())) {
            for (String part : line.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) return part.substring(eq + 1).trim();
            }
        }
        return null;
    }

    // =====================================================================================================
    // Routes (api.md §3; call-site aliases of §4 resolve to these paths)
    // =====================================================================================================

    private void registerRoutes() {
        // 3.1 account
        on("GET", "/api/user/account/info", r -> userJson());
        // 3.2 home tabs and statistics
        on("GET", "/api/note/collection/read-stream", r -> readStream());
        on("GET", "/api/note/collection/thought-land", r -> thoughtLand());
        on("GET", "/api/tag/tab-tag", r -> map(orderedTags(), this::tagItemJson));
        on("GET", "/api/user/statistics/heat-map", r -> heatMap());
        on("GET", "/api/user/statistics/today-reading", r -> todayReading());
        // 3.3 saving, reading, notes
        on("POST", "/api/note/collection/save-share", r -> itemJson(saveShare(r.json())));
        // item() throws 404 for an unknown id but still finds trashed items.
        on("GET", "/api/note/detail/info", r -> noteDetail(item(r.need("id"))));
        on("GET", "/api/note/detail/record", r -> noteRecord(item(r.need("id"))));
        // Counts only live records; item() still answers 404 for an unknown id.
        on("GET", "/api/note/detail/record/count", r -> records(item(r.need("id")).id).size());
        on("PUT", "/api/note/read-progress/reset", r -> {
            // need() runs before item(), so a missing id gives 400 instead of 404.
            item(need(str(r.json(), "id"), "id")).progress = 0;
            return true;
        });
        on("POST", "/api/note/create", r -> {
            JsonObject b = r.json();
            String containerId = str(b, "containerId");
            // Notes may go only into the user's own collections: a publisher collection gives 403
            // and an unknown id 404.
            if (containerId != null) ownContainer(containerId);
            createNote(blocks(b), containerId);
            return true;
        });
        on("PUT", "/api/note/edit", r -> itemJson(editNote(r.json())));
        on("POST", "/api/note/detail/annotation", r -> {
            JsonObject b = r.json();
            // createThought moves a thought on a highlight over to that highlight's document.
            createThought(need(str(b, "id"), "id"), blocks(b), str(b, "quoteString"), str(b, "position"));
            return true;
        });
        // Two forms: the first takes one id from the query, v2 takes a noteIdList array from the
        // body. Both resolve every id before changing anything, so one unknown id leaves all items
        // as they were.
        on("PUT", "/api/note/archive", r -> setArchived(List.of(r.need("id")), true));
        on("PUT", "/api/note/archive/v2", r -> setArchived(ids(r.json(), "noteIdList"), true));
        on("PUT", "/api/note/cancel-archive", r -> setArchived(ids(r.json(), "noteIdList"), false));
        // Same two request shapes as archiving: one query id, or a noteIdList in the body.
        on("DELETE", "/api/note", r -> moveToTrash(List.of(r.need("id"))));
        on("DELETE", "/api/note/v2", r -> moveToTrash(ids(r.json(), "noteIdList")));
        // slice() returns a bare list for one page, without the total or hasMore fields that
        // page() adds.
        on("GET", "/api/note/association-note", r -> slice(map(associated(r.need("id")), this::itemJson), r));
        on("GET", "/api/note/collection/highlight-folder-list", r -> slice(map(highlightFolders(), this::itemJson), r));
        // 3.4 search
        on("GET", "/api/note/search/history-type", r -> searchHistoryType());
        on("GET", "/api/note/search/type-keyword", this::search);
        // Clears all history, the seeded entries included.
        on("DELETE", "/api/note/search/clear-history", r -> {
            searchHistory.clear();
            return true;
        });
        // 3.5 content lists and export
        on("GET", "/api/note/collection/note-list", r -> page(map(list(it -> it.noteType.equals("TEXT") && !it.archived), this::itemJson), r));
        // Archived items other than highlights. Highlights never show here, even when archived.
        on("GET", "/api/note/collection/archived", r -> page(map(list(it -> it.archived && !isHighlight(it)), this::itemJson), r));
        on("POST", "/api/note/export/note", this::exportNotes);
        // 3.6 trash
        on("GET", "/api/collection/trash-list", r -> slice(map(trash(), this::itemJson), r));
        // The trash routes take an itemList of objects, each with an id, instead of a plain
        // noteIdList.
        on("PUT", "/api/waste-basket/recover/v2", r -> recover(pairIds(r.json())));
        on("DELETE", "/api/waste-basket/item/v2", r -> purge(pairIds(r.json())));
        // Purges everything in the trash; all of it is deleted, so purge's check passes.
        on("DELETE", "/api/waste-basket/clear", r -> purge(map(trash(), it -> it.id)));
        // 3.7 tags
        on("GET", "/api/tag/list/v2", r -> tagData());
        on("POST", "/api/tag/v2", r -> tagBeanJson(createTag(r.json())));
        on("PUT", "/api/tag/v2", r -> tagBeanJson(editTag(r.json())));
        on("DELETE", "/api/tag", r -> deleteTag(tag(r.need("id"))));
        on("PUT", "/api/tag/sort", r -> {
            JsonObject b = r.json();
            // Stores the sort value as sent. dbl accepts a JSON number or a numeric string, and
            // need() refuses a missing one.
            tag(need(str(b, "tagId"), "tagId")).sort = need(dbl(b, "sort"), "sort");
            return true;
        });
        on("PUT", "/api/tag/pin/v2", r -> {
            JsonObject b = r.json();
            Tag t = tag(need(str(b, "tagId"), "tagId"));
            t.pin = bool(b, "pin");
            // pinTime is set on pinning and cleared on unpinning. tagData lists pinned tags by
            // pinTime, newest first.
            t.pinTime = t.pin ? System.currentTimeMillis() : null;
            return true;
        });
        on("GET", "/api/tag/all", r -> map(orderedTags(), this::tagItemJson));
        on("GET", "/api/ai/recommend-tag", r -> map(recommendTags(item(r.need("noteId"))), this::tagItemJson));
        on("PUT", "/api/note/tag/v2", r -> updateNoteTags(r.json()));
        on("GET", "/api/note/collection/tag-filter", r -> {
            // tag() checks the tag first, so an unknown tagId gives 404 instead of an empty page.
            String tagId = tag(r.need("tagId")).id;
            return page(map(list(it -> it.tagIds.contains(tagId)), this::itemJson), r);
        });
        // 3.8 temporary storage
        on("GET", "/api/note/collection/temp-storage", r -> page(map(tempStorage(), this::itemJson), r));
        // 3.9 collections
        on("GET", "/api/note/container", this::collectionDetail);
        // Both collection list routes leave out unsubscribed publisher collections.
        on("GET", "/api/note/container/list", this::listCollections);
        // Only the user's own collections, the choices for a target; subscribed ones are left out.
        on("GET", "/api/note/container/default/container-list",
                r -> map(ordered(containers.values().stream().filter(c -> c.own).collect(Collectors.toList())), this::collectionListItemJson));
        on("GET", "/api/note/container/check-duplicate-name", r -> {
            // A given containerId excludes that collection, so keeping a collection's own title
            // while editing it is not a duplicate.
            Container dup = duplicateTitle(r.need("title"), r.q("containerId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("duplicate", dup != null);
            m.put("location", dup == null ? null : "CUSTOM_CONTAINER");
            return m;
        });
        // The data of the answer is the new collection's id.
        on("POST", "/api/note/container", r -> saveCollection(r.json(), null).id);
        on("PUT", "/api/note/container", r -> {
            // ownContainer runs first, so an edit of a publisher collection is refused with 403
            // before the body is validated.
            saveCollection(r.json(), ownContainer(need(str(r.json(), "containerId"), "containerId")));
            return true;
        });
        // Only the user's own collections can be deleted; see deleteCollection for what happens to
        // their items.
        on("DELETE", "/api/note/container", r -> deleteCollection(ownContainer(r.need("containerId"))));
        on("POST", "/api/note/container/pin", r -> {
            JsonObject b = r.json();
            // Pin and sort work on any visible collection, subscribed ones included, unlike edit
            // and delete, which need the user's own.
            visibleContainer(need(str(b, "containerId"), "containerId")).pin = bool(b, "pin");
            return true;
        });
        on("POST", "/api/note/container/sort", r -> {
            JsonObject b = r.json();
            visibleContainer(need(str(b, "containerId"), "containerId")).sort = need(dbl(b, "sort"), "sort");
            return true;
        });
        on("POST", "/api/note/container/multi-note-move", r -> moveToCollection(r.json()));
        on("GET", "/api/note/container/mail-box", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            // The first MAIL_BOX collection in creation order, or null when there is none.
            m.put("mailBoxContainerId", containers.values().stream().filter(c -> c.type.equals("MAIL_BOX")).map(c -> c.id)
                    .findFirst().orElse(null));
            m.put("showMailBox", showMailBox);
            return m;
        });
        // 3.10 annotations
        on("GET", "/api/note/annotation/list", this::annotationList);
        on("DELETE", "/api/note/annotation", r -> {
            // Removes the document's highlights and thoughts outright, without going through the
            // trash, including records that are already trashed.
            for (String docId : ids(r.json(), "noteIdList")) {
                item(docId);
                items.values().removeIf(it -> docId.equals(it.parentId));
            }
            return true;
        });
        on("POST", "/api/note/export/annotation", this::exportAnnotations);
        // sort and sortBy apply to this request only, unlike the annotation list, which remembers
        // them.
        on("GET", "/api/note/annotation/note-annotation", r -> noteAnnotation(item(r.need("id")), r.q("sort"), r.q("sortBy")));
        // 3.11 subscriptions
        on("GET", "/api/subscribe/list", r -> page(map(subscriptions(), this::subListItemJson), r));
        on("POST", "/api/subscribe/code/use", r -> useCode(r.json()));
        // All mailboxes, paged; the seed creates one.
        on("GET", "/api/subscribe/email/address", r -> page(map(new ArrayList<>(mailBoxes.values()), this::mailBoxJson), r));
        on("POST", "/api/subscribe/email/address", r -> mailBoxJson(createMailBox(r.json())));
        on("PUT", "/api/subscribe/email/address", r -> {
            JsonObject b = r.json();
            MailBox mb = mailBox(need(str(b, "addressId"), "addressId"));
            // A mailbox may be pointed only at one of the user's own collections.
            mb.containerId = ownContainer(need(str(b, "containerId"), "containerId")).id;
            return mailBoxJson(mb);
        });
        on("DELETE", "/api/subscribe/email/address", r -> {
            MailBox mb = mailBox(r.need("addressId"));
            mailBoxes.remove(mb.id);
            // Deleting a mailbox also drops its senders. Items already in its collection stay
            // there.
            senders.removeIf(s -> s.addressId.equals(mb.id));
            return true;
        });
        on("GET", "/api/subscribe/email/address/subscribe-source", r -> subscribeSource(r.need("addressIdList")));
        on("PUT", "/api/subscribe/email/address/subscribe-source", r -> {
            JsonObject b = r.json();
            String from = need(str(b, "sourceFromAddress"), "sourceFromAddress");
            // The address is matched without regard to case. If the same address appears under
            // several mailboxes, all of those senders change.
            List<Sender> hits = senders.stream().filter(s -> s.fromAddress.equalsIgnoreCase(from)).collect(Collectors.toList());
            if (hits.isEmpty()) throw new ApiError(404, "发件人不存在");
            hits.forEach(s -> s.active = bool(b, "active"));
            return true;
        });
        // 3.12 integrations
        on("GET", "/api/integration", r -> integrationJson());
        on("POST", "/api/integration/flomo", r -> {
            String api = str(r.json(), "flomoApi");
            if (api == null || !api.trim().startsWith("https://")) throw new ApiError(400, "Flomo API 地址不正确，请填写以 https:// 开头的地址");
            Integration in = integration("FLOMO");
            in.bound = true;
            in.value = api.trim();
            in.status = 1;
            return true;
        });
        // Starting a sync needs a bound integration; otherwise the answer is 400 asking to bind it
        // first.
        on("POST", "/api/integration/flomo/init", r -> startSync(boundIntegration("FLOMO")));
        on("POST", "/api/integration/notion/init", r -> {
            // Init binds this platform directly and starts a sync in the same step.
            Integration in = integration("NOTION");
            in.bound = true;
            return startSync(in);
        });
        on("POST", "/api/integration/obsidian", r -> {
            Integration in = integration("OBSIDIAN");
            // firstString takes the first non-blank primitive field of the body, whatever its
            // name.
            in.value = need(firstString(r.json()), "code");
            in.bound = true;
            in.status = 1;
            return true;
        });
        on("POST", "/api/integration/obsidian/init", r -> startSync(boundIntegration("OBSIDIAN")));
        on("POST", "/api/integration/obsidian/login", r -> {
            boundIntegration("OBSIDIAN");
            need(firstString(r.json()), "token");
            return true;
        });
        // One DELETE route per platform. Each lambda captures the lower-case name, which
        // integration() upper-cases.
        for (String p : new String[] {"flomo", "notion", "obsidian"}) {
            on("DELETE", "/api/integration/" + p, r -> {
                Integration in = integration(p);
                in.bound = in.retry = false;
                in.status = 0;
                in.value = null;
                return true;
            });
        }
        on("POST", "/api/integration/retry", r -> {
            String platform = firstString(r.json());
            // Without a platform field, the retry goes to the FLOMO entry.
            Integration in = boundIntegration(platform == null ? "FLOMO" : platform);
            in.retry = false;
            return startSync(in);
        });
        // 3.13 upload token
        on("POST", "/api/image/upload-token", r -> uploadToken(r.q("format"), r.q("invoker")));
    }

    // =====================================================================================================
    // Account, home tabs, statistics
    // =====================================================================================================

    private Map<String, Object> userJson() {
        // Account info. isFollow and isContact come from the user object; setContact changes the
        // latter.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", user.id);
        m.put("isFollow", user.isFollow);
        m.put("isContact", user.isContact);
        m.put("name", user.name);
        m.put("avatar", user.avatar);
        // days counts the distinct local dates on which the user's items were created, trashed
        // items included.
        m.put("days", (int) items.values().stream().filter(this::mine).map(it -> date(it.createTime)).distinct().count());
        return m;
    }

    private Map<String, Object> readStream() {
        List<Object> entries = List.of(
                entry("暂存箱", "storage", tempStorage().size(), "nl://read/storageBox"),
                entry("划线", "highlight", highlightFolders().size(), "nl://read/highlight"),
                entry("标签", "tag", tags.size(), "nl://tagList"),
                entry("废纸篓", "trash", trash().size(), "nl://read/wastepaperBasket"));
        return tabData(entries);
    }

    private Map<String, Object> thoughtLand() {
        // Counts text notes (thoughts included), items with highlights or thoughts, archived items
        // other than highlights, and temporary storage.
        List<Object> entries = List.of(
                entry("笔记", "note", list(it -> it.noteType.equals("TEXT")).size(), "nl://note/list"),
                entry("回顾", "review", annotatedItems().size(), "nl://annotation/list"),
                entry("归档", "archive", list(it -> it.archived && !isHighlight(it)).size(), "nl://archive/list"),
                entry("暂存", "storage", tempStorage().size(), "nl://tempStorage/list"));
        return tabData(entries);
    }

    private Map<String, Object> tabData(List<Object> entries) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("topEntry", entries);
        // Only visible collections (own or subscribed), pinned first and then by falling sort
        // value.
        m.put("collection", map(ordered(visibleContainers()), c -> {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("title", c.title);
            x.put("coverImg", c.coverImg);
            x.put("id", c.id);
            x.put("pin", c.pin);
            x.put("mainColor", c.mainColor);
            x.put("description", c.description);
            return x;
        }));
        m.put("tag", map(orderedTags(), this::tagItemJson));
        // todayThought counts text notes, thoughts included, created on today's date in the host's
        // zone.
        long today = list(it -> it.noteType.equals("TEXT") && date(it.createTime).equals(LocalDate.now(ZONE))).size();
        m.put("info", Map.of("todayThought", (int) today));
        return m;
    }

    private Map<String, Object> entry(String name, String icon, int count, String scheme) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("icon", staticUrl("icon/" + icon + ".png"));
        // The count is sent as a string, not as a number.
        m.put("count", String.valueOf(count));
        m.put("scheme", scheme);
        return m;
    }

    /** One column per week (Monday first), the last 16 weeks; counts are items created that day. */
    private List<Object> heatMap() {
        Map<LocalDate, Integer> counts = new HashMap<>();
        // Counts the user's items by creation date, trashed ones included; publisher articles do
        // not count.
        items.values().stream().filter(this::mine).forEach(it -> counts.merge(date(it.createTime), 1, Integer::sum));
        // Starts on the Monday 15 weeks before this week's Monday, so the 16 columns end with the
        // current week. On a Wednesday, for example, the last column runs Monday to Sunday and its
        // last four days lie in the future.
        LocalDate today = LocalDate.now(ZONE), start = today.with(DayOfWeek.MONDAY).minusWeeks(15);
        List<Object> weeks = new ArrayList<>();
        for (int w = 0; w < 16; w++) {
            List<Object> days = new ArrayList<>();
            LocalDate monthStart = null;
            for (int d = 0; d < 7; d++) {
                LocalDate day = start.plusDays(w * 7L + d);
                // A week that contains the 1st of a month is labelled with that month; other weeks
                // are labelled with their Monday's month.
                if (day.getDayOfMonth() == 1) monthStart = day;
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("today", day.equals(today));
                // Days after today always report 0.
                rec.put("count", day.isAfter(today) ? 0 : counts.getOrDefault(day, 0));
                rec.put("date", day.toString());
                rec.put("beginOfMonth", day.getDayOfMonth() == 1);
                days.add(rec);
            }
            Map<String, Object> week = new LinkedHashMap<>();
            week.put("containBeginOfMonth", monthStart != null);
            week.put("month", (monthStart != null ? monthStart : start.plusWeeks(w)).getMonthValue());
            week.put("records", days);
            weeks.add(week);
        }
        return weeks;
    }

    private Map<String, Object> todayReading() {
        LocalDate today = LocalDate.now(ZONE);
        // readCount counts documents created today, and noteCount all other items created today.
        // readTime adds readingDuration times progress, truncated per document: 180 at 0.5 gives
        // 90.
        List<Item> docs = list(it -> isDoc(it) && mine(it) && date(it.createTime).equals(today));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("readCount", docs.size());
        m.put("noteCount", list(it -> !isDoc(it) && mine(it) && date(it.createTime).equals(today)).size());
        m.put("readTime", docs.stream().mapToInt(it -> (int) (it.readingDuration * it.progress)).sum());
        return m;
    }

    // =====================================================================================================
    // Items: saving, notes, reading info
    // =====================================================================================================

    private Item saveShare(JsonObject b) {
        // The link is trimmed before it is checked and stored.
        String link = need(str(b, "link"), "link").trim();
        if (!link.matches("(?i)https?://\\S+")) throw new ApiError(400, "链接无效，请输入 http(s) 链接");
        // Returns the existing live document with this exact link, so saving twice gives the same
        // item. A trashed copy is not reused, and saving its link creates a new document.
        return items.values().stream().filter(it -> isDoc(it) && !it.deleted && link.equals(it.link)).findFirst()
                .orElseGet(() -> items.get(addLink(link, null)));
    }

    private Item createNote(JsonArray input, String containerId) {
        // The text is checked before newItem, so a refused note leaves no empty item behind in
        // items.
        requireText(input);
        Item it = newItem("SUPER_RICH_TEXT", "TEXT", containerId == null ? "NOTE_LIST" : "CUSTOM_CONTAINER");
        it.containerId = containerId;
        setInput(it, input);
        // Needs an existing collection id; the create route checks it with ownContainer first. The
        // collection's updateTime becomes the note's creation time.
        if (containerId != null) containers.get(containerId).updateTime = it.createTime;
        return it;
    }

    private Item editNote(JsonObject b) {
        Item it = item(need(str(b, "id"), "id"));
        // Documents and highlights have no input and are not TEXT, so editing them is refused with
        // 400.
        if (it.input == null && !it.noteType.equals("TEXT")) throw new ApiError(400, "只能编辑文字笔记");
        setInput(it, blocks(b));
        // clearQuote true drops the quote; otherwise the quote stays.
        if (bool(b, "clearQuote")) it.quoteString = null;
        return it;
    }

    /** A note about another item (document or note): listed with that item's records and among the notes. */
    private Item createThought(String parentId, JsonArray input, String quote, String position) {
        Item parent = item(parentId);
        if (isHighlight(parent) && parent.parentId != null) { // a note on a highlight: a thought on its document, quoting it
            // The highlight's quote and position fill in only where the request gave none.
            quote = quote != null ? quote : parent.quoteString;
            position = position != null ? position : parent.position;
            parent = item(parent.parentId);
        }
        requireText(input);
        Item it = newItem("SUPER_RICH_TEXT", "TEXT", "NOTE_LIST");
        it.parentId = parent.id;
        // The default quote is the parent document's title, or for a note the first non-blank line
        // of its text.
        it.quoteString = quote != null ? quote : isDoc(parent) ? parent.title : firstLine(plain(parent));
        it.position = position;
        setInput(it, input);
        return it;
    }

    /** The input's lines; a note without text is refused before anything is stored. */
    private static List<String> requireText(JsonArray input) {
        // Blank lines alone and an empty input array are both refused, since allMatch on an empty
        // list is true.
        List<String> lines = blockLines(input);
        if (lines.stream().allMatch(String::isBlank)) throw new ApiError(400, "笔记内容不能为空");
        return lines;
    }

    private void setInput(Item it, JsonArray input) {
        // requireText runs again here, so editNote also refuses text that is blank.
        List<String> lines = requireText(input);
        // The stored blocks are a deep copy of the request's JSON, not the parsed body itself.
        it.input = input.deepCopy();
        // The title is the first non-blank line, trimmed and cut to 50 characters; the content
        // holds all lines.
        it.title = firstLine(String.join("\n", lines));
        it.content = String.join("\n", lines);
        // Tag chips inside the text add their ids to the item. Unknown ids are ignored and no id
        // is removed, so a chip deleted in an edit leaves its tag on the item.
        for (JsonElement block : input) collectTagIds(block, it.tagIds);
    }

    private void collectTagIds(JsonElement e, List<String> out) {
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        String tagId = str(o, "tagId");
        if (tagId != null && tags.containsKey(tagId) && !out.contains(tagId)) out.add(tagId);
        // Walks children to any depth, so a chip nested inside a list item counts as well.
        if (o.has("children") && o.get("children").isJsonArray()) o.getAsJsonArray("children").forEach(c -> collectTagIds(c, out));
    }

    private boolean setArchived(List<String> ids, boolean archived) {
        // collect resolves every id first, so an unknown one throws before any item changes.
        ids.stream().map(this::item).collect(Collectors.toList()).forEach(it -> it.archived = archived);
        return true;
    }

    private boolean moveToTrash(List<String> ids) {
        long now = System.currentTimeMillis();
        for (Item it : ids.stream().map(this::item).collect(Collectors.toList())) {
            // deletedTime is kept when the item is already in the trash, so trashing it again does
            // not move it to the top.
            if (!it.deleted) it.deletedTime = now;
            it.deleted = true;
        }
        return true;
    }

    private boolean recover(List<String> ids) {
        for (Item it : ids.stream().map(this::item).collect(Collectors.toList())) {
            it.deleted = false;
            // An item whose collection no longer exists goes back to temporary storage or the note
            // list instead of pointing at a missing collection.
            if (it.containerId != null && !containers.containsKey(it.containerId)) detach(it);
        }
        return true;
    }

    private boolean purge(List<String> ids) {
        List<Item> victims = ids.stream().map(this::item).collect(Collectors.toList());
        // All or nothing: a single item that is not in the trash refuses the whole request.
        if (victims.stream().anyMatch(it -> !it.deleted)) throw new ApiError(400, "只能彻底删除废纸篓中的内容");
        Set<String> gone = victims.stream().map(it -> it.id).collect(Collectors.toSet());
        // Also removes records whose parent is purged, even records that are not trashed
        // themselves; only one level of parentId is followed.
        items.values().removeIf(it -> gone.contains(it.id) || gone.contains(it.parentId));
        return true;
    }

    private Map<String, Object> noteDetail(Item it) {
        Container c = it.containerId == null ? null : containers.get(it.containerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("author", it.author);
        // Dates are sent as strings of milliseconds, and publishDate reuses the creation time.
        m.put("collectDate", String.valueOf(it.createTime));
        if (c == null) {
            m.put("container", null);
        } else {
            Map<String, Object> cb = new LinkedHashMap<>();
            cb.put("id", c.id);
            cb.put("title", c.title);
            cb.put("contentCount", contents(c).size());
            cb.put("coverImg", c.coverImg);
            cb.put("description", c.description);
            cb.put("mainColor", c.mainColor);
            m.put("container", cb);
        }
        m.put("noteAbstract", it.description);
        m.put("origin", it.link);
        m.put("publishDate", String.valueOf(it.createTime));
        // The stored value is a fraction from 0 to 1, so 0.35 becomes 35.0.
        m.put("readProgress", it.progress * 100); // the info sheet shows this number as a percentage
        m.put("readingDuration", it.readingDuration);
        m.put("tagList", map(tagsOf(it), this::tagItemJson));
        m.put("title", it.title);
        // Counts the characters of the combined plain text with all whitespace removed, so Chinese
        // text counts one per character.
        m.put("wordNumber", plain(it).replaceAll("\\s", "").length());
        return m;
    }

    private Map<String, Object> noteRecord(Item it) {
        List<Item> recs = records(it.id);
        Map<String, Object> m = new LinkedHashMap<>();
        // Records are split by type: highlights go under "highlight", thoughts and all other
        // records under "note".
        m.put("highlight", map(filter(recs, this::isHighlight), this::recordJson));
        m.put("note", map(filter(recs, r -> !isHighlight(r)), this::recordJson));
        m.put("id", it.id);
        return m;
    }

    /** Folder cards of the highlight screen: one per item that has highlights. */
    private List<Item> highlightFolders() {
        // Top-level items with at least one live highlight.
        return list(it -> it.parentId == null && records(it.id).stream().anyMatch(this::isHighlight));
    }

    /** An item id gives its highlights and thoughts; a tag id gives the tagged items. */
    private List<Item> associated(String id) {
        // An id is looked up as an item first and then as a tag. Ids carry a type prefix and come
        // from one shared counter, so an item id never equals a tag id.
        if (items.containsKey(id)) return records(id);
        if (tags.containsKey(id)) return list(it -> it.tagIds.contains(id));
        throw new ApiError(404, "内容不存在");
    }

    // =====================================================================================================
    // Search
    // =====================================================================================================

    private Map<String, Object> searchHistoryType() {
        Map<String, Object> m = new LinkedHashMap<>();
        // History entries come newest first.
        m.put("historySearchRecords", map(searchHistory, h -> {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("keyword", h.keyword);
            x.put("typeName", h.typeName);
            return x;
        }));
        m.put("noteTypes", Arrays.stream(NOTE_TYPES).map(t -> {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("name", t[0]);
            x.put("icon", staticUrl("icon/" + t[1].toLowerCase(Locale.ROOT) + ".png"));
            x.put("type", t[1]);
            return x;
        }).collect(Collectors.toList()));
        return m;
    }

    /** Every word of {@code keyword} must occur in the item; {@code typeName} values match a type or its name. */
    private List<Object> search(Req r) {
        // A missing keyword counts as empty.
        String keyword = r.q("keyword") == null ? "" : r.q("keyword").trim();
        // typeName may repeat; blank values are dropped.
        List<String> types = r.query.getOrDefault("typeName", List.of()).stream().filter(s -> !s.isBlank()).collect(Collectors.toList());
        // Only a first-page request with a keyword is remembered, so loading further pages does
        // not reorder the history.
        if (!keyword.isEmpty() && r.qi("pageIndex", 1) <= 1) rememberSearch(keyword, types);
        // An empty keyword splits into one empty word, which every text contains, so it lists
        // everything visible that passes the type filter.
        String[] words = keyword.toLowerCase(Locale.ROOT).split("\\s+");
        List<Item> hits = list(it -> {
            String text = plain(it).toLowerCase(Locale.ROOT);
            // A filter value matches when it equals the display name or the type of the item's
            // entry in NOTE_TYPES. An item whose noteType is not in that table never matches a
            // filter.
            boolean typeOk = types.isEmpty() || Arrays.stream(NOTE_TYPES)
                    .anyMatch(t -> t[1].equals(it.noteType) && (types.contains(t[0]) || types.contains(t[1])));
            // Each word must occur somewhere, without regard to case and in any order: "HTTP 缓存"
            // finds a title that contains both words.
            return typeOk && Arrays.stream(words).allMatch(text::contains);
        });
        return slice(map(hits, this::itemJson), r);
    }

    private void rememberSearch(String keyword, List<String> types) {
        // Searching a keyword again moves it to the front with its new types, and the history is
        // then cut to the ten newest.
        searchHistory.removeIf(h -> h.keyword.equals(keyword));
        SearchRecord rec = new SearchRecord();
        rec.keyword = keyword;
        rec.typeName = new ArrayList<>(types);
        searchHistory.addFirst(rec);
        while (searchHistory.size() > 10) searchHistory.removeLast();
    }

    // =====================================================================================================
    // Export (raw files; a zip when several ids are exported)
    // =====================================================================================================

    private Raw exportNotes(Req r) throws IOException {
        // Errors here are sent with HTTP status 400 as well as the code in the envelope, unlike
        // the other routes' errors, which use status 200.
        try {
            JsonObject b = r.json();
            List<String> ids = ids(b, "idList");
            if (ids.isEmpty()) throw new ApiError(400, "请选择要导出的内容");
            Map<String, List<String>> docs = new LinkedHashMap<>();
            for (String id : ids) {
                Item it = item(id);
                List<String> paras = new ArrayList<>();
                // Paragraph order is: quote, then for documents the description and source link,
                // then the body lines, then one paragraph per record.
                if (it.quoteString != null) paras.add("> " + it.quoteString);
                if (isDoc(it)) {
                    if (!it.description.isBlank()) paras.add(it.description);
                    paras.add("原文：" + it.link);
                }
                paras.addAll(isDoc(it) ? Arrays.asList(it.content.split("\n")) : lines(it));
                for (Item rec : records(it.id)) paras.add(recordText(rec));
                // Items with equal titles share one key, so the later item's paragraphs replace
                // the earlier one's. A blank title falls back to the id.
                docs.put(it.title.isBlank() ? it.id : it.title, paras);
            }
            return exportFile(str(b, "format"), docs);
        } catch (ApiError e) {
            return json(400, envelope(e.code, false, e.getMessage(), null));
        }
    }

    private Raw exportAnnotations(Req r) throws IOException {
        try {
            JsonObject b = r.json();
            List<String> ids = ids(b, "idList");
            if (ids.isEmpty()) throw new ApiError(400, "请选择要导出的内容");
            Map<String, List<String>> docs = new LinkedHashMap<>();
            for (String id : ids) {
                Item doc = item(id);
                docs.put(doc.title.isBlank() ? doc.id : doc.title,
                        map(sortRecords(records(doc.id), str(b, "sort"), str(b, "sortBy")), this::recordText));
            }
            return exportFile(str(b, "format"), docs);
        } catch (ApiError e) {
            return json(400, envelope(e.code, false, e.getMessage(), null));
        }
    }

    private String recordText(Item rec) {
        String quote = rec.quoteString == null ? "" : "> " + rec.quoteString;
        // A highlight exports only its quote line. A thought exports its quote line, when it has
        // one, followed by its text lines.
        return isHighlight(rec) ? quote : (quote.isEmpty() ? "" : quote + "\n") + String.join("\n", lines(rec));
    }

    private Raw exportFile(String format, Map<String, List<String>> docs) throws IOException {
        String fmt = format == null ? "txt" : format.toLowerCase(Locale.ROOT);
        // The format is matched by substring: "md" or "markdown" gives md, "htm" or "html" html,
        // "pdf" pdf, and anything else, null and "zip" included, gives txt.
        String ext = fmt.contains("md") || fmt.contains("markdown") ? "md" : fmt.contains("htm") ? "html" : fmt.contains("pdf") ? "pdf" : "txt";
        // A single document is sent unzipped unless the format is exactly "zip". Several documents
        // always go into a zip.
        if (docs.size() == 1 && !fmt.equals("zip")) {
            Map.Entry<String, List<String>> d = docs.entrySet().iterator().next();
            Raw out = new Raw(200, ext.equals("html") ? "text/html; charset=utf-8" : ext.equals("pdf") ? "application/pdf" : "text/plain; charset=utf-8",
                    file(ext, d.getKey(), d.getValue()));
            out.headers.put("Content-Disposition", "attachment; filename=\"export." + ext + "\"");
            return out;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Set<String> names = new HashSet<>();
        // Entry names are written as UTF-8, so Chinese titles survive in the zip.
        try (ZipOutputStream zip = new ZipOutputStream(bytes, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, List<String>> d : docs.entrySet()) {
                // Runs of characters not allowed in file names, and of whitespace, become one "_",
                // and names are cut to 40 characters: "a/b c" gives "a_b_c".
                String base = d.getKey().replaceAll("[\\\\/:*?\"<>|\\s]+", "_");
                base = base.substring(0, Math.min(40, base.length()));
                String name = base + "." + ext;
                // Repeated names get -2, -3 and so on: two documents both named "x" give x.md and
                // x-2.md.
                for (int i = 2; !names.add(name); i++) name = base + "-" + i + "." + ext;
                zip.putNextEntry(new ZipEntry(name));
                zip.write(file(ext, d.getKey(), d.getValue()));
                zip.closeEntry();
            }
        }
        Raw out = new Raw(200, "application/zip", bytes.toByteArray());
        out.headers.put("Content-Disposition", "attachment; filename=\"export.zip\"");
        return out;
    }

    private static byte[] file(String ext, String title, List<String> paras) {
        String text = render(ext, title, paras);
        return ext.equals("pdf") ? pdf(text) : text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The plainest PDF of a plain text: A4 pages of 12 pt lines, wrapped at the margin, in the standard
     * Chinese font STSong-Light (not embedded: readers supply it) with UCS-2 codes.
     */
    private static byte[] pdf(String text) {
        List<String> lines = new ArrayList<>();
        // Wraps each paragraph by width in ems: an ASCII character counts 0.5 and any other 1. A
        // line breaks before the character that would pass 41, so 41 Chinese or 82 ASCII
        // characters fit on a line.
        for (String para : text.split("\n", -1)) {
            int from = 0;
            double em = 0;
            for (int i = 0; i < para.length(); i++) {
                double w = para.charAt(i) < 0x80 ? 0.5 : 1;
                if (em + w > 41) {
                    lines.add(para.substring(from, i));
                    from = i;
                    em = 0;
                }
                em += w;
            }
            lines.add(para.substring(from));
        }
        // Objects 1 to 5 are fixed: catalog, page tree (filled in once the pages are known), Type0
        // font, CID font and font descriptor. /W gives CIDs 1 to 95 a width of 500, half the
        // default 1000. Pages follow from object 6, each page with its content stream.
        List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1)"
                        + " /Supplement 2 >> /FontDescriptor 5 0 R /DW 1000 /W [1 95 500] >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0"
                        + " /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"));
        StringBuilder kids = new StringBuilder();
        int pages = 0;
        // 42 lines per page at 18 pt leading take 756 pt: from y=810 the last line sits at 54 on
        // the 842 pt A4 page. Any text gives at least one line and so at least one page.
        for (int first = 0; first < lines.size(); first += 42, pages++) {
            // Text starts at x=50, y=810. The ' operator moves down one line before showing each
            // string, so the first line sits at 792.
            StringBuilder page = new StringBuilder("BT /F1 12 Tf 18 TL 50 810 Td\n");
            for (String line : lines.subList(first, Math.min(first + 42, lines.size()))) {
                page.append('<');
                // Each UTF-16 unit is written as four hex digits, as the UCS-2 encoding expects; a
                // character outside the BMP comes out as its two surrogate codes.
                for (char c : line.toCharArray()) page.append(String.format(Locale.ROOT, "%04X", (int) c));
                page.append("> '\n");
            }
            page.append("ET");
            // Object numbers are list index plus one. Before this add, objects.size()+2 is the
            // number the content stream added next will get.
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (objects.size() + 2) + " 0 R >>");
            // After the page is added, objects.size() equals the page's own object number.
            kids.append(objects.size()).append(" 0 R ");
            // The page text is pure ASCII, so its character length is also its byte length.
            objects.add("<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream");
        }
        // The page tree is written last, once every page's object number and the page count are
        // known.
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        // Each xref offset is the character position where an object starts. The output is ASCII,
        // so that equals the byte offset.
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        // US_ASCII is enough, since all non-ASCII text was written as hex codes.
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** txt / md / html text of one exported document ("pdf" gets the plain text, laid out by pdf()). */
    private static String render(String ext, String title, List<String> paras) {
        // Blank paragraphs are dropped. md adds a # heading. html escapes the text and turns
        // paragraphs that start with "> " into blockquotes. txt and pdf get the title, then the
        // paragraphs separated by blank lines.
        List<String> ps = filter(paras, p -> !p.isBlank());
        if (ext.equals("md")) return "# " + title + "\n\n" + String.join("\n\n", ps) + "\n";
        if (ext.equals("html")) {
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(title))
                    .append("</title></head><body><h1>").append(esc(title)).append("</h1>");
            ps.forEach(p -> b.append(p.startsWith("> ") ? "<blockquote>" + esc(p.substring(2)) + "</blockquote>" : "<p>" + esc(p) + "</p>"));
            return b.append("</body></html>").toString();
        }
        return title + "\n\n" + String.join("\n\n", ps) + "\n";
    }

    // =====================================================================================================
    // Trash, tags
    // =====================================================================================================

    private List<Item> trash() {
        // Newest deletion first.
        return items.values().stream().filter(it -> it.deleted)
                .sorted(Comparator.comparingLong((Item it) -> it.deletedTime).reversed()).collect(Collectors.toList());
    }

    /**
     * Reads ids from the itemList objects and skips entries without a string id. An empty result
     * is refused with 400.
     */
    private static List<String> pairIds(JsonObject b) {
        List<String> ids = new ArrayList<>();
        if (b.has("itemList") && b.get("itemList").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("itemList")) {
                String id = e.isJsonObject() ? str(e.getAsJsonObject(), "id") : null;
                if (id != null) ids.add(id);
            }
        }
        if (ids.isEmpty()) throw new ApiError(400, "缺少参数: itemList");
        return ids;
    }

    private List<Tag> orderedTags() {
        // Pinned tags first (false sorts before true, hence !pin), then higher sort values first.
        return tags.values().stream().sorted(Comparator.comparing((Tag t) -> !t.pin).thenComparingDouble(t -> -t.sort))
                .collect(Collectors.toList());
    }

    private List<Tag> childTags(String parentId) {
        // Children of one parent (null means top level), higher sort values first and older tags
        // first on ties.
        return tags.values().stream().filter(t -> Objects.equals(t.parentId, parentId))
                .sorted(Comparator.comparingDouble((Tag t) -> -t.sort).thenComparingLong(t -> t.createTime)).collect(Collectors.toList());
    }

    private Map<String, Object> tagData() {
        Map<String, Object> m = new LinkedHashMap<>();
        // Pinned tags, most recently pinned first; a pinned tag without pinTime counts as 0 and
        // goes last.
        m.put("pinTagList", map(tags.values().stream().filter(t -> t.pin)
                .sorted(Comparator.comparingLong((Tag t) -> t.pinTime == null ? 0 : t.pinTime).reversed()).collect(Collectors.toList()),
                this::tagBeanJson));
        // allTagList holds only top-level tags; their children nest inside each entry through
        // tagBeanJson.
        m.put("allTagList", map(childTags(null), this::tagBeanJson));
        return m;
    }

    private Tag createTag(JsonObject b) {
        String name = tagName(str(b, "name"), null);
        String parentId = str(b, "parentId");
        // The parent must exist; nesting can go to any depth.
        if (parentId != null) tag(parentId);
        // addTag gives the new tag the highest sort of all tags, not just of its siblings.
        Tag t = tags.get(addTag(name));
        t.parentId = parentId;
        return t;
    }

    private Tag editTag(JsonObject b) {
        Tag t = tag(need(str(b, "tagId"), "tagId"));
        // An edit reads the new name from "content", while create reads "name".
        t.name = tagName(str(b, "content"), t.id);
        t.updateTime = System.currentTimeMillis();
        return t;
    }

    private String tagName(String raw, String exceptId) {
        // Trimmed, then one leading # removed: " #读书" becomes "读书".
        String name = need(raw, "name").trim().replaceFirst("^#", "");
        // The length is counted in UTF-16 units and must be 1 to 30.
        if (name.isEmpty() || name.length() > 30) throw new ApiError(400, "标签名需为 1-30 个字符");
        // Names must be unique regardless of case. exceptId lets a tag keep its own name when it
        // is edited.
        if (tags.values().stream().anyMatch(t -> !t.id.equals(exceptId) && t.name.equalsIgnoreCase(name))) {
            throw new ApiError(400, "标签“" + name + "”已存在");
        }
        return name;
    }

    private boolean deleteTag(Tag t) {
        // Children go first, recursively, so a whole subtree is removed and each removed tag is
        // taken off every item.
        for (Tag child : childTags(t.id)) deleteTag(child);
        tags.remove(t.id);
        items.values().forEach(it -> it.tagIds.remove(t.id));
        return true;
    }

    /** Tags whose name occurs in the item's text, then the most used ones; never tags it already has; at most 3. */
    private List<Tag> recommendTags(Item it) {
        String text = plain(it).toLowerCase(Locale.ROOT);
        Comparator<Tag> byUse = Comparator.comparingLong(this::noteCount).reversed();
        // Tags the item already has are left out. Tags whose name occurs in the item's text come
        // first, then the tags on more live items, and at most three are returned: an item that
        // mentions "android" ranks the Android tag above a more widely used one.
        return tags.values().stream().filter(t -> !it.tagIds.contains(t.id))
                .sorted(Comparator.comparing((Tag t) -> !text.contains(t.name.toLowerCase(Locale.ROOT))).thenComparing(byUse))
                .limit(3).collect(Collectors.toList());
    }

    private boolean updateNoteTags(JsonObject b) {
        List<Item> targets = ids(b, "noteIdList").stream().map(this::item).collect(Collectors.toList());
        if (targets.isEmpty()) throw new ApiError(400, "缺少参数: noteIdList");
        // A missing tagIdList clears the tags. Every given id is checked with tag() before any
        // item changes.
        List<String> tagIds = b.has("tagIdList") ? ids(b, "tagIdList") : List.of();
        tagIds.forEach(this::tag);
        for (Item it : targets) {
            it.tagIds.clear();
            // LinkedHashSet drops repeats and keeps the given order; the list replaces the item's
            // old tags.
            it.tagIds.addAll(new LinkedHashSet<>(tagIds));
        }
        return true;
    }

    private long noteCount(Tag t) {
        // Trashed items do not count.
        return items.values().stream().filter(it -> !it.deleted && it.tagIds.contains(t.id)).count();
    }

    // =====================================================================================================
    // Collections
    // =====================================================================================================

    private Container newContainer(String title, String type, boolean own) {
        Container c = new Container();
        c.id = id("col");
        c.title = title;
        c.type = type;
        c.own = own;
        c.coverImg = staticUrl("cover/" + c.id + ".png");
        // The colour comes from the title's hash; saveCollection may replace it.
        c.mainColor = color(title);
        c.createTime = c.updateTime = System.currentTimeMillis();
        // A new collection sorts above all others: the highest sort plus 1000, or 1000 for the
        // first.
        c.sort = containers.values().stream().mapToDouble(x -> x.sort).max().orElse(0) + 1000;
        containers.put(c.id, c);
        return c;
    }

    private List<Container> visibleContainers() {
        // Own collections, and publisher collections once subscribed.
        return containers.values().stream().filter(c -> c.own || c.subscribed).collect(Collectors.toList());
    }

    /** Pinned first, then by {@code sort} falling (drag order: the app writes higher values above). */
    private static List<Container> ordered(List<Container> list) {
        return list.stream().sorted(Comparator.comparing((Container c) -> !c.pin).thenComparingDouble(c -> -c.sort))
                .collect(Collectors.toList());
    }

    private List<Item> contents(Container c) {
        // Goes through list(), so trashed items, records and unsubscribed content are left out.
        return list(it -> c.id.equals(it.containerId) && it.parentId == null);
    }

    private Object listCollections(Req r) {
        String pin = r.q("pin"), sortBy = r.q("sortBy");
        // pin parses "true" or "false"; any other value parses as false and selects unpinned
        // collections.
        List<Container> list = ordered(filter(visibleContainers(), c -> pin == null || c.pin == Boolean.parseBoolean(pin)));
        if (sortBy != null) {
            // A sortBy re-sorts the whole list and drops the pinned-first order. Unknown sortBy
            // values sort by updateTime, descending unless sort=asc.
            Comparator<Container> cmp = sortBy.equals("createTime") ? Comparator.comparingLong(c -> c.createTime)
                    : sortBy.equals("title") ? Comparator.comparing(c -> c.title)
                    : sortBy.equals("contentCount") ? Comparator.comparingInt(c -> contents(c).size())
                    : Comparator.comparingLong(c -> c.updateTime);
            list.sort("asc".equals(r.q("sort")) ? cmp : cmp.reversed());
        }
        return page(map(list, this::collectionListItemJson), r);
    }

    private Object collectionDetail(Req r) {
        Container c = container(r.need("containerId"));
        List<Item> content = contents(c);
        Comparator<Item> cmp = Comparator.comparingLong(it -> it.createTime); // the app sends no sort: newest first
        content.sort("asc".equals(r.q("sort")) ? cmp : cmp.reversed());
        // The mailboxes that deliver into this collection. emailSubscribe is true when there is at
        // least one.
        List<String> addressIds = mailBoxes.values().stream().filter(mb -> c.id.equals(mb.containerId)).map(mb -> mb.id)
                .collect(Collectors.toList());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", page(map(content, this::itemJson), r));
        m.put("contentCount", content.size());
        m.put("coverImg", c.coverImg);
        m.put("createTime", c.createTime);
        m.put("description", c.description);
        m.put("id", c.id);
        m.put("mainColor", c.mainColor);
        m.put("pin", c.pin);
        m.put("sort", c.sort);
        m.put("title", c.title);
        m.put("type", c.type);
        m.put("oneself", c.own);
        m.put("updateTime", c.updateTime);
        // Updater fields come from the user for the user's own collections and from the publisher
        // fields otherwise.
        m.put("updaterAvatarUrl", c.own ? user.avatar : c.ownerAvatar);
        m.put("emailSubscribe", !addressIds.isEmpty());
        m.put("addressIdList", addressIds);
        m.put("updaterAvatarColor", c.own ? color(user.name) : c.ownerColor);
        m.put("updaterName", c.own ? user.name : c.ownerName);
        return m;
    }

    private Container duplicateTitle(String title, String exceptId) {
        // The title is trimmed, then matched exactly and with case among the user's own
        // collections only.
        String t = title.trim();
        return containers.values().stream().filter(c -> c.own && !c.id.equals(exceptId) && c.title.equals(t)).findFirst().orElse(null);
    }

    /** Creates ({@code c == null}) or edits a collection from a CollectionCreateBean / CollectionEditBean. */
    private Container saveCollection(JsonObject b, Container c) {
        String title = need(str(b, "title"), "title").trim();
        String desc = str(b, "description") == null ? "" : str(b, "description").trim();
        String color = str(b, "mainColor"), cover = str(b, "coverImg");
        // Lengths are counted in UTF-16 units, after trimming.
        if (title.length() > 50) throw new ApiError(400, "合集名称不能超过 50 个字");
        if (desc.length() > 300) throw new ApiError(400, "合集描述不能超过 300 个字");
        // mainColor must be # followed by six or eight hex digits; a missing value is allowed.
        if (color != null && !color.matches("#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})")) throw new ApiError(400, "主题色格式不正确");
        // The duplicate check runs before creation, so a refused create leaves nothing behind.
        if (duplicateTitle(title, c == null ? null : c.id) != null) throw new ApiError(400, "合集“" + title + "”已存在");
        if (c == null) c = newContainer(title, "CUSTOM", true);
        c.title = title;
        c.description = desc;
        if (color != null) c.mainColor = color;
        // A blank or missing coverImg keeps the current cover, and a missing mainColor keeps the
        // current colour.
        if (cover != null && !cover.isBlank()) c.coverImg = cover;
        c.updateTime = System.currentTimeMillis();
        return c;
    }

    /** Deleting a collection returns its items to temporary storage / the note list; its mailboxes lose their target. */
    private boolean deleteCollection(Container c) {
        // Every item that points at the collection is detached, trashed ones included, so nothing
        // keeps a dangling containerId.
        items.values().stream().filter(it -> c.id.equals(it.containerId)).forEach(this::detach);
        mailBoxes.values().stream().filter(mb -> c.id.equals(mb.containerId)).forEach(mb -> mb.containerId = null);
        containers.remove(c.id);
        return true;
    }

    private void detach(Item it) {
        it.containerId = null;
        // Documents return to temporary storage; everything else returns to the note list.
        it.location = isDoc(it) ? "STORAGE_BOX" : "NOTE_LIST";
    }

    private boolean moveToCollection(JsonObject b) {
        Container target = ownContainer(need(str(b, "targetContainerId"), "targetContainerId"));
        List<Item> moving = ids(b, "noteIdList").stream().map(this::item).collect(Collectors.toList());
        // The ids are resolved before this check, so an unknown id gives 404 ahead of the
        // empty-list error.
        if (moving.isEmpty()) throw new ApiError(400, "请选择要移动的内容");
        for (Item it : moving) {
            it.containerId = target.id;
            it.location = "CUSTOM_CONTAINER";
        }
        // Updates the target's updateTime, which the default sort in listCollections uses.
        target.updateTime = System.currentTimeMillis();
        return true;
    }

    private Map<String, Object> collectionListItemJson(Container c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("contentCount", contents(c).size());
        m.put("sort", c.sort);
        m.put("title", c.title);
        m.put("description", c.description);
        m.put("coverImg", c.coverImg);
        m.put("mainColor", c.mainColor);
        m.put("pin", c.pin);
        m.put("createTime", c.createTime);
        m.put("updateTime", c.updateTime);
        return m;
    }

    // =====================================================================================================
    // Annotations
    // =====================================================================================================

    /** Items (not themselves records) that have at least one highlight or thought. */
    private List<Item> annotatedItems() {
        // list() sorts newest first; annotationList re-sorts the result.
        return list(it -> it.parentId == null && !records(it.id).isEmpty());
    }

    /** sort/sortBy are null on "load more": the last ones given are reused so pages stay consistent. */
    private Object annotationList(Req r) {
        if (r.q("sort") != null) annotationSort = r.q("sort");
        if (r.q("sortBy") != null) annotationSortBy = r.q("sortBy");
        // "count" sorts by number of records, and any other sortBy by the time of the latest
        // record.
        Comparator<Item> cmp = annotationSortBy.equals("count") ? Comparator.comparingInt(it -> records(it.id).size())
                : Comparator.comparingLong(this::lastRecordTime);
        List<Item> docs = annotatedItems();
        docs.sort(annotationSort.equals("asc") ? cmp : cmp.reversed());
        return page(map(docs, it -> {
            List<Item> recs = records(it.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", it.id);
            m.put("title", it.title);
            m.put("count", recs.size());
            // Up to three previews, oldest record first: a highlight's quote, or otherwise the
            // record's text lines joined with spaces.
            m.put("children", recs.stream().limit(3).map(rec -> rec.quoteString != null && isHighlight(rec) ? rec.quoteString
                    : String.join(" ", lines(rec))).collect(Collectors.toList()));
            m.put("updateTime", lastRecordTime(it));
            m.put("oneself", true);
            return m;
        }), r);
    }

    private long lastRecordTime(Item it) {
        // Falls back to the item's own creation time when it has no records.
        return records(it.id).stream().mapToLong(rec -> rec.createTime).max().orElse(it.createTime);
    }

    private Map<String, Object> noteAnnotation(Item doc, String sort, String sortBy) {
        List<Item> all = sortRecords(records(doc.id), sort, sortBy);
        List<Item> highlights = filter(all, this::isHighlight), thoughts = filter(all, rec -> !isHighlight(rec));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", doc.id);
        m.put("title", doc.title);
        m.put("author", doc.author);
        m.put("link", doc.link);
        m.put("archived", doc.archived);
        m.put("autoReParse", false);
        m.put("location", location(doc));
        m.put("tag", map(tagsOf(doc), this::tagItemJson));
        m.put("tagList", map(tagsOf(doc), this::tagMiniJson));
        m.put("oneself", true);
        m.put("allCount", all.size());
        m.put("highlightCount", highlights.size());
        m.put("thoughtCount", thoughts.size());
        m.put("allList", map(all, this::recordJson));
        m.put("highlightList", map(highlights, this::recordJson));
        m.put("thoughtList", map(thoughts, this::recordJson));
        return m;
    }

    /** sortBy "position" orders by the reader anchor (numeric when possible), anything else by createTime. */
    private static List<Item> sortRecords(List<Item> recs, String sort, String sortBy) {
        Comparator<Item> cmp = "position".equals(sortBy)
                ? Comparator.comparingDouble(rec -> {
                    try {
                        return Double.parseDouble(rec.position);
                    } catch (RuntimeException e) {
                        // A position that is null or not numeric sorts after all numeric ones, or
                        // before them when the order is descending.
                        return Double.MAX_VALUE;
                    }
                })
                : Comparator.comparingLong(rec -> rec.createTime);
        List<Item> out = new ArrayList<>(recs);
        // Ascending unless sort is exactly "desc".
        out.sort("desc".equals(sort) ? cmp.reversed() : cmp);
        return out;
    }

    // =====================================================================================================
    // Subscriptions, mailboxes, senders
    // =====================================================================================================

    /** Collections subscribed by code plus the targets of the user's mailboxes, most recently updated first. */
    private List<Container> subscriptions() {
        // A mailbox's target counts as a subscription even when it is one of the user's own
        // collections. They are ordered by their newest article, or by creation time when empty.
        Set<String> mailTargets = mailBoxes.values().stream().map(mb -> mb.containerId).filter(Objects::nonNull).collect(Collectors.toSet());
        return containers.values().stream().filter(c -> c.subscribed || mailTargets.contains(c.id))
                .sorted(Comparator.comparingLong((Container c) -> contents(c).stream().mapToLong(it -> it.createTime).max().orElse(c.createTime))
                        .reversed())
                .collect(Collectors.toList());
    }

    private Map<String, Object> subListItemJson(Container c) {
        List<Item> content = contents(c);
        // The three newest articles are shown as children.
        content.sort(Comparator.comparingLong((Item it) -> it.createTime).reversed());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("containerId", c.id);
        m.put("containerContentCount", content.size());
        m.put("containerTitle", c.title);
        m.put("containerMainColor", c.mainColor);
        m.put("children", content.stream().limit(3).map(it -> {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("noteId", it.id);
            x.put("noteTitle", it.title);
            x.put("link", it.link == null ? "" : it.link);
            x.put("author", it.author);
            // The file name is the colour's hex digits without #. String.valueOf turns a null
            // author into "null" instead of failing.
            x.put("avatarUrl", staticUrl("avatar/" + color(String.valueOf(it.author)).substring(1) + ".png"));
            x.put("avatarColor", color(String.valueOf(it.author)));
            x.put("description", it.description);
            x.put("updateContainerTime", it.createTime);
            return x;
        }).collect(Collectors.toList()));
        return m;
    }

    private Map<String, Object> useCode(JsonObject b) {
        // Codes match regardless of case after trimming: " read2024 " finds the seeded code.
        String code = need(str(b, "code"), "code").trim().toUpperCase(Locale.ROOT);
        String containerId = subscriptionCodes.get(code);
        // A code whose collection has been deleted counts as invalid.
        if (containerId == null || !containers.containsKey(containerId)) throw new ApiError(400, "订阅码无效，请检查后重试");
        Container c = containers.get(containerId);
        // Using a code twice subscribes again and changes nothing else.
        c.subscribed = true;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coverImg", c.coverImg);
        m.put("mainColor", c.mainColor);
        m.put("title", c.title);
        return m;
    }

    private MailBox createMailBox(JsonObject b) {
        // The prefix is lower-cased first, then must be 1 to 32 characters that start with a
        // letter or digit: "Reader.01" becomes "reader.01" and passes.
        String prefix = need(str(b, "prefix"), "prefix").trim().toLowerCase(Locale.ROOT);
        if (!prefix.matches("[a-z0-9][a-z0-9._-]{0,31}")) throw new ApiError(400, "邮箱前缀只能包含字母、数字、点、下划线和横线");
        // Prefixes are unique across all mailboxes.
        if (mailBoxes.values().stream().anyMatch(mb -> mb.prefix.equals(prefix))) throw new ApiError(400, "该邮箱地址已被占用，请换一个");
        String containerId = str(b, "containerId");
        MailBox mb = new MailBox();
        // With a containerId, the target must be an own collection. Otherwise, when
        // createMailBoxContainer is true, the existing MAIL_BOX collection is reused or a new one
        // is made. Otherwise the mailbox has no target.
        if (containerId != null) {
            mb.containerId = ownContainer(containerId).id;
        } else if (bool(b, "createMailBoxContainer")) {
            mb.containerId = containers.values().stream().filter(c -> c.type.equals("MAIL_BOX")).findFirst()
                    .orElseGet(() -> newContainer("订阅邮箱", "MAIL_BOX", true)).id;
        }
        mb.id = id("addr");
        mb.prefix = prefix;
        mailBoxes.put(mb.id, mb);
        return mb;
    }

    private Map<String, Object> mailBoxJson(MailBox mb) {
        Container c = mb.containerId == null ? null : containers.get(mb.containerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("address", mb.prefix + "@" + MAIL_DOMAIN);
        m.put("addressId", mb.id);
        // Empty strings, not nulls, when the mailbox has no collection.
        m.put("containerId", c == null ? "" : c.id);
        m.put("containerTitle", c == null ? "" : c.title);
        m.put("sourceCount", (int) senders.stream().filter(s -> s.addressId.equals(mb.id)).count());
        return m;
    }

    private Map<String, Object> subscribeSource(String addressIdList) {
        // Ids may be separated by commas, semicolons or whitespace. Each must exist, or the
        // request gets 404.
        List<String> ids = filter(Arrays.asList(addressIdList.split("[,;\\s]+")), s -> !s.isEmpty());
        ids.forEach(this::mailBox);
        List<Sender> list = filter(senders, s -> ids.contains(s.addressId));
        Function<Sender, Object> json = s -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatarColor", s.avatarColor);
            m.put("avatarUrl", null);
            m.put("emailCount", s.emailCount);
            m.put("fromAddress", s.fromAddress);
            m.put("fromUserName", s.fromUserName);
            return m;
        };
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("activeList", map(filter(list, s -> s.active), json));
        m.put("refuseList", map(filter(list, s -> !s.active), json));
        return m;
    }

    // =====================================================================================================
    // Integrations, upload token
    // =====================================================================================================

    private Map<String, Object> integrationJson() {
        long now = System.currentTimeMillis();
        // Listing completes any sync whose two seconds are over, so status moves from 2 to 1 only
        // when this list is read.
        integrations.values().stream().filter(in -> in.status == 2 && now >= in.syncDoneAt).forEach(in -> in.status = 1);
        Function<Integration, Object> json = in -> {
            Map<String, Object> m = new LinkedHashMap<>();
            // Description by state: bound with status 2 reads syncing, status 3 failed, any other
            // status synced; an unbound platform gets an invitation to sync.
            m.put("desc", in.bound ? (in.status == 2 ? "正在同步…" : in.status == 3 ? "同步失败" : "已同步") : "把笔记同步到 " + in.title);
            m.put("icon", staticUrl("icon/" + in.platform.toLowerCase(Locale.ROOT) + ".png"));
            m.put("platform", in.platform);
            // Unbound platforms send null for retry and status.
            m.put("retry", in.bound ? in.retry : null);
            m.put("status", in.bound ? in.status : null);
            m.put("title", in.title);
            return m;
        };
        List<Integration> all = new ArrayList<>(integrations.values());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("desc", "绑定后，新保存的内容会自动同步");
        // The overall status is 2 while any sync runs and 1 otherwise.
        m.put("status", all.stream().anyMatch(in -> in.status == 2) ? 2 : 1);
        m.put("title", "同步与集成");
        m.put("bind", map(filter(all, in -> in.bound), json));
        m.put("unbound", map(filter(all, in -> !in.bound), json));
        return m;
    }

    /** A sync runs for two seconds (status 2), then reports success (status 1). */
    private boolean startSync(Integration in) {
        in.status = 2;
        in.retry = false;
        in.syncDoneAt = System.currentTimeMillis() + 2000;
        return true;
    }

    private Integration integration(String platform) {
        // The name is trimmed and upper-cased before lookup; null becomes "" and fails with 400.
        Integration in = integrations.get(platform == null ? "" : platform.trim().toUpperCase(Locale.ROOT));
        if (in == null) throw new ApiError(400, "不支持的平台: " + platform);
        return in;
    }

    private Integration boundIntegration(String platform) {
        Integration in = integration(platform);
        if (!in.bound) throw new ApiError(400, "请先绑定 " + in.title);
        return in;
    }

    /** The credentials are fake; {@code path} is where to PUT the bytes on this server, {@code uri} serves them. */
    private Map<String, Object> uploadToken(String format, String invoker) {
        // The format keeps only lower-case letters and digits: "JPG" gives jpg, "image/png" gives
        // imagepng. A missing format gives jpeg.
        String ext = format == null || format.isBlank() ? "jpeg" : format.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        // invoker becomes the folder under files/ with every character except letters, digits, _
        // and - removed; missing means image.
        String scene = invoker == null || invoker.isBlank() ? "image" : invoker.replaceAll("[^A-Za-z0-9_-]", "");
        // Example: files/image/<random UUID>.jpeg, which a PUT to this server then stores.
        String path = "files/" + scene + "/" + UUID.randomUUID() + "." + ext;
        // Seconds since the epoch; the token is valid for 1800 seconds.
        long start = System.currentTimeMillis() / 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expireTime", start + 1800);
        // The id, key and token are random strings, and the file store does not check them on
        // upload.
        m.put("id", "AKID" + randomToken().substring(0, 16));
        m.put("key", randomToken());
        m.put("path", path);
        m.put("startTime", start);
        m.put("token", randomToken());
        m.put("uri", baseUrl() + path);
        return m;
    }

    // =====================================================================================================
    // Non-API paths: version file, uploads, static images, www pages, help, Notion authorisation
    // =====================================================================================================

    private synchronized Raw web(Req r) {
        // web() holds the same lock as api(), so uploads and the reader page see state that no
        // route is changing at that moment.
        String p = r.path;
        // The version file reuses the API envelope but needs no session.
        if (p.equals("/release/android/version_info.json")) return json(envelope(0, true, "ok", versionInfo()));
        if (p.startsWith("/files/")) return fileStore(r);
        if (p.startsWith("/static/")) {
            // .apk paths get a short placeholder body with the package content type; every other
            // static path gets the fixed PNG.
            return p.endsWith(".apk") ? new Raw(200, "application/vnd.android.package-archive", "stand-in apk".getBytes(StandardCharsets.UTF_8))
                    : new Raw(200, "image/png", PNG);
        }
        if (p.equals("/user-agreement")) {
            return html(200, "用户协议", "<h1>用户协议</h1><p>本页面是测试用替身服务提供的用户协议示例。使用本应用即表示你同意按约定使用服务。</p>");
        }
        if (p.equals("/privacy-agreement")) {
            return html(200, "隐私政策", "<h1>隐私政策</h1><p>本页面是测试用替身服务提供的隐私政策示例。我们只保存你主动保存的内容。</p>");
        }
        if (p.startsWith("/mobile-reader")) return readerPage(r);
        // Three font paths, all served from the one font file.
        if (Set.of("/client/font/song.ttf", "/client/font/kai.ttf", "/client/font/hei.otf").contains(p)) return font(p);
        if (p.equals("/") || p.equals("/help")) {
            return html(200, "帮助中心", "<h1>帮助中心</h1><h2>合集</h2><p>合集用来整理内容：在列表中长按可以置顶、编辑或删除。</p>"
                    + "<h2>订阅</h2><p>输入订阅码或创建订阅邮箱，新的文章会出现在对应合集中。</p>");
        }
        if (p.equals(NOTION_AUTH_PATH)) {
            // result=deny sends the app to the failed link, and any other value to finished.
            String target = "exampleapp://integration/notion/" + ("deny".equals(r.q("result")) ? "failed" : "finished");
            // A 302 with Location; the HTML body repeats the link for clients that do not follow
            // redirects.
            Raw out = html(302, "正在返回应用", "<p><a href=\"" + target + "\">返回应用</a></p>");
            out.headers.put("Location", target);
            return out;
        }
        // An unknown path answers 404 with the escaped path shown.
        return html(404, "页面不存在", "<h1>页面不存在</h1><p>" + esc(p) + "</p>");
    }

    /** The reader's font files: each one the app asks for is served one real font (fonts/song.ttf). */
    private static Raw font(String name) {
        // A relative resource name, looked up under the class's package,
        // stubserver/fonts/song.ttf.
        try (java.io.InputStream in = ApiServer.class.getResourceAsStream("fonts/song.ttf")) {
            return new Raw(200, name.endsWith(".otf") ? "font/otf" : "font/ttf", in.readAllBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> versionInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("desc", "修复了一些问题，提升了稳定性。");
        m.put("title", "发现新版本 " + versionName);
        m.put("download_url", staticUrl("app-release.apk"));
        m.put("version_code", versionCode);
        m.put("version_name", versionName);
        m.put("forceUpdate", false);
        m.put("apk_size", 12L);
        return m;
    }

    private Raw fileStore(Req r) {
        // The key is the path without its leading slash, the same form uploadedFile looks up.
        String key = r.path.substring(1);
        // PUT or POST stores or replaces the bytes; any other method reads them.
        if (r.method.equals("PUT") || r.method.equals("POST")) {
            StoredFile f = new StoredFile();
            f.bytes = r.body;
            // The content type follows the extension: .png, .jpg or .jpeg, and
            // application/octet-stream for anything else.
            f.contentType = key.endsWith(".png") ? "image/png" : key.matches(".*\\.(jpe?g)$") ? "image/jpeg" : "application/octet-stream";
            files.put(key, f);
            Raw out = json(Map.of("path", key, "size", r.body.length));
            // The ETag is the hex of the bytes' hash, in quotes; COSXMLUploadTask reads this
            // header into its result's eTag.
            out.headers.put("ETag", "\"" + Integer.toHexString(Arrays.hashCode(r.body)) + "\"");
            return out;
        }
        StoredFile f = files.get(key);
        // GET of an unknown key answers an HTML 404.
        return f == null ? html(404, "文件不存在", "<p>文件不存在</p>") : new Raw(200, f.contentType, f.bytes);
    }

    /** /mobile-reader/{id} or /mobile-reader/...?id={id}: the item, its notes, and the JS bridge of api.md §6.1. */
    private Raw readerPage(Req r) {
        String[] parts = r.path.split("/");
        // The id query wins over the last path segment: /mobile-reader/doc_1001 and
        // /mobile-reader/x?id=doc_1001 show the same item.
        String id = r.q("id") != null ? r.q("id") : parts[parts.length - 1];
        Item it = items.get(id);
        // Unknown and trashed items get a 404 page.
        if (it == null || it.deleted) return html(404, "内容不存在", "<h1>内容不存在</h1>");
        StringBuilder b = new StringBuilder("<article id=\"doc\" data-id=\"").append(esc(it.id)).append("\"><h1>").append(esc(it.title))
                .append("</h1><p class=\"meta\">").append(esc(it.author == null ? "" : it.author)).append(" · ").append(date(it.createTime));
        if (it.link != null) b.append(" · <a href=\"").append(esc(it.link)).append("\">原文</a>");
        b.append("</p>");
        if (it.quoteString != null) b.append("<blockquote>").append(esc(it.quoteString)).append("</blockquote>");
        // Rich-text items render their blocks, and other items their content lines.
        if (it.input != null) {
            for (JsonElement block : it.input) b.append(blockHtml(block));
        } else {
            for (String line : it.content.split("\n")) if (!line.isBlank()) b.append("<p>").append(esc(line)).append("</p>");
        }
        List<Item> recs = records(it.id);
        if (!recs.isEmpty()) {
            b.append("<section><h2>划线与想法</h2>");
            for (Item rec : recs) {
                if (rec.quoteString != null) b.append("<blockquote>").append(esc(rec.quoteString)).append("</blockquote>");
                // A highlight shows only its quote; a thought shows its quote and its text.
                if (!isHighlight(rec)) b.append("<p>").append(esc(String.join("\n", lines(rec)))).append("</p>");
            }
            b.append("</section>");
        }
        // The note button stays hidden until the script sees a non-blank selection.
        b.append("</article><button id=\"take-note\" style=\"display:none;position:fixed;bottom:16px;right:16px\">写想法</button>")
                .append("<script>").append(READER_JS).append("</script>");
        return html(200, it.title, b.toString());
    }

    private String blockHtml(JsonElement e) {
        if (!e.isJsonObject()) return "";
        JsonObject o = e.getAsJsonObject();
        // A block without a type counts as a paragraph. An image block renders its url, and other
        // blocks render their children.
        String type = str(o, "type") == null ? "paragraph" : str(o, "type");
        if (type.equals("image")) return "<p><img style=\"max-width:100%\" src=\"" + esc(String.valueOf(str(o, "url"))) + "\"></p>";
        List<String> parts = new ArrayList<>();
        if (o.has("children") && o.get("children").isJsonArray()) {
            for (JsonElement c : o.getAsJsonArray("children")) {
                if (!c.isJsonObject()) continue;
                JsonObject child = c.getAsJsonObject();
                String text = esc(childText(child));
                // Tag chips become spans with the tag class, bold children become <b>, and all
                // text is escaped.
                parts.add("tag".equals(str(child, "type")) ? "<span class=\"tag\">" + text + "</span>"
                        : bool(child, "bold") ? "<b>" + text + "</b>" : text);
            }
        }
        // An unordered-list block puts each child in its own <li>.
        return type.equals("unordered-list") ? "<ul><li>" + String.join("</li><li>", parts) + "</li></ul>" : "<p>" + String.join("", parts) + "</p>";
    }

    /**
     * Uses window.newledge when it exists, or else a stub whose calls do nothing. It applies the
     * style from reader.getStyle and any update passed to window.jsbridge.callbackHandler. It
     * shows the button while text is selected; a press sends reader.takeNote, and when the
     * callback reports finished the note and quote are posted to /api/note/detail/annotation with
     * the session cookie and the page reloads.
     */
    private static final String READER_JS = String.join("\n",
            "(function(){",
            "var docId=document.getElementById('doc').getAttribute('data-id'),seq=0;",
            "var nl=window.newledge||(window.newledge={postMessage:function(){return ''},postMessageSync:function(){return 'null'},postLog:function(){}});",
            "try{nl.callbacks=nl.callbacks||{};}catch(e){}",
            "function apply(s){if(!s)return;var st=document.body.style;if(s.fontSize)st.fontSize=s.fontSize+'px';",
            " if(s.margin!=null)st.padding='0 '+s.margin+'px';if(s.lineHeight||s.lineSpace)st.lineHeight=s.lineHeight||s.lineSpace;",
            " if(s.background||s.bgColor)st.background=s.background||s.bgColor;if(s.fontFamily)st.fontFamily=s.fontFamily;}",
            "window.jsbridge={callbackHandler:function(m){if(typeof m==='string')m=JSON.parse(m);if(m&&m.name==='reader.updateStyle')apply(m.data);}};",
            "function sync(name){try{return JSON.parse(nl.postMessageSync(JSON.stringify({id:'s'+(++seq),name:name,data:{}})));}catch(e){return null;}}",
            "var style=sync('reader.getStyle');if(style)apply(style.data);",
            "var btn=document.getElementById('take-note');",
            "document.addEventListener('click',function(e){if(e.target!==btn&&e.target.tagName!=='A')sync('reader.switchActionBar');});",
            "document.addEventListener('selectionchange',function(){btn.style.display=String(window.getSelection()).trim()?'block':'none';});",
            "btn.addEventListener('click',function(){var quote=String(window.getSelection()).trim();if(!quote)return;var id='n'+(++seq);",
            " nl.callbacks[id]=function(res){if(typeof res==='string')res=JSON.parse(res);if(!res||!res.data||!res.data.finished)return;",
            "  fetch('/api/note/detail/annotation',{method:'POST',credentials:'include',headers:{'Content-Type':'application/json'},",
            "   body:JSON.stringify({id:docId,input:res.data.data,quoteString:quote})}).then(function(){location.reload();});};",
            " nl.postMessage(JSON.stringify({id:id,name:'reader.takeNote',data:{quoteString:quote}}));});",
            "})();");

    // =====================================================================================================
    // JSON views of items, records and tags
    // =====================================================================================================

    /** ContentBean ∪ ReadDocItem: one shape serves every list of items (api.md §2.3). */
    private Map<String, Object> itemJson(Item it) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", it.id);
        m.put("superType", it.superType);
        m.put("noteType", it.noteType);
        // itemType is always "NOTE", and status below is always "NORMAL".
        m.put("itemType", "NOTE");
        m.put("title", it.title);
        m.put("description", it.description);
        m.put("content", it.content);
        m.put("link", it.link);
        m.put("coverImg", it.coverImg);
        m.put("itemTypeIcon", staticUrl("icon/" + it.noteType.toLowerCase(Locale.ROOT) + ".png"));
        m.put("createTime", it.createTime);
        m.put("progress", it.progress);
        m.put("archived", it.archived);
        m.put("autoReParse", false);
        // location() reports the trash or the archive ahead of the stored location.
        m.put("location", location(it));
        m.put("status", "NORMAL");
        m.put("cardContent", cardContent(it));
        m.put("copyContent", lines(it));
        JsonArray quote = new JsonArray();
        if (it.quoteString != null) quote.add(child(it.quoteString));
        // quote is an array with one text child, or null when there is no quote.
        m.put("quote", it.quoteString == null ? null : quote);
        m.put("quoteString", it.quoteString);
        m.put("tagList", map(tagsOf(it), this::tagItemJson));
        m.put("originTagList", map(tagsOf(it), this::tagMiniJson));
        // subNoteSize counts live highlights and thoughts.
        m.put("subNoteSize", records(it.id).size());
        m.put("voiceLength", 0L);
        return m;
    }

    /** SimpleTextNoteDetailBean of a highlight or thought. */
    private Map<String, Object> recordJson(Item rec) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cardContent", cardContent(rec));
        m.put("copyContent", lines(rec));
        m.put("id", rec.id);
        m.put("noteType", rec.noteType);
        m.put("originTagList", map(tagsOf(rec), this::tagMiniJson));
        m.put("position", rec.position);
        // The quote is wrapped as one paragraph block, or null.
        m.put("quote", rec.quoteString == null ? null : arr(paragraph(rec.quoteString)));
        // quoteNote is true for a thought that quotes something and never true for a highlight.
        m.put("quoteNote", rec.quoteString != null && !isHighlight(rec));
        m.put("quoteString", rec.quoteString);
        m.put("showPositionBtn", rec.position != null);
        m.put("superType", rec.superType);
        m.put("createTime", rec.createTime);
        m.put("tagList", map(tagsOf(rec), this::tagMiniJson));
        return m;
    }

    private Map<String, Object> tagItemJson(Tag t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("name", t.name);
        m.put("pin", t.pin);
        m.put("sort", t.sort);
        return m;
    }

    private Map<String, Object> tagMiniJson(Tag t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("name", t.name);
        return m;
    }

    /** TagBean (a superset of TagItemBean) with nested children. */
    private Map<String, Object> tagBeanJson(Tag t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("name", t.name);
        m.put("content", t.name);
        m.put("createTime", t.createTime);
        m.put("updateTime", t.updateTime);
        m.put("children", map(childTags(t.id), this::tagBeanJson));
        // Counts live items only.
        m.put("noteCount", noteCount(t));
        m.put("sort", t.sort);
        m.put("pin", t.pin);
        int depth = 0; // the app takes tags of one index (and group) as neighbours when one is dragged
        // Counts parent links up to a top-level tag: a child of a top-level tag gets 1.
        for (Tag p = t; p.parentId != null; p = tag(p.parentId)) depth++;
        m.put("index", depth);
        m.put("pinTime", t.pinTime);
        m.put("parentId", t.parentId);
        return m;
    }

    // =====================================================================================================
    // Small helpers
    // =====================================================================================================

    private Item newItem(String superType, String noteType, String location) {
        Item it = new Item();
        // Id prefix by type: hl for highlights, note for TEXT, doc for everything else.
        it.id = id(noteType.equals("HIGHLIGHT") ? "hl" : noteType.equals("TEXT") ? "note" : "doc");
        it.superType = superType;
        it.noteType = noteType;
        it.location = location;
        it.createTime = System.currentTimeMillis();
        // Stored at once, so field changes the caller makes afterwards are already in the map.
        items.put(it.id, it);
        return it;
    }

    private Item item(String id) {
        Item it = id == null ? null : items.get(id);
        // Null, unknown and purged ids give 404; trashed items are still found.
        if (it == null) throw new ApiError(404, "内容不存在或已被彻底删除");
        return it;
    }

    private Tag tag(String id) {
        Tag t = id == null ? null : tags.get(id);
        if (t == null) throw new ApiError(404, "标签不存在");
        return t;
    }

    private Container container(String id) {
        Container c = id == null ? null : containers.get(id);
        if (c == null) throw new ApiError(404, "合集不存在");
        return c;
    }

    private Container visibleContainer(String id) {
        Container c = container(id);
        // Unsubscribed publisher collections are reported as not existing.
        if (!c.own && !c.subscribed) throw new ApiError(404, "合集不存在");
        return c;
    }

    private Container ownContainer(String id) {
        Container c = container(id);
        // A visible publisher collection exists, but it cannot be changed, hence 403 rather than
        // 404.
        if (!c.own) throw new ApiError(403, "只能操作自己创建的合集");
        return c;
    }

    private MailBox mailBox(String id) {
        MailBox mb = mailBoxes.get(id);
        if (mb == null) throw new ApiError(404, "订阅邮箱不存在");
        return mb;
    }

    /** The user's items: not held by a publisher's collection. */
    private boolean mine(Item it) {
        // An item with no collection, or whose collection is missing or is the user's own, counts
        // as the user's.
        Container c = it.containerId == null ? null : containers.get(it.containerId);
        return c == null || c.own;
    }

    /** Non-deleted items matching {@code p} that the user can see (own, or in a subscribed collection), newest first. */
    private List<Item> list(Predicate<Item> p) {
        // Items in a publisher collection appear only once it is subscribed. The get cannot return
        // null here, because mine() is true whenever the collection is missing.
        return items.values().stream()
                .filter(it -> !it.deleted && (mine(it) || containers.get(it.containerId).subscribed) && p.test(it))
                .sorted(Comparator.comparingLong((Item it) -> it.createTime).reversed()).collect(Collectors.toList());
    }

    private List<Item> tempStorage() {
        // Temporary storage: live, unarchived documents whose location is still STORAGE_BOX.
        return list(it -> isDoc(it) && it.location.equals("STORAGE_BOX") && !it.archived);
    }

    /** Highlights and thoughts of an item, oldest first. */
    private List<Item> records(String parentId) {
        // Only direct children, oldest first, trashed ones left out.
        return items.values().stream().filter(it -> !it.deleted && parentId.equals(it.parentId))
                .sorted(Comparator.comparingLong(it -> it.createTime)).collect(Collectors.toList());
    }

    private List<Tag> tagsOf(Item it) {
        // Ids with no matching tag are skipped.
        return it.tagIds.stream().map(tags::get).filter(Objects::nonNull).collect(Collectors.toList());
    }

    private boolean isDoc(Item it) {
        return it.superType.equals("SUPER_LINK");
    }

    private boolean isHighlight(Item it) {
        return it.noteType.equals("HIGHLIGHT");
    }

    private static String location(Item it) {
        // The trash outranks the archive: an archived item in the trash reports WASTE_BASKET.
        return it.deleted ? "WASTE_BASKET" : it.archived ? "ARCHIVE" : it.location;
    }

    private static JsonArray cardContent(Item it) {
        if (it.input != null) return it.input.deepCopy();
        // Items without input: a highlight shows its quote as one paragraph, and a document shows
        // an empty array.
        return it.noteType.equals("HIGHLIGHT") ? arr(paragraph(it.quoteString)) : new JsonArray();
    }

    /** copyContent: one string per block / line. */
    private static List<String> lines(Item it) {
        if (it.input != null) return blockLines(it.input);
        if (it.noteType.equals("HIGHLIGHT")) return List.of(it.quoteString);
        // A document without input copies as its title plus, when it has one, its link.
        List<String> out = new ArrayList<>(List.of(it.title));
        if (it.link != null) out.add(it.link);
        return out;
    }

    private static List<String> blockLines(JsonArray input) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : input) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            // Image blocks become a placeholder line; other blocks become their joined text.
            out.add("image".equals(str(o, "type")) ? "[图片]" : childText(o));
        }
        return out;
    }

    private static String childText(JsonObject o) {
        // The block's own text first, then its children's text in order, recursively.
        StringBuilder b = new StringBuilder(str(o, "text") == null ? "" : str(o, "text"));
        if (o.has("children") && o.get("children").isJsonArray()) {
            for (JsonElement c : o.getAsJsonArray("children")) if (c.isJsonObject()) b.append(childText(c.getAsJsonObject()));
        }
        return b.toString();
    }

    private String plain(Item it) {
        // Search, tag recommendation and word count all read this joined text; null quote and
        // author count as empty.
        return String.join("\n", it.title, it.description, it.content, it.quoteString == null ? "" : it.quoteString,
                it.author == null ? "" : it.author, String.join("\n", lines(it)));
    }

    private static String firstLine(String text) {
        String line = Arrays.stream(text.split("\n")).filter(s -> !s.isBlank()).findFirst().orElse("").trim();
        // The first non-blank line, trimmed and cut to 50 UTF-16 units.
        return line.length() > 50 ? line.substring(0, 50) : line;
    }

    private static JsonObject paragraph(String text) {
        JsonObject p = new JsonObject();
        p.addProperty("type", "paragraph");
        p.add("children", arr(child(text)));
        return p;
    }

    private static JsonObject child(String text) {
        JsonObject c = new JsonObject();
        c.addProperty("text", text);
        c.addProperty("bold", false);
        return c;
    }

    private static JsonArray arr(JsonElement... elements) {
        JsonArray a = new JsonArray();
        for (JsonElement e : elements) a.add(e);
        return a;
    }

    private static JsonArray blocks(JsonObject b) {
        if (!b.has("input") || !b.get("input").isJsonArray()) throw new ApiError(400, "缺少参数: input");
        return b.getAsJsonArray("input");
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        // Only primitives count: objects and arrays read as null, and numbers come back as
        // strings.
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        // true when the value is the boolean true or the string "true"; anything else, a missing
        // key included, is false.
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    private static Double dbl(JsonObject o, String k) {
        try {
            // A value that is not a number gives 400, while a missing one gives null.
            return str(o, k) == null ? null : Double.valueOf(str(o, k));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数格式不正确: " + k);
        }
    }

    private static List<String> ids(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) throw new ApiError(400, "缺少参数: " + k);
        List<String> out = new ArrayList<>();
        // Entries that are not primitives are skipped; numbers come back as strings.
        e.getAsJsonArray().forEach(x -> {
            if (x.isJsonPrimitive()) out.add(x.getAsString());
        });
        return out;
    }

    /** The single string field of a bean whose field name the spec does not know. */
    private static String firstString(JsonObject o) {
        // The first non-blank primitive value, in the body's field order.
        return o.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive()).map(e -> e.getValue().getAsString())
                .filter(s -> !s.isBlank()).findFirst().orElse(null);
    }

    private static <T> T need(T v, String name) {
        // Null, or a blank string, gives 400.
        if (v == null || v instanceof String && ((String) v).isBlank()) throw new ApiError(400, "缺少参数: " + name);
        return v;
    }

    private static Map<String, Object> page(List<?> all, Req r) {
        // The page index and size are echoed as requested, without clamping. Example: 65 items
        // with pageIndex=3 and pageSize=30 start at 60, return 5 and set hasMore false.
        int index = r.qi("pageIndex", 1), size = r.qi("pageSize", 30);
        List<?> list = slice(all, r);
        long from = (long) (Math.max(index, 1) - 1) * Math.max(size, 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("total", (long) all.size());
        // hasMore is true when items remain after this page.
        m.put("hasMore", from + list.size() < all.size());
        m.put("pageIndex", index);
        m.put("pageSize", size);
        return m;
    }

    /** 1-based page of {@code all}; a missing/invalid pageSize means 30. */
    private static <T> List<T> slice(List<T> all, Req r) {
        int size = Math.max(r.qi("pageSize", 30), 1);
        // long, so a large pageIndex times pageSize cannot overflow int. Pages below 1 count as 1.
        long from = (long) (Math.max(r.qi("pageIndex", 1), 1) - 1) * size;
        // A page past the end is empty, not an error.
        if (from >= all.size()) return new ArrayList<>();
        // A copy, so the page does not depend on the source list.
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static <T, R> List<R> map(java.util.Collection<T> in, Function<? super T, ? extends R> f) {
        return in.stream().map(f).collect(Collectors.toList());
    }

    private static <T> List<T> filter(List<T> in, Predicate<? super T> p) {
        return in.stream().filter(p).collect(Collectors.toList());
    }

    private String id(String prefix) {
        // One counter for every prefix, so ids stay unique across entity kinds.
        return prefix + "_" + (++nextId);
    }

    private String staticUrl(String path) {
        return baseUrl() + "static/" + path;
    }

    private static String color(String seed) {
        // floorMod keeps the index non-negative for negative hashes, and String.valueOf turns null
        // into "null".
        return PALETTE[Math.floorMod(String.valueOf(seed).hashCode(), PALETTE.length)];
    }

    private static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }

    private static String host(String link) {
        try {
            // The host of the link, or the link itself when it has no host or is not a valid URI.
            String h = java.net.URI.create(link).getHost();
            return h == null ? link : h;
        } catch (RuntimeException e) {
            return link;
        }
    }

    private static String titleFromLink(String link) {
        // Strips the scheme, the query or fragment, and trailing slashes, then cuts the rest to 50
        // characters.
        String rest = link.replaceFirst("(?i)^https?://", "").replaceFirst("[?#].*$", "").replaceFirst("/+$", "");
        return rest.length() > 50 ? rest.substring(0, 50) : rest;
    }

    private static String randomToken() {
        // 24 random bytes give exactly 32 URL-safe Base64 characters without padding.
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String esc(String s) {
        // & is replaced first, so the entities added afterwards are not escaped again. Single
        // quotes are left as they are.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
