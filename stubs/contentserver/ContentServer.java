// Stand-in content server (not the app's code): answers every endpoint of the app's content APIs from the data files in data/.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves, on localhost, what the app's Retrofit interfaces ask for: the dance videos (image paths
 * AES-encrypted with the shared key and a fresh iv per answer; a collection and a download list
 * kept while it runs), site navigation, hot words and trending lists, weather computed from the region code, news per
 * channel, short videos per type with their files, and novels (search, detail and the .txt). Every
 * answer is built from the data files and the request: paging, type, channel, region, keyword, ids.
 */
public final class ContentServer {
  private static final Gson GSON = new Gson();
  private static final String IV_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

  private final HttpServer server;
  private final File dataDir;
  private final String aesKey;
  private final SecureRandom random = new SecureRandom();
  private final Set<Integer> collected = ConcurrentHashMap.newKeySet();
  private final Set<Integer> downloaded = ConcurrentHashMap.newKeySet();
  /** The random feed's order: one shuffle for every page while the server runs. */
  private final long shuffleSeed = random.nextLong();

  private ContentServer(HttpServer server, File dataDir, String aesKey) {
    this.server = server;
    this.dataDir = dataDir;
    this.aesKey = aesKey;
  }

  /** Starts on localhost:[port] (0 picks a free port), reading [dataDir], encrypting with [aesKey]. */
  public static ContentServer start(int port, File dataDir, String aesKey) throws IOException {
    HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    ContentServer content = new ContentServer(http, dataDir, aesKey);
    http.createContext("/", content::handle);
    http.start();
    return content;
  }

