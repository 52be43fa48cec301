// Stands in for the app's REST backend (its data layer): the in-memory store loaded from
// stubs/server/seed.json, with dates made relative to today, and the JSON views of users,
// bookings, properties and clients in the shapes the app's DTOs and beans parse.
package com.zenlerix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    final JsonObject db;
    final LocalDate today = LocalDate.now();
    private final Map<String, Long> tokens = new HashMap<>();

    Store(String seedJson) {
        db = JsonParser.parseString(seedJson).getAsJsonObject();
        if (J.has(db, "_defaults")) {
            for (Map.Entry<String, JsonElement> d : db.getAsJsonObject("_defaults").entrySet()) {
                for (JsonObject rec : all(d.getKey())) {
                    for (Map.Entry<String, JsonElement> kv : d.getValue().getAsJsonObject().entrySet()) {
                        if (!rec.has(kv.getKey())) rec.add(kv.getKey(), kv.getValue().deepCopy());
                    }
                }
            }
        }
        relativeDates(db);
        for (JsonObject pro : all("pros")) {
            String t = J.s(pro, "_token");
            if (t != null) tokens.put(t, J.l(pro, "id"));
        }
    }

    /** Reads the seed from the given path, else stubs/server/seed.json, else the class path. */
    static Store load(String seedPath) throws IOException {
        List<Path> tries = new ArrayList<>();
        if (seedPath != null) tries.add(Paths.get(seedPath));
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) tries.add(Paths.get(prop));
        tries.add(Paths.get("stubs/server/seed.json"));
        tries.add(Paths.get("seed.json"));
        for (Path p : tries) {
            if (Files.isRegularFile(p)) return new Store(Files.readString(p, StandardCharsets.UTF_8));
        }
        for (String res : new String[]{"/seed.json", "/com/zenlerix/stubserver/seed.json"}) {
            try (InputStream in = Store.class.getResourceAsStream(res)) {
                if (in != null) return new Store(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        throw new IOException("seed.json not found (tried " + tries + " and the class path)");
    }

    /**
     * A seed key "x@day" (a day offset from today, with "x@time" as HH:mm, default 10:00) becomes
     * "x" as "yyyy-MM-dd HH:mm:ss"; "x@epochday" becomes "x" as epoch seconds at 09:00.
     */
    private void relativeDates(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) relativeDates(c);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                JsonElement v = o.get(k);
                String name = k.substring(0, Math.max(0, k.indexOf('@')));
                if (k.endsWith("@epochday")) {
                    LocalDateTime t = today.plusDays(v.getAsLong()).atTime(9, 0);
                    o.addProperty(name, (double) t.atZone(ZoneId.systemDefault()).toEpochSecond());
                } else if (k.endsWith("@day")) {
                    LocalTime time = LocalTime.parse(J.s(o, name + "@time", "10:00"));
                    o.addProperty(name, today.plusDays(v.getAsLong()).atTime(time).format(DT));
                } else if (!k.endsWith("@time")) {
                    relativeDates(v);
                    continue;
                }
                o.remove(k);
            }
            for (String k : new ArrayList<>(o.keySet())) {
                if (k.endsWith("@time")) o.remove(k);
            }
        }
    }

    // ---- collections ----

    JsonArray col(String name) {
        return J.arr(db, name);
    }

    List<JsonObject> all(String name) {
        return J.objs(col(name));
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject one(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).findFirst().orElse(null);
    }

    JsonObject byId(String name, long id) {
        return one(name, o -> J.l(o, "id", -1) == id);
    }

    JsonObject add(String name, JsonObject o) {
        if (!J.has(o, "id")) o.addProperty("id", nextId(name));
        col(name).add(o);
        return o;
    }

    void remove(String name, JsonObject o) {
        col(name).remove(o);
    }

    long nextId(String name) {
        long max = 0;
        for (JsonObject o : all(name)) max = Math.max(max, J.l(o, "id", 0));
        if (name.equals("pros") || name.equals("clients")) {
            for (JsonObject o : all(name.equals("pros") ? "clients" : "pros")) max = Math.max(max, J.l(o, "id", 0));
        }
        return max + 1;
    }

    // ---- time ----

    static String now() {
        return LocalDateTime.now().withNano(0).format(DT);
    }

    static LocalDateTime parse(String s) {
        return LocalDateTime.parse(s.length() == 10 ? s + " 00:00:00" : s, DT);
    }

    // ---- tokens ----

    String issueToken(long userId) {
        String t = "tok-" + UUID.randomUUID();
        tokens.put(t, userId);
        return t;
    }

    Long tokenUser(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id != null && byId("pros", id) != null ? id : null;
    }

    void revoke(long userId) {
        tokens.values().removeIf(v -> v == userId);
    }

    // ---- lookups ----

    JsonObject pro(Long id) {
        JsonObject p = id == null ? null : byId("pros", id);
        if (p == null) throw J.fail("User not found");
        return p;
    }

    JsonObject proByEmail(String email) {
        return email == null ? null : one("pros", p -> email.trim().equalsIgnoreCase(J.s(p, "email")));
    }

    JsonObject booking(Long id) {
        JsonObject b = id == null ? null : byId("bookings", id);
        if (b == null) throw new J.Fail(404, "Booking not found");
        return b;
    }

    JsonObject property(long id) {
        return byId("properties", id);
    }

    JsonObject client(long id) {
        return byId("clients", id);
    }

    // ---- views ----

    private static final JsonObject USER_DEFAULTS = J.o("firstName", "", "lastName", "", "zipCode", "",
            "address", "", "street", "", "apt", "", "dob", "", "state", "", "city", "", "country", "",
            "gender", 0, "mobile", 0, "experience", -1, "perHourRate", 0.0, "profilepicurl", "",
            "idDocument", 0, "isActive", 0, "currency", "USD", "currencySymbol", "$", "preApprovalStatus", 0,
            "badgeLevel", 0, "isEmailNotification", 1, "ispushnotification", 1, "isEmailVerified", false,
            "isMobileValid", true, "isBackgroundCheckCompleted", false, "isRegistrationComplete", false,
            "isVeridiedID", false, "isEquipmentAvailable", false, "isVehicleAvailable", false,
            "isNotifyMeOnNewJob", false);

    /** The user as UserDTO / GetProfileModel.Data: stored fields plus the counts computed now. */
    JsonObject userView(JsonObject pro) {
        JsonObject u = J.pub(pro);
        for (String k : USER_DEFAULTS.keySet()) {
            if (!J.has(u, k)) u.add(k, USER_DEFAULTS.get(k).deepCopy());
        }
        long id = J.l(pro, "id");
        u.addProperty("fullName", (J.s(u, "firstName") + " " + J.s(u, "lastName")).trim());
        List<JsonObject> done = where("bookings", b -> J.l(b, "cleanerId", 0) == id && J.i(b, "jobStatus", 0) == 2);
        YearMonth prev = YearMonth.from(today).minusMonths(1);
        u.addProperty("totalJobDone", done.size());
        u.addProperty("prevMonthJobCount", done.stream()
                .filter(b -> YearMonth.from(parse(J.s(b, "bookingDate"))).equals(prev)).count());
        u.addProperty("clientCount", where("myClients", m -> J.l(m, "proId", 0) == id && J.i(m, "status", 0) == 1).size());
        u.addProperty("isBankAccountAvailable", !where("payoutMethods", m -> J.l(m, "cleanerId", 0) == id).isEmpty());
        u.addProperty("unreadNotificationCount", where("notifications", n -> J.l(n, "userId", 0) == id && !J.b(n, "isread")).size());
        JsonArray inv = new JsonArray();
        for (JsonObject c : where("coCleaners", c -> J.l(c, "coCleanerUserId", 0) == id && J.i(c, "status", 0) == 0)) {
            JsonObject owner = byId("pros", J.l(c, "proId", 0));
            if (owner != null) {
                inv.add(J.o("id", J.l(c, "id"), "userId", J.l(owner, "id"), "firstName", J.s(owner, "firstName"),
                        "lastName", J.s(owner, "lastName"), "email", J.s(owner, "email"),
                        "profilePicture", J.s(owner, "profilepicurl", "")));
            }
        }
        u.add("invitations", inv);
        return u;
    }

    /** A client as the booking's clientInfo (MClientInfo / BookingDetailsModel.ClientInfo). */
    JsonObject clientInfo(long clientId) {
        JsonObject c = client(clientId);
        if (c == null) return J.o("id", clientId, "firstName", "", "lastName", "", "profileUrl", "");
        return J.o("id", clientId, "firstName", J.s(c, "firstName"), "lastName", J.s(c, "lastName"),
                "profileUrl", J.s(c, "profileUrl", ""), "OSType", "android", "deviceToken", "",
                "chatFCMToken", "", "mobile", J.s(c, "mobile", ""));
    }

    /** A property as PropertyDetails / PropertyInfo (AddressDTO field names). */
    JsonObject propertyView(JsonObject p) {
        return p == null ? new JsonObject() : J.pub(p);
    }

    static String fullAddress(JsonObject p) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"apt", "street", "city", "state", "zipCode", "country"}) {
            String v = J.s(p, k, "");
            if (!v.isEmpty()) sb.append(sb.length() == 0 ? "" : ", ").append(v);
        }
        return sb.toString();
    }

    private void addTimes(JsonObject out, JsonObject b) {
        LocalDateTime start = parse(J.s(b, "bookingDate"));
        LocalDateTime end = start.plusMinutes((long) (J.d(b, "totalHours", 0) * 60));
        out.addProperty("start_time", start.format(CLOCK));
        out.addProperty("end_time", end.format(CLOCK));
        out.addProperty("startTime", start.format(CLOCK));
        out.addProperty("endTime", end.format(CLOCK));
    }

    private void addPlace(JsonObject out, JsonObject b) {
        JsonObject p = property(J.l(b, "addressId", 0));
        if (p == null) return;
        for (String k : new String[]{"apt", "street", "city", "state", "country", "zipCode", "latitude",
                "longitude", "roomCount", "bathroomCount"}) {
            if (J.has(p, k)) out.add(k, p.get(k).deepCopy());
        }
        if (!J.has(out, "pets")) out.addProperty("pets", J.s(p, "pets", "No"));
        out.addProperty("address", fullAddress(p));
        out.addProperty("postalId", J.s(p, "zipCode", ""));
    }

    /** A claimed booking as the dashboard's MDataItem. */
    JsonObject bookingItem(JsonObject b) {
        JsonObject out = J.pub(b);
        addPlace(out, b);
        addTimes(out, b);
        long clientId = J.l(b, "clientId", 0);
        out.add("clientInfo", clientInfo(clientId));
        out.addProperty("postedby", clientId);
        JsonArray cos = new JsonArray();
        for (JsonElement e : J.arr(b, "_coCleaners")) {
            JsonObject co = byId("pros", e.getAsLong());
            if (co != null) {
                cos.add(J.o("userId", J.l(co, "id"), "firstName", J.s(co, "firstName"), "lastName", J.s(co, "lastName"),
                        "email", J.s(co, "email"), "profilePicture", J.s(co, "profilepicurl", "")));
            }
        }
        out.add("coCleaners", cos);
        return out;
    }

    /** An open booking as the schedule's MDataItem. */
    JsonObject openItem(JsonObject b) {
        JsonObject out = bookingItem(b);
        JsonObject c = client(J.l(b, "clientId", 0));
        out.addProperty("firstName", c == null ? "" : J.s(c, "firstName"));
        out.addProperty("lastName", c == null ? "" : J.s(c, "lastName"));
        // Relative to the login's imagebaseurl, which the schedule screens prefix.
        out.addProperty("profileUrl", c == null ? "" : J.s(c, "profileImage", ""));
        out.addProperty("isRecurring", J.has(b, "_series"));
        return out;
    }

    /** A booking as MBookData (getBookingsDetailsForPro), with its propertyDetails. */
    JsonObject bookData(JsonObject b) {
        JsonObject out = bookingItem(b);
        JsonObject p = property(J.l(b, "addressId", 0));
        JsonObject c = client(J.l(b, "clientId", 0));
        out.add("propertyDetails", propertyView(p));
        out.addProperty("streetAddress", p == null ? "" : J.s(p, "street", ""));
        out.addProperty("apartmentNumber", p == null ? "" : J.s(p, "apt", ""));
        out.addProperty("fullName", c == null ? "" : (J.s(c, "firstName") + " " + J.s(c, "lastName")));
        out.addProperty("mobile", c == null ? "" : J.s(c, "mobile", ""));
        out.addProperty("workStarTime", J.s(out, "start_time"));
        out.addProperty("workEndTime", J.s(out, "end_time"));
        return out;
    }

    static String currencySymbol(String currency) {
        switch (currency == null ? "" : currency) {
            case "GBP":
                return "£";
            case "EUR":
                return "€";
            case "INR":
                return "₹";
            default:
                return "$";
        }
    }

    static String currencyFor(String country) {
        String c = country == null ? "" : country.trim().toLowerCase(Locale.ROOT);
        if (c.equals("canada") || c.equals("ca")) return "CAD";
        if (c.equals("united kingdom") || c.equals("uk") || c.equals("gb")) return "GBP";
        if (c.equals("india") || c.equals("in")) return "INR";
        if (c.equals("australia") || c.equals("au")) return "AUD";
        return "USD";
    }
}
