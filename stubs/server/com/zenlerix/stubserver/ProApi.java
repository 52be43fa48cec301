// Stands in for the app's REST backend (accounts and people): login, social login, sign-up,
// password, profile, identity/background checks, device tokens, notifications and their
// preferences, co-cleaners, my-clients and chat side calls, on the in-memory seed data.
package com.zenlerix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.zenlerix.stubserver.StubServer.Auth.ONBOARDING;
import static com.zenlerix.stubserver.StubServer.Auth.PUBLIC;
import static com.zenlerix.stubserver.StubServer.Auth.USER;

final class ProApi {

    private final Store st;

    ProApi(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Route> m) {
        m.put("POST getCountryList", new StubServer.Route(PUBLIC, r -> J.o("status", 200, "message", "Countries", "data", st.col("countries"))));
        m.put("POST checkEmailAvailable", new StubServer.Route(PUBLIC, this::checkEmail));
        m.put("POST CleanerLogin", new StubServer.Route(PUBLIC, this::login));
        m.put("POST proLoginWithSocial", new StubServer.Route(PUBLIC, this::socialLogin));
        m.put("POST CleanerSignUpStepOne", new StubServer.Route(PUBLIC, this::signUpOne));
        m.put("POST CleanerSignUpStepTwo", new StubServer.Route(ONBOARDING, this::signUpTwo));
        m.put("POST proForgotPassword", new StubServer.Route(PUBLIC, this::forgotPassword));
        m.put("POST getProProfile", new StubServer.Route(ONBOARDING, r -> J.o("status", 200, "message", "Profile", "data", st.userView(st.pro(r.uid())))));
        m.put("POST v1/setDeviceToken", new StubServer.Route(ONBOARDING, this::deviceToken));
        m.put("GET background-check-payment-details", new StubServer.Route(ONBOARDING, this::paymentDetails));
        m.put("POST initiateBackgroundCheckUSA", new StubServer.Route(ONBOARDING, this::checkUsa));
        m.put("POST get-veriff-session-url", new StubServer.Route(ONBOARDING, this::veriff));
        m.put("POST getBackgroundCheckStatus", new StubServer.Route(ONBOARDING, this::checkStatus));
        m.put("POST updateProfilePro", new StubServer.Route(USER, this::updateProfile));
        m.put("POST changeProPassword", new StubServer.Route(USER, this::changePassword));
        m.put("POST saveProfilePictureUrlPro", new StubServer.Route(USER, this::picture));
        m.put("POST sendEmailVerification", new StubServer.Route(USER, this::sendEmailVerification));
        m.put("POST addProAddress", new StubServer.Route(USER, this::address));
        m.put("POST delete-account/cleaner", new StubServer.Route(USER, this::deleteAccount));
        m.put("GET cleaner-notification-preference/{id}", new StubServer.Route(USER, r -> prefs(st.pro(r.tailId()))));
        m.put("POST cleaner-notification-preference", new StubServer.Route(USER, this::setPrefs));
        m.put("POST getNotifications", new StubServer.Route(USER, this::notifications));
        m.put("GET co-cleaner-by-user-id/{id}", new StubServer.Route(USER, r -> J.o("status", 200, "message", "Co-cleaners", "data", coCleaners(r.tailId()))));
        m.put("POST invite-co-cleaner", new StubServer.Route(USER, this::inviteCoCleaner));
        m.put("POST remove-co-cleaner", new StubServer.Route(USER, this::removeCoCleaner));
        m.put("POST cleaner/accept-or-reject-co-cleaner-invitation", new StubServer.Route(USER, this::answerCoCleaner));
        m.put("POST booking/add-co-cleaner", new StubServer.Route(USER, r -> bookingCoCleaner(r, true)));
        m.put("POST booking/remove-co-cleaner", new StubServer.Route(USER, r -> bookingCoCleaner(r, false)));
        m.put("GET my-client/{id}", new StubServer.Route(USER, r -> J.o("status", 200, "message", "Clients", "data", myClients(r.tailId()))));
        m.put("POST my-client/invite-client", new StubServer.Route(USER, this::inviteClient));
        m.put("POST my-client/accept-or-reject-client-invitation", new StubServer.Route(USER, this::answerClient));
        m.put("POST my-client/remove-client", new StubServer.Route(USER, r -> {
            st.remove("myClients", relation(r));
            return J.ok("Client removed");
        }));
        m.put("POST my-client/allow-direct-booking-assignment", new StubServer.Route(USER, r -> {
            boolean allow = J.b(r.body, "allowDirectAssignment");
            relation(r).addProperty("allowDirectAssignment", allow);
            return J.ok(allow ? "Direct booking assignment allowed" : "Direct booking assignment turned off");
        }));
        m.put("POST my-client/get-assigned-properties", new StubServer.Route(USER, this::assignedProperties));
        m.put("POST my-client/request-property-rate-change", new StubServer.Route(USER, this::requestRate));
        m.put("POST my-client/cancel-property-rate-change-request", new StubServer.Route(USER, this::cancelRate));
        m.put("POST getClientInformation", new StubServer.Route(USER, this::clientInformation));
        m.put("POST sendChatPushNotification", new StubServer.Route(USER, this::push));
        m.put("POST send-message-to-slack-chat", new StubServer.Route(USER, r -> {
            // A photo, video or voice message comes with an empty caption and its media in attachments.
            if (!J.has(r.body, "attachments") || r.body.getAsJsonArray("attachments").isEmpty()) J.need(r.body, "message");
            JsonObject msg = r.body.deepCopy();
            msg.addProperty("createdAt", Store.now());
            st.add("slackMessages", msg);
            return J.ok("Message posted");
        }));
        m.put("POST kustomer/getJwtToken", new StubServer.Route(PUBLIC, r -> {
            String email = J.need(r.body, "email");
            // The token only looks like a JWT. Its first and last parts are the fixed texts stub
            // and sig, not an encoded header and a signature computed over the claims, so anything
            // that checks the signature the way the JWT standard describes will not validate it.
            // Only the middle part carries data: the email, the name (empty when none is sent) and
            // the issue time in seconds.
            String claims = "{\"email\":\"" + email + "\",\"name\":\"" + J.s(r.body, "name", "") + "\",\"iat\":" + System.currentTimeMillis() / 1000 + "}";
            return J.o("status", 200, "message", "Token", "token", "stub." + Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".sig");
        }));
        m.put("POST front-chat/get-contact-id-and-conversation-id", new StubServer.Route(PUBLIC, r -> ExtApi.frontContact(st, r)));
    }

