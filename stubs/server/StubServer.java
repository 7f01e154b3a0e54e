// Stand-in for the app's server, on this machine (JDK HttpServer): recognition by Debian's tesseract-ocr,
// uploaded images served back, products, WeChat Pay orders, pay status (a billing stand-in: unpaid until a
// test's own markPaid call) and login codes (the SMS sender is a stand-in: a test's own lastCode call reads it).
// Alone: mvn -q compile exec:java -Dexec.mainClass=server.StubServer [-Dexec.args=PORT]
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    public static final int DEFAULT_PORT = 8765;
    private static final Pattern CARD_NUMBER = Pattern.compile("\\d[\\d ]{10,24}\\d");
    private static final Pattern VALID_DATE = Pattern.compile("(0[1-9]|1[0-2])/\\d{2}");
    private static final String[][] PRODUCTS = {{"1", "月度会员", "18.00"}, {"2", "季度会员", "45.00"}, {"3", "年度会员", "128.00"}};

    private final Path images = Files.createTempDirectory("stub-images");
    private final Map<String, Boolean> orders = new ConcurrentHashMap<>(); // order_no -> paid
    private final Map<String, String> codes = new ConcurrentHashMap<>();   // phone -> last code sent
    private final Random random = new Random();

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    private StubServer() throws IOException {
    }

    public void markPaid(String orderNo) {
        orders.replace(orderNo, true);
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Object answer;
        try {
            if (path.startsWith("/images/")) {
                send(exchange, 200, Files.readAllBytes(images.resolve(path.substring(8).replaceAll("[^\\w.-]", ""))));
                return;
            }
            JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
            switch (path) {
                case "/ocr/bankcard": answer = bankCard(body, host); break;
                case "/ocr/general": answer = general(body, host); break;
                case "/pay/products": answer = products(); break;
                case "/pay/order": answer = createOrder(body); break;
                case "/pay/query": answer = queryOrder(body); break;
                case "/login/code": answer = sendCode(body); break;
                case "/login/mobile": answer = login(body); break;
                default: throw new IllegalArgumentException("no such call: " + path);
            }
        } catch (Exception e) {
            status = e instanceof IllegalArgumentException ? 400 : 500;
            answer = obj("message", String.valueOf(e));
        }
        send(exchange, status, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object bankCard(JsonObject body, String host) throws Exception {
        Path image = storeImage(body);
        String text = tesseract(image);
        String number = "";
        for (Matcher m = CARD_NUMBER.matcher(text); m.find() && number.isEmpty(); ) {
            String digits = m.group().replace(" ", "");
            number = digits.length() >= 12 && digits.length() <= 19 ? digits : "";
        }
        Matcher date = VALID_DATE.matcher(text);
        String bank = "";
        for (String line : text.split("\n")) {
            if (bank.isEmpty() && (line.toUpperCase().contains("BANK") || line.contains("银行"))) {
                bank = line.trim();
            }
        }
        String upper = text.toUpperCase();
        int type = upper.contains("CREDIT") || text.contains("信用") ? 2 : upper.contains("DEBIT") || text.contains("借记") ? 1 : 0;
        return obj("details", obj("bank_card_number", number, "valid_date", date.find() ? date.group() : "",
                "bank_name", bank, "bank_card_type", type), "image", host + image.getFileName());
    }

    private Object general(JsonObject body, String host) throws Exception {
        Path image = storeImage(body);
        List<Object> details = new ArrayList<>();
        for (String row : tesseract(image, "tsv").split("\n")) {
            String[] c = row.split("\t"); // level page block par line word left top width height conf text
            if (c.length == 12 && c[0].equals("5") && !c[11].trim().isEmpty()) {
                details.add(obj("keyword", c[11].trim(), "score", Double.parseDouble(c[10]) / 100));
            }
        }
        return obj("details", details, "image", host + image.getFileName());
    }

    private Path storeImage(JsonObject body) throws IOException {
        Path file = images.resolve(UUID.randomUUID() + ".jpg");
        Files.write(file, Base64.getDecoder().decode(field(body, "image")));
        return file;
    }

    /** What tesseract reads in the image: plain text, or with "tsv" a row a word with its confidence. */
    private static String tesseract(Path image, String... format) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("tesseract", image.toString(), "stdout"));
        command.addAll(Arrays.asList(format));
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("tesseract failed");
        }
        return out;
    }

    private static Object products() {
        List<Object> list = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            list.add(obj("id", Integer.parseInt(p[0]), "name", p[1], "actual_price", p[2]));
        }
        return obj("products", list);
    }

    private Object createOrder(JsonObject body) throws Exception {
        int productId = Integer.parseInt(field(body, "product_id"));
        if (productId < 1 || productId > PRODUCTS.length) {
            throw new IllegalArgumentException("unknown product");
        }
        String orderNo = "NO" + UUID.randomUUID().toString().replace("-", "");
        orders.put(orderNo, false);
        // WeChat Pay's fields in the order that they are signed: MD5 of k=v&...&key=merchant key
        Map<String, Object> info = obj("appid", "wx_stub_app", "mch_id", "1900000001", "nonce_str", Long.toHexString(random.nextLong()),
                "prepay_id", "wx" + orderNo, "time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
        // prepay_id is made here from the order number, whereas WeChat Pay hands it out in answer
        // to a unified order request.
        StringBuilder signed = new StringBuilder();
        info.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        StringBuilder sign = new StringBuilder();
        // The sign key here is a fixed value, unlike WeChat Pay, where the MD5 sign is made with
        // the merchant's own API key from its merchant platform. appid and mch_id above are also
        // fixed values rather than a real app's and merchant's.
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.append("key=stub-key").toString().getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        info.put("sign", sign.toString());
        return obj("order_no", orderNo, "order_info", info);
    }

    private Object queryOrder(JsonObject body) {
        Boolean paid = orders.get(field(body, "order_no"));
        if (paid == null) {
            throw new IllegalArgumentException("unknown order");
        }
        return obj("state", paid ? 4 : 1);
    }

    private Object sendCode(JsonObject body) {
        String phone = field(body, "phone");
        if (phone.isEmpty()) {
            throw new IllegalArgumentException("phone missing");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return obj();
    }

    private Object login(JsonObject body) {
        if (!field(body, "code").equals(codes.get(field(body, "phone")))) {
            throw new IllegalArgumentException("wrong code");
        }
        codes.remove(field(body, "phone"));
        return obj("token", UUID.randomUUID().toString());
    }

    private static String field(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
