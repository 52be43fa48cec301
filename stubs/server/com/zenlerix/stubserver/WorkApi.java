// Stands in for the app's REST backend (jobs and money): claimed and open bookings, claiming,
// declining, the job status steps, rating, booking details, demand, weekly availability, smart
// locks, problem reports, rescheduling, payouts, payout methods and express pay.
package com.zenlerix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.DayOfWeek;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.zenlerix.stubserver.StubServer.Auth.USER;

final class WorkApi {

    private final Store st;

    WorkApi(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Route> m) {
        m.put("POST getClaimedBookings", new StubServer.Route(USER, this::claimed));
        m.put("POST getJobStatus", new StubServer.Route(USER, r -> {
            JsonObject b = st.booking(J.l(r.body, "bookingId"));
            return J.o("status", 200, "message", "Job status", "data", J.o("booking", st.bookingItem(b),
                    "jobStatus", J.i(b, "jobStatus", 0), "proStatus", J.i(b, "proStatus", 0)));
        }));
        m.put("POST isBackgroundCheckRequired", new StubServer.Route(USER, r -> J.o("status", 200, "message", "",
                "isBackgroundCheckRequired", !J.b(st.pro(r.uid()), "isBackgroundCheckCompleted"))));
        m.put("POST setClaim", new StubServer.Route(USER, this::claim));
        m.put("POST declineBooking", new StubServer.Route(USER, this::decline));
        m.put("POST setOnTheWay", new StubServer.Route(USER, r -> step(r, new int[]{0}, 1, "You are on the way")));
        m.put("POST setOnArrive", new StubServer.Route(USER, r -> step(r, new int[]{0, 1}, 2, "You have arrived")));
        m.put("POST setOnPause", new StubServer.Route(USER, r -> step(r, new int[]{2, 5}, 4, "Job paused")));
        m.put("POST setOnResume", new StubServer.Route(USER, r -> step(r, new int[]{4}, 5, "Job resumed")));
        m.put("POST setOnCompleted", new StubServer.Route(USER, r -> step(r, new int[]{2, 4, 5}, 3, "Job completed")));
        m.put("POST setRating", new StubServer.Route(USER, this::rate));
        m.put("POST getBookingsDetailsForPro", new StubServer.Route(USER, r -> J.o("status", 200, "message", "Booking",
                "data", st.bookData(st.booking(J.l(r.body, "id") != null ? J.l(r.body, "id") : J.l(r.body, "bookingId"))))));
        m.put("POST getOpenBookings", new StubServer.Route(USER, this::open));
        m.put("POST getDemandByDate", new StubServer.Route(USER, this::demand));
        m.put("POST setNotifyMeOnNewJob", new StubServer.Route(USER, r -> {
            boolean on = J.b(r.body, "isNotifyMeOnNewJob");
            st.pro(r.uid()).addProperty("isNotifyMeOnNewJob", on);
            return J.ok(on ? "You will be notified about new jobs" : "New job notifications turned off");
        }));
        m.put("POST getAvailabilityList", new StubServer.Route(USER, this::availability));
        m.put("POST addAvailability", new StubServer.Route(USER, this::saveAvailability));
        m.put("GET property-lock/get-connected-devices", new StubServer.Route(USER, this::devices));
        m.put("GET property-lock/lock-unlock-device", new StubServer.Route(USER, this::lock));
        m.put("GET property-lock/get-device-access-code", new StubServer.Route(USER, r -> {
            JsonObject d = device(r);
            return J.o("status", 200, "message", "Access code", "data", J.a(List.of(J.o("code", J.s(d, "_code"), "deviceId", J.l(d, "id")))));
        }));
        m.put("POST reportProblemNotification", new StubServer.Route(USER, this::problem));
        m.put("POST ReScheduleCleaningJob", new StubServer.Route(USER, this::reschedule));
        m.put("POST getPayoutsList", new StubServer.Route(USER, this::payouts));
        m.put("POST getPayoutMethods", new StubServer.Route(USER, r -> J.o("status", 200, "message", "Payout methods",
                "data", methods(J.l(st.pro(r.uid()), "id")))));
        m.put("POST setDefaultPayoutMethod", new StubServer.Route(USER, this::setDefault));
        m.put("POST deletePayoutMethod", new StubServer.Route(USER, this::deleteMethod));
        m.put("POST addBankAccount", new StubServer.Route(USER, this::addBank));
        m.put("POST addPayPalOrInterac", new StubServer.Route(USER, this::addEmailMethod));
        m.put("POST addVenmo", new StubServer.Route(USER, this::addVenmo));
        m.put("POST getExpressPayDetails", new StubServer.Route(USER, this::expressDetails));
        m.put("POST releasePayoutExpressPay", new StubServer.Route(USER, this::expressRelease));
    }

