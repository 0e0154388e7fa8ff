/*
 * Stand-in for the remote servers the app talks to: its backend (registration, logo, background),
 * the SDK's config/licence and login servers, an Xtream-style provider, a OneStream-style token API,
 * an IP lookup, a network list and a TMDB-like API. JDK only. Start: java stubs/backend/Backend.java
 * <port> [<data dir>] (port 0 = any free one); binds 127.0.0.1, prints "backend listening on <port>".
 * Answers are computed from the request and content.json / accounts.json in the data dir; added
 * playlists, issued codes, registered users and tokens are kept in memory only.
 *
 * Parameters come from the query and from a form body (urlencoded or multipart); GET and POST are
 * alike. Answers are JSON unless said. <base> = "http://" + Host header; relative URLs in the data
 * are answered as <base> + path. Times are UTC; "date" = "yyyy-MM-dd HH:mm:ss".
 *
 * /tv-api/api.php?action=register  mac, user_agent -> {ok:true, mac, playlists:[{playlist_url, name,
 *     epg_url}]} (playlists [] for a MAC without any; no mac -> 400 {ok:false, message})
 * /tv-api/api.php?action=add_playlist  mac, playlist_url, name, epg_url -> the register answer; the
 *     new playlist comes first (the app takes the first). MACs compare case-insensitively.
 * /app/api/logo.php, /app/api/bg.php, /images/<kind>/<id>.png -> solid-colour image/png
 * /api/main.php (and /app/api/main.php)  app_code, firebase_app_name, application_id, is_debug ->
 *     {those four echoed, status:"Expired", is_expired:true, expiry_date:"yyyy-MM-dd" (yesterday),
 *     message, app_mode:"Universal", app_mode_universal:"<base>/api/"}: never a valid licence.
 * /api/login.php  login_type (PSLoginType name, or DNS) + DNS: username, password | CODELOGIN,
 *     QR_CODE, LOGIN_WITH_CODE: code | ACTIVATE_DEVICE: device_code (ip, app_name ignored) |
 *     QR_CODE_REGISTER: - (issues a code for the first account) | USER_ID_PIN: user_id, user_pin |
 *     USER_ID_PIN_REGISTER: user_id, user_pin (taken id -> 0) | MAC_KEY: mac_key (1 if it has a
 *     playlist) -> {result:1|0, login_type, message} + on 1 (not MAC_KEY): serverUrl (<base>),
 *     username, password, loginCode (the code used or issued, else ""), serverInfo:{livetv:{url,
 *     username, password}} (codeLoginData). Unknown type -> 400. Universal mode: apiPath "login.php".
 * /api/mac_key.php  mac_key -> the register answer.   /ip -> {ip: the caller's address}
 * /api/network.php -> {files:[{country, city, file (<base>/network/<name>.ovpn, text), username,
 *     password}]}
 * /player_api.php  username, password, action (bad credentials -> 401 {user_info:{auth:0, status,
 *     message}}; unknown action -> 400, unknown id -> 404 {error})
 *   (none) -> {user_info:{username, password, message, auth:1, status, exp_date, is_trial,
 *     active_cons, created_at, max_connections, allowed_output_formats}, server_info:{url, port,
 *     https_port, server_protocol, rtmp_port, timezone, timestamp_now, time_now}}
 *   get_live_categories, get_vod_categories, get_series_categories -> [{category_id, category_name,
 *     parent_id}]
 *   get_live_streams [category_id] -> [{num, name, stream_type:"live", stream_id, stream_icon,
 *     epg_channel_id, added, is_adult, category_id, custom_sid, tv_archive, direct_source,
 *     tv_archive_duration}]
 *   get_vod_streams [category_id] -> [{num, name, stream_type:"movie", stream_id, stream_icon, rating,
 *     rating_5based, added, is_adult, category_id, container_extension, custom_sid, direct_source,
 *     year, tmdb_id}]
 *   get_series [category_id] -> [{num, name, series_id, cover, plot, cast, director, genre,
 *     releaseDate, last_modified, rating, rating_5based, backdrop_path:[url], youtube_trailer,
 *     episode_run_time, category_id, year, tmdb_id}]
 *   get_vod_info vod_id -> {info:{tmdb_id, name, o_name, movie_image, cover_big, backdrop_path:[url],
 *     youtube_trailer, rating, plot, cast, director, genre, releasedate, duration_secs, duration
 *     "HH:mm:ss"}, movie_data:<its get_vod_streams entry>}
 *   get_series_info series_id -> {seasons:[{season_number, name, episode_count, air_date, cover}],
 *     info:<its get_series entry>, episodes:{"<season>":[{id, episode_num, title,
 *     container_extension, season, added, info:{duration_secs, duration, plot, movie_image, rating}}]}}
 *   get_simple_data_table stream_id -> {epg_listings:[{id, epg_id, title, lang, start, end (date),
 *     description, channel_id, stream_id, start_timestamp, stop_timestamp (s), now_playing 0|1,
 *     has_archive 0|1}]}: the last tv_archive_duration days up to the show on now, plain text; []
 *     when tv_archive is 0.
 * /get.php  username, password, type (m3u_plus), output (ts|m3u8); /playlist/<user>/<pass>.m3u (the
 *     same without credentials in the query) -> #EXTM3U, #EXTINF:-1 tvg-id tvg-name tvg-logo
 *     group-title,<name> + URL: <base>/live/<u>/<p>/<stream_id>.<output>, <base>/movie/<u>/<p>/
 *     <stream_id>.<ext>, episodes "<series> S01E02" <base>/series/<u>/<p>/<episode id>.mp4
 * /xmltv.php  username, password -> XMLTV: <channel id=epg_channel_id> display-name, icon;
 *     <programme start stop ("yyyyMMddHHmmss +0000") channel> title, desc; now -6 h to now +18 h.
 * /onestream/api/login  username, password -> {status:1, token} (401 {status:0, message})
 * /onestream/api/<kind>/categories|streams|info  token [category_id] [id]  (kind: live, movie,
 *     series, catchup; bad token -> 401) -> as get_*_categories, get_*_streams / get_series, and
 *     get_vod_info / get_series_info / get_simple_data_table (live, catchup)
 * /3/movie/<tmdb_id>, /3/tv/<tmdb_id>  api_key (missing -> 401 {status_code:7,
 *     status_message}; unknown -> 404) -> {id, title|name, original_title|original_name, overview,
 *     poster_path, backdrop_path (absolute URLs), release_date|first_air_date, vote_average,
 *     runtime (min) | episode_run_time:[min], genres:[{id, name}]}
 * Anything else -> 404 {error}.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import javax.imageio.ImageIO;

public class Backend {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC);
    static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    static Map<String, Object> content;
    static Map<String, Object> accounts;
    static final Map<String, List<Map<String, Object>>> playlists = new ConcurrentHashMap<>();
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Path dir = Path.of(args.length > 1 ? args[1] : "stubs/backend");
        content = map(new JsonReader(Files.readString(dir.resolve("content.json"))).value());
        accounts = map(new JsonReader(Files.readString(dir.resolve("accounts.json"))).value());
        map(accounts.get("playlists")).forEach((mac, list) -> {
            List<Map<String, Object>> entries = new CopyOnWriteArrayList<>();
            for (Object entry : (List<?>) list) entries.add(map(entry));
            playlists.put(mac.toUpperCase(), entries);
        });
        map(accounts.get("codes")).forEach((code, user) -> codes.put(code, (String) user));
        map(accounts.get("users")).forEach((id, user) -> users.put(id, map(user)));

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("backend listening on " + server.getAddress().getPort());
    }

    static void handle(HttpExchange exchange) {
        try {
            Request r = new Request(exchange);
            String path = r.path;
            if (path.equals("/tv-api/api.php")) backendApi(r);
            else if (path.equals("/app/api/logo.php")) r.send(200, "image/png", png(200, 100, 0x1E88E5));
            else if (path.equals("/app/api/bg.php")) r.send(200, "image/png", png(320, 180, 0x263238));
            else if (path.startsWith("/images/") && path.endsWith(".png")) r.send(200, "image/png", png(96, 96, path.hashCode() & 0x7F7F7F | 0x404040));
            else if (path.equals("/api/main.php") || path.equals("/app/api/main.php")) config(r);
            else if (path.equals("/api/login.php")) login(r);
            else if (path.equals("/api/mac_key.php")) r.json(200, registerAnswer(r, r.p("mac_key")));
            else if (path.equals("/ip")) r.json(200, obj("ip", r.exchange.getRemoteAddress().getAddress().getHostAddress()));
            else if (path.equals("/api/network.php")) networks(r);
            else if (path.startsWith("/network/")) networkFile(r);
            else if (path.equals("/player_api.php")) playerApi(r);
            else if (path.equals("/get.php")) m3u(r, r.p("username"), r.p("password"));
            else if (path.startsWith("/playlist/") && path.endsWith(".m3u")) {
                String[] parts = path.substring(10, path.length() - 4).split("/");
                m3u(r, parts[0], parts.length > 1 ? parts[1] : "");
            } else if (path.equals("/xmltv.php")) xmltv(r);
            else if (path.startsWith("/onestream/api/")) oneStream(r, path.substring(15));
            else if (path.startsWith("/3/")) tmdb(r, path.substring(3));
            else r.json(404, obj("error", "not found: " + path));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    // ---- app backend ----

    static void backendApi(Request r) throws IOException {
        String mac = r.p("mac");
        switch (r.p("action")) {
            case "register":
                if (mac.isEmpty()) r.json(400, obj("ok", false, "message", "mac is required"));
                else r.json(200, registerAnswer(r, mac));
                break;
            case "add_playlist":
                if (mac.isEmpty() || r.p("playlist_url").isEmpty()) {
                    r.json(400, obj("ok", false, "message", "mac and playlist_url are required"));
                    break;
                }
                playlists.computeIfAbsent(mac.toUpperCase(), k -> new CopyOnWriteArrayList<>())
                        .add(0, obj("playlist_url", r.p("playlist_url"), "name", r.p("name"), "epg_url", r.p("epg_url")));
                r.json(200, registerAnswer(r, mac));
                break;
            default:
                r.json(400, obj("ok", false, "message", "unknown action"));
        }
    }

    static Map<String, Object> registerAnswer(Request r, String mac) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : playlists.getOrDefault(mac.toUpperCase(), List.of())) {
            list.add(obj("playlist_url", r.abs(str(p, "playlist_url")), "name", str(p, "name"), "epg_url", r.abs(str(p, "epg_url"))));
        }
        return obj("ok", true, "mac", mac, "playlists", list);
    }

    static void config(Request r) throws IOException {
        r.json(200, obj("app_code", r.p("app_code"), "firebase_app_name", r.p("firebase_app_name"),
                "application_id", r.p("application_id"), "is_debug", r.p("is_debug"),
                "status", "Expired", "is_expired", true,
                "expiry_date", DAY.format(Instant.now().minusSeconds(86400)),
                "message", "The licence of this application has expired.",
                "app_mode", "Universal", "app_mode_universal", r.base + "/api/"));
    }

    static void login(Request r) throws IOException {
        String type = r.p("login_type");
        Map<String, Object> account = null;
        String code = "";
        switch (type) {
            case "DNS":
                account = account(r.p("username"), r.p("password"));
                break;
            case "CODELOGIN":
            case "QR_CODE":
            case "LOGIN_WITH_CODE":
            case "ACTIVATE_DEVICE":
                code = type.equals("ACTIVATE_DEVICE") ? r.p("device_code") : r.p("code");
                account = account(codes.get(code));
                break;
            case "QR_CODE_REGISTER":
                Random random = new Random();
                do code = String.valueOf(100000 + random.nextInt(900000)); while (codes.containsKey(code));
                account = firstAccount();
                codes.put(code, str(account, "username"));
                break;
            case "USER_ID_PIN":
                Map<String, Object> user = users.get(r.p("user_id"));
                if (user != null && str(user, "pin").equals(r.p("user_pin"))) account = account(str(user, "account"));
                break;
            case "USER_ID_PIN_REGISTER":
                if (!r.p("user_id").isEmpty() && !r.p("user_pin").isEmpty()
                        && users.putIfAbsent(r.p("user_id"), obj("pin", r.p("user_pin"), "account", str(firstAccount(), "username"))) == null) {
                    account = firstAccount();
                }
                break;
            case "MAC_KEY":
                boolean known = !playlists.getOrDefault(r.p("mac_key").toUpperCase(), List.of()).isEmpty();
                r.json(200, obj("result", known ? 1 : 0, "login_type", type, "message", known ? "ok" : "unknown mac key"));
                return;
            default:
                r.json(400, obj("result", 0, "login_type", type, "message", "unknown login_type"));
                return;
        }
        if (account == null) {
            r.json(200, obj("result", 0, "login_type", type, "message", "login refused"));
            return;
        }
        String username = str(account, "username");
        String password = str(account, "password");
        r.json(200, obj("result", 1, "login_type", type, "message", "ok", "serverUrl", r.base,
                "username", username, "password", password, "loginCode", code,
                "serverInfo", obj("livetv", obj("url", r.base, "username", username, "password", password))));
    }

    static void networks(Request r) throws IOException {
        List<Object> files = new ArrayList<>();
        for (Object o : (List<?>) accounts.get("networks")) {
            Map<String, Object> n = new LinkedHashMap<>(map(o));
            n.put("file", r.abs(str(n, "file")));
            files.add(n);
        }
        r.json(200, obj("files", files));
    }

    static void networkFile(Request r) throws IOException {
        for (Object o : (List<?>) accounts.get("networks")) {
            if (str(map(o), "file").equals(r.path)) {
                String host = r.base.substring(7).replaceFirst(":\\d+$", "");
                r.send(200, "text/plain", ("client\ndev tun\nproto udp\nremote " + host + " 1194\nauth-user-pass\n").getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        r.json(404, obj("error", "no such network file"));
    }

    // ---- Xtream-style provider ----

    static Map<String, Object> account(String username, String password) {
        Map<String, Object> a = account(username);
        return a != null && str(a, "password").equals(password) ? a : null;
    }

    static Map<String, Object> account(String username) {
        for (Object o : (List<?>) accounts.get("accounts")) {
            if (str(map(o), "username").equals(username)) return map(o);
        }
        return null;
    }

    static Map<String, Object> firstAccount() {
        return map(((List<?>) accounts.get("accounts")).get(0));
    }

    static Map<String, Object> refused() {
        return obj("user_info", obj("auth", 0, "status", "Disabled", "message", "Invalid username or password"));
    }

    static void playerApi(Request r) throws IOException {
        Map<String, Object> account = account(r.p("username"), r.p("password"));
        if (account == null) {
            r.json(401, refused());
            return;
        }
        long now = Instant.now().getEpochSecond();
        String action = r.p("action");
        switch (action) {
            case "":
                String hostPort = r.base.substring(7);
                int colon = hostPort.lastIndexOf(':');
                r.json(200, obj("user_info", obj("username", str(account, "username"), "password", str(account, "password"),
                                "message", "", "auth", 1, "status", str(account, "status"),
                                "exp_date", String.valueOf(now + ((Number) account.get("valid_days")).longValue() * 86400),
                                "is_trial", "0", "active_cons", "0", "created_at", String.valueOf(now - 30 * 86400),
                                "max_connections", str(account, "max_connections"), "allowed_output_formats", List.of("m3u8", "ts")),
                        "server_info", obj("url", colon < 0 ? hostPort : hostPort.substring(0, colon),
                                "port", colon < 0 ? "80" : hostPort.substring(colon + 1), "https_port", "", "server_protocol", "http",
                                "rtmp_port", "", "timezone", "UTC", "timestamp_now", now, "time_now", DATE.format(Instant.ofEpochSecond(now)))));
                break;
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                r.json(200, map(content.get("categories")).get(action.substring(4, action.length() - 11)));
                break;
            case "get_live_streams":
            case "get_vod_streams":
            case "get_series":
                String kind = action.equals("get_series") ? "series" : action.substring(4, action.length() - 8);
                r.json(200, streams(r, kind, r.p("category_id")));
                break;
            case "get_vod_info":
                info(r, "vod", r.p("vod_id"));
                break;
            case "get_series_info":
                info(r, "series", r.p("series_id"));
                break;
            case "get_simple_data_table":
                info(r, "live", r.p("stream_id"));
                break;
            default:
                r.json(400, obj("error", "unknown action: " + action));
        }
    }

    /** The stream list of one kind (live, vod, series), optionally of one category. */
    static List<Object> streams(Request r, String kind, String categoryId) {
        List<Object> list = new ArrayList<>();
        for (Object o : (List<?>) content.get(kind)) {
            Map<String, Object> item = map(o);
            if (!categoryId.isEmpty() && !categoryId.equals(str(item, "category_id"))) continue;
            list.add(entry(r, kind, item, list.size() + 1));
        }
        return list;
    }

    static Map<String, Object> entry(Request r, String kind, Map<String, Object> item, int num) {
        Map<String, Object> e = obj("num", num);
        e.putAll(item);
        e.remove("guide");
        e.remove("info");
        e.remove("seasons");
        if (kind.equals("live")) {
            e.put("stream_type", "live");
            e.put("stream_icon", r.base + "/images/live/" + item.get("stream_id") + ".png");
            e.putIfAbsent("tv_archive", 0);
            e.putIfAbsent("tv_archive_duration", 0);
        } else if (kind.equals("vod")) {
            e.put("stream_type", "movie");
            e.put("stream_icon", r.base + "/images/movie/" + item.get("stream_id") + ".png");
        } else {
            e.put("cover", r.base + "/images/series/" + item.get("series_id") + ".png");
            e.put("backdrop_path", List.of(r.base + "/images/backdrop/" + item.get("series_id") + ".png"));
            e.put("youtube_trailer", "");
        }
        if (item.containsKey("rating")) {
            e.put("rating_5based", Math.round(Double.parseDouble(str(item, "rating")) * 5) / 10.0);
        }
        if (!kind.equals("series")) {
            e.putIfAbsent("is_adult", "0");
            e.put("custom_sid", "");
            e.put("direct_source", "");
        }
        return e;
    }

    static Map<String, Object> find(String kind, String id) {
        for (Object o : (List<?>) content.get(kind)) {
            Map<String, Object> item = map(o);
            if (str(item, kind.equals("series") ? "series_id" : "stream_id").equals(id)) return item;
        }
        return null;
    }

    /** get_vod_info, get_series_info and get_simple_data_table (kind live) for one id. */
    static void info(Request r, String kind, String id) throws IOException {
        Map<String, Object> item = find(kind, id);
        if (item == null) {
            r.json(404, obj("error", "no " + kind + " with id " + id));
        } else if (kind.equals("vod")) {
            Map<String, Object> entry = entry(r, kind, item, 1);
            Map<String, Object> info = obj("tmdb_id", item.get("tmdb_id"), "name", item.get("name"), "o_name", item.get("name"),
                    "movie_image", entry.get("stream_icon"), "cover_big", entry.get("stream_icon"),
                    "backdrop_path", List.of(r.base + "/images/backdrop/" + id + ".png"), "youtube_trailer", "", "rating", item.get("rating"));
            info.putAll(map(item.get("info")));
            info.put("duration", duration(((Number) info.get("duration_secs")).longValue()));
            r.json(200, obj("info", info, "movie_data", entry));
        } else if (kind.equals("series")) {
            Map<String, Object> entry = entry(r, kind, item, 1);
            entry.remove("num");
            List<Object> seasons = new ArrayList<>();
            Map<String, Object> episodes = new LinkedHashMap<>();
            long runTime = Long.parseLong(str(item, "episode_run_time")) * 60;
            List<?> seasonList = (List<?>) item.get("seasons");
            for (int s = 1; s <= seasonList.size(); s++) {
                List<?> titles = (List<?>) seasonList.get(s - 1);
                seasons.add(obj("season_number", s, "name", "Season " + s, "episode_count", titles.size(),
                        "air_date", item.get("releaseDate"), "cover", entry.get("cover")));
                List<Object> list = new ArrayList<>();
                for (int e = 1; e <= titles.size(); e++) {
                    list.add(obj("id", episodeId(item, s, e), "episode_num", e, "title", titles.get(e - 1),
                            "container_extension", "mp4", "season", s, "added", item.get("last_modified"),
                            "info", obj("duration_secs", runTime, "duration", duration(runTime), "plot", item.get("plot"),
                                    "movie_image", entry.get("cover"), "rating", item.get("rating"))));
                }
                episodes.put(String.valueOf(s), list);
            }
            r.json(200, obj("seasons", seasons, "info", entry, "episodes", episodes));
        } else {
            List<Object> listings = new ArrayList<>();
            long archive = ((Number) item.getOrDefault("tv_archive", 0L)).longValue();
            if (archive == 1) {
                long now = Instant.now().getEpochSecond();
                long days = ((Number) item.getOrDefault("tv_archive_duration", 1L)).longValue();
                for (Object[] show : schedule(item, now - days * 86400, now + 1)) {
                    long start = (Long) show[0], stop = (Long) show[1];
                    listings.add(obj("id", str(item, "stream_id") + start, "epg_id", str(item, "stream_id"), "title", show[2],
                            "lang", "en", "start", DATE.format(Instant.ofEpochSecond(start)), "end", DATE.format(Instant.ofEpochSecond(stop)),
                            "description", show[3], "channel_id", item.get("epg_channel_id"), "stream_id", str(item, "stream_id"),
                            "start_timestamp", start, "stop_timestamp", stop,
                            "now_playing", start <= now && now < stop ? 1 : 0, "has_archive", stop <= now ? 1 : 0));
                }
            }
            r.json(200, obj("epg_listings", listings));
        }
    }

    static String episodeId(Map<String, Object> series, int season, int episode) {
        return String.format("%s%02d%02d", str(series, "series_id"), season, episode);
    }

    static String duration(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * The channel's guide shows as [start, stop (epoch seconds), title, description], overlapping
     * [from, to): its guide titles repeat back to back from the epoch on, so every call agrees.
     */
    static List<Object[]> schedule(Map<String, Object> channel, long from, long to) {
        List<?> titles = (List<?>) map(content.get("guide")).get(str(channel, "guide"));
        List<Object[]> shows = new ArrayList<>();
        if (titles == null) return shows;
        long cycle = 0;
        for (Object t : titles) cycle += ((Number) ((List<?>) t).get(2)).longValue() * 60;
        long start = Math.floorDiv(from, cycle) * cycle;
        for (int i = 0; start < to; i++) {
            List<?> t = (List<?>) titles.get(i % titles.size());
            long stop = start + ((Number) t.get(2)).longValue() * 60;
            if (stop > from) shows.add(new Object[]{start, stop, t.get(0), t.get(1)});
            start = stop;
        }
        return shows;
    }

    static void m3u(Request r, String username, String password) throws IOException {
        if (account(username, password) == null) {
            r.json(401, refused());
            return;
        }
        String output = r.p("output").isEmpty() ? "ts" : r.p("output");
        String auth = username + "/" + password + "/";
        StringBuilder b = new StringBuilder("#EXTM3U\n");
        for (Object o : streams(r, "live", "")) {
            Map<String, Object> e = map(o);
            extinf(b, str(e, "epg_channel_id"), str(e, "name"), str(e, "stream_icon"), group("live", e),
                    r.base + "/live/" + auth + e.get("stream_id") + "." + output);
        }
        for (Object o : streams(r, "vod", "")) {
            Map<String, Object> e = map(o);
            extinf(b, "", str(e, "name"), str(e, "stream_icon"), group("vod", e),
                    r.base + "/movie/" + auth + e.get("stream_id") + "." + e.get("container_extension"));
        }
        for (Object o : streams(r, "series", "")) {
            Map<String, Object> e = map(o);
            List<?> seasons = (List<?>) find("series", str(e, "series_id")).get("seasons");
            for (int s = 1; s <= seasons.size(); s++) {
                for (int ep = 1; ep <= ((List<?>) seasons.get(s - 1)).size(); ep++) {
                    extinf(b, "", String.format("%s S%02dE%02d", e.get("name"), s, ep), str(e, "cover"), group("series", e),
                            r.base + "/series/" + auth + episodeId(e, s, ep) + ".mp4");
                }
            }
        }
        r.send(200, "audio/x-mpegurl", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void extinf(StringBuilder b, String id, String name, String logo, String group, String url) {
        b.append("#EXTINF:-1 tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo)
                .append("\" group-title=\"").append(group).append("\",").append(name).append('\n').append(url).append('\n');
    }

    static String group(String kind, Map<String, Object> item) {
        for (Object c : (List<?>) map(content.get("categories")).get(kind)) {
            if (str(map(c), "category_id").equals(str(item, "category_id"))) return str(map(c), "category_name");
        }
        return "";
    }

    static void xmltv(Request r) throws IOException {
        if (account(r.p("username"), r.p("password")) == null) {
            r.json(401, refused());
            return;
        }
        long now = Instant.now().getEpochSecond();
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"backend stand-in\">\n");
        List<Object> channels = streams(r, "live", "");
        for (Object o : channels) {
            Map<String, Object> c = map(o);
            b.append("  <channel id=\"").append(xml(str(c, "epg_channel_id"))).append("\"><display-name>").append(xml(str(c, "name")))
                    .append("</display-name><icon src=\"").append(xml(str(c, "stream_icon"))).append("\"/></channel>\n");
        }
        for (Object o : (List<?>) content.get("live")) {
            Map<String, Object> c = map(o);
            for (Object[] show : schedule(c, now - 6 * 3600, now + 18 * 3600)) {
                b.append("  <programme start=\"").append(XMLTV.format(Instant.ofEpochSecond((Long) show[0])))
                        .append("\" stop=\"").append(XMLTV.format(Instant.ofEpochSecond((Long) show[1])))
                        .append("\" channel=\"").append(xml(str(c, "epg_channel_id"))).append("\"><title lang=\"en\">")
                        .append(xml((String) show[2])).append("</title><desc lang=\"en\">").append(xml((String) show[3]))
                        .append("</desc></programme>\n");
            }
        }
        r.send(200, "application/xml", b.append("</tv>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- OneStream-style token API ----

    static void oneStream(Request r, String rest) throws IOException {
        if (rest.equals("login")) {
            Map<String, Object> account = account(r.p("username"), r.p("password"));
            if (account == null) {
                r.json(401, obj("status", 0, "message", "Invalid username or password"));
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, account);
                r.json(200, obj("status", 1, "token", token));
            }
            return;
        }
        if (!tokens.containsKey(r.p("token"))) {
            r.json(401, obj("status", 0, "message", "Invalid token"));
            return;
        }
        String[] parts = rest.split("/");
        String kind = parts[0].equals("movie") ? "vod" : parts[0].equals("catchup") ? "live" : parts[0];
        String what = parts.length > 1 ? parts[1] : "";
        if (!content.containsKey(kind) || kind.equals("guide") || kind.equals("categories")) {
            r.json(404, obj("error", "unknown kind: " + parts[0]));
        } else if (what.equals("categories")) {
            r.json(200, map(content.get("categories")).get(kind));
        } else if (what.equals("streams")) {
            r.json(200, streams(r, kind, r.p("category_id")));
        } else if (what.equals("info")) {
            info(r, kind, r.p("id"));
        } else {
            r.json(404, obj("error", "not found: " + r.path));
        }
    }

    // ---- TMDB-like ----

    static void tmdb(Request r, String rest) throws IOException {
        // Any non-empty api_key is accepted here, whereas TMDB checks the key itself and answers
        // 401 with status_code 7 for a key it does not know.
        if (r.p("api_key").isEmpty()) {
            r.json(401, obj("status_code", 7, "status_message", "Invalid API key: You must be granted a valid key."));
            return;
        }
        String[] parts = rest.split("/");
        String kind = parts[0].equals("movie") ? "vod" : parts[0].equals("tv") ? "series" : "";
        Map<String, Object> item = null;
        if (!kind.isEmpty() && parts.length > 1) {
            for (Object o : (List<?>) content.get(kind)) {
                if (str(map(o), "tmdb_id").equals(parts[1])) item = map(o);
            }
        }
        if (item == null) {
            r.json(404, obj("status_code", 34, "status_message", "The resource you requested could not be found."));
            return;
        }
        boolean movie = kind.equals("vod");
        Map<String, Object> details = movie ? map(item.get("info")) : item;
        String id = str(item, movie ? "stream_id" : "series_id");
        List<Object> genres = new ArrayList<>();
        // Each genre id here comes from the hash of the genre name, so a given name always gets
        // the same id, whereas TMDB gives its genres fixed ids of its own.
        for (String g : str(details, "genre").split(",\\s*")) genres.add(obj("id", Math.abs(g.hashCode() % 10000), "name", g));
        // poster_path and backdrop_path are full URLs on this server; TMDB answers them with only
        // a file path, which the client joins to an image base URL.
        Map<String, Object> answer = obj("id", Long.parseLong(parts[1]), movie ? "title" : "name", item.get("name"),
                movie ? "original_title" : "original_name", item.get("name"), "overview", details.get("plot"),
                "poster_path", r.base + "/images/" + (movie ? "movie/" : "series/") + id + ".png",
                "backdrop_path", r.base + "/images/backdrop/" + id + ".png",
                movie ? "release_date" : "first_air_date", details.get(movie ? "releasedate" : "releaseDate"),
                "vote_average", Double.parseDouble(str(item, "rating")), "genres", genres);
        if (movie) answer.put("runtime", ((Number) details.get("duration_secs")).longValue() / 60);
        else answer.put("episode_run_time", List.of(Long.parseLong(str(item, "episode_run_time"))));
        r.json(200, answer);
    }

    // ---- images ----

    static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- requests, JSON ----

    /** One request: its path, its parameters (query and form body) and <base>. */
    static final class Request {
        final HttpExchange exchange;
        final String path;
        final String base;
        final Map<String, String> params = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            path = exchange.getRequestURI().getPath();
            form(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : body.split(Pattern.quote("--" + boundary))) {
                    int headerEnd = part.indexOf("\r\n\r\n");
                    Matcher name = PART_NAME.matcher(part.substring(0, Math.max(headerEnd, 0)));
                    if (headerEnd < 0 || !name.find()) continue;
                    String value = part.substring(headerEnd + 4).replaceFirst("\r\n$", "");
                    params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            } else {
                form(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        }

        void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String p(String key) {
            return params.getOrDefault(key, "").trim();
        }

        String abs(String url) {
            return url.startsWith("/") ? base + url : url;
        }

        void json(int status, Object value) throws IOException {
            StringBuilder b = new StringBuilder();
            write(b, value);
            send(status, "application/json; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String type, byte[] data) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : v.toString();
    }

    static void write(StringBuilder b, Object v) {
        if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                write(b, e.getKey().toString());
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof Collection) {
            b.append('[');
            String sep = "";
            for (Object e : (Collection<?>) v) {
                b.append(sep);
                write(b, e);
                sep = ",";
            }
            b.append(']');
        } else if (v == null || v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    /** A minimal JSON reader for the data files: objects, arrays, strings (no escapes), numbers, literals. */
    static final class JsonReader {
        final String s;
        int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            skipSpace();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                if (empty('}')) return m;
                do {
                    skipSpace();
                    String key = string();
                    skipSpace();
                    i++; // ':'
                    m.put(key, value());
                    skipSpace();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                if (empty(']')) return l;
                do {
                    l.add(value());
                    skipSpace();
                } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') return string();
            for (String literal : new String[]{"true", "false", "null"}) {
                if (s.startsWith(literal, i)) {
                    i += literal.length();
                    return literal.equals("null") ? null : Boolean.valueOf(literal);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String number = s.substring(start, i);
            return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
        }

        boolean empty(char close) {
            i++;
            skipSpace();
            if (s.charAt(i) != close) return false;
            i++;
            return true;
        }

        String string() {
            int start = ++i;
            i = s.indexOf('"', i) + 1;
            return s.substring(start, i - 1);
        }

        void skipSpace() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
