// Stand-in for the app's backend: SOAP operations after the purchase (my trips, ticket detail,
// cancel, change, link, passbook, punctuality, Plus points, passes and their trips).
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

final class AfterSale {

    private final Soap soap;
    private final Store store;
    private final Seed seed;

    AfterSale(Soap soap) {
        this.soap = soap;
        this.store = soap.store;
        this.seed = soap.seed;
    }

    void run(String op, Element in, Xml x) {
        switch (op) {
            case "trips": trips(in, x); break;
            case "detail": detail(in, x); break;
            case "annulQuote": annul(in, x, false); break;
            case "annul": annul(in, x, true); break;
            case "validate": validate(in, x); break;
            case "change": change(in, x); break;
            case "link": link(in, x); break;
            case "passbook": passbook(in, x); break;
            case "punctuality": punctuality(in, x); break;
            case "plusConsult": plusConsult(in, x); break;
            case "plusCredit": plusCredit(in, x); break;
            case "plusCalculate": plusCalculate(in, x); break;
            case "passes": passes(in, x); break;
            case "linkPass": linkPass(in, x); break;
            case "formalise": formalise(in, x); break;
            case "deformalise": deformalise(in, x); break;
            default: throw new IllegalArgumentException(op);
        }
    }

    static BigDecimal sum(List<Store.Ticket> tickets) {
        BigDecimal s = BigDecimal.ZERO;
        for (Store.Ticket t : tickets) s = s.add(t.price);
        return s;
    }

    Store.Purchase owned(Store.User u, String locator) {
        Store.Purchase p = store.purchases.get(locator);
        if (p == null || !Store.key(u.email).equals(p.owner)) throw new Store.Fail("VL72", "No se ha encontrado la compra " + locator);
        return p;
    }

    /** Tickets of a journey that can be changed: the given codes, else the first n valid ones. */
    List<Store.Ticket> changing(Store.User u, String locator, String journey, List<String> codes, int n) {
        List<Store.Ticket> out = new ArrayList<>();
        for (Store.Ticket t : owned(u, locator).tickets) {
            if (!journey.isEmpty() && !journey.equals(t.journey)) continue;
            boolean named = codes != null && !codes.isEmpty();
            if (named ? !codes.contains(t.code) : !t.valid() || out.size() >= n) continue;
            if (!t.valid() || !seed.fares.get(t.fare).changeable() || !t.dep().isAfter(LocalDateTime.now()))
                throw new Store.Fail("VL73", "El billete " + t.code + " no admite cambios");
            out.add(t);
        }
        if (out.isEmpty()) throw new Store.Fail("VL73", "No hay billetes que cambiar");
        return out;
    }