    // ---- bookings ----

    private static boolean assignedTo(JsonObject b, long uid) {
        return J.l(b, "cleanerId", 0) == uid || J.arr(b, "_coCleaners").contains(J.el(uid));
    }

    private Object claimed(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        JsonArray data = new JsonArray();
        for (JsonObject b : ProApi.sorted(st.where("bookings", b -> J.i(b, "jobStatus", 0) == 1 && assignedTo(b, uid)), "bookingDate")) {
            data.add(st.bookingItem(b));
        }
        return J.o("status", 200, "message", data.size() == 0 ? "No bookings found" : "Bookings", "imagebaseurl", "@/images/", "data", data);
    }

    private JsonObject mine(StubServer.Req r, long uid) {
        JsonObject b = st.booking(J.l(r.body, "bookingId"));
        if (J.l(b, "cleanerId", 0) != uid) throw new J.Fail(403, "This booking is not assigned to you");
        if (J.i(b, "jobStatus", 0) == 3) throw J.fail("The client cancelled this job");
        return b;
    }

    private Object claim(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        long uid = J.l(pro, "id");
        JsonObject b = st.booking(J.l(r.body, "bookingId"));
        if (J.i(pro, "isActive", 0) != 1) throw new J.Fail(403, "Your account is not active yet");
        if (!J.b(pro, "isBackgroundCheckCompleted")) throw J.fail("Please complete your background check before accepting jobs");
        if (J.l(b, "cleanerId", 0) == uid && J.i(b, "jobStatus", 0) == 1) {
            if (J.i(b, "request_status", 0) != 1) throw J.fail("You have already accepted this job");
            b.addProperty("request_status", 2);
            return J.ok("Job accepted");
        }
        if (J.i(b, "jobStatus", 0) != 0 || J.l(b, "cleanerId", 0) != 0) throw J.fail("Sorry, this job is no longer available");
        List<JsonObject> take = new ArrayList<>();
        take.add(b);
        String series = J.s(b, "_series");
        if (J.b(r.body, "IsClaimAll") && series != null) {
            take.addAll(st.where("bookings", o -> o != b && series.equals(J.s(o, "_series")) && J.i(o, "jobStatus", 0) == 0
                    && J.l(o, "cleanerId", 0) == 0 && J.s(o, "bookingDate").compareTo(J.s(b, "bookingDate")) >= 0));
        }
        for (JsonObject o : take) {
            o.addProperty("cleanerId", uid);
            o.addProperty("jobStatus", 1);
            o.addProperty("proStatus", 0);
            o.addProperty("request_status", 0);
            J.arr(o, "_declinedBy").remove(J.el(uid));
        }
        return J.ok(take.size() == 1 ? "Job claimed successfully" : take.size() + " jobs claimed successfully");
    }

    private Object decline(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        JsonObject b = mine(r, uid);
        if (J.i(b, "jobStatus", 0) != 1) throw J.fail("This job can no longer be cancelled");
        if (J.i(b, "proStatus", 0) != 0) throw J.fail("A job that has started cannot be cancelled");
        boolean request = J.i(b, "request_status", 0) == 1;
        b.addProperty("cleanerId", 0);
        b.addProperty("jobStatus", 0);
        b.addProperty("request_status", 0);
        b.add("_coCleaners", new JsonArray());
        J.arr(b, "_declinedBy").add(uid);
        return J.ok(request ? "Job request declined" : "Job cancelled");
    }

