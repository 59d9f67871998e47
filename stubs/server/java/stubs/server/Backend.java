/*
 * Test-facing handle on the backend stand-in (BackendServer): one in-process instance on a free
 * loopback port, with the JVM proxy properties pointed at it so the app's plain-http requests to
 * the hosts its code names arrive there. Test-only.
 */
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;

public final class Backend {
    private static BackendServer server;
    private static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
    private static final String[] oldProxy = new String[PROXY_KEYS.length];

    private Backend() {
    }

    /**
     * Starts the stand-in (fresh state) on a free port and routes http through it; https too (the
     * served SDKs' own https reports then end at the stand-in, which does not tunnel them, instead of
     * looking up outside hosts).
     */
    public static synchronized int start() throws IOException {
        stop();
        server = new BackendServer();
        int port = server.start(0);
        for (int i = 0; i < PROXY_KEYS.length; i++) {
            oldProxy[i] = System.getProperty(PROXY_KEYS[i]);
            System.setProperty(PROXY_KEYS[i], i % 2 == 0 ? "127.0.0.1" : String.valueOf(port));
        }
        return port;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop();
        server = null;
        for (int i = 0; i < PROXY_KEYS.length; i++) {
            restore(PROXY_KEYS[i], oldProxy[i]);
        }
    }

    private static void restore(String key, String value) {
        if (value == null) System.clearProperty(key);
        else System.setProperty(key, value);
    }

    /** Forgets everything stored (users, families, albums, orders, files ...), keeping the port. */
    public static void reset() throws IOException {
        server.reset();
    }

    public static synchronized int port() {
        return server == null ? -1 : server.port();
    }

    public static BackendServer server() {
        return server;
    }

    /** The last SMS code made for a phone as the app sent it (null phone: the last code made). */
    public static String lastSmsCode(String phone) {
        return server.lastSmsCode(phone);
    }

    /** Marks a material order paid; only tests call this. */
    public static boolean markPaid(String orderId) {
        return server.markPaid(orderId);
    }

    /** A user who has signed up (own family as admin, one baby) with fresh tokens; the profile plus token fields. */
    public static JSONObject signedUpUser(String phone, String nickname, String babyName) {
        return server.signedUpUser(phone, nickname, babyName);
    }

    /** A work the user published to the first family (pictures uploaded; theme null: no moment); its album id. */
    public static long publishedAlbum(long userId, String content, int pictures, String theme) {
        return server.publishedAlbum(userId, content, pictures, theme);
    }

    /** A user as the register request leaves one (no family yet), with fresh tokens; the profile plus token fields. */
    public static JSONObject registeredUser(String phone) {
        return server.registeredUser(phone);
    }

    /** A comment the user wrote on the album; its id. */
    public static long commented(long albumId, long userId, String text) {
        return server.commented(albumId, userId, text);
    }

    /** A user who has joined the family in the role (1 dad ... 6 maternal grandma); the member. */
    public static JSONObject joinedMember(long familyId, String phone, String nickname, int role) {
        return server.joinedMember(familyId, phone, nickname, role);
    }

    /** Publishes an app release (the data file's appRelease is the one this build is); forcedUpdate 1 = must update. */
    public static void appRelease(String version, String description, String downloadUrl, int forcedUpdate) {
        server.appRelease(version, description, downloadUrl, forcedUpdate);
    }

    /** Uses up a family's album space, as many uploads would. */
    public static void fillAlbumSpace(long familyId) {
        server.fillAlbumSpace(familyId);
    }

    /** The publish request of a work whose pictures (object names, e.g. "pic/a.jpg") have not arrived yet; its album id. */
    public static long publishRequested(long userId, String content, String theme, List<String> names) {
        return server.publishRequested(userId, content, theme, names);
    }

    /** A place label (tag library place at lat/lng) in the middle of the album's first picture; its touchLabelId. */
    public static long placeLabel(long albumId, String name, String detail, double lat, double lng) {
        return server.placeLabel(albumId, name, detail, lat, lng);
    }

    /** A goods brand in the tag library, as another user's label leaves it. */
    public static void goodsBrand(String name) {
        synchronized (server) {
            server.createLabel(BackendServer.obj("firstLevelId", 4, "taglibName", name, "brandName", name));
        }
    }

    /** Makes every access token issued so far expired. */
    public static void expireAccessTokens() {
        server.expireAccessTokens();
    }

    /** Adds a system message for a user (shown in SystemMessageActivity). */
    public static long addSystemMessage(long userId, String title, String content) {
        return server.systemMessage(userId, title, content);
    }

    /** Adds a service reply to a user's feedback list. */
    public static void replyFeedback(long userId, String text) {
        server.replyOpinion(userId, text);
    }

    /** Bytes stored under a path by an OSS upload or uploadPicLimitOne (e.g. "/files/pic/1001.jpg"). */
    public static byte[] file(String path) {
        return server.file(path);
    }

    public static List<String> filePaths() {
        return server.filePaths();
    }

    /**
     * A copy of what the stand-in holds: users, families, members, babies, invites, remarks
     * (viewerMemberId:memberId -> remark), albums,
     * comments, likes, moments, labels, messages, opinions, orders, files (paths).
     */
    public static JSONObject stored() {
        return server.snapshot();
    }
}