    /** The fields of the app's TicketInfo / TicketDetail; the detail adds passenger data and extras. */
    void ticket(Xml x, Store.Ticket t, Store.Purchase p, boolean detail) {
        Seed.Fare f = seed.fares.get(t.fare);
        BigDecimal tax = t.price.subtract(t.price.divide(new BigDecimal("1.10"), 2, java.math.RoundingMode.HALF_UP));
        String owner = p.owner == null ? "" : p.owner;
        x.leaf("ticketCode", t.code).leaf("purchaseTicketCode", t.locator).leaf("sellingDate", p.sold.format(Seed.SLASH))
                .leaf("terminalCode", p.terminal).leaf("travelDate", t.dep().format(Seed.SLASH)).leaf("arrivalDate", t.arr().format(Seed.SLASH))
                .leaf("originTrainStationCode", t.origin()).leaf("originTrainStationDescription", seed.stationDesc(t.origin()))
                .leaf("arrivalTrainStationCode", t.destination()).leaf("arrivalTrainStationDescription", seed.stationDesc(t.destination()))
                .leaf("fareCode", t.fare).leaf("fareCodeDescription", f.desc()).leaf("trainCode", t.train.code()).leaf("trainDescription", t.train.desc())
                .leaf("coachNumber", t.coach).leaf("seatCode", t.seat).leaf("classCode", t.klass).leaf("classDescription", seed.classes.get(t.klass).desc())
                .leaf("price", Seed.plain(t.price)).leaf("tax", "10").leaf("emisionDate", p.sold.format(Seed.STAMP))
                .leaf("isPMR", false).leaf("isCreditCard", "02".equals(p.method)).leaf("creditCardNumber", p.cardNumber)
                .leaf("isMenu", t.extras.stream().anyMatch(e -> "SN01".equals(e[0]))).leaf("isSpecialMenu", false).leaf("isIncludedCercanias", false)
                .leaf("arrivalTime", t.arr().format(Seed.HM)).leaf("travelTime", t.dep().format(Seed.HM))
                .leaf("image2D", String.join(";", t.code, t.locator, t.train.code(), t.dep().format(Seed.SLASH), t.dep().format(Seed.HM),
                        t.origin(), t.destination(), t.coach, t.seat, t.fare, owner))
                .leaf("sellingApplication", "VLM").leaf("stateCode", t.state).leaf("stateDescription", t.valid() ? "Vigente" : "Anulado")
                .leaf("priceFormatted", Seed.money(t.price)).leaf("taxPriceFormatted", Seed.money(tax))
                .leaf("origTrainStationShortDesc", seed.stationDesc(t.origin())).leaf("arrivalTrainStationShortDesc", seed.stationDesc(t.destination()))
                .leaf("isCombiTrain", false).leaf("occupancyCode", "SE").leaf("occupancyDescription", "Sentado").leaf("operatorCode", t.train.operator())
                .leaf("urlPassbook", soap.base + "/passbook/" + t.code).leaf("mostrarPrecio", true).leaf("modalidadPago", p.method)
                .leaf("isNominative", t.person != null ? "1" : "0").leaf("productCode", t.train.product());
        for (String c : t.features) x.leaf("caracteristicas", seed.features.containsKey(c) ? seed.features.get(c).desc() : c);
        if (!detail) return;
        if (t.person != null) {
            String[] n = {"name", "surname1", "surname2", "docType", "numDoc", "email", "telephone", "docTypeDesc"};
            x.open("n3:nominativeData");
            for (int i = 0; i < n.length; i++) x.leaf("n29:" + n[i], i < t.person.length ? t.person[i] : "");
            x.close();
            x.leaf("displayName", t.person[0] + " " + (t.person.length > 1 ? t.person[1] : ""));
        }
        for (String[] e : t.extras) {
            Seed.Extra ex = seed.extras.get(e[0]);
            x.open("ancillaries").leaf("ancillaryId", e[0]).leaf("ancillaryDescription", ex == null ? e[0] : ex.name()).leaf("ancillaryState", "V")
                    .leaf("ancillaryPrice", Seed.money(new BigDecimal(e[1]))).leaf("ancillarySaleDate", e[2]).close();
        }
    }

    /** The user's journeys (one per purchase and journey); annulled tickets only when asked. */
    private void trips(Element in, Xml x) {
        Store.User u = soap.user(in);
        boolean annulled = "1".equals(Xml.text(in, "showAnnulled"));
        boolean earlier = "ANTERIOR".equals(Xml.text(in, "typePag"));
        LocalDateTime startOfToday = LocalDate.now().atStartOfDay();
        Map<String, List<Store.Ticket>> journeys = new LinkedHashMap<>();
        for (Store.Purchase p : store.purchases.values())
            if (Store.key(u.email).equals(p.owner))
                for (Store.Ticket t : p.tickets) journeys.computeIfAbsent(p.locator + "|" + t.journey, k -> new ArrayList<>()).add(t);
        List<List<Store.Ticket>> list = new ArrayList<>();
        for (List<Store.Ticket> j : journeys.values()) {
            boolean past = j.get(0).arr().isBefore(startOfToday);
            if (past == earlier && (annulled || j.stream().anyMatch(Store.Ticket::valid))) list.add(j);
        }
        Comparator<List<Store.Ticket>> byDate = Comparator.comparing(j -> j.get(0).dep());
        list.sort(earlier ? byDate.reversed() : byDate);
        if (list.isEmpty()) throw new Store.Fail("VL21", "No tiene viajes");
        for (List<Store.Ticket> j : list) {
            Store.Ticket t0 = j.get(0);
            Store.Purchase p = store.purchaseOf(t0);
            long valid = j.stream().filter(Store.Ticket::valid).count();
            x.open("n40:travelInformation").leaf("originTrainStationCode", t0.origin()).leaf("originTrainStationDescription", seed.stationDesc(t0.origin()))
                    .leaf("arrivalTrainStationCode", t0.destination()).leaf("arrivalTrainStationDescription", seed.stationDesc(t0.destination()))
                    .leaf("numberOfTickets", j.size()).leaf("travelDate", t0.dep().format(Seed.SLASH)).leaf("departureTime", t0.dep().format(Seed.HM))
                    .leaf("arrivalTime", t0.arr().format(Seed.HM)).leaf("arrivalDate", t0.arr().format(Seed.SLASH)).leaf("purchaseTicketCode", p.locator)
                    .leaf("sellingApplication", "VLM").leaf("terminalCode", p.terminal).leaf("idJourney", t0.journey)
                    .leaf("origTrainStationShortDesc", seed.stationDesc(t0.origin())).leaf("arrivalTrainStationShortDesc", seed.stationDesc(t0.destination()))
                    .leaf("numTicketsValid", valid).leaf("numTicketsAnulled", j.size() - valid)
                    .leaf("numberOfChildren", j.stream().filter(t -> t.price.signum() == 0).count());
            for (Store.Ticket t : j)
                if (annulled || t.valid()) {
                    x.open("n40:tickets");
                    ticket(x, t, p, false);
                    x.close();
                }
            x.close();
        }
        x.leaf("maxNumReg", list.size());
    }

