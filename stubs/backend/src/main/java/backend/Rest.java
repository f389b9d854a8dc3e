// Stand-in for the app's backend: the REST/JSON endpoints (users, train list, change, extras, restaurant
// turns, commuter QR tickets, card gateway data), the card gateway's payment page and the PayPal
// checkout page (billing: both answer unpaid unless BackendServer.paid is set), passes and images.
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class Rest {

    private static final String API = "/wsmRestApi/v1/", WS = "/wsmServiciosMovilesRWeb/services/";
    private final Store store;
    private final Seed seed;
    private final String base;

    Rest(Store store, String base) {
        this.store = store;
        this.seed = store.seed;
        this.base = base;
    }

    static boolean serves(String path) {
        for (String p : new String[] {API, WS, "/sis/", "/pay/", "/paypal/", "/passbook/", "/img/"}) if (path.startsWith(p)) return true;
        return false;
    }

    void handle(HttpExchange ex, String path, String body) {
        String m = ex.getRequestMethod();
        Headers h = ex.getRequestHeaders();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        try {
            Object out;
            if (path.startsWith(API + "app/text/")) out = text(h, path.substring((API + "app/text/").length()));
            else if (path.equals(API + "user/login")) out = login(Json.map(Json.parse(body)));
            else if (path.equals(API + "user") && "POST".equals(m)) out = register(Json.map(Json.parse(body)));
            else if (path.equals(API + "user") && "PUT".equals(m)) out = complete(h, Json.map(Json.parse(body)));
            else if (path.equals(API + "user")) out = userJson(me(h, null));
            else if (path.startsWith(API + "restaurantTurns/")) {
                turns(ex, h, path.substring((API + "restaurantTurns/").length()), "POST".equals(m) ? q.get("turnId") : null);
                return;
            } else if (path.equals(API + "train")) out = trains(q);
            else if (path.equals(API + "ticket/searchAvailableChangeTickets")) out = changeable(h, q.get("purchaseTicket"));
            else if (path.equals(API + "ancillary/checkAvailabilityByPassenger")) out = extrasOffered(Json.map(Json.parse(body)));
            else if (path.equals(API + "price/ancillary") || path.equals(API + "price/changeAncillary")) out = extrasPrice(h, Json.map(Json.parse(body)));
            else if (path.equals(API + "ancillary/pay")) out = extrasPay(h, Json.map(Json.parse(body)));
            else if (path.equals(WS + "WSRWallet/asociarCodigoPagoUsuario")) out = paymentCode(h, Json.map(Json.parse(body)));
            else if (path.equals(WS + "WSRUsers/frecuentTravellers")) out = travellers(h, Json.map(Json.parse(body)));
            else if (path.equals(WS + "WSRConsultaBillete/getBilleteCercanias")) out = commuter(Json.map(Json.parse(body)));
            else if (path.equals(WS + "WSRPago/pagoVentaCercanias")) out = commuterBuy(Json.map(Json.parse(body)));
            else if (path.equals(WS + "WSRWallet/asociarTarjetaWallet")) out = linkCard(Json.map(Json.parse(body)));
            else if (path.equals(WS + "WSRPago/solicitarDatosLorlavan")) out = gatewayData(h, Json.map(Json.parse(body)));
            else if (path.equals("/sis/virtualControllerV2/generaFirmaPagoVirtual")) out = gatewaySign(Json.map(Json.parse(body)));
            else if (path.equals("/sis/virtualControllerV2/pagoVirtual")) out = gatewayDirect(Json.map(Json.parse(body)));
            else if (path.equals("/pay/realizarPago")) {
                gatewayPage(ex, body);
                return;
            } else if (path.equals("/paypal/checkout")) {
                paypalPage(ex, q.get("token"));
                return;
            } else if (path.startsWith("/passbook/")) {
                passbook(ex, path.substring("/passbook/".length()));
                return;
            } else if (path.startsWith("/img/")) {
                image(ex, path.substring("/img/".length()), q.getOrDefault("size", "64x64"));
                return;
            } else {
                json(ex, 404, Json.obj("code", "404", "description", "No existe " + path));
                return;
            }
            json(ex, 200, out);
        } catch (Store.Fail f) {
            json(ex, "VL02".equals(f.code) ? 401 : 400, Json.obj("code", f.code, "description", f.getMessage()));
        }
    }

    private static void json(HttpExchange ex, int status, Object body) {
        BackendServer.send(ex, status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return m;
    }

    /** The text values of a JSON object. */
    private static Map<String, String> strings(Object o) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : Json.map(o).entrySet()) if (!(e.getValue() instanceof Map) && e.getValue() != null) m.put(e.getKey(), Json.str(Json.map(o), e.getKey()));
        return m;
    }

    /** The user of the header token, else of the header terminal; null when neither names one. */
    private Store.User caller(Headers h) {
        Store.User u = store.byToken(h.getFirst("token"));
        return u == null ? store.byTerminal(h.getFirst("terminal")) : u;
    }

    /** The calling user: header token, else header terminal, else the given terminal. */
    private Store.User me(Headers h, String terminal) {
        Store.User u = caller(h);
        if (u == null) u = store.byTerminal(terminal);
        if (u == null) throw new Store.Fail("VL02", "Sesión no válida. Inicie sesión de nuevo.");
        return u;
    }

    // ---- app and users ----

    /** The update message; empty when the app's version is at least the minimum. */
    private Object text(Headers h, String key) {
        String version = h.getFirst("AppVersion");
        String lang = h.getFirst("language") == null ? "es" : h.getFirst("language").replaceAll(".*-", "").toLowerCase();
        boolean old = version != null && older(version, seed.settings.get("minVersion"));
        return Json.obj("key", key, "content", old ? "Hay una versión nueva de la aplicación. Actualícela para seguir comprando." : "",
                "locale", lang, "lastUpdate", LocalDateTime.now().format(Seed.STAMP));
    }

    static boolean older(String version, String min) {
        String[] a = version.split("\\D+"), b = min.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0, y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private Map<String, Object> userJson(Store.User u) {
        return Json.obj("email", u.email, "cards", store.userCards(u), "communicationAcceptance", u.communication, "frequentTravellers", u.frequent,
                "name", u.name, "mobilePhone", Json.obj("countryCode", u.phonePrefix, "nationalNumber", u.phone), "password", u.password,
                "paymentCode", u.paymentCode, "paymentCodeActivated", u.paymentCode != null && !u.paymentCode.isEmpty(),
                "personalDocument", Json.obj("number", u.docNumber, "type", u.docType), "psd2Activated", false, "secondLastName", u.surname2,
                "showCancelledTickets", u.showCancelled, "terminalCode", u.terminal, "thirdPartyAcceptance", u.thirdParty, "token", u.token,
                "type", "1", "username", u.email, "firstLastName", u.surname1, "actNominativo", Integer.valueOf(seed.settings.get("actNominativo")));
    }

    /** Starts a session: a new token, and a terminal code kept for the user. */
    private Map<String, Object> session(Store.User u) {
        u.token = store.newToken();
        if (u.terminal == null) u.terminal = store.next("TRM");
        return userJson(u);
    }

    /** E-mail and password exactly as the app sent them at sign-up. */
    private Object login(Map<String, Object> m) {
        return session(store.login(Json.str(m, "username"), Json.str(m, "password"), null));
    }

    private Object register(Map<String, Object> m) {
        String email = Json.str(m, "email");
        if (email.isBlank() || Json.str(m, "password").isBlank()) throw new Store.Fail("VL03", "Faltan el correo o la contraseña");
        if (store.users.containsKey(Store.key(email))) throw new Store.Fail("VL04", "Ya existe un usuario con ese correo");
        Store.User u = new Store.User();
        u.email = email.trim();
        u.password = Json.str(m, "password");
        fill(u, m);
        store.users.put(Store.key(email), u);
        return session(u);
    }

    /** The profile fields given (by the session, else by e-mail and password in the body). */
    private Object complete(Headers h, Map<String, Object> m) {
        Store.User u = caller(h);
        if (u == null) u = store.login(Json.str(m, "email"), Json.str(m, "password"), Json.str(m, "terminalCode"));
        fill(u, m);
        return userJson(u);
    }

    private static void fill(Store.User u, Map<String, Object> m) {
        if (m.containsKey("name")) u.name = Json.str(m, "name");
        if (m.containsKey("firstLastName")) u.surname1 = Json.str(m, "firstLastName");
        if (m.containsKey("secondLastName")) u.surname2 = Json.str(m, "secondLastName");
        if (m.get("mobilePhone") instanceof Map) {
            u.phonePrefix = Json.str(Json.map(m.get("mobilePhone")), "countryCode");
            u.phone = Json.str(Json.map(m.get("mobilePhone")), "nationalNumber");
        }
        if (m.get("personalDocument") instanceof Map) {
            u.docType = Json.str(Json.map(m.get("personalDocument")), "type");
            u.docNumber = Json.str(Json.map(m.get("personalDocument")), "number");
        }
        if (!Json.str(m, "paymentCode").isEmpty()) u.paymentCode = Json.str(m, "paymentCode");
        if (m.containsKey("communicationAcceptance")) u.communication = Boolean.TRUE.equals(m.get("communicationAcceptance"));
        if (m.containsKey("thirdPartyAcceptance")) u.thirdParty = Boolean.TRUE.equals(m.get("thirdPartyAcceptance"));
        if (m.containsKey("showCancelledTickets")) u.showCancelled = Boolean.TRUE.equals(m.get("showCancelledTickets"));
        if (m.get("frequentTravellers") instanceof List) {
            u.frequent.clear();
            for (Object o : Json.list(m.get("frequentTravellers"))) u.frequent.add(Json.map(o));
        }
    }

    /** Sets the payment code; the password, when sent, must be the one given at sign-up. */
    private Object paymentCode(Headers h, Map<String, Object> m) {
        Store.User u = me(h, Json.str(m, "cdgoTerminal"));
        if (!Json.str(m, "password").isEmpty() && !u.password.equalsIgnoreCase(Json.str(m, "password")))
            throw new Store.Fail("VL02", "La contraseña no es correcta");
        String code = Json.str(m, "paymentCode");
        if (!code.matches("\\d{4,6}")) throw new Store.Fail("VL67", "El código de pago debe tener de 4 a 6 cifras");
        u.paymentCode = code;
        return Json.obj("code", "0", "description", "Código de pago asociado");
    }

    /** The user's frequent travellers and the named passengers of their purchases. */
    private Object travellers(Headers h, Map<String, Object> m) {
        Store.User u = me(h, Json.str(m, "cdgoTerminal"));
        List<Object> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> f : u.frequent) {
            seen.add(Json.str(f, "name") + Json.str(f, "firstLastName"));
            out.add(Json.obj("name", Json.str(f, "name"), "surname1", Json.str(f, "firstLastName"), "surname2", Json.str(f, "secondLastName"), "email", Json.str(f, "email")));
        }
        for (Store.Purchase p : store.purchases.values())
            if (Store.key(u.email).equals(p.owner))
                for (Store.Ticket t : p.tickets)
                    if (t.person != null && !seen.contains(t.person[0] + t.person[1])) {
                        seen.add(t.person[0] + t.person[1]);
                        out.add(Json.obj("name", t.person[0], "surname1", t.person[1], "surname2", t.person[2], "email", t.person.length > 5 ? t.person[5] : ""));
                    }
        return Json.obj("traveller", out);
    }

    // ---- trains ----

    /** The trains of a day between two stations (and back), with classes, fares and free seats. */
    private Object trains(Map<String, String> q) {
        int places = Math.max(1, Soap.num(q.getOrDefault("places", "1")));
        List<Object> out = schedules(q.get("outwardStation"), q.get("returnStation"), q.get("outwardDate"), places);
        if (out.isEmpty()) throw new Store.Fail("VL20", "No hay trenes para el trayecto y la fecha elegidos");
        List<Object> back = q.get("returnDate") == null ? null : schedules(q.get("returnStation"), q.get("outwardStation"), q.get("returnDate"), places);
        return Json.obj("trainListOutward", out, "trainListReturn", back);
    }

    private List<Object> schedules(String o, String d, String when, int places) {
        List<Object> out = new ArrayList<>();
        LocalDate day = Seed.date(when);
        if (o == null || d == null || day == null) return out;
        for (Seed.Train t : seed.between(o, d)) {
            int i = t.idx(o), j = t.idx(d);
            if (!t.at(day, i).isAfter(LocalDateTime.now())) continue;
            boolean sale = t.sellable() && seed.onSale(t, day, i);
            List<Object> classes = new ArrayList<>();
            boolean full = true;
            for (String k : t.classes()) {
                Seed.Klass kl = seed.classes.get(k);
                int free = store.free(t, day, k, i, j);
                full &= free < places;
                List<Object> fares = new ArrayList<>(), prefs = new ArrayList<>();
                for (Seed.Fare f : seed.fares.values())
                    if (f.listed()) {
                        List<Object> cond = new ArrayList<>();
                        for (String[] c : Seed.conditions(f)) cond.add(Json.obj("conditionType", c[0], "condition", c[1]));
                        fares.add(Json.obj("trainGroupCode", "1", "fareCode", f.code(), "fareDescription", f.desc(), "availability", free >= places ? "1" : "0",
                                "price", Seed.money(seed.price(t, i, j, k, f.code())), "businessClass", k, "controlClass", k, "minorPriceRM", fares.isEmpty(),
                                "conditions", cond, "position", fares.size()));
                    }
                for (Seed.Feature f : seed.features.values())
                    prefs.add(Json.obj("preferenceCode", f.code(), "preferenceDescription", f.desc() + " (+" + Seed.money(f.price()) + " €)", "type", "P",
                            "placesNumberFeature", String.valueOf(free), "groupCode", "1", "occupancyCode", "SE", "active", "1", "selected", "0",
                            "enabled", "1", "changeAllow", "1", "preferenceNotAllowed", List.of(), "indexOccupancy", 0, "indexFare", 0));
                classes.add(Json.obj("classCode", k, "classDescription", kl.desc(), "placesNumberWithoutFeature", String.valueOf(free),
                        "totalPlaces", String.valueOf(kl.coaches().size() * kl.rows() * 4),
                        "ocupations", List.of(Json.obj("ocupationCode", "SE", "ocupationDescription", "Sentado", "fares", fares)),
                        "features", List.of(), "preferences", prefs));
            }
            List<Object> incidences = new ArrayList<>();
            if (t.delay() > 0 && day.equals(LocalDate.now()))
                incidences.add(Json.obj("incidencyCode", "RT", "amountDelay", String.valueOf(t.delay()), "travelDateInc", day.format(Seed.SLASH),
                        "incidencyDescription", "Retraso previsto de " + t.delay() + " minutos"));
            out.add(Json.obj("originDate", t.at(day, i).format(Seed.DASH_HM), "arrivalDate", t.at(day, j).format(Seed.DASH_HM), "trainCode", t.code(),
                    "trainDescription", t.desc(), "trainOperator", t.operator(), "trainProductCode", t.product(),
                    "travelDuration", Seed.duration(seed.minutes(t, i, j)), "availableForSale", sale ? "1" : "0", "blocked", "NO",
                    "completed", full ? "1" : "0", "trainGroupCodeForm", "1", "travelException", "NO", "originStation", station(o),
                    "arrivalStation", station(d), "classTrain", classes, "incidences", incidences, "trainProductsDiscounts", false));
        }
        return out;
    }

    private Map<String, Object> station(String code) {
        return Json.obj("stationCode", code, "stationDescription", seed.stationDesc(code), "largeDescription", seed.stationLong(code),
                "countryCode", "ES", "saleEnabled", "1", "sheduleEnabled", "1", "enabled", "1");
    }

    /** Which tickets of a purchase can still be changed. */
    private Object changeable(Headers h, String locator) {
        Store.User u = me(h, null);
        Store.Purchase p = store.purchases.get(locator);
        if (p == null || !Store.key(u.email).equals(p.owner)) throw new Store.Fail("VL72", "No se ha encontrado la compra");
        List<Object> list = new ArrayList<>();
        for (Store.Ticket t : p.tickets)
            list.add(Json.obj("ticket", t.code, "available", t.valid() && seed.fares.get(t.fare).changeable() && t.dep().isAfter(LocalDateTime.now())));
        return Json.obj("listTickets", list);
    }

    // ---- restaurant turns ----

    /** Half-hour turns between departure and arrival (turnId null), or booking the turn turnId; one per ticket, a few seats each. */
    private void turns(HttpExchange ex, Headers h, String code, String turnId) {
        Store.User u = me(h, null);
        Store.Ticket t = store.ticket(code);
        Store.Purchase p = t == null ? null : store.purchaseOf(t);
        if (p == null || !Store.key(u.email).equals(p.owner) || !t.valid()) {
            BackendServer.send(ex, 403, null, null, null);
            return;
        }
        if (!t.train.restaurant()) {
            BackendServer.send(ex, 204, null, null, null);
            return;
        }
        if (t.turn != null) {
            json(ex, 409, Json.obj("code", "RT01", "description",
                    t.dep().toLocalDate().atTime(Integer.parseInt(t.turn.substring(1, 3)), Integer.parseInt(t.turn.substring(3))).format(Seed.ISO_MILLIS)));
            return;
        }
        int seats = Integer.parseInt(seed.settings.get("restaurantSeats"));
        List<Object> list = new ArrayList<>();
        for (LocalDateTime s = t.dep().plusMinutes(30); !s.plusMinutes(30).isAfter(t.arr().minusMinutes(15)); s = s.plusMinutes(30)) {
            String id = "T" + s.format(Seed.HM).replace(":", "");
            String key = t.train.code() + "|" + t.date + "|" + id;
            boolean free = store.turns.getOrDefault(key, java.util.Set.of()).size() < seats;
            if (id.equals(turnId)) {
                if (!free) {
                    json(ex, 409, Json.obj("code", "RT02", "description", "El turno está completo"));
                    return;
                }
                store.turns.computeIfAbsent(key, k -> new java.util.HashSet<>()).add(t.code);
                t.turn = id;
                BackendServer.send(ex, 200, null, null, null);
                return;
            }
            list.add(Json.obj("turnId", id, "startTime", s.format(Seed.ISO_MILLIS), "endTime", s.plusMinutes(30).format(Seed.ISO_MILLIS), "free", free,
                    "code", id, "description", "Turno de " + s.format(Seed.HM)));
        }
        if (turnId != null) json(ex, 409, Json.obj("code", "RT03", "description", "No existe ese turno"));
        else if (list.isEmpty()) BackendServer.send(ex, 204, null, null, null);
        else json(ex, 200, list);
    }

    // ---- extras (ancillaries) ----

    private Map<String, Object> product(Seed.Extra e, String passengerType) {
        return Json.obj("productCode", e.code(), "productName", e.name(), "productShortDescription", e.desc(), "productLongDescription", e.desc(),
                "productSmallImage", base + "/img/" + e.code() + ".png", "productBigImage", base + "/img/" + e.code() + ".png", "mrcaImprime", "S",
                "mrcaCupoZ", "N", "passengerType", passengerType, "idConfProd", Integer.valueOf(e.idConf()), "assignTypeCode", "P");
    }

    /** The extras each passenger can add on that train (the on-board meal only where there is a restaurant). */
    private Object extrasOffered(Map<String, Object> m) {
        Seed.Train t = seed.trains.get(Json.str(m, "trainCode"));
        List<Object> passengers = Json.list(m.get("passengerBean"));
        if (passengers.isEmpty()) passengers = List.of(Json.obj("passengerType", "A"));
        List<Object> out = new ArrayList<>();
        for (Object p : passengers) {
            String type = Json.str(Json.map(p), "passengerType");
            List<Object> list = new ArrayList<>();
            for (Seed.Extra e : seed.extras.values())
                if (!"SN01".equals(e.code()) || (t != null && t.restaurant())) {
                    Map<String, Object> a = product(e, type);
                    a.put("idConfProd", e.idConf());
                    a.put("cupoPerPax", 1);
                    a.put("consymType", e.consum());
                    a.put("incompatibleServices", List.of());
                    list.add(a);
                }
            out.add(Json.obj("ancillaries", list));
        }
        return out;
    }

    /** Prices of the chosen extras (with VAT split) and the new total, each extra once for each passenger it lists; after-sale totals become the quote. */
    private Object extrasPrice(Headers h, Map<String, Object> m) {
        List<Object> priced = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : Json.list(m.get("ancillaries"))) {
            Map<String, Object> a = Json.map(o);
            Seed.Extra e = seed.extras.get(Json.str(a, "productCode"));
            if (e == null) throw new Store.Fail("VL13", "Servicio adicional no disponible: " + Json.str(a, "productCode"));
            BigDecimal base = e.price().divide(BigDecimal.valueOf(100 + e.vat()).movePointLeft(2), 2, RoundingMode.HALF_UP);
            sum = sum.add(e.price().multiply(BigDecimal.valueOf(Json.list(a.get("passengerBean")).size())));
            Map<String, Object> pb = product(e, Json.str(a, "passengerType"));
            pb.put("cupoPerPax", "1");
            pb.put("consumType", e.consum());
            priced.add(Json.obj("productCode", e.code(), "price", e.price(), "cdgoIndIva1", String.valueOf(e.vat()), "cantImpBase1", base.doubleValue(),
                    "cantImpCuota1", e.price().subtract(base).doubleValue(), "passengerType", Json.str(a, "passengerType"),
                    "serviceDate", Json.str(a, "travelDate"), "productBean", pb));
        }
        BigDecimal passengers = Seed.amount(Json.str(m, "passengersPrice"));
        Map<String, Object> out = Json.obj("ancillaries", priced, "totalPrice", (passengers == null ? BigDecimal.ZERO : passengers).add(sum).setScale(2, RoundingMode.HALF_UP),
                "totalPriceAncillaries", Seed.money(sum));
        String old = Json.str(m, "oldTicket");
        if (!old.isEmpty() && store.purchases.containsKey(old)) {
            List<Object> was = new ArrayList<>();
            BigDecimal oldTickets = BigDecimal.ZERO, oldExtras = BigDecimal.ZERO;
            for (Store.Ticket t : store.purchases.get(old).tickets)
                if (t.valid()) {
                    oldTickets = oldTickets.add(t.price);
                    for (String[] e : t.extras) {
                        oldExtras = oldExtras.add(new BigDecimal(e[1]));
                        was.add(Json.obj("productCode", e[0], "productName", seed.extras.containsKey(e[0]) ? seed.extras.get(e[0]).name() : e[0], "ticketCode", t.code));
                    }
                }
            out.put("ancillariesOld", was);
            out.put("totalPriceOld", oldTickets.setScale(0, RoundingMode.HALF_UP).intValue());
            out.put("totalPriceAncillariesOld", Seed.money(oldExtras));
        }
        if ("POST-VNT".equals(h.getFirst("businessFlow"))) {
            Store.Quote q = new Store.Quote();
            q.sig = "POST-VNT";
            q.euros = sum;
            store.quotes.put(Store.key(me(h, null).email) + "|POST-VNT", q);
        }
        return out;
    }

    /** After-sale extras on tickets already bought, charged within the quote (the sheet quotes every passenger, the user may pick fewer); answers the purchase locator. */
    private Object extrasPay(Headers h, Map<String, Object> m) {
        Store.User u = me(h, null);
        String locator = Json.str(m, "purchaseTicket");
        Store.Purchase p = store.purchases.get(locator);
        if (p == null || !Store.key(u.email).equals(p.owner)) throw new Store.Fail("VL72", "No se ha encontrado la compra");
        BigDecimal sum = BigDecimal.ZERO;
        List<Object[]> add = new ArrayList<>();
        for (Object o : Json.list(m.get("listAncillaries"))) {
            Map<String, Object> a = Json.map(o);
            Seed.Extra e = seed.extras.get(Json.str(a, "productCode"));
            Store.Ticket t = store.ticket(Json.str(a, "ticketCode"));
            if (e == null || t == null || !locator.equals(t.locator) || !t.valid()) throw new Store.Fail("VL72", "Servicio o billete no válido");
            sum = sum.add(e.price());
            add.add(new Object[] {t, e});
        }
        Store.Quote q = store.quotes.get(Store.key(u.email) + "|POST-VNT");
        if (add.isEmpty() || q == null || q.euros.compareTo(sum) < 0) throw new Store.Fail("VL13", "El precio ha cambiado. Consulte de nuevo el precio.");
        Map<String, Object> pd = Json.map(m.get("purchasingData"));
        store.pay(u, strings(pd), strings(pd.get("peticionLorlavanServBean")), sum, new Store.Purchase());
        for (Object[] a : add)
            ((Store.Ticket) a[0]).extras.add(new String[] {((Seed.Extra) a[1]).code(), Seed.plain(((Seed.Extra) a[1]).price()), LocalDate.now().format(Seed.SLASH)});
        store.quotes.remove(Store.key(u.email) + "|POST-VNT");
        return Json.obj("ticket", locator);
    }

    // ---- commuter tickets by station QR ----

    private String[] commuterCode(Map<String, Object> m) {
        for (String[] c : store.commuter) if (c[1].equalsIgnoreCase(Json.str(m, "purC").trim())) return c;
        return null;
    }

    /** The ticket a station QR code sells. */
    private Object commuter(Map<String, Object> m) {
        store.login(Json.str(m, "uId"), Json.str(m, "uPas"), null);
        String[] c = commuterCode(m);
        if (c == null) return Json.obj("numT", 0, "errC", "VL72", "errD", "El código no corresponde a ningún billete");
        String price = Seed.money(new BigDecimal(c[7]));
        return Json.obj("numT", 1, "priceT", price, "stOriC", c[2], "stOriD", seed.stationDesc(c[2]), "stDesC", c[3], "stDesD", seed.stationDesc(c[3]),
                "trC", c[4], "trD", "Cercanías " + c[4], "tcks", List.of(Json.obj("tck", c[1], "fareD", c[6], "price", price, "fareC", c[5])),
                "date", LocalDate.now().format(Seed.SLASH));
    }

    /** Buys it with a saved card and the payment code. */
    private Object commuterBuy(Map<String, Object> m) {
        try {
            Store.User u = store.login(Json.str(m, "uId"), Json.str(m, "uPas"), null);
            String[] c = commuterCode(m);
            if (c == null) throw new Store.Fail("VL72", "El código no corresponde a ningún billete");
            Store.Purchase p = new Store.Purchase();
            store.pay(u, Map.of("paymentMethodCode", Json.str(m, "payMetC"), "transactionCode", Json.str(m, "pin"), "alias", Json.str(m, "alias")),
                    null, new BigDecimal(c[7]), p);
            p.locator = store.next("C");
            p.owner = Store.key(u.email);
            store.purchases.put(p.locator, p);
            return Json.obj("resC", "0", "resD", "Billete de " + seed.stationDesc(c[2]) + " a " + seed.stationDesc(c[3]) + " comprado. Localizador "
                    + p.locator + ". Válido hoy.");
        } catch (Store.Fail f) {
            return Json.obj("ErrC", f.code, "ErrD", f.getMessage());
        }
    }

    // ---- card gateway (billing: declines unless BackendServer.paid) ----

    /** Saves a card the gateway has authorised. */
    private Object linkCard(Map<String, Object> m) {
        Store.User u = store.login(Json.str(m, "usuarioId"), Json.str(m, "usuarioPas"), Json.str(m, "codTerminal"));
        Map<String, String> pet = strings(m.get("petLorlavan"));
        store.orders.remove(store.authorised(pet, "La pasarela no ha autorizado la tarjeta").sig);
        Store.saveCard(u, pet);
        return Json.obj("resC", "0", "resD", "Tarjeta guardada");
    }

    /** A gateway order for what the user is about to pay (importe in euros, else the user's current quote). */
    private Object gatewayData(Headers h, Map<String, Object> m) {
        Store.User u = caller(h);
        if (u == null) u = store.login(Json.str(m, "usuarioId"), Json.str(m, "usuarioPas"), Json.str(m, "codTerminal"));
        if (!Json.str(m, "codPin").isEmpty()) Store.checkPaymentCode(u, Json.str(m, "codPin"));
        BigDecimal euros = Seed.amount(Json.str(m, "importe"));
        Store.Quote q = store.quotes.get(Store.key(u.email) + ("POST-VNT".equals(Json.str(m, "flujo")) ? "|POST-VNT" : ""));
        if (euros == null) euros = q == null ? BigDecimal.ZERO : q.euros;
        String id = String.format("%012d", Long.parseLong(store.next("").trim()) * 7919L);
        Store.Quote o = store.order(store.orders, id, euros);
        o.ok = base + "/pay/ok";
        o.ko = base + "/pay/ko";
        return Json.obj("idLorlavan", id, "codigoComercio", "999008881", "codigoGrupoComercio", "1", "codigoTipoMoneda", "978", "terminalComercio", "1",
                "tipoOperacion", "0", "importe", String.valueOf(cents(euros)), "referenciaTarjeta", "REQUIRED", "urlRespuestaOk", o.ok, "urlRespuestaKO", o.ko);
    }

    static long cents(BigDecimal euros) {
        return euros.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    private static String sign(String... parts) {
        try {
            // Signatures are a bare SHA-256 hex digest of the parts joined by "|", with no
            // merchant secret key. A real card gateway signs with a keyed signature, so these only
            // match what this class itself computes.
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(String.join("|", parts).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gateway: signs the payment form of a known order. */
    private Object gatewaySign(Map<String, Object> m) {
        Map<String, Object> p = Json.map(m.get("parametros"));
        Store.Quote o = store.orders.get(Json.str(p, "order"));
        if (o == null) return Json.obj("code", "SIS0051", "desc", "Pedido desconocido");
        if (!String.valueOf(cents(o.euros)).equals(Json.str(p, "amount"))) return Json.obj("code", "SIS0018", "desc", "El importe no coincide");
        if (!Json.str(p, "urlOk").isEmpty()) o.ok = Json.str(p, "urlOk");
        if (!Json.str(p, "urlKo").isEmpty()) o.ko = Json.str(p, "urlKo");
        return Json.obj("code", "0", "desc", "", "datosPeticion", Json.obj("order", o.sig, "amount", Json.str(p, "amount"), "currency", Json.str(p, "currency"),
                "merchantCode", Json.str(p, "merchantCode"), "terminal", Json.str(p, "terminal"), "urlOk", o.ok, "urlKo", o.ko,
                "signature", sign(o.sig, Json.str(p, "amount"), Json.str(p, "merchantCode"))));
    }

    /** Decides a gateway payment: declined, or (tests only) authorised with a code derived from the order. */
    private boolean authorise(Store.Quote o) {
        if (!BackendServer.paid) return false;
        o.paid = true;
        // The authorisation code is the first six hex characters of a digest of the order, so the
        // same order always gets the same code. On a real gateway the code comes back with the
        // card issuer's answer and does not follow from the order.
        o.auth = sign(o.sig, "auth").substring(0, 6).toUpperCase();
        return true;
    }

    /** Gateway: direct card payment. */
    private Object gatewayDirect(Map<String, Object> m) {
        Map<String, Object> d = Json.map(m.get("datosPeticion"));
        Store.Quote o = store.orders.get(Json.str(d, "order"));
        if (o == null) return Json.obj("code", "SIS0051", "desc", "Pedido desconocido");
        if (!String.valueOf(cents(o.euros)).equals(Json.str(d, "amount"))) return Json.obj("code", "SIS0018", "desc", "El importe no coincide");
        boolean ok = authorise(o);
        String card = Json.str(d, "cardNumber");
        LocalDateTime now = LocalDateTime.now();
        return Json.obj("code", "0", "desc", ok ? "" : "Operación denegada", "datosRespuesta", Json.obj("responseCode", ok ? "0000" : "0190",
                "authorisationCode", ok ? o.auth : "", "amount", Json.str(d, "amount"), "currency", Json.str(d, "currency"), "order", o.sig,
                "signature", sign(o.sig, Json.str(d, "amount"), ok ? o.auth : "KO"), "merchantCode", Json.str(d, "fuc"), "terminal", Json.str(d, "terminal"),
                "transactionType", "0", "securePayment", "1", "language", "1", "cardNumber", card.isEmpty() ? "" : "************" + card.substring(Math.max(0, card.length() - 4)),
                "cardType", "C", "cardCountry", "724", "date", now.format(Seed.SLASH).replace("/", "%2F"), "hour", now.format(Seed.HM).replace(":", "%3A"),
                "identifier", ok ? sign(card, "ref").substring(0, 16) : "", "merchantData", "", "expiryDate", Json.str(d, "expiryDate"), "cardBrand", "1"));
    }

    /**
     * Gateway: the hosted payment page the app's WebView posts the signed form to; answers by redirecting to urlOk / urlKo.
     * The OK answer carries the payment's fields as the direct payment does (date and hour URL-encoded).
     */
    private void gatewayPage(HttpExchange ex, String body) {
        Map<String, String> form = body.trim().startsWith("{") ? strings(Json.parse(body)) : query(body);
        String order = null;
        for (Map.Entry<String, String> e : form.entrySet()) if (e.getKey().toLowerCase().endsWith("order")) order = e.getValue();
        Store.Quote o = order == null ? null : store.orders.get(order);
        if (o == null) {
            BackendServer.send(ex, 404, "text/html; charset=utf-8", "<html><body>Pedido desconocido</body></html>".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        boolean ok = authorise(o);
        // The page redirects at once without showing any form for card details. On a real hosted
        // payment page the buyer enters the card before the gateway answers.
        String to = (ok ? o.ok : o.ko) + "?order=" + o.sig + "&responseCode=" + (ok ? "0000" : "0190");
        if (ok) {
            LocalDateTime now = LocalDateTime.now();
            to += "&authorisationCode=" + o.auth + "&amount=" + cents(o.euros) + "&currency=" + form.getOrDefault("currency", "")
                    + "&merchantCode=" + form.getOrDefault("merchantCode", "") + "&terminal=" + form.getOrDefault("terminal", "")
                    + "&cardNumber=************" + String.format("%04d", Math.floorMod(o.sig.hashCode(), 10000)) + "&cardCountry=724"
                    + "&date=" + now.format(Seed.SLASH).replace("/", "%2F") + "&hour=" + now.format(Seed.HM).replace(":", "%3A")
                    + "&identifier=" + sign(o.sig, "ref").substring(0, 16) + "&expiryDate=" + now.plusYears(3).format(DateTimeFormatter.ofPattern("yyMM"));
        }
        BackendServer.send(ex, 302, "text/html; charset=utf-8", ("<html><body>" + (ok ? "Pago autorizado" : "Pago denegado") + "</body></html>")
                .getBytes(StandardCharsets.UTF_8), to);
    }

    /** PayPal checkout page (billing: fails unless BackendServer.paid); redirects to the reply URL or the error page the app watches for. */
    private void paypalPage(HttpExchange ex, String token) {
        Store.Quote o = token == null ? null : store.paypal.get(token);
        String reply = "http://int.rail.example/vol/respuestaPayPal.do";
        if (o == null) {
            BackendServer.send(ex, 302, null, null, "http://int.rail.example/vol/error.jsp");
            return;
        }
        // No PayPal login or approval page is shown: the request redirects straight away, and the
        // PayerID is a digest of the token rather than one PayPal issues.
        o.paid = BackendServer.paid;
        BackendServer.send(ex, 302, null, null, o.paid ? reply + "?token=" + token + "&PayerID=" + sign(token).substring(0, 12)
                : "http://int.rail.example/vol/error.jsp");
    }

    /** The pass of a ticket, as text. */
    private void passbook(HttpExchange ex, String code) {
        Store.Ticket t = store.ticket(code);
        if (t == null || !t.valid()) {
            BackendServer.send(ex, 404, "text/plain; charset=utf-8", "NO VALIDO".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String text = "Billete " + t.code + "\nLocalizador " + t.locator + "\n" + t.train.desc() + "\n" + seed.stationLong(t.origin()) + " "
                + t.dep().format(Seed.DASH_HM) + "\n" + seed.stationLong(t.destination()) + " " + t.arr().format(Seed.DASH_HM) + "\nCoche " + t.coach
                + " Plaza " + t.seat + "\n" + t.holder;
        BackendServer.send(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), null);
    }

    /** A small plain image for the banner / app / extra image URLs, coloured after its name, of the size asked (WxH). */
    private static void image(HttpExchange ex, String name, String size) {
        try {
            int w = Integer.parseInt(size.replaceAll("x.*", "")), h = Integer.parseInt(size.replaceAll(".*x", ""));
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            BackendServer.send(ex, 200, "image/png", out.toByteArray(), null);
        } catch (Exception e) {
            BackendServer.send(ex, 500, null, null, null);
        }
    }
}