  /** The base URL the app's NetConfig.baseUrl should hold, ending with "/". */
  public String baseUrl() {
    return "http://localhost:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  /** Runs the server: args [port (default 8080)] [data dir]; the key is content.aes.key of net.properties. */
  public static void main(String[] args) throws IOException {
    Properties settings = new Properties();
    try (InputStream in = ContentServer.class.getClassLoader().getResourceAsStream("net.properties")) {
      if (in != null) {
        settings.load(in);
      }
    }
    String key = System.getProperty("content.aes.key", settings.getProperty("content.aes.key"));
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    File data = new File(args.length > 1 ? args[1] : "stubs/contentserver/data");
    ContentServer content = start(port, data, key);
    System.out.println("content server at " + content.baseUrl() + " (start the app with -Dcontent.base.url=" + content.baseUrl() + ")");
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      Map<String, String> params = params(exchange);
      String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
      if (path.startsWith("/files/")) {
        byte[] file = file(path.substring("/files/".length()));
        if (file == null) {
          send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
          send(exchange, 200, path.endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream", file);
        }
        return;
      }
      JsonElement answer = answer(path, params, base);
      if (answer == null) {
        send(exchange, 404, "application/json", "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
      } else {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
      }
    } catch (IllegalArgumentException e) {
      JsonObject error = new JsonObject();
      error.addProperty("message", e.getMessage());
      send(exchange, 400, "application/json", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
    } catch (Exception e) {
      send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
  }

  private JsonElement answer(String path, Map<String, String> p, String base) throws Exception {
    switch (path) {
      case "/dance/random": return danceRandom(intParam(p, "page"), intParam(p, "size"), base);
      case "/dance/types": return danceTypes();
      case "/dance/list": return danceList(intParam(p, "page"), intParam(p, "size"), intParam(p, "type"), base);
      case "/dance/search": return danceSearch(param(p, "keyword"), base);
      case "/dance/detail": return danceDetail(intParam(p, "id"), base);
      case "/dance/collect": return danceCollect(intParam(p, "id"), true, base);
      case "/dance/collect/cancel": return danceCollect(intParam(p, "id"), false, base);
      case "/dance/download": return danceDownload(intParam(p, "id"), base);
      case "/web/data": return webData();
      case "/hot/realtime": return hotRealtime();
      case "/weather/day15": return day15(region(p));
      case "/weather/hour24": return hour24(region(p));
      case "/weather/index": return weatherIndex(region(p));
      case "/news/list": return news(intParam(p, "type"));
      case "/video/types": return videoTypes();
      case "/video/list": return videoList(param(p, "typeId"), intParam(p, "page"), intParam(p, "size"), base);
      case "/novel/search": return novel(param(p, "key"), p.get("n"), base);
      default:
        if (path.startsWith("/hotsearch/")) {
          return hotSearch(path.substring("/hotsearch/".length()));
        }
        return null;
    }
  }

  // ---- dance: pages from 1; image paths encrypted with the shared key and this answer's iv

  private JsonObject danceRandom(int page, int size, String base) throws Exception {
    List<JsonObject> videos = objects(data("dance.json").getAsJsonArray("videos"));
    Collections.shuffle(videos, new Random(shuffleSeed));
    return dancePage(videos, page, size, base);
  }

  private JsonArray danceTypes() throws IOException {
    JsonArray tree = new JsonArray();
    JsonObject top = new JsonObject();
    top.addProperty("firstType", "");
    top.add("secondType", data("dance.json").getAsJsonArray("types"));
    tree.add(top);
    return tree;
  }

  private JsonObject danceList(int page, int size, int type, String base) throws Exception {
    List<JsonObject> videos = new ArrayList<>();
    for (JsonObject video : objects(data("dance.json").getAsJsonArray("videos"))) {
      if (type == 0 || video.get("firstType").getAsInt() == type) {
        videos.add(video);
      }
    }
    videos.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
    return dancePage(videos, page, size, base);
  }

  private JsonObject danceSearch(String keyword, String base) throws Exception {
    List<JsonObject> videos = new ArrayList<>();
    for (JsonObject video : objects(data("dance.json").getAsJsonArray("videos"))) {
      if (video.get("title").getAsString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
        videos.add(video);
      }
    }
    return danceContent(videos, base);
  }

  private JsonObject danceDetail(int id, String base) throws Exception {
    JsonObject video = danceVideo(id);
    List<JsonObject> sameType = new ArrayList<>();
    for (JsonObject other : objects(data("dance.json").getAsJsonArray("videos"))) {
      if (other.get("firstType").equals(video.get("firstType")) && other.get("id").getAsInt() != id) {
        sameType.add(other);
      }
    }
    JsonObject answer = danceContent(sameType, base);
    answer.add("recommend", answer.remove("content"));
    answer.add("content", danceItem(video, answer.get("iv").getAsString(), base));
    answer.addProperty("collectStatus", collected.contains(id));
    return answer;
  }

  private JsonObject danceCollect(int id, boolean add, String base) throws Exception {
    danceVideo(id);
    if (add) {
      collected.add(id);
    } else {
      collected.remove(id);
    }
    return danceVideos(collected, base);
  }

  private JsonObject danceDownload(int id, String base) throws Exception {
    danceVideo(id);
    downloaded.add(id);
    return danceVideos(downloaded, base);
  }

  /** The videos whose ids [ids] holds, in the data file's order. */
  private JsonObject danceVideos(Set<Integer> ids, String base) throws Exception {
    List<JsonObject> videos = new ArrayList<>();
    for (JsonObject video : objects(data("dance.json").getAsJsonArray("videos"))) {
      if (ids.contains(video.get("id").getAsInt())) {
        videos.add(video);
      }
    }
    return danceContent(videos, base);
  }

  private JsonObject danceVideo(int id) throws IOException {
    for (JsonObject video : objects(data("dance.json").getAsJsonArray("videos"))) {
      if (video.get("id").getAsInt() == id) {
        return video;
      }
    }
    throw new IllegalArgumentException("no video " + id);
  }

  private JsonObject dancePage(List<JsonObject> videos, int page, int size, String base) throws Exception {
    if (page < 1 || size < 1) {
      throw new IllegalArgumentException("page starts at 1 and size at 1");
    }
    int from = Math.min((page - 1) * size, videos.size());
    return danceContent(videos.subList(from, Math.min(from + size, videos.size())), base);
  }

  private JsonObject danceContent(List<JsonObject> videos, String base) throws Exception {
    String iv = iv();
    JsonArray content = new JsonArray();
    for (JsonObject video : videos) {
      content.add(danceItem(video, iv, base));
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("urlPrefix", base + "files/");
    answer.addProperty("iv", iv);
    answer.add("content", content);
    return answer;
  }

  private JsonObject danceItem(JsonObject video, String iv, String base) throws Exception {
    JsonObject item = video.deepCopy();
    int id = item.get("id").getAsInt();
    item.addProperty("imgUrl", encrypt(item.remove("img").getAsString(), iv));
    item.addProperty("videoUrl", base + "files/dance/" + id + ".mp4");
    item.addProperty("collectStatus", collected.contains(id));
    return item;
  }

  private String iv() {
    StringBuilder iv = new StringBuilder();
    for (int i = 0; i < 16; i++) {
      iv.append(IV_CHARS.charAt(random.nextInt(IV_CHARS.length())));
    }
    return iv.toString();
  }

  private String encrypt(String plain, String iv) throws Exception {
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
        new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
    return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
  }

  // ---- web navigation, hot words, trending lists, news

  private JsonObject webData() throws IOException {
    JsonObject answer = new JsonObject();
    answer.addProperty("code", 0);
    answer.add("data", data("web.json"));
    JsonObject extra = new JsonObject();
    extra.addProperty("time", System.currentTimeMillis());
    answer.add("extra", extra);
    answer.addProperty("message", "ok");
    return answer;
  }

  private JsonObject hotRealtime() throws IOException {
    JsonArray realtime = new JsonArray();
    JsonArray words = data("hot.json").getAsJsonArray("realtime");
    for (int i = 0; i < words.size(); i++) {
      JsonObject word = new JsonObject();
      word.addProperty("realpos", i + 1);
      word.add("word", words.get(i));
      realtime.add(word);
    }
    JsonObject data = new JsonObject();
    data.add("realtime", realtime);
    JsonObject answer = new JsonObject();
    answer.add("data", data);
    return answer;
  }

  private JsonObject hotSearch(String platform) throws IOException {
    JsonArray titles = data("hot.json").getAsJsonObject("platforms").getAsJsonArray(platform);
    if (titles == null) {
      return null;
    }
    JsonArray list = new JsonArray();
    for (JsonElement title : titles) {
      JsonObject item = new JsonObject();
      item.add("title", title);
      list.add(item);
    }
    JsonObject answer = new JsonObject();
    answer.add("data", list);
    return answer;
  }

  private JsonObject news(int type) throws IOException {
    JsonArray list = new JsonArray();
    for (JsonObject article : objects(data("news.json").getAsJsonArray("articles"))) {
      if (article.get("type").getAsInt() == type) {
        JsonObject item = article.deepCopy();
        item.remove("type");
        list.add(item);
      }
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("code", 0);
    answer.addProperty("message", "ok");
    answer.add("data", list);
    return answer;
  }

  // ---- weather, computed from the region code: its province sets the climate, the code the spread

  private String region(Map<String, String> p) {
    String code = param(p, "code");
    if (!code.matches("\\d{6}")) {
      throw new IllegalArgumentException("code is a 6-digit region code");
    }
    return code;
  }

  private int baseTemp(String code) throws IOException {
    JsonElement temp = data("weather.json").getAsJsonObject("provinceTemp").get(code.substring(0, 2));
    return temp != null ? temp.getAsInt() : data("weather.json").get("defaultTemp").getAsInt();
  }

  private JsonArray day15(String code) throws IOException {
    JsonArray conditions = data("weather.json").getAsJsonArray("conditions");
    int seed = Integer.parseInt(code) % 97;
    int base = baseTemp(code);
    LocalDate today = LocalDate.now();
    JsonArray days = new JsonArray();
    for (int i = 0; i < 15; i++) {
      JsonObject condition = conditions.get((seed + i) % conditions.size()).getAsJsonObject();
      int max = base + (seed + i * 7) % 5;
      JsonObject day = new JsonObject();
      day.addProperty("date", today.plusDays(i).toString());
      day.add("icon", condition.get("icon"));
      day.add("text", condition.get("text"));
      day.addProperty("tempMin", String.valueOf(max - 6 - i % 3));
      day.addProperty("tempMax", String.valueOf(max));
      days.add(day);
    }
    return days;
  }

  private JsonArray hour24(String code) throws IOException {
    JsonArray conditions = data("weather.json").getAsJsonArray("conditions");
    int seed = Integer.parseInt(code) % 97;
    int base = baseTemp(code);
    int now = LocalTime.now().getHour();
    JsonArray hours = new JsonArray();
    for (int i = 0; i < 24; i++) {
      int hour = (now + i) % 24;
      JsonObject condition = conditions.get((seed + i / 6) % conditions.size()).getAsJsonObject();
      JsonObject item = new JsonObject();
      item.addProperty("time", String.format(Locale.ROOT, "%02d:00", hour));
      item.add("icon", condition.get("icon"));
      item.add("text", condition.get("text"));
      item.addProperty("temp", String.valueOf(base - 4 + (hour >= 10 && hour <= 16 ? 6 : 0) + seed % 3));
      hours.add(item);
    }
    return hours;
  }

  private JsonObject weatherIndex(String code) throws IOException {
    JsonArray dirs = data("weather.json").getAsJsonArray("windDirs");
    int seed = Integer.parseInt(code) % 97;
    JsonObject index = new JsonObject();
    index.addProperty("humidity", String.valueOf(30 + seed % 60));
    index.add("windDir", dirs.get(seed % dirs.size()));
    index.addProperty("windScale", String.valueOf(1 + seed % 5));
    index.addProperty("aqi", String.valueOf(20 + seed * 7 % 130));
    return index;
  }

  // ---- short videos: pages from 0; each file is served under files/video/<id>.mp4

  private JsonObject videoTypes() throws IOException {
    JsonArray groups = new JsonArray();
    for (JsonObject group : objects(data("video.json").getAsJsonArray("groups"))) {
      groups.add(group);
    }
    return envelope(groups.size(), groups);
  }

  private JsonObject videoList(String typeId, int page, int size, String base) throws IOException {
    if (page < 0 || size < 1) {
      throw new IllegalArgumentException("page starts at 0 and size at 1");
    }
    List<JsonObject> videos = new ArrayList<>();
    for (JsonObject video : objects(data("video.json").getAsJsonArray("videos"))) {
      if (video.get("typeId").getAsString().equals(typeId)) {
        videos.add(video);
      }
    }
    JsonArray list = new JsonArray();
    for (int i = page * size; i < Math.min(page * size + size, videos.size()); i++) {
      JsonObject video = videos.get(i);
      String id = video.get("id").getAsString();
      JsonObject item = new JsonObject();
      item.addProperty("id", id);
      item.add("nm", video.get("nm"));
      item.addProperty("url", base + "files/video/" + id + ".mp4");
      item.addProperty("size", videoFile(id).length);
      list.add(item);
    }
    return envelope(videos.size(), list);
  }

  private static JsonObject envelope(int total, JsonArray items) {
    JsonObject page = new JsonObject();
    page.addProperty("total", total);
    page.add("data", items);
    JsonObject answer = new JsonObject();
    answer.addProperty("code", 0);
    answer.addProperty("msg", "ok");
    answer.add("data", page);
    return answer;
  }

  /** The bytes of a video's file: a length and content that follow from its id. */
  private static byte[] videoFile(String id) {
    byte[] bytes = new byte[4096 + Math.floorMod(id.hashCode(), 4096)];
    Random fill = new Random(id.hashCode());
    fill.nextBytes(bytes);
    return bytes;
  }

  // ---- novels: without n the titles, authors or types holding the key; with n that novel

  private JsonElement novel(String key, String n, String base) throws IOException {
    List<JsonObject> novels = objects(data("novel.json").getAsJsonArray("novels"));
    if (n != null) {
      for (JsonObject novel : novels) {
        if (novel.get("n").getAsString().equals(n)) {
          JsonObject detail = novel.deepCopy();
          detail.remove("n");
          detail.remove("text");
          detail.addProperty("download", base + "files/novel/" + n + ".txt");
          detail.addProperty("js", "");
          return detail;
        }
      }
      return null;
    }
    JsonArray found = new JsonArray();
    for (JsonObject novel : novels) {
      String words = novel.get("title").getAsString() + " " + novel.get("author").getAsString() + " "
          + novel.get("type").getAsString();
      if (words.contains(key)) {
        JsonObject wrap = new JsonObject();
        wrap.add("n", novel.get("n"));
        wrap.add("title", novel.get("title"));
        wrap.add("author", novel.get("author"));
        wrap.add("type", novel.get("type"));
        found.add(wrap);
      }
    }
    return found;
  }

  private byte[] file(String name) throws IOException {
    if ((name.startsWith("video/") || name.startsWith("dance/")) && name.endsWith(".mp4")) {
      return videoFile(name.substring(name.indexOf('/') + 1, name.length() - ".mp4".length()));
    }
    if (name.startsWith("novel/") && name.endsWith(".txt")) {
      String n = name.substring("novel/".length(), name.length() - ".txt".length());
      for (JsonObject novel : objects(data("novel.json").getAsJsonArray("novels"))) {
        if (novel.get("n").getAsString().equals(n)) {
          return (novel.get("title").getAsString() + "\n\n" + novel.get("text").getAsString())
              .getBytes(StandardCharsets.UTF_8);
        }
      }
    }
    return null;
  }

  // ---- plumbing

  private JsonObject data(String name) throws IOException {
    return JsonParser.parseString(Files.readString(new File(dataDir, name).toPath())).getAsJsonObject();
  }

  private static List<JsonObject> objects(JsonArray array) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement element : array) {
      list.add(element.getAsJsonObject());
    }
    return list;
  }

  /** Query values, then form fields or a JSON object's members of a POST body. */
  private static Map<String, String> params(HttpExchange exchange) throws IOException {
    Map<String, String> params = new LinkedHashMap<>();
    parseForm(exchange.getRequestURI().getRawQuery(), params);
    if ("POST".equals(exchange.getRequestMethod())) {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      String type = exchange.getRequestHeaders().getFirst("Content-Type");
      if (type != null && type.startsWith("application/json")) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
          params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
      } else {
        parseForm(body, params);
      }
    }
    return params;
  }

  private static void parseForm(String form, Map<String, String> into) {
    if (form == null || form.isEmpty()) {
      return;
    }
    for (String pair : form.split("&")) {
      int eq = pair.indexOf('=');
      String name = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
  }

  private static String param(Map<String, String> params, String name) {
    String value = params.get(name);
    if (value == null) {
      throw new IllegalArgumentException(name + " is missing");
    }
    return value;
  }

  private static int intParam(Map<String, String> params, String name) {
    try {
      return Integer.parseInt(param(params, name));
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException(name + " is not a number");
    }
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