    /** The tickets of a purchase (one journey, or all), or one ticket. */
    private void detail(Element in, Xml x) {
        Store.User u = soap.user(in);
        String code = Xml.text(in, "ticketCode"), locator = Xml.text(in, "purchaseTicketCode"), journey = Xml.text(in, "idJourney");
        Store.Purchase p = store.purchases.get(locator);
        Store.Ticket only = null;
        if (p == null) {
            only = store.ticket(code.isEmpty() ? locator : code);
            p = only == null ? null : store.purchaseOf(only);
        }
        if (p == null) throw new Store.Fail("VL72", "No se ha encontrado el billete");
        owned(u, p.locator);
        for (Store.Ticket t : p.tickets)
            if ((only == null || only == t) && (journey.isEmpty() || journey.equals(t.journey))) {
                x.open("n38:ticketDetail");
                ticket(x, t, p, true);
                x.close();
            }
    }

    /** What annulling the given tickets refunds; with execute, annuls them (totals must match the quote). */
    private void annul(Element in, Xml x, boolean execute) {
        Store.User u = soap.user(in);
        List<List<Store.Ticket>> legs = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO, refund = BigDecimal.ZERO;
        String method = "";
        for (String field : new String[] {"outwardCancelledTicketStr", "returnCancelledTicketStr"}) {
            List<Store.Ticket> leg = new ArrayList<>();
            for (String code : Seed.codes(Xml.text(in, field))) {
                Store.Ticket t = store.ticket(code);
                Store.Purchase p = t == null ? null : store.purchaseOf(t);
                if (p == null || !Store.key(u.email).equals(p.owner)) throw new Store.Fail("VL72", "No se ha encontrado el billete " + code);
                if (!t.valid() || !t.dep().isAfter(LocalDateTime.now())) throw new Store.Fail("VL73", "El billete " + code + " no se puede anular");
                method = p.method;
                total = total.add(t.price);
                refund = refund.add(store.refundable(t));
                leg.add(t);
            }
            legs.add(leg);
        }
        if (legs.get(0).isEmpty() && legs.get(1).isEmpty()) throw new Store.Fail("VL73", "No ha elegido billetes que anular");
        BigDecimal sentTotal = Seed.amount(Xml.text(in, "totalPrice")), sentRefund = Seed.amount(Xml.text(in, "totalReturnAmount"));
        if (execute && (sentTotal == null || sentRefund == null || sentTotal.compareTo(total) != 0 || sentRefund.compareTo(refund) != 0))
            throw new Store.Fail("VL13", "El importe de la anulación ha cambiado");
        if (execute)
            for (List<Store.Ticket> leg : legs)
                for (Store.Ticket t : leg) {
                    t.state = "A";
                    store.refund(store.purchaseOf(t), t, store.refundable(t));
                    if (t.turn != null) store.turns.getOrDefault(t.train.code() + "|" + t.date + "|" + t.turn, new java.util.HashSet<>()).remove(t.code);
                }
        x.leaf("n34:totalPrice", Seed.money(total)).leaf("n34:totalReturnAmount", Seed.money(refund))
                .leaf("n34:totalCancellationCosts", Seed.money(total.subtract(refund))).leaf("n34:paymentMethod", method);
        String[] names = {"n34:outwardJourneyPrice", "n34:returnJourneyPrice"};
        for (int i = 0; i < 2; i++) {
            if (legs.get(i).isEmpty()) continue;
            BigDecimal lt = sum(legs.get(i)), lr = BigDecimal.ZERO;
            for (Store.Ticket t : legs.get(i)) lr = lr.add(store.refundable(t));
            x.open(names[i]).leaf("journeyCancellationCosts", Seed.money(lt.subtract(lr))).leaf("journeyPrice", Seed.money(lt))
                    .leaf("journeyReturnAmount", Seed.money(lr)).leaf("journeyCercaniasCosts", Seed.money(BigDecimal.ZERO));
            for (Store.Ticket t : legs.get(i)) {
                BigDecimal r = store.refundable(t);
                x.open("ticketAnnulmentPrice").leaf("n34:cancellationCosts", Seed.money(t.price.subtract(r))).leaf("n34:price", Seed.money(t.price))
                        .leaf("n34:returnAmount", Seed.money(r)).open("n34:ticketInfo");
                ticket(x, t, store.purchaseOf(t), false);
                x.close().close();
            }
            x.close();
        }
    }