    /** Moves proStatus from one of the allowed values to the next; completing also closes the job. */
    private Object step(StubServer.Req r, int[] from, int to, String message) {
        long uid = J.l(st.pro(r.uid()), "id");
        JsonObject b = mine(r, uid);
        int now = J.i(b, "proStatus", 0);
        if (J.i(b, "jobStatus", 0) != 1) throw J.fail("This job is not active");
        if (J.i(b, "request_status", 0) == 1) throw J.fail("Please accept the job first");
        boolean allowed = false;
        for (int f : from) allowed |= f == now;
        if (!allowed) throw J.fail(now == to ? "The job already has this status" : "This step is not possible for the job's current status");
        b.addProperty("proStatus", to);
        J.arr(b, "_statusLog").add(J.o("proStatus", to, "at", Store.now()));
        if (to == 3) {
            b.addProperty("jobStatus", 2);
            b.addProperty("isCompleted", 1);
            double amount = J.d(b, "totalAmount", 0);
            st.add("earnings", J.o("proId", uid, "bookingId", J.l(b, "id"), "clienId", J.l(b, "clientId"), "amount", amount,
                    "earning", amount, "tip", 0.0, "expressFee", 0.0, "total", amount, "status", 0,
                    "jobCompletedDate", Store.now(), "payoutDate", null, "payoutMethodId", 0, "transactionId", 0,
                    "currencySymbol", J.s(b, "currencySymbol", "$"), "currency", J.s(b, "currency", "CAD")));
        }
        return J.ok(message);
    }