    // ---- login and sign-up ----

    private StubServer.Resp session(JsonObject pro, String message) {
        JsonObject body = J.o("status", 200, "message", message, "isRegistered", J.i(pro, "experience", -1) >= 0,
                "imagebaseurl", "@/images/", "data", st.userView(pro));
        return new StubServer.Resp(200, body).header("token", st.issueToken(J.l(pro, "id")));
    }

    private Object login(StubServer.Req r) {
        String email = J.s(r.body, "email", "").trim();
        String password = J.s(r.body, "password", "");
        if (email.isEmpty() || password.isEmpty()) throw J.fail("Please enter your email and password");
        JsonObject pro = st.proByEmail(email);
        if (pro == null) throw J.fail("No account found with this email address");
        if (!password.equals(J.s(pro, "_password"))) throw J.fail("The password you entered is incorrect");
        pro.addProperty("_deviceId", J.s(r.body, "deviceId"));
        pro.addProperty("_deviceName", J.s(r.body, "deviceName"));
        return session(pro, "Login successful");
    }

    private Object socialLogin(StubServer.Req r) {
        JsonObject pro = st.proByEmail(J.need(r.body, "email"));
        if (pro == null) throw J.fail("No account found for this email. Please sign up.");
        pro.addProperty("_deviceId", J.s(r.body, "deviceId"));
        return session(pro, "Login successful");
    }

    private Object checkEmail(StubServer.Req r) {
        String email = J.need(r.body, "email");
        if (!J.validEmail(email)) throw J.fail("Please enter a valid email address");
        boolean taken = st.proByEmail(email) != null;
        return J.o("status", 200, "isRegistered", taken, "message",
                taken ? "An account with this email already exists. Please log in." : "Email is available");
    }