    /** Whether a journey can be changed, and with which payment method it was bought. */
    private void validate(Element in, Xml x) {
        Store.User u = soap.user(in);
        String locator = Xml.text(in, "purchaseTicketCode"), journey = Xml.text(in, "idJourney");
        List<Store.Ticket> tickets = changing(u, locator, journey, null, Integer.MAX_VALUE);
        Store.Purchase p = store.purchases.get(locator);
        Store.Ticket t0 = tickets.get(0);
        x.leaf("arrivalTrainStationCode", t0.destination()).leaf("idJourney", t0.journey).leaf("journeyToChange", t0.journey)
                .leaf("numberActivePassenger", tickets.size()).leaf("originTrainStationCode", t0.origin())
                .leaf("originTravelDate", t0.dep().format(Seed.SLASH)).leaf("purchaseTicketCode", locator).leaf("returnTravelDate", "")
                .leaf("validToChange", true).leaf("n41:placesNumberChildUnderFour", tickets.stream().filter(t -> t.price.signum() == 0).count())
                .open("n41:purchasingDataValidation").leaf("n1:paymentMethodCode", p.method)
                .leaf("n1:paymentMethodDescription", "11".equals(p.method) ? "Puntos" : "14".equals(p.method) ? "PayPal" : "Tarjeta")
                .leaf("n1:cardCode", p.cardNumber).leaf("n1:alias", p.cardNumber).close();
    }

    /** Issues the new tickets under a new locator, annuls the changed ones; charges the quoted difference. */
    private void change(Element in, Xml x) {
        Store.User u = soap.user(in);
        String locator = Xml.text(in, "purchaseTicketCode"), journey = Xml.text(in, "idJourney");
        Element ob = Xml.at(in, "bookingOutwardInBean");
        List<String> codes = new ArrayList<>();
        for (Object o : Json.list(Json.map(Json.parse(Xml.text(ob, "ticketsToChange"))).get("ticketsToChange"))) codes.add(Json.str(Json.map(o), "ticketCode"));
        Store.Leg l = soap.leg(ob);
        List<Store.Ticket> old = changing(u, locator, journey, codes, l.fares.size());
        BigDecimal toPay = soap.toPay(store.total(store.seatPrices(l)), sum(old));
        store.checkQuote(u, "CMB|" + locator + "|" + l.sig(), toPay);
        Store.Purchase np = new Store.Purchase();
        np.locator = store.next("LOC");
        np.owner = Store.key(u.email);
        np.terminal = Xml.text(in, "terminalCode");
        List<String[]> extras = store.extras(Xml.text(ob, "listAncillaries"));
        np.tickets.addAll(store.tickets(l, np.locator, "00001", extras));
        for (Store.Ticket t : old) t.state = "A";
        try {
            store.seat(np.tickets, Soap.chosen(ob));
            store.pay(u, Soap.fields(Xml.at(in, "purchasingData")), null, toPay.add(Store.sumExtras(extras)), np);
        } catch (Store.Fail f) {
            for (Store.Ticket t : old) t.state = "V";
            throw f;
        }
        store.purchases.put(np.locator, np);
        store.quotes.remove(Store.key(u.email));
        x.leaf("idReservaPlaza", store.next("R")).leaf("cdgoLocaliza", np.locator).leaf("cdgoOperacion", store.next("OP"))
                .leaf("fechaOperacion", LocalDateTime.now().format(Seed.STAMP));
    }