    private Object rate(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid("fromUserid", "userId")), "id");
        JsonObject b = st.booking(J.l(r.body, "bookingId"));
        if (J.l(b, "cleanerId", 0) != uid) throw new J.Fail(403, "This booking is not assigned to you");
        if (J.i(b, "jobStatus", 0) != 2) throw J.fail("You can rate the client once the job is completed");
        double rating = J.d(r.body, "rating", 0);
        if (rating < 1 || rating > 5) throw J.fail("Please choose a rating from 1 to 5");
        if (st.one("ratings", x -> J.l(x, "bookingId", 0) == J.l(b, "id") && J.l(x, "fromUserid", 0) == uid) != null) {
            throw J.fail("You have already rated this job");
        }
        st.add("ratings", J.o("fromUserid", uid, "toUserid", J.l(r.body, "toUserid", J.l(b, "clientId")), "bookingId",
                J.l(b, "id"), "rating", rating, "comments", J.s(r.body, "comments", ""), "isClient", false, "createdAt", Store.now()));
        return J.ok("Thanks for your feedback");
    }

    private boolean openFor(JsonObject b, long uid) {
        return J.i(b, "jobStatus", 0) == 0 && J.l(b, "cleanerId", 0) == 0 && !J.arr(b, "_declinedBy").contains(J.el(uid));
    }

    private Object open(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        String date = J.s(r.body, "date", st.today.format(Store.D));
        if (date.length() > 10) date = date.substring(0, 10);
        String day = date;
        JsonArray data = new JsonArray();
        for (JsonObject b : ProApi.sorted(st.where("bookings", b -> openFor(b, uid) && J.s(b, "bookingDate").startsWith(day)), "bookingDate")) {
            data.add(st.openItem(b));
        }
        int done = st.where("bookings", b -> J.l(b, "cleanerId", 0) == uid && J.i(b, "jobStatus", 0) == 2).size();
        return J.o("status", 200, "message", data.size() == 0 ? "No open jobs on " + day : "Open jobs", "numberOfJobDone", done, "data", data);
    }

    private Object demand(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        String today = st.today.format(Store.D);
        Map<String, Integer> perDay = new TreeMap<>();
        for (JsonObject b : st.where("bookings", b -> openFor(b, uid))) {
            String day = J.s(b, "bookingDate").substring(0, 10);
            if (day.compareTo(today) >= 0) perDay.merge(day, 1, Integer::sum);
        }
        JsonArray data = new JsonArray();
        perDay.forEach((d, n) -> data.add(J.o("bookingDate", d, "demand", n)));
        return J.o("status", 200, "message", "Demand", "data", data);
    }

    // ---- availability ----

    private static String clock(String s) {
        if (s == null) throw J.fail("Each slot needs a start and an end time");
        String t = s.trim().toUpperCase(Locale.ROOT);
        for (String p : new String[]{"H:mm", "HH:mm:ss", "h:mm a", "hh:mm a"}) {
            try {
                return LocalTime.parse(t, DateTimeFormatter.ofPattern(p, Locale.ENGLISH)).format(DateTimeFormatter.ofPattern("HH:mm"));
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        throw J.fail("Invalid time: " + s);
    }

    private Object availability(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        JsonArray data = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            int d = day;
            List<JsonObject> slots = ProApi.sorted(st.where("availability", a -> J.l(a, "userId", 0) == uid && J.i(a, "weekDay", 0) == d), "startTime");
            JsonArray out = new JsonArray();
            for (JsonObject a : slots) {
                out.add(J.o("id", J.l(a, "id"), "userId", uid, "startTime", J.s(a, "startTime"), "endTime", J.s(a, "endTime"),
                        "weekDay", d, "delete", 0, "dayOff", J.i(a, "dayOff", 0)));
            }
            if (slots.isEmpty()) {
                out.add(J.o("id", 0, "userId", uid, "startTime", "09:00", "endTime", "17:00", "weekDay", d, "delete", 0, "dayOff", 1));
            }
            boolean off = slots.isEmpty() || slots.stream().allMatch(a -> J.i(a, "dayOff", 0) == 1);
            data.add(J.o("weekDay", d, "weekDayName", DayOfWeek.of(d).getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    "isOffDay", off, "avaibilities", out));
        }
        return J.o("status", 200, "message", "Availability", "data", data);
    }

    private Object saveAvailability(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        if (!J.has(r.body, "avaibilities") || !r.body.get("avaibilities").isJsonArray()) throw J.fail("avaibilities is required");
        List<JsonObject> items = J.objs(r.body.getAsJsonArray("avaibilities"));
        for (JsonObject a : items) {
            long id = J.l(a, "id", 0);
            if (id > 0 && st.one("availability", x -> J.l(x, "id", 0) == id && J.l(x, "userId", 0) == uid) == null) {
                throw J.fail("Availability slot " + id + " not found");
            }
            if (J.i(a, "delete", 0) == 1) continue;
            int day = J.i(a, "weekDay", 0);
            if (day < 1 || day > 7) throw J.fail("weekDay must be 1 (Monday) to 7 (Sunday)");
            String start = clock(J.s(a, "startTime"));
            String end = clock(J.s(a, "endTime"));
            if (start.compareTo("07:00") < 0 || end.compareTo("20:00") > 0) throw J.fail("Slots must be between 07:00 and 20:00");
            if (start.compareTo(end) >= 0) throw J.fail("The start time must be before the end time");
        }
        for (JsonObject a : items) {
            long id = J.l(a, "id", 0);
            JsonObject slot = id > 0 ? st.one("availability", x -> J.l(x, "id", 0) == id) : null;
            if (J.i(a, "delete", 0) == 1) {
                if (slot != null) st.remove("availability", slot);
                continue;
            }
            if (slot == null) slot = st.add("availability", J.o("userId", uid));
            slot.addProperty("weekDay", J.i(a, "weekDay", 0));
            slot.addProperty("startTime", clock(J.s(a, "startTime")));
            slot.addProperty("endTime", clock(J.s(a, "endTime")));
            slot.addProperty("dayOff", J.i(a, "dayOff", 0));
        }
        return J.ok("Availability saved");
    }

    // ---- smart locks ----

    private void checkAccess(long uid, long addressId) {
        if (st.where("bookings", b -> J.l(b, "addressId", 0) == addressId && J.i(b, "jobStatus", 0) == 1 && assignedTo(b, uid)).isEmpty()) {
            throw new J.Fail(403, "You have no upcoming job at this property");
        }
    }

    private Object devices(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        String a = r.query.get("addressId");
        if (a == null || a.isEmpty()) throw J.fail("addressId is required");
        long addressId = Long.parseLong(a);
        checkAccess(uid, addressId);
        JsonArray data = new JsonArray();
        for (JsonObject d : st.where("locks", d -> J.l(d, "addressId", 0) == addressId)) data.add(J.pub(d));
        return J.o("status", 200, "message", "Devices", "data", data);
    }

    private JsonObject device(StubServer.Req r) {
        String id = r.query.get("id");
        if (id == null || id.isEmpty()) throw J.fail("id is required");
        JsonObject d = st.byId("locks", Long.parseLong(id));
        if (d == null) throw new J.Fail(404, "Device not found");
        checkAccess(J.l(st.pro(r.uid()), "id"), J.l(d, "addressId"));
        return d;
    }

    private Object lock(StubServer.Req r) {
        JsonObject d = device(r);
        boolean lock = Boolean.parseBoolean(r.query.getOrDefault("lock", "true"));
        boolean was = J.b(d, "isLocked");
        d.addProperty("isLocked", lock);
        return J.ok(was == lock ? (lock ? "The door is already locked" : "The door is already unlocked") : (lock ? "Door locked" : "Door unlocked"));
    }

    private Object problem(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid("cleanerId", "userId")), "id");
        long addressId = J.needId(r.body, "addressId");
        if (st.property(addressId) == null) throw J.fail("Property not found");
        JsonObject p = J.o("cleanerId", uid, "addressId", addressId, "title", J.need(r.body, "title"),
                "description", J.need(r.body, "description"), "creationTime", J.s(r.body, "creationTime", Store.now()),
                "imageAndVideo", J.has(r.body, "imageAndVideo") ? r.body.get("imageAndVideo").deepCopy() : new JsonArray());
        st.add("problemReports", p);
        return J.o("status", 200, "message", "The client has been notified about the problem", "data", p);
    }

    private Object reschedule(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid("userid", "userId")), "id");
        Long id = J.l(r.body, "bookingId") != null ? J.l(r.body, "bookingId") : J.l(r.body, "id");
        if (id == null) throw J.fail("bookingId is required");
        JsonObject b = st.booking(id);
        if (J.l(b, "cleanerId", 0) != uid) throw new J.Fail(403, "This booking is not assigned to you");
        if (J.i(b, "jobStatus", 0) != 1 || J.i(b, "proStatus", 0) != 0) throw J.fail("Only an upcoming job that has not started can be rescheduled");
        String date = J.need(r.body, "bookingDate");
        LocalDate day = LocalDate.parse(date.substring(0, 10));
        String time = J.s(r.body, "startTime", "");
        LocalTime at = time.isEmpty() ? (date.length() > 10 ? LocalTime.parse(date.substring(11)) : LocalTime.of(10, 0)) : LocalTime.parse(clock(time));
        LocalDateTime when = day.atTime(at);
        if (when.isBefore(LocalDateTime.now())) throw J.fail("Please choose a date and time in the future");
        b.addProperty("bookingDate", when.format(Store.DT));
        JsonObject full = st.bookData(b);
        JsonObject data = new JsonObject();
        for (String k : new String[]{"id", "postedby", "cleanerId", "roomCount", "bathroomCount", "bookingDate", "planId",
                "fullName", "streetAddress", "apartmentNumber", "mobile", "isCompleted", "isCanceled"}) {
            if (J.has(full, k)) data.add(k, full.get(k));
        }
        // RescheduleModel reads these as strings, an integer and a Boolean.
        data.addProperty("postedDate", J.s(b, "postedDate", Store.now()));
        data.addProperty("totalAmount", J.s(b, "totalAmount"));
        data.addProperty("totalHours", J.s(b, "totalHours"));
        data.addProperty("additionalSupplies", (long) J.d(b, "additionalSupplies", 0));
        data.addProperty("extraSupplies", J.b(b, "isExtraSupplies"));
        return J.o("status", 200, "message", "Job rescheduled", "data", data);
    }

    // ---- payouts ----

    private JsonArray methods(long uid) {
        JsonArray out = new JsonArray();
        for (JsonObject m : ProApi.sorted(st.where("payoutMethods", m -> J.l(m, "cleanerId", 0) == uid), "createdAt")) out.add(J.pub(m));
        return out;
    }

    private JsonObject method(long uid, long id) {
        JsonObject m = st.one("payoutMethods", x -> J.l(x, "id", 0) == id && J.l(x, "cleanerId", 0) == uid);
        if (m == null) throw J.fail("Payout method not found");
        return m;
    }

    private Object payouts(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        long uid = J.l(pro, "id");
        List<JsonObject> mine = st.where("earnings", e -> J.l(e, "proId", 0) == uid);
        mine.sort(Comparator.comparing((JsonObject e) -> J.s(e, "jobCompletedDate", "")).reversed());
        JsonObject def = st.one("payoutMethods", m -> J.l(m, "cleanerId", 0) == uid && J.i(m, "isdefault", 0) == 1);
        double total = 0, transit = 0, future = 0;
        JsonArray history = new JsonArray();
        for (JsonObject e : mine) {
            double t = J.d(e, "total", 0);
            total += t;
            if (J.i(e, "status", 0) == 1) transit += t;
            if (J.i(e, "status", 0) == 0) future += t;
            JsonObject h = J.pub(e);
            JsonObject m = st.byId("payoutMethods", J.l(e, "payoutMethodId", 0));
            if (m == null) m = def;
            h.add("payoutMethod", m != null ? J.pub(m) : J.o("id", 0, "type", 1, "accountNumber", "", "email", "", "isdefault", 0));
            history.add(h);
        }
        String next = st.today.with(TemporalAdjusters.next(DayOfWeek.FRIDAY)).format(Store.D);
        String currency = J.s(pro, "currency", "CAD");
        JsonObject summary = J.o("currency", currency, "currencySymbol", J.s(pro, "currencySymbol", "$"), "date", next,
                "total", J.round2(total), "inTransit", J.round2(transit), "estimatedFuturePayout", J.round2(future));
        return J.o("status", 200, "message", "Payouts", "data", J.o("payout", J.a(List.of(summary)), "history", history));
    }

    private Object setDefault(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        JsonObject m = method(uid, J.needId(r.body, "payoutMethodId"));
        for (JsonObject x : st.where("payoutMethods", x -> J.l(x, "cleanerId", 0) == uid)) x.addProperty("isdefault", 0);
        m.addProperty("isdefault", 1);
        return J.ok("Default payout method updated");
    }

    private Object deleteMethod(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        JsonObject m = method(uid, J.needId(r.body, "payoutMethodId"));
        st.remove("payoutMethods", m);
        List<JsonObject> left = ProApi.sorted(st.where("payoutMethods", x -> J.l(x, "cleanerId", 0) == uid), "createdAt");
        if (J.i(m, "isdefault", 0) == 1 && !left.isEmpty()) left.get(0).addProperty("isdefault", 1);
        return J.ok("Payout method deleted");
    }

    private JsonObject newMethod(long uid, int type) {
        boolean first = st.where("payoutMethods", x -> J.l(x, "cleanerId", 0) == uid).isEmpty();
        long now = System.currentTimeMillis();
        return J.o("cleanerId", uid, "type", type, "isdefault", first ? 1 : 0, "createdOn", now, "updatedOn", now,
                "createdAt", Store.now());
    }

    private Object addBank(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        String account = J.need(r.body, "accountNumber");
        if (!account.matches("\\d{5,17}")) throw J.fail("Please enter a valid account number");
        String country = J.s(r.body, "country", "Canada");
        JsonObject m = newMethod(uid, 1);
        m.addProperty("accountNumber", account);
        m.addProperty("country", country);
        if (country.equalsIgnoreCase("United States")) {
            String routing = J.need(r.body, "routingNumber");
            if (!routing.matches("\\d{9}")) throw J.fail("The routing number must have 9 digits");
            m.addProperty("routingNumber", routing);
        } else if (country.equalsIgnoreCase("United Kingdom")) {
            String sort = J.need(r.body, "sortCode").replace("-", "");
            if (!sort.matches("\\d{6}")) throw J.fail("The sort code must have 6 digits");
            m.addProperty("sortCode", sort);
        } else {
            String transit = J.need(r.body, "transit");
            String inst = J.need(r.body, "institutionNumber");
            if (!transit.matches("\\d{5}")) throw J.fail("The transit number must have 5 digits");
            if (!inst.matches("\\d{3}")) throw J.fail("The institution number must have 3 digits");
            m.addProperty("transit", transit);
            m.addProperty("institutionNumber", inst);
        }
        if (st.one("payoutMethods", x -> J.l(x, "cleanerId", 0) == uid && account.equals(J.s(x, "accountNumber"))) != null) {
            throw J.fail("This bank account is already added");
        }
        m.addProperty("name", "Bank account");
        st.add("payoutMethods", m);
        return J.o("status", 200, "message", "Bank account added", "data", methods(uid));
    }

    private Object addEmailMethod(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        String email = J.need(r.body, "email");
        if (!J.validEmail(email)) throw J.fail("Please enter a valid email address");
        int type = J.b(r.body, "isPaypal") ? 0 : 2;
        if (st.one("payoutMethods", x -> J.l(x, "cleanerId", 0) == uid && J.i(x, "type", -1) == type
                && email.equalsIgnoreCase(J.s(x, "email"))) != null) throw J.fail("This payout method is already added");
        JsonObject m = newMethod(uid, type);
        m.addProperty("email", email.trim());
        m.addProperty("name", type == 0 ? "PayPal" : "Interac");
        st.add("payoutMethods", m);
        return J.o("status", 200, "message", (type == 0 ? "PayPal" : "Interac") + " account added", "data", methods(uid));
    }

    private Object addVenmo(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        String phone = J.need(r.body, "phone").replaceAll("[\\s()-]", "");
        if (!phone.matches("\\+?\\d{10,15}")) throw J.fail("Please enter a valid phone number");
        if (st.one("payoutMethods", x -> J.l(x, "cleanerId", 0) == uid && phone.equals(J.s(x, "phone"))) != null) {
            throw J.fail("This Venmo account is already added");
        }
        JsonObject m = newMethod(uid, 3);
        m.addProperty("phone", phone);
        m.addProperty("name", "Venmo");
        st.add("payoutMethods", m);
        return J.ok("Venmo account added");
    }

    /** Express pay: unpaid earnings (status 0), a 1.5% fee (at least 0.99), paid out at once. */
    private double[] express(long uid) {
        double earnings = 0, tips = 0;
        for (JsonObject e : st.where("earnings", e -> J.l(e, "proId", 0) == uid && J.i(e, "status", 0) == 0)) {
            earnings += J.d(e, "earning", 0);
            tips += J.d(e, "tip", 0);
        }
        double gross = earnings + tips;
        double fee = gross <= 0 ? 0 : J.round2(Math.max(0.99, gross * 0.015));
        return new double[]{earnings, tips, 0, fee, Math.max(0, J.round2(gross - fee))};
    }

    private Object expressDetails(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        double[] x = express(J.l(pro, "id"));
        return J.o("status", 200, "message", "Express pay", "data", J.o("earnings", J.money(x[0]), "tips", J.money(x[1]),
                "otherPayments", J.money(x[2]), "expressPayFee", J.money(x[3]), "total", J.money(x[4]),
                "currency", J.s(pro, "currency", "CAD")));
    }

    private Object expressRelease(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        double[] x = express(uid);
        if (x[4] <= 0) return J.o("status", 400, "message", "There are no unpaid earnings to pay out");
        JsonObject def = st.one("payoutMethods", m -> J.l(m, "cleanerId", 0) == uid && J.i(m, "isdefault", 0) == 1);
        if (def == null) return J.o("status", 400, "message", "Please add a payout method first");
        double gross = x[0] + x[1];
        for (JsonObject e : st.where("earnings", e -> J.l(e, "proId", 0) == uid && J.i(e, "status", 0) == 0)) {
            double part = J.d(e, "earning", 0) + J.d(e, "tip", 0);
            double fee = J.round2(x[3] * part / gross);
            e.addProperty("expressFee", fee);
            e.addProperty("total", J.round2(part - fee));
            e.addProperty("status", 1);
            e.addProperty("payoutDate", Store.now());
            e.addProperty("payoutMethodId", J.l(def, "id"));
            e.addProperty("transactionId", System.currentTimeMillis() % 1000000);
        }
        return J.o("status", 200, "message", "Express pay of " + J.money(x[4]) + " is on its way", "data", J.o("total", J.money(x[4])));
    }
}