    private Object signUpOne(StubServer.Req r) {
        JsonObject b = r.body;
        String email = J.need(b, "email");
        if (!J.validEmail(email)) throw J.fail("Please enter a valid email address");
        JsonObject existing = st.proByEmail(email);
        if (existing != null) {
            if (J.i(existing, "experience", -1) == -1) {
                // A half-registered email carries that user as data, so RegistrationFormTwo goes on to step 3.
                return new StubServer.Resp(400, J.o("status", 400, "message",
                        "You have already started your registration. Please continue.", "data", st.userView(existing)));
            }
            throw J.fail("This email is already registered. Please log in.");
        }
        String password = J.need(b, "password");
        if (password.length() < 4) throw J.fail("Password must be at least 4 characters");
        String country = J.s(b, "country", "");
        if (country.isEmpty()) {
            String a2 = J.s(b, "mobileCountry", "");
            JsonObject c = st.one("countries", x -> a2.equalsIgnoreCase(J.s(x, "alpha2CountryCode")));
            country = c == null ? a2 : J.s(c, "countryName");
        }
        String currency = Store.currencyFor(country);
        String street = J.need(b, "address");
        JsonObject pro = J.o("email", email.trim(), "_password", password, "firstName", J.need(b, "firstName"),
                "lastName", J.need(b, "lastName"), "address", street, "street", street, "apt", J.s(b, "apt", ""),
                "zipCode", J.need(b, "zipCode"), "city", J.need(b, "cityName"), "state", J.s(b, "state", ""),
                "country", country, "mobile", digits(J.need(b, "mobile")), "mobileCountryCode", J.s(b, "mobileCountryCode"),
                "latitude", J.d(b, "latitude"), "longitude", J.d(b, "longitude"), "experience", -1,
                "idDocument", J.b(b, "isIdVerificationCompleted") ? 2 : 0, "isVeridiedID", J.b(b, "isIdVerificationCompleted"),
                "currency", currency, "currencySymbol", Store.currencySymbol(currency), "perHourRate", 0.0,
                "isActive", 0, "preApprovalStatus", 0, "isBackgroundCheckButtonEnabled", true,
                "createdDate", Store.now(), "_deviceId", J.s(b, "deviceId"));
        pro.addProperty("id", st.nextId("pros"));
        st.add("pros", pro);
        return session(pro, "Registration step one completed");
    }

    private static long digits(String s) {
        String d = s.replaceAll("\\D", "");
        if (d.isEmpty()) throw J.fail("Please enter a valid mobile number");
        return Long.parseLong(d.length() > 18 ? d.substring(d.length() - 18) : d);
    }