    /** Attaches a purchase found by ticket code, stations and day to the user. */
    private void link(Element in, Xml x) {
        Store.User u = soap.user(in);
        Store.Ticket t = store.ticket(Xml.text(in, "ticketCode"));
        Store.Purchase p = t == null ? null : store.purchaseOf(t);
        LocalDate d = Seed.date(Xml.text(in, "travelDate"));
        String o = Xml.text(in, "originTrainStationCode"), a = Xml.text(in, "arrivalTrainStationCode");
        if (p == null || (!o.isEmpty() && !o.equals(t.origin())) || (!a.isEmpty() && !a.equals(t.destination())) || (d != null && !d.equals(t.date)))
            throw new Store.Fail("VL72", "No se ha encontrado ningún billete con esos datos");
        if (p.owner != null && !p.owner.equals(Store.key(u.email))) throw new Store.Fail("VL73", "El billete ya está asociado a otro usuario");
        p.owner = Store.key(u.email);
    }

    /** Where the passes of a purchase's valid tickets can be fetched; the holder sent goes in the pass. */
    private void passbook(Element in, Xml x) {
        Store.User u = soap.user(in);
        Store.Purchase p = owned(u, Xml.text(in, "purchaseCode"));
        Element who = Xml.at(in, "passengerPassbookInfoPack/passengerPassbookInfo");
        String only = Xml.text(in, "passengerPassbookInfoPack/passengerPassbookInfo/ticketCode");
        x.open("n45:passbookInfoOutPack");
        int n = 0;
        for (Store.Ticket t : p.tickets)
            if (t.valid() && (only.isEmpty() || only.equals(t.code))) {
                n++;
                t.holder = who == null ? "" : (Xml.text(who, "name") + " " + Xml.text(who, "surname1") + " " + Xml.text(who, "surname2")).trim() + "\n"
                        + Xml.text(who, "documentNumber") + "\n" + Xml.text(who, "email") + "\n";
                x.open("n45:passbookInfoOut").leaf("n45:ticketCode", t.code).leaf("n45:urlPassbook", soap.base + "/passbook/" + t.code)
                        .leaf("n45:servletPassbook", soap.base + "/passbook/").close();
            }
        x.close();
        if (n == 0) throw new Store.Fail("VL72", "No hay billetes vigentes en la compra");
    }

    /** Scheduled and real times (timetable + the train's delay) by station, by train, or by ticket. */
    private void punctuality(Element in, Xml x) {
        LocalDate day = LocalDate.now();
        Seed.Train train = seed.trains.get(Xml.text(in, "trainCode"));
        String station = Xml.text(in, "stationCode");
        Store.Ticket t = Xml.text(in, "ticketCode").isEmpty() ? null : store.ticket(Xml.text(in, "ticketCode"));
        if (t == null && !Xml.text(in, "ticketCode").isEmpty()) throw new Store.Fail("VL72", "No se ha encontrado el billete");
        if (t != null) {
            train = t.train;
            day = t.date;
            x.open("n54:ticketInfo").leaf("n53:arrivStationCode", t.destination()).leaf("n53:arrivStationDes", seed.stationDesc(t.destination()))
                    .leaf("n53:origStationCode", t.origin()).leaf("n53:origStationDes", seed.stationDesc(t.origin())).leaf("n53:ticketCode", t.code)
                    .leaf("n53:trainCode", train.code()).leaf("n53:trainDes", train.desc()).leaf("n53:travelDate", t.date.format(Seed.SLASH)).close();
        }
        if (train == null && station.isEmpty()) throw new Store.Fail("VL20", "Indique una estación o un tren");
        x.open("n54:punctuality");
        for (String kind : new String[] {"arrivals", "outputs"}) {
            List<Object[]> rows = new ArrayList<>();
            for (Seed.Train tr : train != null ? List.of(train) : seed.trains.values())
                for (int i = 0; i < tr.stops().size(); i++) {
                    boolean arrival = "arrivals".equals(kind);
                    if (arrival ? i == 0 : i == tr.stops().size() - 1) continue;
                    if (train == null && !station.equals(tr.stops().get(i))) continue;
                    rows.add(new Object[] {tr, i});
                }
            final LocalDate d = day;
            rows.sort(Comparator.comparing(r -> ((Seed.Train) r[0]).at(d, (Integer) r[1])));
            for (Object[] r : rows) {
                Seed.Train tr = (Seed.Train) r[0];
                int i = (Integer) r[1];
                LocalDateTime prog = tr.at(day, i);
                x.open("n52:" + kind).leaf("n54:delay", tr.delay()).leaf("n54:origDate", day.format(Seed.ISO))
                        .leaf("n54:origStationCode", tr.stops().get(0)).leaf("n54:origStationDes", seed.stationDesc(tr.stops().get(0)))
                        .leaf("n54:progTime", prog.format(Seed.HM)).leaf("n54:realTime", prog.plusMinutes(tr.delay()).format(Seed.HM))
                        .leaf("n54:trainCode", tr.code()).leaf("n54:trainDes", tr.desc()).leaf("n54:wayStationCode", tr.stops().get(i))
                        .leaf("n54:wayStationDes", seed.stationDesc(tr.stops().get(i))).close();
            }
        }
        x.close().leaf("n54:enableStations", true).leaf("n54:isCombined", false);
    }

