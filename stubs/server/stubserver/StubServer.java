// Stand-in for the job-search API (access tokens, job search, job details) and the office locations
// service, which can't be reached from here. Plain JDK; it answers from the files in its data folder
// (jobs.tsv, offices.tsv, server.properties). Routes by path, so one instance serves every host the
// app asks once the app's SERVER_URL setting points at it.
// Run: java stubs/server/stubserver/StubServer.java [port] [dataDir]   (defaults: 8089 stubs/server/data)
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    static final String TOKEN_PATH = "/oauth/token";
    static final String SEARCH_PATH = "/consumer/jobs/search";
    static final String JOB_DETAILS_PATH = "/v1/job";
    static final String OFFICES_PATH = "/Tools/OfficeLocationHandler.ashx";

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private final List<Map<String, String>> jobs;
    private final List<Map<String, String>> offices;
    private final String clientId;
    private final String clientSecret;
    private final long tokenSeconds;
    private final int maxPerPage;
    /** access token -> expiry in epoch millis */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private HttpServer server;

    public StubServer(File dataDir) {
        try {
            jobs = readTable(new File(dataDir, "jobs.tsv"));
            offices = readTable(new File(dataDir, "offices.tsv"));
            Properties settings = new Properties();
            try (Reader reader = Files.newBufferedReader(new File(dataDir, "server.properties").toPath(),
                    StandardCharsets.UTF_8)) {
                settings.load(reader);
            }
            clientId = settings.getProperty("client_id");
            clientSecret = settings.getProperty("client_secret");
            tokenSeconds = Long.parseLong(settings.getProperty("token_seconds", "3600"));
            maxPerPage = Integer.parseInt(settings.getProperty("max_per_page", "20"));
        } catch (IOException e) {
            throw new IllegalArgumentException("Can't read the data in " + dataDir + ": " + e, e);
        }
        // newest first, once: every search keeps this order
        jobs.sort(Comparator.comparing((Map<String, String> job) -> parseDate(job.get("date_posted"))).reversed());
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer stubServer = new StubServer(dataDir);
        port = stubServer.start(port);
        System.out.println("Stub server on http://127.0.0.1:" + port + " (data: " + dataDir + ")");
        // the server's threads are daemons: keep the process alive until it is killed
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            stubServer.stop();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if (TOKEN_PATH.equals(path)) {
                handleToken(exchange, query);
            } else if (SEARCH_PATH.equals(path)) {
                handleSearch(exchange, query);
            } else if (JOB_DETAILS_PATH.equals(path)) {
                handleJobDetails(exchange, query);
            } else if (OFFICES_PATH.equals(path)) {
                handleOffices(exchange, query);
            } else {
                sendError(exchange, 404, "No such path: " + path);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 500, e.toString());
        } finally {
            exchange.close();
        }
    }

    /** OAuth client credentials: form body grant_type, client_id, client_secret. Answers JSON. */
    private void handleToken(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "application/json", "{\"error\":\"invalid_request\"}");
            return;
        }
        Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
        if (!"client_credentials".equals(form.get("grant_type"))) {
            send(exchange, 400, "application/json", "{\"error\":\"unsupported_grant_type\"}");
        } else if (!clientId.equals(form.get("client_id")) || !clientSecret.equals(form.get("client_secret"))) {
            send(exchange, 401, "application/json", "{\"error\":\"invalid_client\"}");
        } else {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, System.currentTimeMillis() + tokenSeconds * 1000);
            send(exchange, 200, "application/json", "{\"access_token\":\"" + token
                    + "\",\"token_type\":\"bearer\",\"expires_in\":" + tokenSeconds + "}");
        }
    }

    private boolean hasValidToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return false;
        }
        Long expiresAt = tokens.get(header.substring("Bearer ".length()).trim());
        return expiresAt != null && expiresAt > System.currentTimeMillis();
    }

    private void handleSearch(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (!hasValidToken(exchange)) {
            sendError(exchange, 401, "Missing, unknown or expired access token");
            return;
        }
        int perPage;
        int page;
        try {
            perPage = Math.min(Integer.parseInt(query.getOrDefault("PerPage", String.valueOf(maxPerPage))), maxPerPage);
            page = Integer.parseInt(query.getOrDefault("PageNumber", "1"));
        } catch (NumberFormatException e) {
            sendError(exchange, 400, "PerPage and PageNumber must be numbers");
            return;
        }
        if (perPage < 1 || page < 1) {
            sendError(exchange, 400, "PerPage and PageNumber start at 1");
            return;
        }
        String[] keywords = query.getOrDefault("keywords", "").trim().toLowerCase(Locale.ROOT).split("\\s+");
        String country = query.getOrDefault("CountryCode", "").trim();
        String location = query.getOrDefault("Location", "").trim();

        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> job : jobs) {
            if ((country.isEmpty() || country.equalsIgnoreCase(job.get("country")))
                    && (location.isEmpty() || location.equalsIgnoreCase(job.get("state_code"))
                        || location.equalsIgnoreCase(job.get("state_name")))
                    && matchesKeywords(job, keywords)) {
                found.add(job);
            }
        }
        int total = found.size();
        int from = Math.min((page - 1) * perPage, total);
        int to = Math.min(page * perPage, total);
        int totalPages = (total + perPage - 1) / perPage;
        String host = exchange.getRequestHeaders().getFirst("Host");

        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<SearchResponse>\n<data>\n<results>\n");
        for (Map<String, String> job : found.subList(from, to)) {
            xml.append("<JobResult>");
            element(xml, "id", job.get("did"));
            element(xml, "job_title", job.get("title"));
            element(xml, "description_teaser", teaser(job.get("description")));
            element(xml, "date_posted", job.get("date_posted"));
            element(xml, "job_details_url", "http://" + host + JOB_DETAILS_PATH + "?DID=" + job.get("did"));
            element(xml, "company_name", job.get("company"));
            element(xml, "display_city", job.get("city") + ", " + job.get("state_code"));
            element(xml, "pay", job.get("pay"));
            element(xml, "latitude", job.get("latitude"));
            element(xml, "longitude", job.get("longitude"));
            xml.append("</JobResult>\n");
        }
        xml.append("</results>\n</data>\n");
        element(xml, "last_item_index", String.valueOf(to));
        element(xml, "total_pages", String.valueOf(totalPages));
        element(xml, "total_count", String.valueOf(total));
        xml.append("\n</SearchResponse>\n");
        send(exchange, 200, "application/xml", xml.toString());
    }

    /** Every word must appear in the title, company, category or description. */
    private static boolean matchesKeywords(Map<String, String> job, String[] keywords) {
        String text = (job.get("title") + " " + job.get("company") + " " + job.get("category") + " "
                + job.get("description")).toLowerCase(Locale.ROOT);
        for (String keyword : keywords) {
            if (!keyword.isEmpty() && !text.contains(keyword)) {
                return false;
            }
        }
        return true;
    }

    private static String teaser(String description) {
        String plain = description.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        return plain.length() > 120 ? plain.substring(0, 117) + "..." : plain;
    }

    private void handleJobDetails(HttpExchange exchange, Map<String, String> query) throws IOException {
        String did = query.get("DID");
        Map<String, String> job = null;
        for (Map<String, String> candidate : jobs) {
            if (candidate.get("did").equalsIgnoreCase(did == null ? "" : did.trim())) {
                job = candidate;
            }
        }
        if (job == null) {
            sendError(exchange, 404, "No job with DID " + did);
            return;
        }
        SimpleDateFormat shown = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        shown.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ResponseJob>\n<Job>");
        element(xml, "Company", job.get("company"));
        element(xml, "JobTitle", job.get("title"));
        element(xml, "Categories", job.get("category"));
        element(xml, "EmploymentType", job.get("employment_type"));
        element(xml, "DisplayJobID", job.get("did"));
        element(xml, "BeginDate", shown.format(parseDate(job.get("date_posted"))));
        element(xml, "JobDescription", job.get("description"));
        element(xml, "ContactInfoName", job.get("contact_name"));
        element(xml, "ContactInfoPhone", job.get("contact_phone"));
        element(xml, "CustomField1", job.get("contact_email"));
        element(xml, "LocationCity", job.get("city"));
        element(xml, "LocationState", job.get("state_code"));
        element(xml, "ExternalApplication", job.get("external_application"));
        element(xml, "ApplyURL", job.get("apply_url"));
        xml.append("</Job>\n</ResponseJob>\n");
        send(exchange, 200, "application/xml", xml.toString());
    }

    private void handleOffices(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (!"city".equals(query.get("type"))) {
            sendError(exchange, 400, "Only type=city is served");
            return;
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<LocationCities>\n");
        for (Map<String, String> office : offices) {
            xml.append("<LocationCity>");
            element(xml, "ID", office.get("id"));
            element(xml, "Country", office.get("country"));
            element(xml, "State", office.get("state"));
            element(xml, "StateAbbrev", office.get("state_abbrev"));
            element(xml, "Officename", office.get("office_name"));
            element(xml, "Actualcity", office.get("city"));
            element(xml, "City", office.get("city"));
            element(xml, "Streetaddress", office.get("street_address"));
            element(xml, "Zip", office.get("zip"));
            element(xml, "Phone", office.get("phone"));
            element(xml, "OfficeLat", office.get("latitude"));
            element(xml, "OfficeLong", office.get("longitude"));
            element(xml, "GoogleDrivingDirectionsLocation", office.get("street_address"));
            xml.append("</LocationCity>\n");
        }
        xml.append("</LocationCities>\n");
        send(exchange, 200, "application/xml", xml.toString());
    }

    /** Empty values are left out, as a missing field. */
    private static void element(StringBuilder xml, String name, String value) {
        if (value != null && !value.isEmpty()) {
            xml.append('<').append(name).append('>').append(escape(value)).append("</").append(name).append('>');
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        send(exchange, status, "application/xml",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Errors><Error>" + escape(message) + "</Error></Errors>\n");
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** "a=1&b=x%20y" -> {a=1, b=x y}; the first value of a repeated name wins. */
    private static Map<String, String> parseForm(String text) {
        Map<String, String> values = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                values.putIfAbsent(name, value);
            }
        }
        return values;
    }

    /** Tab-separated, first line the column names; blank lines and lines starting with # are skipped. */
    private static List<Map<String, String>> readTable(File file) throws IOException {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        String[] columns = null;
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            if (columns == null) {
                columns = cells;
                continue;
            }
            if (cells.length != columns.length) {
                throw new IOException(file.getName() + ": " + cells.length + " cells where " + columns.length
                        + " columns are named, in line: " + line);
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], cells[i].trim());
            }
            rows.add(row);
        }
        return rows;
    }

    private static java.util.Date parseDate(String text) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad date_posted '" + text + "', expected " + DATE_FORMAT);
        }
    }
}