    private Object signUpTwo(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid("userId", "id", "cleanerId"));
        Long exp = J.l(r.body, "experience");
        if (exp == null || exp < 0) throw J.fail("Please select your experience");
        pro.addProperty("experience", exp);
        for (String k : new String[]{"isEquipmentAvailable", "isVehicleAvailable"}) {
            if (J.has(r.body, k)) pro.addProperty(k, J.b(r.body, k));
        }
        for (String k : new String[]{"perHourRate", "gender", "dob", "about", "preApprovalStatus"}) {
            if (J.has(r.body, k)) pro.add(k, r.body.get(k).deepCopy());
        }
        pro.addProperty("isRegistrationComplete", true);
        return session(pro, "Registration completed");
    }

    private Object forgotPassword(StubServer.Req r) {
        String email = J.need(r.body, "email");
        JsonObject pro = st.proByEmail(email);
        if (pro == null) throw J.fail("No account found with this email address");
        pro.addProperty("_resetRequestedAt", Store.now());
        return J.ok("We have sent password reset instructions to " + email.trim());
    }

    private Object deviceToken(StubServer.Req r) {
        long uid = st.pro(r.uid()).get("id").getAsLong();
        String token = J.need(r.body, "token");
        st.col("deviceTokens").remove(st.one("deviceTokens", t -> J.l(t, "userId", 0) == uid));
        st.add("deviceTokens", J.o("userId", uid, "token", token, "isClient", J.b(r.body, "isClient"),
                "langcode", J.s(r.body, "langcode", "en"), "updatedAt", Store.now()));
        return J.ok("Device token saved");
    }

    // ---- identity and background checks ----

    private Object paymentDetails(StubServer.Req r) {
        JsonObject pro = r.user == null ? null : st.pro(r.user);
        boolean us = pro != null && "USD".equals(J.s(pro, "currency"));
        String link = r.base + "/stub/pay/" + (pro == null ? "guest" : J.s(pro, "id"));
        return J.o("status", 200, "message", "Background check payment", "data", J.o("amount",
                us ? "35.00" : "30.00", "backgroundCheckProvider", us ? "Checkr" : "Certn", "paymentLink", link));
    }

    private Object checkUsa(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        if (!"United States".equalsIgnoreCase(J.s(pro, "country", "")) && !"USD".equals(J.s(pro, "currency"))) {
            return J.o("status", 400, "message", "This background check is only for pros in the United States");
        }
        if (!J.has(pro, "_bgCheck")) pro.add("_bgCheck", J.o("state", "emailed", "originalState", "initiated"));
        if (J.i(pro, "idDocument", 0) == 0) pro.addProperty("idDocument", 1);
        JsonObject data = pro.getAsJsonObject("_bgCheck").deepCopy();
        data.addProperty("candidateConsentUrl", r.base + "/stub/consent/" + J.s(pro, "id"));
        return J.o("status", 200, "message", "Background check initiated", "data", data);
    }

    private Object veriff(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        if (!J.has(pro, "_veriff")) pro.add("_veriff", J.o("status", "created"));
        if (J.i(pro, "idDocument", 0) == 0) pro.addProperty("idDocument", 1);
        JsonObject data = pro.getAsJsonObject("_veriff").deepCopy();
        data.addProperty("sessionUrl", r.base + "/stub/veriff/" + J.s(pro, "id"));
        data.addProperty("verificationId", "vrf-" + J.s(pro, "id"));
        return J.o("status", 200, "message", "Verification session", "data", data);
    }

    private Object checkStatus(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        JsonObject check = J.has(pro, "_bgCheck") ? pro.getAsJsonObject("_bgCheck") : J.o("state", "not_started");
        return J.o("status", 200, "message", "Background check " + J.s(check, "state"), "data", J.o("state",
                J.s(check, "state"), "isBackgroundCheckCompleted", J.b(pro, "isBackgroundCheckCompleted"),
                "idDocument", J.i(pro, "idDocument", 0)));
    }

    // ---- profile ----

    private Object updateProfile(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        String first = J.need(r.body, "firstName");
        String last = J.need(r.body, "lastName");
        String email = J.s(r.body, "email", J.s(pro, "email")).trim();
        if (!J.validEmail(email)) throw J.fail("Please enter a valid email address");
        JsonObject other = st.proByEmail(email);
        if (other != null && other != pro) throw J.fail("This email is already used by another account");
        if (!email.equalsIgnoreCase(J.s(pro, "email"))) pro.addProperty("isEmailVerified", false);
        pro.addProperty("firstName", first);
        pro.addProperty("lastName", last);
        pro.addProperty("email", email);
        if (J.has(r.body, "mobile")) pro.addProperty("mobile", digits(J.s(r.body, "mobile")));
        return J.o("status", 200, "message", "Profile updated successfully", "isRegistered", true,
                "imagebaseurl", "@/images/", "data", st.userView(pro));
    }

    private Object changePassword(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        String oldPassword = J.first(r.body, "oldPassword", "currentPassword", "old_password", "password");
        String newPassword = J.first(r.body, "newPassword", "new_password");
        if (oldPassword == null || oldPassword.isEmpty()) throw J.fail("Please enter your current password");
        if (newPassword == null || newPassword.isEmpty()) throw J.fail("Please enter a new password");
        if (!oldPassword.equals(J.s(pro, "_password"))) throw J.fail("Your current password is incorrect");
        if (newPassword.length() < 4) throw J.fail("Password must be at least 4 characters");
        if (newPassword.equals(oldPassword)) throw J.fail("The new password must be different from the current one");
        pro.addProperty("_password", newPassword);
        return J.ok("Password changed successfully");
    }

    private Object picture(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        String url = J.need(r.body, "profilePictureUrl");
        pro.addProperty("profilepicurl", url);
        return J.o("status", 200, "message", "Profile picture updated", "imagebaseurl", "", "profilepicurl", url,
                "updationtime", System.currentTimeMillis());
    }

    private Object sendEmailVerification(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        String email = J.need(r.body, "email");
        if (!J.validEmail(email)) throw J.fail("Please enter a valid email address");
        JsonObject other = st.proByEmail(email);
        if (other != null && other != pro) throw J.fail("This email is already used by another account");
        if (!email.equalsIgnoreCase(J.s(pro, "email"))) pro.addProperty("isEmailVerified", false);
        pro.addProperty("email", email.trim());
        pro.addProperty("_verificationLink", r.base + "/stub/verify-email/" + J.s(pro, "id"));
        return J.o("status", 200, "message", "A verification email has been sent to " + email.trim(), "data", st.userView(pro));
    }

    private Object address(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        JsonObject b = r.body;
        String street = J.first(b, "street", "address", "streetAddress");
        if (street == null || street.trim().isEmpty()) throw J.fail("Please enter the street address");
        pro.addProperty("street", street.trim());
        String[][] keys = {{"apt", "apt", "apartment"}, {"city", "city", "cityName"}, {"state", "state", "province"},
                {"country", "country"}, {"zipCode", "zipCode", "postalCode", "zipcode"}};
        for (String[] k : keys) {
            String v = J.first(b, java.util.Arrays.copyOfRange(k, 1, k.length));
            if (v != null) pro.addProperty(k[0], v.trim());
        }
        if (J.has(b, "latitude")) pro.addProperty("latitude", J.d(b, "latitude"));
        if (J.has(b, "longitude")) pro.addProperty("longitude", J.d(b, "longitude"));
        pro.addProperty("address", Store.fullAddress(J.o("apt", J.s(pro, "apt"), "street", J.s(pro, "street"),
                "city", J.s(pro, "city"), "state", J.s(pro, "state"), "zipCode", J.s(pro, "zipCode"))));
        return J.ok("Address saved");
    }

    private Object deleteAccount(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        st.remove("pros", pro);
        st.revoke(J.l(pro, "id"));
        return J.ok("Your account has been deleted");
    }

    private Object prefs(JsonObject pro) {
        JsonObject p = J.has(pro, "_prefs") ? pro.getAsJsonObject("_prefs") : J.o("emailNotification",
                J.i(pro, "isEmailNotification", 1) == 1, "pushNotification", J.i(pro, "ispushnotification", 1) == 1,
                "smsNotification", false);
        JsonObject data = p.deepCopy();
        data.addProperty("userId", J.l(pro, "id"));
        return J.o("status", 200, "message", "Notification preferences", "data", data);
    }

    private Object setPrefs(StubServer.Req r) {
        JsonObject pro = st.pro(r.uid());
        JsonObject p = ((JsonObject) prefs(pro)).getAsJsonObject("data");
        p.remove("userId");
        boolean any = false;
        for (String k : new String[]{"emailNotification", "pushNotification", "smsNotification"}) {
            if (J.has(r.body, k)) {
                p.addProperty(k, J.b(r.body, k));
                any = true;
            }
        }
        if (!any) throw J.fail("No notification preference given");
        pro.add("_prefs", p);
        pro.addProperty("isEmailNotification", J.b(p, "emailNotification") ? 1 : 0);
        pro.addProperty("ispushnotification", J.b(p, "pushNotification") ? 1 : 0);
        return J.ok("Notification preferences updated");
    }

    private Object notifications(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        int page = Math.max(0, J.i(r.body, "pageNo", 0));
        int size = Math.max(1, J.i(r.body, "pageSize", 10));
        List<JsonObject> mine = st.where("notifications", n -> J.l(n, "userId", 0) == uid);
        mine.sort(Comparator.comparing((JsonObject n) -> J.s(n, "notificationdate", "")).reversed());
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
            JsonObject n = J.pub(mine.get(i));
            if (!J.has(n, "profileUrl")) n.addProperty("profileUrl", "");
            if (!J.has(n, "bookingId")) n.addProperty("bookingId", 0);
            content.add(n);
            mine.get(i).addProperty("isread", true);
        }
        int pages = (mine.size() + size - 1) / size;
        return J.o("status", 200, "message", "Notifications", "data", J.o("content", content, "totalElements",
                mine.size(), "totalPages", pages, "number", page, "size", size, "last", page >= pages - 1));
    }

    // ---- co-cleaners ----

    private JsonArray coCleaners(long uid) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.where("coCleaners", c -> J.l(c, "proId", 0) == uid)) {
            out.add(coCleanerView(J.l(c, "coCleanerUserId"), c));
        }
        return out;
    }

    private JsonObject coCleanerView(long userId, JsonObject relation) {
        JsonObject p = st.byId("pros", userId);
        return J.o("id", relation == null ? null : J.l(relation, "id"), "userId", userId,
                "firstName", p == null ? "" : J.s(p, "firstName"), "lastName", p == null ? "" : J.s(p, "lastName"),
                "email", p == null ? "" : J.s(p, "email"), "profilePicture", p == null ? "" : J.s(p, "profilepicurl", ""),
                "joiningDate", relation == null ? null : J.s(relation, "joiningDate"),
                "status", relation == null ? 1 : J.i(relation, "status", 0));
    }

    private Object inviteCoCleaner(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        String email = J.need(r.body, "email");
        if (!J.validEmail(email)) throw J.fail("Please enter a valid email address");
        JsonObject co = st.proByEmail(email);
        if (co == null) throw J.fail("No pro account found with this email");
        long coId = J.l(co, "id");
        if (coId == uid) throw J.fail("You cannot invite yourself");
        if (st.one("coCleaners", c -> J.l(c, "proId", 0) == uid && J.l(c, "coCleanerUserId", 0) == coId) != null) {
            throw J.fail("This pro is already in your co-cleaner list");
        }
        st.add("coCleaners", J.o("proId", uid, "coCleanerUserId", coId, "status", 0, "joiningDate", Store.now(),
                "message", J.s(r.body, "message", "")));
        JsonObject me = st.pro(uid);
        st.add("notifications", J.o("userId", coId, "title", "Co-cleaner invitation", "body",
                J.s(me, "firstName") + " invited you to be a co-cleaner", "messageId", "27", "bookingId", 0,
                "isread", false, "notificationdate", Store.now(), "profileUrl", J.s(me, "profilepicurl", "")));
        return J.o("status", 200, "message", "Invitation sent to " + email.trim(), "data", coCleaners(uid));
    }

    private Object removeCoCleaner(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        long coId = J.needId(r.body, "coCleanerUserId");
        JsonObject rel = st.one("coCleaners", c -> J.l(c, "proId", 0) == uid && J.l(c, "coCleanerUserId", 0) == coId);
        if (rel == null) throw J.fail("This co-cleaner is not in your list");
        st.remove("coCleaners", rel);
        for (JsonObject b : st.where("bookings", b -> J.l(b, "cleanerId", 0) == uid)) {
            J.arr(b, "_coCleaners").remove(J.el(coId));
        }
        return J.ok("Co-cleaner removed");
    }

    private Object answerCoCleaner(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        long id = J.needId(r.body, "id");
        int status = J.i(r.body, "status", 0);
        JsonObject rel = st.one("coCleaners", c -> J.l(c, "id", 0) == id && J.l(c, "coCleanerUserId", 0) == uid
                && J.i(c, "status", 0) == 0);
        if (rel == null) throw J.fail("This invitation is no longer available");
        if (status == 1) {
            rel.addProperty("status", 1);
            rel.addProperty("joiningDate", Store.now());
        } else if (status == 2) {
            st.remove("coCleaners", rel);
        } else {
            throw J.fail("status must be 1 (accept) or 2 (decline)");
        }
        return J.o("status", 200, "message", status == 1 ? "Invitation accepted" : "Invitation declined", "data", coCleaners(uid));
    }

    private Object bookingCoCleaner(StubServer.Req r, boolean add) {
        long uid = J.l(st.pro(r.uid()), "id");
        JsonObject b = st.booking(J.l(r.body, "bookingId"));
        long coId = J.needId(r.body, "coCleanerUserId");
        if (J.l(b, "cleanerId", 0) != uid) throw new J.Fail(403, "This booking is not assigned to you");
        JsonArray assigned = J.arr(b, "_coCleaners");
        boolean has = assigned.contains(J.el(coId));
        if (add) {
            if (J.i(b, "jobStatus", 0) != 1) throw J.fail("Co-cleaners can only be assigned to upcoming jobs");
            if (st.one("coCleaners", c -> J.l(c, "proId", 0) == uid && J.l(c, "coCleanerUserId", 0) == coId
                    && J.i(c, "status", 0) == 1) == null) throw J.fail("Only co-cleaners who accepted your invitation can be assigned");
            if (has) throw J.fail("This co-cleaner is already assigned to the job");
            assigned.add(coId);
        } else {
            if (!has) throw J.fail("This co-cleaner is not assigned to the job");
            assigned.remove(J.el(coId));
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : assigned) {
            long id = e.getAsLong();
            data.add(coCleanerView(id, st.one("coCleaners", c -> J.l(c, "proId", 0) == uid && J.l(c, "coCleanerUserId", 0) == id)));
        }
        return J.o("status", 200, "message", add ? "Co-cleaner assigned to the job" : "Co-cleaner removed from the job", "data", data);
    }

    // ---- my clients ----

    private JsonArray myClients(long uid) {
        JsonArray out = new JsonArray();
        for (JsonObject m : st.where("myClients", m -> J.l(m, "proId", 0) == uid)) {
            JsonObject c = st.client(J.l(m, "clientId"));
            out.add(J.o("id", J.l(m, "id"), "userId", J.l(m, "clientId"), "firstName", c == null ? "" : J.s(c, "firstName"),
                    "lastName", c == null ? "" : J.s(c, "lastName"), "email", c == null ? "" : J.s(c, "email"),
                    "profilePicture", c == null ? "" : J.s(c, "profileUrl", ""), "joiningDate", J.s(m, "joiningDate"),
                    "status", J.i(m, "status", 0), "isClientRequested", J.b(m, "isClientRequested"),
                    "allowDirectAssignment", J.b(m, "allowDirectAssignment")));
        }
        return out;
    }

    private JsonObject relation(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        long clientId = J.needId(r.body, "clientUserId");
        JsonObject rel = st.one("myClients", m -> J.l(m, "proId", 0) == uid && J.l(m, "clientId", 0) == clientId);
        if (rel == null) throw J.fail("This client is not in your list");
        return rel;
    }

    private Object inviteClient(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        String email = J.need(r.body, "email");
        if (!J.validEmail(email)) throw J.fail("Please enter a valid email address");
        JsonObject c = st.one("clients", x -> email.trim().equalsIgnoreCase(J.s(x, "email")));
        if (c == null) throw J.fail("No client account found with this email");
        long cid = J.l(c, "id");
        if (st.one("myClients", m -> J.l(m, "proId", 0) == uid && J.l(m, "clientId", 0) == cid) != null) {
            throw J.fail("This client is already in your list");
        }
        st.add("myClients", J.o("proId", uid, "clientId", cid, "status", 0, "isClientRequested", false,
                "allowDirectAssignment", false, "joiningDate", Store.now(), "properties", new JsonArray()));
        return J.o("status", 200, "message", "Invitation sent to " + email.trim(), "data", myClients(uid));
    }

    private Object answerClient(StubServer.Req r) {
        JsonObject rel = relation(r);
        int status = J.i(r.body, "status", 0);
        if (J.i(rel, "status", 0) != 0 || !J.b(rel, "isClientRequested")) throw J.fail("There is no pending request from this client");
        if (status == 1) {
            rel.addProperty("status", 1);
            rel.addProperty("joiningDate", Store.now());
            return J.ok("Client request accepted");
        }
        if (status != 2) throw J.fail("status must be 1 (accept) or 2 (decline)");
        st.remove("myClients", rel);
        return J.ok("Client request declined");
    }

    private Object assignedProperties(StubServer.Req r) {
        JsonObject rel = relation(r);
        if (J.i(rel, "status", 0) != 1) throw J.fail("This client has not accepted yet");
        long uid = J.l(rel, "proId");
        JsonArray out = new JsonArray();
        for (JsonObject a : J.objs(J.arr(rel, "properties"))) {
            long addressId = J.l(a, "addressId");
            JsonObject p = st.property(addressId);
            if (p == null) continue;
            JsonObject o = J.o("addressId", addressId, "rate", J.d(a, "rate"), "isHourly", J.b(a, "isHourly"),
                    "isPrimary", J.b(a, "isPrimary"), "currency", J.s(p, "currency", "CAD"),
                    "currencySymbol", J.s(p, "currencySymbol", "$"));
            for (String k : new String[]{"apt", "street", "city", "state", "country", "zipCode", "roomCount", "bathroomCount", "totalHours"}) {
                if (J.has(p, k)) o.add(k, p.get(k).deepCopy());
            }
            JsonObject req = st.one("rateRequests", q -> J.l(q, "cleanerId", 0) == uid && J.l(q, "addressId", 0) == addressId
                    && J.i(q, "status", 0) == 0);
            o.add("priceChangeRequest", req == null ? null : J.pub(req));
            out.add(o);
        }
        return J.o("status", 200, "message", "Assigned properties", "data", out);
    }

    private Object requestRate(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        long addressId = J.needId(r.body, "addressId");
        double rate = J.d(r.body, "rate", 0);
        if (rate <= 0) throw J.fail("Please enter a valid rate");
        boolean assigned = st.where("myClients", m -> J.l(m, "proId", 0) == uid && J.i(m, "status", 0) == 1).stream()
                .flatMap(m -> J.objs(J.arr(m, "properties")).stream()).anyMatch(a -> J.l(a, "addressId", 0) == addressId);
        if (!assigned) throw J.fail("This property is not assigned to you");
        if (st.one("rateRequests", q -> J.l(q, "cleanerId", 0) == uid && J.l(q, "addressId", 0) == addressId
                && J.i(q, "status", 0) == 0) != null) throw J.fail("A rate change request is already pending for this property");
        st.add("rateRequests", J.o("addressId", addressId, "cleanerId", uid, "status", 0, "requestedRate", rate,
                "isHourly", J.b(r.body, "isHourly"), "message", J.s(r.body, "message", ""),
                "createdTimestamp", Store.now(), "updatedTimestamp", Store.now()));
        return J.ok("Rate change request sent to the client");
    }

    private Object cancelRate(StubServer.Req r) {
        long uid = J.l(st.pro(r.uid()), "id");
        long id = J.needId(r.body, "id");
        JsonObject q = st.one("rateRequests", x -> J.l(x, "id", 0) == id && J.l(x, "cleanerId", 0) == uid && J.i(x, "status", 0) == 0);
        if (q == null) throw J.fail("There is no pending rate change request to cancel");
        q.addProperty("status", 3);
        q.addProperty("updatedTimestamp", Store.now());
        return J.ok("Rate change request cancelled");
    }

    // ---- chat side calls ----

    private Object clientInformation(StubServer.Req r) {
        JsonObject c = st.client(J.needId(r.body, "clientId"));
        if (c == null) throw J.fail("Client not found");
        return J.o("status", 200, "message", "Client", "data", J.o("id", J.l(c, "id"), "firstName", J.s(c, "firstName"),
                "lastName", J.s(c, "lastName"), "userProfilePicture", J.s(c, "profileUrl", "")));
    }

    private Object push(StubServer.Req r) {
        String message = J.need(r.body, "message");
        JsonObject p = J.o("toUserId", J.l(r.body, "userId"), "fromUserId", r.user, "message", message,
                "isClient", J.b(r.body, "isClient"), "bookingId", J.l(r.body, "bookingId"), "sentAt", Store.now());
        st.add("pushes", p);
        return J.ok("Notification sent");
    }

    static List<JsonObject> sorted(List<JsonObject> l, String key) {
        return l.stream().sorted(Comparator.comparing(o -> J.s(o, key, ""))).collect(Collectors.toList());
    }
}