    private Store.PlusCard plusCard(Element in) {
        Store.PlusCard c = store.plus.get(Xml.text(in, "tempoCard"));
        if (c == null) throw new Store.Fail("VL76", "No se ha encontrado la tarjeta de puntos");
        String doc = Xml.text(in, "cdgoDocum");
        if (!doc.isEmpty() && !doc.equalsIgnoreCase(c.document)) throw new Store.Fail("VL68", "El documento no corresponde a la tarjeta");
        return c;
    }

    /** The points of a Plus card. */
    private void plusConsult(Element in, Xml x) {
        Store.PlusCard c = plusCard(in);
        if (Xml.text(in, "cdgoDocum").isEmpty()) throw new Store.Fail("VL68", "Indique el documento de la tarjeta");
        x.leaf("points", c.points).leaf("tempoCard", c.number);
    }

    /** Credits a ticket: adds the ticket's points to the card, once per ticket. */
    private void plusCredit(Element in, Xml x) {
        Store.PlusCard c = plusCard(in);
        Store.Ticket t = store.ticket(Xml.text(in, "ticketCode"));
        if (t == null || !t.valid() || t.pass != null) throw new Store.Fail("VL72", "No se ha encontrado el billete");
        for (Store.PlusCard k : store.plus.values())
            if (k.credited.contains(t.code)) throw new Store.Fail("VL75", "Los puntos de este billete ya se han acumulado");
        c.credited.add(t.code);
        c.points += seed.earned(t.price);
        x.leaf("tempoCard", c.number);
    }

    /** Points an amount (or a ticket) earns. */
    private void plusCalculate(Element in, Xml x) {
        BigDecimal amount = Seed.amount(Xml.text(in, "dummyPoints"));
        if (amount == null) {
            Store.Ticket t = store.ticket(Xml.text(in, "ticketCode"));
            if (t == null) throw new Store.Fail("VL72", "No se ha encontrado el billete");
            amount = t.price;
        }
        x.leaf("points", seed.earned(amount)).leaf("tempoCard", Xml.text(in, "tempoCard"));
    }

    private Store.Pass pass(Store.User u, String code) {
        Store.Pass p = store.passes.get(code);
        if (p == null || !Store.key(u.email).equals(p.owner)) throw new Store.Fail("VL72", "No se ha encontrado el abono");
        return p;
    }

    /** The user's passes; with selectTicketInfo, one pass and its trips. */
    private void passes(Element in, Xml x) {
        Store.User u = soap.user(in);
        boolean detail = "true".equals(Xml.text(in, "selectTicketInfo"));
        String purchase = Xml.text(in, "purchaseTicketCode");
        for (Store.Pass p : store.passes.values()) {
            if (!Store.key(u.email).equals(p.owner) || (detail && !purchase.isEmpty() && !purchase.equals(p.purchase))) continue;
            List<Store.Ticket> trips = p.taken.stream().filter(Store.Ticket::valid).sorted(Comparator.comparing(Store.Ticket::dep)).toList();
            x.open("n33:arraySeasonTkInfo").leaf("seasonTicketCode", p.code).leaf("purchaseSeasonTkCode", p.purchase)
                    .leaf("sellingDate", p.sold.format(Seed.ISO_MILLIS)).leaf("terminalCode", "").leaf("discountRateCode", p.type).leaf("discountRateDesc", p.desc)
                    .leaf("classCode", p.klass).leaf("classDesc", seed.classes.get(p.klass).desc()).leaf("origTrainStationCode", p.origin)
                    .leaf("origTrainStationDesc", seed.stationDesc(p.origin)).leaf("arrivTrainStationCode", p.destination)
                    .leaf("arrivTrainStationDesc", seed.stationDesc(p.destination)).leaf("initialValidDate", p.from.atStartOfDay().format(Seed.ISO_MILLIS))
                    .leaf("endValidDate", p.to.atTime(LocalTime.of(23, 59)).format(Seed.ISO_MILLIS)).leaf("numberOfTravels", p.trips)
                    .leaf("numberOfClosedTravels", trips.size()).leaf("clientName", p.name).leaf("clientSurname", p.surnames)
                    .leaf("clientIdCode", p.document).leaf("operatorCode", "AV").leaf("seasonTicketTypeCode", p.type).leaf("contingentType", "1")
                    .leaf("periodValidity", p.from.format(Seed.SLASH) + " - " + p.to.format(Seed.SLASH)).leaf("unlimitedTravels", "0")
                    .leaf("firstTravelDate", (trips.isEmpty() ? p.from.atStartOfDay() : trips.get(0).dep()).format(Seed.ISO_MILLIS));
            if (detail)
                for (Store.Ticket t : trips)
                    x.open("n32:arrayTicketsOfSeasonTicket").leaf("ticketCode", t.code).leaf("purchaseTicketCode", t.locator)
                            .leaf("sellingDate", p.sold.format(Seed.ISO_MILLIS)).leaf("terminalCode", "").leaf("travelDate", t.dep().format(Seed.ISO_MILLIS))
                            .leaf("arrivalDate", t.arr().format(Seed.ISO_MILLIS)).leaf("discountRateCode", p.type).leaf("discountRateDesc", p.desc)
                            .leaf("origTrainStationCode", t.origin()).leaf("origTrainStationDesc", seed.stationDesc(t.origin()))
                            .leaf("arrivTrainStationCode", t.destination()).leaf("arrivTrainStationDesc", seed.stationDesc(t.destination()))
                            .leaf("trainCode", t.train.code()).leaf("trainDesc", t.train.desc()).leaf("coachNumber", t.coach).leaf("seatCode", t.seat)
                            .leaf("classCode", t.klass).leaf("classDesc", seed.classes.get(t.klass).desc())
                            .leaf("urlPassbook", soap.base + "/passbook/" + t.code).close();
            x.close();
        }
    }

    /** Attaches a pass to the user, given its code and the holder's document. */
    private void linkPass(Element in, Xml x) {
        Store.User u = soap.user(in);
        Store.Pass p = store.passes.get(Xml.text(in, "seasonTicketCode"));
        if (p == null) throw new Store.Fail("VL72", "No se ha encontrado el abono");
        if (!p.document.equalsIgnoreCase(Xml.text(in, "documentNumber"))) throw new Store.Fail("VL68", "El documento no corresponde al abono");
        if (p.owner != null && !p.owner.equals(Store.key(u.email))) throw new Store.Fail("VL73", "El abono ya está asociado a otro usuario");
        p.owner = Store.key(u.email);
        x.texts("n1:arrayTextInformation", "Abono " + p.code + " asociado correctamente");
    }

    /** Books a trip on a pass (a seat on a train of its stretch, inside its dates, trips left), a booking of its own. */
    private void formalise(Element in, Xml x) {
        Store.User u = soap.user(in);
        Store.Pass p = pass(u, Xml.text(in, "seasonTicketCode"));
        Seed.Train tr = seed.trains.get(Xml.text(in, "trainCode"));
        LocalDate d = Seed.date(Xml.text(in, "travelDate"));
        String o = Xml.text(in, "origTrainStationCode"), a = Xml.text(in, "arrivalTrainStationCode");
        boolean stretch = (o.equals(p.origin) && a.equals(p.destination)) || (o.equals(p.destination) && a.equals(p.origin));
        if (tr == null || d == null || !stretch || tr.idx(o) < 0 || tr.idx(a) <= tr.idx(o) || !seed.onSale(tr, d, tr.idx(o)))
            throw new Store.Fail("VL20", "El tren no es válido para el abono");
        if (d.isBefore(p.from) || d.isAfter(p.to)) throw new Store.Fail("VL73", "El abono no es válido ese día");
        if (p.taken.stream().filter(Store.Ticket::valid).count() >= p.trips) throw new Store.Fail("VL73", "El abono no tiene viajes disponibles");
        for (Store.Ticket t : p.taken)
            if (t.valid() && t.train == tr && t.date.equals(d)) throw new Store.Fail("AB08", "Ya tiene un viaje formalizado en este tren");
        Store.Purchase booking = new Store.Purchase();
        booking.locator = store.next("LOC");
        booking.owner = Store.key(u.email);
        booking.terminal = Xml.text(in, "terminalCode");
        Store.Ticket t = new Store.Ticket();
        t.code = store.next("72000000");
        t.locator = booking.locator;
        t.train = tr;
        t.date = d;
        t.from = tr.idx(o);
        t.to = tr.idx(a);
        t.klass = p.klass;
        t.fare = "GL000";
        t.price = BigDecimal.ZERO;
        t.pass = p.code;
        Element who = Xml.at(in, "infoTraveller");
        if (who != null && !Xml.text(who, "name").isEmpty())
            t.person = new String[] {Xml.text(who, "name"), Xml.text(who, "surname1"), Xml.text(who, "surname2"), Xml.text(who, "docType"), Xml.text(who, "numDoc"),
                    Xml.text(who, "email"), Xml.text(who, "telephone"), Xml.text(who, "docTypeDesc")};
        store.seat(List.of(t), Soap.chosen(in));
        p.taken.add(t);
        booking.tickets.add(t);
        store.purchases.put(booking.locator, booking);
        x.leaf("n33:ticketCode", t.code).leaf("n33:purchaseTicketCode", booking.locator).leaf("n33:discountRateCode", p.type)
                .leaf("n33:discountRateDesc", p.desc).leaf("n33:sellingDate", LocalDateTime.now().format(Seed.ISO_MILLIS)).leaf("n33:terminalCode", Xml.text(in, "terminalCode"))
                .leaf("n33:travelDate", t.dep().format(Seed.ISO_MILLIS)).leaf("n33:arrivalDate", t.arr().format(Seed.ISO_MILLIS)).leaf("n33:origTrainStationCode", o)
                .leaf("n33:origTrainStationDesc", seed.stationDesc(o)).leaf("n33:arrivTrainStationCode", a).leaf("n33:arrivTrainStationDesc", seed.stationDesc(a))
                .leaf("n33:trainCode", tr.code()).leaf("n33:trainDesc", tr.desc()).leaf("n33:coachNumber", t.coach).leaf("n33:seatCode", t.seat)
                .leaf("n33:classCode", t.klass).leaf("n33:classDesc", seed.classes.get(t.klass).desc())
                .texts("n33:arrayTextInformation", "Viaje formalizado. Quedan " + (p.trips - p.taken.stream().filter(Store.Ticket::valid).count()) + " viajes")
                .leaf("n33:clientIdCode", p.document).leaf("n33:clientName", p.name).leaf("n33:clientSurname", p.surnames)
                .leaf("urlPassbook", soap.base + "/passbook/" + t.code);
    }

    /** Gives back a trip booked on a pass (its seat is freed, the trip counts again). */
    private void deformalise(Element in, Xml x) {
        Store.User u = soap.user(in);
        String code = Xml.text(in, "ticketCode");
        for (Store.Pass p : store.passes.values())
            for (Store.Ticket t : p.taken)
                if (t.code.equals(code) && t.valid() && Store.key(u.email).equals(p.owner)) {
                    if (!t.dep().isAfter(LocalDateTime.now())) throw new Store.Fail("VL73", "El viaje ya ha salido");
                    t.state = "A";
                    x.texts("n1:arrayTextInformation", "Viaje " + code + " anulado");
                    return;
                }
        throw new Store.Fail("VL72", "No se ha encontrado el viaje");
    }
}
