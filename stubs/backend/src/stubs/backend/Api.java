// Stand-in for the app's backend (see BackendServer): the data endpoints of the jobs in shared/JOBS.md
// (dashboard, cargos, transportations, trips, accounts, resources, map, notifications, profile ...),
// kept as generic JSON collections of seed.json; keys starting with '_' are the stand-in's own and never sent.
package stubs.backend;

import com.google.gson.*;

import java.util.*;
import java.util.function.Predicate;

import static stubs.backend.BackendServer.*;

final class Api {
    final BackendServer s;
    final JsonObject db;

    Api(BackendServer s) { this.s = s; this.db = s.db; }

    static void register(BackendServer s) { new Api(s).routes(); }

    // ---------------------------------------------------------------- generic collections

    JsonArray all(String coll) { return arr(db, coll); }
    List<JsonObject> list(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(coll)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }
    JsonObject find(String coll, String id) {
        for (JsonElement e : all(coll)) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }
    JsonObject need(String coll, String id) {
        JsonObject o = find(coll, id);
        if (o == null) throw new Fail(err(404, "NotFound", coll + " " + id + " not found"));
        return o;
    }
    /** Details of an item: its '_details' object (falling back to the item itself). */
    JsonObject details(String coll, String id) {
        JsonObject o = need(coll, id);
        return o.has("_details") ? o.getAsJsonObject("_details") : o;
    }
    JsonObject add(String coll, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", UUID.randomUUID().toString());
        all(coll).add(o);
        return o;
    }
    boolean remove(String coll, String id) { return all(coll).asList().removeIf(e -> id.equals(str(e.getAsJsonObject(), "id"))); }
    static JsonArray json(List<JsonObject> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }
    /** Items from..to (1-based, inclusive; 0 counts as 1) with totalCount. */
    static JsonObject page(List<JsonObject> l, int from, int to) {
        int a = Math.max(from, 1) - 1, b = Math.min(Math.max(to, a), l.size());
        return obj("items", json(a < b ? l.subList(a, b) : List.of()), "totalCount", l.size());
    }
    /** Paging read from a body: from/to or cursorStart/cursorEnd (the app names both). */
    static JsonObject page(List<JsonObject> l, JsonObject body) {
        return page(l, num(body, 1, "from", "cursorStart"), num(body, Integer.MAX_VALUE, "to", "cursorEnd"));
    }
    static int num(JsonObject o, int d, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsInt();
        return d;
    }
    static String any(JsonObject o, String... keys) {
        for (String k : keys) if (str(o, k) != null) return str(o, k);
        return null;
    }
    static boolean has(JsonObject o, String k, String text) {
        return text == null || text.isEmpty() || String.valueOf(str(o, k)).toLowerCase().contains(text.toLowerCase());
    }
    static JsonObject merge(JsonObject into, JsonObject from) { from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue())); return into; }
    static JsonArray strings(JsonElement e) { return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
    static boolean in(JsonArray a, String v) { return a.isEmpty() || a.contains(new JsonPrimitive(String.valueOf(v))) || v != null && v.matches("\\d+") && a.contains(new JsonPrimitive(Integer.parseInt(v))); }

    void on(String m, String path, String roles, BackendServer.Handler h) { s.on(m, path, roles, h); }

    /** A fixed answer kept in seed.json under key. */
    void fixed(String m, String path, String roles, String key) { on(m, path, roles, r -> db.get(key)); }

    /** Asks for an SMS code to sign a document (J37/J38, J40, J45, J46): code goes to the user's phone (lastCode). */
    JsonObject signCode(Req r, String kind, String target, JsonElement request) {
        String doc = UUID.randomUUID().toString(), code = String.format("%06d", s.rnd.nextInt(1000000)), phone = digits(str(r.user, "phone"));
        child(db, "_signing").add(doc, obj("kind", kind, "target", target, "code", code, "exp", now() + s.codeTtl, "left", s.maxAttempts, "request", request));
        s.outbox.put(phone, code);
        System.out.println("SMS to " + phone + ": code " + code);
        return obj("documentId", doc, "codeLifetime", s.codeTtl, "attemptsCount", s.maxAttempts, "attemptsLeft", s.maxAttempts, "phone", phone);
    }
    /** Checks {documentId, code}; a wrong or expired code answers 400 with the RequestVerification under "message". */
    JsonObject verify(Req r, String kind) {
        JsonObject d = child(db, "_signing").getAsJsonObject(String.valueOf(r.s("documentId")));
        if (d == null || !kind.equals(str(d, "kind"))) throw new Fail(err(404, "document_not_found", "Документ не найден"));
        boolean expired = d.get("exp").getAsLong() <= now() || d.get("left").getAsInt() <= 0;
        if (expired || !str(d, "code").equals(r.s("code"))) {
            if (!expired) d.addProperty("left", d.get("left").getAsInt() - 1);
            JsonObject v = obj("documentId", r.s("documentId"), "codeLifetime", expired ? 0 : d.get("exp").getAsLong() - now(),
                    "attemptsCount", s.maxAttempts, "attemptsLeft", d.get("left"), "phone", str(r.user, "phone"));
            throw new Fail(new Res(400, obj("message", v, "type", expired ? "code_expired" : "invalid_code", "title", "RequestVerification",
                    "detail", expired ? "Срок действия кода истёк" : "Неверный код", "status", 400)));
        }
        child(db, "_signing").remove(r.s("documentId"));
        return d;
    }
    static Res pdf(String name) {
        return new Res(200, null, "application/pdf|" + name + ".pdf", ("%PDF-1.4\n% stand-in document " + name + "\n%%EOF\n").getBytes());
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        dashboard();
        cargos();
        transportations();
        support();
        accounts();
        resources();
        reportsAndMap();
        notificationsAndProfile();
    }
    /** J15 dashboard, J17 news subscription, J94 agreements. */
    void dashboard() {
        on("GET", "api/v1/dashboards/carrier", "C", r -> page(list("transportations", t -> "Active".equals(str(t, "_group"))), 1, 16));
        on("GET", "api/v1/dashboards/driver", "D", r -> trips(false, 1, 16));
        on("GET", "api/v1/transportations", "D", r -> trips(Boolean.parseBoolean(r.q("isArchive")), r.qi("from", 1), r.qi("to", Integer.MAX_VALUE)));
        on("GET", "api/v1/accounts/balance", "", r -> json(list("accounts", a -> true)));
        on("GET", "api/v1/singleaccount/current", "", r -> need("wallets", str(db, "currentWallet")));
        on("GET", "api/v1/cargoes/resources/trucks/ratings", "", r -> child(db, "truckRatings").get(String.valueOf(r.q("type"))));
        on("GET", "api/v2/notifications/unread-count", "", r -> {
            long n = list("notifications", x -> !flag(x, "wasRead")).size();
            return obj("unreadCount", n == 0 ? JsonNull.INSTANCE : obj("value", String.valueOf(n), "displayName", String.valueOf(n)));
        });
        on("HEAD", "api/v1/userprofile/subscriptions/news", "", r -> new Res(flag(r.user, "_news") ? 200 : 404, null));
        on("POST", "api/v1/userprofile/subscriptions/news", "", r -> { r.user.addProperty("_news", true); return null; });
        on("GET", "api/v1/agreements", "", r -> all("agreements"));
    }

    JsonObject trips(boolean archive, int from, int to) {
        return page(list("trips", t -> flag(t, "_isArchive") == archive), from, to);
    }

    // ---------------------------------------------------------------- C: cargo search, requests (J21-J40)

    JsonObject cargoItem(JsonObject c, JsonObject user) {
        JsonObject o = c.deepCopy();
        o.addProperty("isFavorite", arr(user, "_favorites").contains(c.get("id")));
        return o;
    }
    List<JsonObject> cargoList(Req r, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list("cargos", c -> !flag(c, "_taken"))) if (p.test(c)) l.add(cargoItem(c, r.user));
        JsonObject sort = r.b().has("sort") && r.b().get("sort").isJsonObject() ? r.b().getAsJsonObject("sort") : null;
        if (sort != null && str(sort, "property") != null) {
            String k = str(sort, "property");
            Comparator<JsonObject> cmp = Comparator.comparing(o -> o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsJsonPrimitive().isNumber()
                    ? String.format("%020.4f", o.get(k).getAsDouble()) : String.valueOf(str(o, k)));
            l.sort("Desc".equalsIgnoreCase(str(sort, "direction")) ? cmp.reversed() : cmp);
        }
        return l;
    }
    boolean matches(JsonObject c, JsonObject f) {
        return in(strings(f.get("loadingSites")), str(c, "_loadingSite")) && in(strings(f.get("unloadingSites")), str(c, "_unloadingSite"))
                && in(strings(f.get("trailerTypes")), str(c, "trailerType")) && in(strings(f.get("placementTypes")), str(c, "_placementType"))
                && (!flag(f, "expressPayment") || flag(c, "expressPayment")) && (!flag(f, "fuelAfterLoading") || flag(c, "fuelAfterLoading"))
                && (!flag(f, "onlyDirectRun") || num(c, 2, "routeNodesCount") <= 2);
    }
    JsonObject site(String value) {
        for (JsonElement e : all("sites")) if (value.equals(str(e.getAsJsonObject(), "value"))) return e.getAsJsonObject();
        return obj("value", value, "label", value);
    }
    JsonArray sites(JsonElement values) { JsonArray a = new JsonArray(); strings(values).forEach(v -> a.add(site(v.getAsString()))); return a; }
    JsonObject catalogItem(JsonObject res, String type) {
        JsonObject o = obj("id", res.get("id"), "checkResult", res.get("securityCheckResult"), "trouble", res.has("_trouble") ? res.get("_trouble") : obj("displayName", "", "status", "None"));
        if (type.equals("drivers")) return merge(o, obj("fullName", res.get("displayName"), "phone", res.get("_phone")));
        merge(o, obj("value", res.get("regNumber"), "brand", res.get("displayName")));
        return type.equals("trailers") ? merge(o, obj("trailerType", res.get("valueName"))) : merge(o, obj("isCouplerRequired", false));
    }
    /** After a signed request a cargo becomes one of the carrier's transportations. */
    void take(String coll, String id) {
        JsonObject c = need(coll, id);
        c.addProperty("_taken", true);
        JsonObject d = c.has("_details") ? c.getAsJsonObject("_details") : new JsonObject();
        JsonObject t = obj("id", "tr-" + id, "number", c.has("number") ? c.get("number") : obj(), "status", obj("displayName", "Ожидает подписания", "status", "AwaitingSigning"),
                "cityLoading", c.get("cityLoading"), "cityUnloading", c.get("cityUnloading"), "dateLoading", c.get("dateLoading"), "dateUnloading", c.get("dateUnloading"),
                "routeNodesCount", c.get("routeNodesCount"), "tariff", c.get("tariff"), "tariffWithVat", c.get("tariffWithVat"), "_group", "Active");
        t.add("_details", obj("id", t.get("id"), "info", d.get("info"), "operations", d.get("operations"), "routeInfo", d.get("routeInfo"), "summary", d.get("summary"),
                "availableOperations", obj("sign", true, "reject", true, "history", true, "edit", true)));
        all("transportations").add(t);
    }

    void cargos() {
        fixed("GET", "api/v1/cargoes/available/search/sorting-options", "C", "sortings");
        on("POST", "api/v1/cargoes/available", "C", r -> {
            JsonObject f = child(r.b(), "filters");
            for (String dir : new String[]{"LOADING", "UNLOADING"}) {
                JsonArray h = arr(child(r.user, "_history"), dir);
                for (JsonElement v : sites(f.get(dir.equals("LOADING") ? "loadingSites" : "unloadingSites"))) { h.remove(v); h.add(v); }
            }
            return page(cargoList(r, c -> matches(c, f)), r.b());
        });
        on("POST", "api/v1/cargoes/trades", "C", r -> page(cargoList(r, c -> c.has("auctionInfo")), r.b()));
        on("POST", "api/v1/cargoes/available/search-by-number", "C", r -> json(cargoList(r, c -> has(c, "number", r.s("searchNumber")))));
        on("POST", "api/v1/cargoes/analytics/empty-search-result-statistics", "C", r -> db.get("searchStatistics"));
        on("GET", "api/v1/cargoes/available/search/history", "C", r -> {
            JsonArray a = new JsonArray(), items = arr(child(r.user, "_history"), String.valueOf(r.q("direction")).toUpperCase());
            if (!items.isEmpty()) a.add(obj("title", "Недавние", "items", items));
            return a;
        });
        on("GET", "api/v1/cargoes/available/search/sites", "C", r -> {
            List<JsonObject> l = list("sites", x -> has(x, "label", r.q("query")));
            return page(l, r.qi("from", 1), r.qi("to", Integer.MAX_VALUE));
        });
        on("GET", "api/v1/cargoes/available/favorites", "C", r -> page(cargoList(r, c -> arr(r.user, "_favorites").contains(c.get("id"))), 1, Integer.MAX_VALUE));
        on("POST", "api/v1/cargoes/available/favorites/{id}", "C", r -> {
            need("cargos", r.p(0));
            if (!arr(r.user, "_favorites").contains(new JsonPrimitive(r.p(0)))) arr(r.user, "_favorites").add(r.p(0));
            return null;
        });
        on("DELETE", "api/v1/cargoes/available/favorites/{id}", "C", r -> { arr(r.user, "_favorites").remove(new JsonPrimitive(r.p(0))); return null; });
        for (String type : new String[]{"trucks", "trailers", "drivers"})
            on("POST", "api/v1/cargoes/available/" + type, "C", r -> {
                String q = str(child(r.b(), "filters"), "search");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject x : list(type, x -> has(x, "regNumber", q) || has(x, "displayName", q))) l.add(catalogItem(x, type));
                return page(l, r.b());
            });
        on("GET", "api/v1/cargoes/available/{cargoId}/contracts/{contractId}/trucks/{truckId}/suggest", "C", r -> {
            JsonObject t = need("trucks", r.p(2)), tr = find("trailers", String.valueOf(str(t, "_trailer"))), d = find("drivers", String.valueOf(str(t, "_driver")));
            return obj("autoFill", tr != null || d != null, "trailer", tr == null ? null : catalogItem(tr, "trailers"), "driver", d == null ? null : catalogItem(d, "drivers"));
        });
        on("GET", "api/v1/cargoes/available/{cargoId}/contracts/preview", "C", r -> {
            JsonElement ops = details("cargos", r.p(0)).get("availableOperations");
            return ops == null ? db.get("previewPayments") : merge(db.getAsJsonObject("previewPayments").deepCopy(), obj("availableOperations", ops));
        });
        on("POST", "api/v1/cargoes/available/{contractId}/contracts/{fuelContractId}/payments", "C", r -> db.get("payments"));
        on("GET", "api/v1/cargoes/available/{id}/contracts", "C", r -> {
            JsonObject c = need("cargos", r.p(0));
            JsonArray a = c.has("_contracts") ? c.getAsJsonArray("_contracts") : arr(db, "contracts");
            return obj("items", a, "totalCount", a.size());
        });
        on("GET", "api/v1/cargoes/available/{id}/cost-proposal", "C", r -> {
            JsonObject c = need("cargos", r.p(0));
            return c.has("_proposal") ? c.get("_proposal") : err(404, "NotFound", "Предложение не найдено");
        });
        on("POST", "api/v1/cargoes/available/{id}/cost-proposal", "C", r -> {
            JsonObject c = find("cargos", r.p(0));
            if (c == null || flag(c, "_taken")) return new Res(404, obj("title", "Груз не найден", "detail", "Груз не найден", "status", 404, "type", "cargo_placement_was_not_found"));
            double cost = r.b().get("cost").getAsDouble();
            if (cost <= 0) return new Res(422, obj("title", "Неверная стоимость", "detail", "Стоимость должна быть больше нуля", "status", 422, "type", "validation"));
            boolean vat = flag(r.b(), "withVat");
            JsonObject p = obj("createdAt", iso(now()), "cost", vat ? cost / 1.2 : cost, "costWithVat", vat ? cost : cost * 1.2, "daysOffset", 0,
                    "status", obj("displayName", "На рассмотрении", "status", "Pending"));
            c.add("_proposal", p); c.add("proposalCostInfo", p); c.addProperty("proposedCost", true);
            return p;
        });
        on("GET", "api/v1/cargoes/available/{id}/visits", "C", r -> new JsonPrimitive(num(need("cargos", r.p(0)), 0, "_visits")));
        on("POST", "api/v1/cargoes/available/{id}/visits", "C", r -> {
            JsonObject c = need("cargos", r.p(0));
            c.addProperty("_visits", num(c, 0, "_visits") + 1);
            return null;
        });
        on("POST", "api/v1/cargoes/available/{id}/send-sign-code", "C", r -> {
            JsonObject c = find("cargos", r.p(0));
            if (c == null || flag(c, "_taken")) return err(400, "cargo_taken_by_another_member", "Груз уже забрал другой перевозчик");
            for (String k : new String[]{"truckId", "driverId"}) if (r.s(k) == null)
                return new Res(422, obj("errors", List.of(obj("resourceType", obj("status", k.startsWith("truck") ? "Truck" : "Driver"),
                        "reason", obj("displayName", "Не указан", "status", "NotFound"), "message", "Не указан ресурс")), "code", "InvalidFormData", "type", "invalid_form_data", "title", "Ошибка", "detail", "Не указан ресурс"));
            return signCode(r, "cargo", r.p(0), r.body);
        });
        on("POST", "api/v1/cargoes/available/verify-sign-code", "C", r -> { take("cargos", str(verify(r, "cargo"), "target")); return null; });
        on("GET", "api/v1/cargoes/available/{id}", "C", r -> {
            JsonObject c = find("cargos", r.p(0));
            if (c == null || flag(c, "_taken")) return err(400, "cargo_placement_was_not_found", "Груз больше не доступен");
            JsonObject d = details("cargos", r.p(0)).deepCopy();
            d.addProperty("id", r.p(0));
            child(d, "info").addProperty("isFavorite", arr(r.user, "_favorites").contains(c.get("id")));
            d.add("auctionInfo", c.get("auctionInfo"));
            return d;
        });
        on("GET", "api/v1/cargoes/available/{cargoId}/auctions/{id}", "C", r -> need("cargos", r.p(0)).get("auctionInfo"));
        on("POST", "api/v1/cargoes/available/{cargoId}/auctions/{id}/stakes", "C", r -> {
            JsonObject a = need("cargos", r.p(0)).getAsJsonObject("auctionInfo"), st = child(a, "stake"), cnt = child(st, "count");
            double v = r.b().get("stakeValue").getAsDouble();
            boolean noVat = flag(r.b(), "withoutVat");
            String k = noVat ? "cost" : "costWithVat";   // a stake from the minimal one up to the current (or starting) one
            JsonObject top = st.has("current") ? child(st, "current") : child(child(a, "summary"), "startingStake");
            double min = child(child(a, "summary"), "minimalStake").get(k).getAsDouble(), max = top.get(k).getAsDouble();
            if (v < min || v > max) return err(400, "invalid_stake", String.format(Locale.ROOT, "Ставка должна быть от %,.0f до %,.0f ₽", min, max).replace(',', ' '));
            st.add("current", obj("cost", noVat ? v : v / 1.2, "costWithVat", noVat ? v * 1.2 : v));
            st.add("contractId", r.b().get("contractId"));
            int n = num(cnt, 0, "value") + 1;
            st.add("count", obj("value", n, "displayName", n + " ставок"));
            a.add("status", obj("displayName", "Ваша ставка лучшая", "status", "Leader"));
            return a;
        });
        on("POST", "api/v1/cargoes/available/{cargoId}/auctions/{auctionId}/reject", "C", r -> {
            child(need("cargos", r.p(0)).getAsJsonObject("auctionInfo"), "summary").addProperty("isChanged", false);
            return null;
        });
        // subscriptions (J28-J30)
        on("GET", "api/v1/cargoes/subscriptions", "C", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : list("subscriptions", x -> true))
                a.add(obj("id", x.get("id"), "name", x.get("name"), "newCargoOrdersCount", list("cargos", c -> matches(c, x)).size(), "createdAt", x.get("_createdAt")));
            return obj("items", a);
        });
        on("GET", "api/v1/cargoes/subscriptions/{id}", "C", r -> {
            JsonObject x = need("subscriptions", r.p(0)).deepCopy();
            x.add("loadingSitesV2", sites(x.get("loadingSites"))); x.add("unloadingSitesV2", sites(x.get("unloadingSites")));
            return x;
        });
        on("POST", "api/v1/cargoes/subscriptions", "C", r -> {
            JsonObject b = r.b();
            for (JsonObject x : list("subscriptions", x -> true))
                if (Objects.equals(x.get("loadingSites"), b.get("loadingSites")) && Objects.equals(x.get("unloadingSites"), b.get("unloadingSites"))
                        && Objects.equals(x.get("trailerTypes"), b.get("trailerTypes")))
                    return err(409, "cargo_subscription_already_exists", "Такая подписка уже есть");
            b.addProperty("_createdAt", iso(now()));
            return new JsonPrimitive(str(add("subscriptions", b), "id"));
        });
        on("PUT", "api/v1/cargoes/subscriptions/{id}", "C", r -> { merge(need("subscriptions", r.p(0)), r.b()); return null; });
        on("DELETE", "api/v1/cargoes/subscriptions/{id}", "C", r -> { need("subscriptions", r.p(0)); remove("subscriptions", r.p(0)); return null; });
        fixed("GET", "api/v1/cargoes/resources/trailer-types", "", "trailerTypes");
        // "load me" requests (J31-J33)
        fixed("GET", "api/v1/cargoes/loads/filters", "C", "loadsFilters");
        on("POST", "api/v1/cargoes/loads/search", "C", r -> {
            JsonArray st = strings(r.b().get("statuses"));
            List<JsonObject> l = list("loads", x -> in(st, str(child(x, "status"), "status")));
            int off = num(r.b(), 0, "offset");
            return page(l, off + 1, off + num(r.b(), 16, "limit"));
        });
        on("GET", "api/v1/cargoes/loads/matches", "C", r -> {   // ids: the matched cargos' ids (a load's matches.items, a push's OrderPlacementMatches)
            Set<String> ids = new HashSet<>(List.of(String.valueOf(r.q("ids")).split(",")));
            return page(cargoList(r, c -> ids.contains(str(c, "id"))), 1, Integer.MAX_VALUE);
        });
        on("POST", "api/v1/cargoes/loads", "C", r -> {
            JsonArray ids = new JsonArray();
            for (JsonElement e : r.body.getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject(), range = child(b, "dateRange");
                JsonArray from = arr(child(b, "loadings"), "locations"), to = arr(child(b, "unloadings"), "locations");
                int number = 100;   // the next free number; the list shows site labels and a dd.MM.yyyy date
                for (JsonObject x : list("loads", x -> String.valueOf(str(x, "number")).matches("\\d+"))) number = Math.max(number, Integer.parseInt(str(x, "number")));
                String date = String.valueOf(str(range, "from")).replaceAll("^(\\d{4})-(\\d{2})-(\\d{2}).*", "$3.$2.$1");
                JsonObject l = add("loads", obj("number", String.valueOf(number + 1), "dateLoading", date,
                        "status", obj("displayName", "В поиске", "status", "InSearch"), "cityLoading", from.isEmpty() ? null : str(site(from.get(0).getAsString()), "label"),
                        "cityUnloading", flag(b, "unloadingAllDirections") || to.isEmpty() ? "Все направления" : str(site(to.get(0).getAsString()), "label"),
                        "costPerKilometer", b.get("costPerKilometer"), "tariff", child(b, "carrierRate").get("cost"), "tariffWithVat", child(b, "carrierRate").get("costWithVat"),
                        "trailerType", b.get("trailerType"), "comment", b.get("comment"),
                        "matches", obj("status", obj("displayName", "Нет совпадений", "status", "NoMatches"), "items", new JsonArray(), "totalCount", 0)));
                ids.add(l.get("id"));
            }
            return obj("ids", ids, "errors", new JsonArray());
        });
        on("GET", "api/v1/clients/carrier-contractors", "C", r -> obj("items", all("carrierContractors"), "totalCount", all("carrierContractors").size()));
        // platform services (J39, J90)
        on("GET", "api/v1/services", "", r -> all("services"));
        on("POST", "api/v1/services/{serviceType}/fueloffer", "", r -> obj("value", Math.round(r.b().get("distance").getAsInt() / 1000.0 * 0.35 * 2)));   // distance in metres
        on("POST", "api/v1/services/{serviceType}/sendrequest", "", r -> {
            for (JsonObject x : list("services", x -> r.p(0).equals(str(x, "serviceType")))) x.add("status", obj("value", "SendedRequest", "displayName", "Заявка отправлена"));
            return null;
        });
        // obligatory cargos (J40)
        on("POST", "api/v1/cargoes/obligatory", "C", r -> page(list("obligatory", x -> !flag(x, "_taken")), r.b()));
        on("GET", "api/v1/cargoes/obligatory/{id}", "C", r -> details("obligatory", r.p(0)));
        on("GET", "api/v1/cargoes/obligatory/{id}/contracts", "C", r -> obj("items", arr(db, "contracts"), "totalCount", all("contracts").size()));
        on("POST", "api/v1/cargoes/obligatory/{contractId}/contracts/{fuelContractId}/payments", "C", r -> db.get("payments"));
        on("POST", "api/v1/cargoes/obligatory/{id}/reject", "C", r -> { need("obligatory", r.p(0)).addProperty("_taken", true); return null; });
        on("POST", "api/v1/cargoes/obligatory/{id}/send-sign-code", "C", r -> { need("obligatory", r.p(0)); return signCode(r, "obligatory", r.p(0), r.body); });
        on("POST", "api/v1/cargoes/obligatory/verify-sign-code", "C", r -> { take("obligatory", str(verify(r, "obligatory"), "target")); return null; });
    }

    // ---------------------------------------------------------------- D: transportations, trips (J41-J53)

    /** A carrier transportation or a driver trip: whichever collection holds the id. */
    JsonObject order(String id) {
        JsonObject o = find("transportations", id);
        return o != null ? o : need("trips", id);
    }
    boolean ownMatches(JsonObject t, JsonObject f) {
        String group = str(f, "filterGroup");
        JsonObject d = child(t, "_details");
        return (group == null || group.replace("Search", "").equals(str(t, "_group"))) && in(strings(f.get("statuses")), str(child(t, "status"), "status"))
                && has(t, "cityLoading", any(f, "loadingCity", "loadingSite")) && has(t, "cityUnloading", any(f, "unloadingCity", "unloadingSite"))
                && (str(f, "managerId") == null || str(f, "managerId").equals(str(t, "_managerId")))
                && has(t, "_truck", any(f, "truckRegistrationNumber", "truck")) && (!flag(f, "expressPayment") || flag(t, "expressPayment"))
                && (!f.has("driver") || !f.get("driver").isJsonObject() || has(t, "_driver", str(f.getAsJsonObject("driver"), "displayName")))
                && d != null;
    }
    void setStatus(JsonObject t, String group, String status, String name) {
        JsonObject st = obj("displayName", name, "status", status);
        if (group != null) t.addProperty("_group", group);
        t.add("status", st);
        child(child(t, "_details"), "info").add("status", st);
    }
    JsonObject signed(JsonObject t) {
        setStatus(t, null, "Signed", "Подписана");
        child(child(t, "_details"), "availableOperations").addProperty("sign", false);
        return t.getAsJsonObject("_details");
    }
    /** The details as read now; the first read marks the request viewed (J53). */
    static JsonObject viewed(JsonObject d) {
        JsonObject o = d.deepCopy();
        d.addProperty("isViewed", true);
        return o;
    }
    JsonObject operation(Req r) {
        for (JsonElement e : arr(child(order(r.p(0)), "_details"), "operations"))
            if (r.p(1).equals(str(e.getAsJsonObject(), "operationId"))) return e.getAsJsonObject();
        throw new Fail(new Res(422, obj("message", "Операция не найдена", "code", "OperationNotFound", "data", null)));
    }

    void transportations() {
        fixed("GET", "api/v1/cargoes/own/group-filters", "C", "groupFilters");
        on("POST", "api/v1/cargoes/own", "C", r -> page(list("transportations", t -> ownMatches(t, child(r.b(), "filters"))), r.b()));
        on("POST", "api/v1/cargoes/own/search-by-number", "C", r -> {
            JsonObject f = child(r.b(), "filters");
            return page(list("transportations", t -> has(t, "number", str(f, "search")) && in(strings(f.get("statuses")), str(child(t, "status"), "status"))), r.b());
        });
        on("GET", "api/v1/cargoes/own/managers", "C", r -> obj("items", all("managers")));
        on("GET", "api/v1/cargoes/own/drivers", "C", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : list("drivers", d -> d.has("_name"))) a.add(d.get("_name"));
            return obj("items", a);
        });
        on("GET", "api/v1/cargoes/own/trucks", "C", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : list("trucks", t -> true)) a.add(t.get("regNumber"));
            return obj("items", a);
        });
        for (String k : new String[]{"loading", "unloading"})
            on("GET", "api/v1/cargoes/own/" + k + "-sites", "C", r -> {
                Set<String> cities = new TreeSet<>();
                for (JsonObject t : list("transportations", t -> true)) cities.add(str(t, k.equals("loading") ? "cityLoading" : "cityUnloading"));
                List<JsonObject> l = new ArrayList<>();
                for (String c : cities) l.add(obj("value", c, "label", c));
                return obj("items", json(l), "totalCount", l.size());
            });
        on("GET", "api/v1/cargoes/own/{id}", "C", r -> viewed(details("transportations", r.p(0))));
        on("GET", "api/v1/cargoes/own/{id}/history", "C", r -> {
            JsonArray h = arr(need("transportations", r.p(0)), "_history");
            return obj("items", h, "totalCount", h.size());
        });
        on("GET", "api/v1/cargoes/own/{id}/download", "C", r -> { need("transportations", r.p(0)); return pdf("request " + r.p(0)); });
        on("GET", "api/v1/cargoes/own/{id}/history/download", "C", r -> { need("transportations", r.p(0)); return pdf("history " + r.p(0)); });
        on("GET", "api/v1/cargoes/own/{id}/insurance/download", "C", r -> {
            need("transportations", r.p(0));
            return pdf("policy-" + r.q("PolicyNumber"));
        });
        fixed("GET", "api/v1/cargoes/own/{id}/reject-reasons", "C", "rejectReasons");
        on("POST", "api/v1/cargoes/own/{id}/reject", "C", r -> {
            JsonObject t = need("transportations", r.p(0)), reason = find("rejectReasons", String.valueOf(r.s("id")));
            if (reason == null) return err(400, "invalid_reason", "Причина не найдена");
            if (flag(reason, "commentRequired") && (r.s("comment") == null || r.s("comment").isBlank())) return err(400, "comment_required", "Нужен комментарий");
            setStatus(t, "Canceled", "Rejected", "Отказ перевозчика");
            child(child(t, "_details"), "availableOperations").addProperty("canInputOperationState", false);
            return null;
        });
        fixed("GET", "api/v1/cargoes/own/{id}/payment-conditions", "C", "paymentConditions");
        on("GET", "api/v1/cargoes/own/{id}/shipping-documents/facts/set-read", "C", r -> {
            details("transportations", r.p(0)).addProperty("shippingDocumentsNotice", false);
            return null;
        });
        on("POST", "api/v1/cargoes/own/{id}/send-sign-code", "C", r -> { need("transportations", r.p(0)); return signCode(r, "sign", r.p(0), r.body); });
        on("POST", "api/v1/cargoes/own/{id}/verify-sign-code", "C", r -> signed(need("transportations", str(verify(r, "sign"), "target"))));
        on("POST", "api/v1/cargoes/own/{id}/send-edit-sign-code", "C", r -> { need("transportations", r.p(0)); return signCode(r, "edit", r.p(0), r.body); });
        on("POST", "api/v1/cargoes/own/{id}/verify-edit-sign-code", "C", r -> {
            JsonObject d = verify(r, "edit"), t = need("transportations", str(d, "target")), req = d.getAsJsonObject("request"), res = child(child(t, "_details"), "resources");
            for (String k : new String[]{"truck", "trailer", "driver"}) {
                JsonObject x = str(req, k + "Id") == null ? null : find(k + "s", str(req, k + "Id"));
                if (x != null) res.add(k, catalogItem(x, k + "s"));
            }
            if (req.has("expressPayment")) t.add("expressPayment", req.get("expressPayment"));
            return signed(t);
        });
        on("PUT", "api/v1/questions/{id}/answers", "", r -> {
            for (String coll : new String[]{"transportations", "trips"})
                for (JsonObject t : list(coll, t -> t.has("question") && r.p(0).equals(str(t.getAsJsonObject("question"), "id")))) {
                    t.getAsJsonObject("question").add("_answer", r.b().get("answerId"));
                    t.remove("question"); child(t, "_details").remove("question");
                    return new JsonPrimitive(r.p(0));
                }
            return err(404, "NotFound", "Вопрос не найден");
        });
        // driver trips
        on("GET", "api/v1/transportations/{id}", "D", r -> viewed(details("trips", r.p(0))));
        fixed("GET", "api/v1/transportations/{id}/problem-types", "D", "problemTypes");
        on("POST", "api/v1/transportations/{id}/problems/{problemTypeId}", "D", r -> {
            arr(need("trips", r.p(0)), "_problems").add(obj("type", r.p(1), "message", r.body, "at", iso(now())));
            return null;
        });
        for (String op : new String[]{"arrive", "depart"}) {
            on("GET", "api/v1/transportations/{transportationId}/operations/{operationId}/" + op + "/required-data", "", r -> { operation(r); return db.get("operationSettings"); });
            on("PUT", "api/v1/transportations/{transportationId}/operations/{operationId}/" + op, "", r -> {
                JsonObject o = operation(r);
                boolean arrive = op.equals("arrive");
                if (arrive && o.has("factStart")) return new Res(422, obj("message", "Прибытие уже отмечено", "code", "OperationStarted", "data", null));
                if (!arrive && !o.has("factStart")) return new Res(422, obj("message", "Сначала отметьте прибытие", "code", "OperationNotStarted", "data", null));
                if (!arrive && o.has("factEnd")) return new Res(422, obj("message", "Убытие уже отмечено", "code", "OperationEnded", "data", null));
                o.add(arrive ? "factStart" : "factEnd", r.b().get(arrive ? "arrivalDate" : "departureDate"));
                if (!arrive) {
                    o.add("_departData", r.body);
                    JsonArray ops = arr(child(order(r.p(0)), "_details"), "operations");
                    int next = ops.asList().indexOf(o) + 1;
                    o.addProperty("isCurrent", false);
                    if (next < ops.size()) ops.get(next).getAsJsonObject().addProperty("isCurrent", true);
                    else { setStatus(order(r.p(0)), null, "Completed", "Выполнен"); order(r.p(0)).addProperty("_isArchive", true); }   // the last point ends the trip
                }
                return null;
            });
        }
        // document scans (J51)
        for (String base : new String[]{"api/v1/cargoes/own/{id}", "api/v1/transportations/{id}"}) {
            on("GET", base + "/scan-document-requests/settings", "", r -> { order(r.p(0)); return db.get("uploadSettings"); });
            on("POST", base + "/scan-document-requests", "", r -> {
                JsonObject t = order(r.p(0));
                if (!r.rawBody.contains("[0].Files")) return err(400, "files_required", "Нет файлов");
                JsonObject v = obj("id", UUID.randomUUID().toString(), "createdAt", iso(now()), "status", obj("displayName", "На проверке", "status", "InProgress"), "remarks", new JsonArray());
                child(child(t, "_details"), "shippingDocuments").add("tsdScansValidation", v);
                return v;
            });
        }
        // reviews (J52)
        on("GET", "api/v1/reviews/templates/{id}", "", r -> child(db, "reviewTemplates").has(r.p(0)) ? db.getAsJsonObject("reviewTemplates").get(r.p(0)) : err(404, "NotFound", "Шаблон не найден"));
        on("GET", "api/v1/reviews/search", "", r -> {
            for (JsonObject x : list("reviews", x -> Objects.equals(str(x, "templateId"), r.q("templateId")) && Objects.equals(str(x, "_object"), r.q("reviewObjectId"))))
                return x;
            return obj("templateId", r.q("templateId"), "criterion", null, "comment", null);   // not rated yet: an empty review
        });
        on("POST", "api/v1/reviews", "", r -> {
            JsonObject b = r.b();
            if (String.valueOf(str(b, "comment")).length() > 512 && b.has("comment")) return err(400, "comment_too_long", "Комментарий длиннее 512 символов");
            all("reviews").asList().removeIf(x -> Objects.equals(str(x.getAsJsonObject(), "_object"), str(b, "reviewObjectId")) && Objects.equals(str(x.getAsJsonObject(), "templateId"), str(b, "templateId")));
            JsonObject review = obj("templateId", b.get("templateId"), "_object", b.get("reviewObjectId"), "comment", b.get("comment"),
                    "criterion", obj("points", b.get("points"), "selectedTags", b.has("selectedTags") ? b.get("selectedTags") : new JsonArray()));
            all("reviews").add(review);
            JsonObject t = find("transportations", String.valueOf(str(b, "reviewObjectId")));   // the rating stars of J44 read it from the details
            if (t != null && child(t, "_details").has("review")) child(t, "_details").add("review", review);
            JsonObject trip = find("trips", String.valueOf(str(b, "orderKeySt")));   // a trip's point reads it from its operation
            if (trip != null) for (JsonElement e : arr(child(trip, "_details"), "operations")) if (Objects.equals(str(e.getAsJsonObject(), "operationId"), str(b, "reviewObjectId"))) e.getAsJsonObject().add("review", review);
            return null;
        });
    }

    // ---------------------------------------------------------------- E: support (J55, J57, J58, J91)

    void support() {
        fixed("GET", "api/v1/support/requests/types", "", "supportTypes");
        on("POST", "api/v1/support/requests/search", "", r -> {
            JsonArray st = strings(child(r.b(), "filters").get("statuses"));
            return page(list("supportRequests", x -> in(st, str(child(x, "status"), "value"))), r.b());
        });
        on("POST", "api/v1/support/requests", "", r -> {
            JsonObject type = null;
            for (JsonObject t : list("supportTypes", t -> Objects.equals(str(t, "value"), r.s("type")))) type = t;
            String text = any(r.b(), "description", "comment");
            if (type == null || text == null || text.isBlank()) return err(400, "validation", "Укажите тип и комментарий");
            JsonObject x = add("supportRequests", obj("createdAt", iso(now()), "type", type, "status", all("supportStatuses").get(0), "description", text.length() > 512 ? text.substring(0, 512) : text));
            return new JsonPrimitive(str(x, "id"));
        });
        on("GET", "api/v1/support/requests/{id}", "", r -> merge(need("supportRequests", r.p(0)).deepCopy(), obj("availableOperations", obj("addComment", true))));
        on("GET", "api/v1/support/requests/{id}/comments", "", r -> {
            JsonArray a = arr(need("supportRequests", r.p(0)), "_comments");
            return obj("items", a, "totalCount", a.size());
        });
        on("POST", "api/v1/support/requests/{id}/comments", "", r -> {
            if (r.s("comment") == null || r.s("comment").isBlank()) return err(400, "validation", "Пустой комментарий");
            JsonObject c = obj("comment", r.s("comment"), "author", str(r.user, "firstName"), "createdAt", iso(now()), "incoming", false);
            arr(need("supportRequests", r.p(0)), "_comments").add(c);
            return c;
        });
        fixed("GET", "api/v1/support/contacts", "", "contacts");
        on("POST", "api/v1/support/", "", r -> {
            if (r.s("message") == null || r.s("message").isBlank()) return err(400, "validation", "Пустое сообщение");
            arr(db, "_supportMessages").add(obj("user", r.user.get("id"), "message", r.s("message"), "at", iso(now())));
            return null;
        });
    }

    // ---------------------------------------------------------------- F, G: fuel accounts, invoices, top-up, wallets (J59-J68)

    JsonObject transaction(String coll, String id) {
        for (JsonElement a : all(coll))
            for (JsonElement t : arr(a.getAsJsonObject(), "_transactions")) if (id.equals(str(t.getAsJsonObject(), "id"))) return t.getAsJsonObject();
        throw new Fail(err(404, "NotFound", "Операция не найдена"));
    }
    List<JsonObject> fuelTransactions(String account, JsonObject f) {
        JsonArray ops = strings(f.get("operations"));
        JsonObject range = f.has("dateRange") && f.get("dateRange").isJsonObject() ? f.getAsJsonObject("dateRange") : new JsonObject();
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(need("accounts", account), "_transactions")) {
            JsonObject t = e.getAsJsonObject();
            if ((str(f, "truckId") == null || str(f, "truckId").equals(str(t, "_truckId"))) && in(ops, str(t, "_operation"))
                    && (str(range, "from") == null || str(t, "moment").compareTo(str(range, "from")) >= 0)
                    && (str(range, "to") == null || str(t, "moment").compareTo(str(range, "to")) <= 0)) l.add(t);
        }
        return l;
    }
    static JsonObject amount(double v) { return obj("value", v, "displayName", String.format(Locale.ROOT, "%,.2f ₽", v).replace(',', ' ')); }
    static JsonObject date(long t) { return obj("value", iso(t), "displayName", iso(t).substring(0, 10)); }
    /** Changes a wallet's balance and records the operation in its transactions. */
    JsonObject book(JsonObject w, double delta, String title) {
        JsonObject bal = child(w, "balance"), before = bal.deepCopy();
        double v = child(bal, "current").get("value").getAsDouble() + delta;
        bal.add("current", amount(v)); bal.add("withoutCommission", amount(v)); bal.add("updatedAt", date(now()));
        JsonObject t = obj("id", UUID.randomUUID().toString(), "displayName", title, "status", obj("displayName", delta < 0 ? "Списание" : "Зачисление", "value", delta < 0 ? "Outgoing" : "Incoming"),
                "amount", amount(Math.abs(delta)), "createdDate", date(now()), "transactionDetails", new JsonArray(), "availableOperations", obj("downloadDetailsReport", true));
        arr(w, "_transactions").add(t);
        return obj("t", t, "before", before);
    }
    JsonObject wallet(String id) {
        for (JsonObject w : list("wallets", w -> id.equals(str(child(w, "account"), "accountId")))) return w;
        throw new Fail(err(404, "NotFound", "Счёт не найден"));
    }
    double commission(JsonObject w, String method, double amount) {
        return "MonoAccount".equals(method) || "RepairAccount".equals(method) ? 0 : Math.round(amount * num(w, 0, "_commissionPermille") / 10.0) / 100.0;
    }

    void accounts() {
        on("GET", "api/v1/accounts/requisites", "", r -> db.get("requisites"));
        on("GET", "api/v1/accounts/transactions/{id}", "", r -> transaction("accounts", r.p(0)).get("_details"));
        on("POST", "api/v1/accounts/{id}/transactions", "", r -> page(fuelTransactions(r.p(0), child(r.b(), "filters")), r.b()));
        on("POST", "api/v1/accounts/{id}/transactions/summary", "", r -> {
            double in = 0, out = 0, fuel = 0;
            for (JsonObject t : fuelTransactions(r.p(0), r.b())) {
                double v = t.get("value").getAsDouble();
                if (v > 0) in += v; else out -= v;
                if ("FuelExpenses".equals(str(t, "_operation"))) fuel += t.get("serviceQuantity").getAsDouble();
            }
            return obj("income", in, "expense", out, "refuelVolume", fuel);
        });
        on("GET", "api/v1/accounts/{id}/transactions/filters", "", r -> db.get("transactionFilters"));
        on("GET", "api/v1/accounts/{id}/trucks", "", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : list("trucks", t -> true)) a.add(obj("id", t.get("id"), "name", t.get("regNumber")));
            return obj("items", a);
        });
        on("POST", "api/v1/accounts/payment-invoices", "", r -> {
            if (r.b().get("paymentValue") == null || r.b().get("paymentValue").getAsDouble() <= 0) return err(400, "validation", "Сумма должна быть больше нуля");
            return obj("paymentInvoiceId", str(add("invoices", r.b().deepCopy()), "id"));
        });
        on("GET", "api/v1/accounts/payment-invoices/{id}/pdf", "", r -> { need("invoices", r.p(0)); return pdf("invoice-" + r.p(0)); });
        fixed("GET", "api/v1/accounts/replenishment/cards", "", "cards");
        on("DELETE", "api/v1/accounts/replenishment/cards/{id}", "", r -> { need("cards", r.p(0)); remove("cards", r.p(0)); return null; });
        fixed("GET", "api/v1/accounts/replenishment/banks", "", "banks");
        on("GET", "api/v1/accounts/replenishment", "", r -> obj("status", str(need("invoices", String.valueOf(r.q("InvoiceId"))), "_status")));
        fixed("GET", "api/v1/accounts/replenishment/{contractId}", "", "replenishmentMethods");
        on("POST", "api/v1/accounts/replenishment/{contractId}", "", r -> {
            JsonObject b = r.b(), errors = new JsonObject();
            double a = b.has("amount") ? b.get("amount").getAsDouble() : 0;
            if (a < 1 || a > 300000) errors.add("amount", GSON.toJsonTree(List.of("Сумма от 1 до 300 000 ₽")));
            if (str(b, "email") == null || !str(b, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add("email", GSON.toJsonTree(List.of("Неверный e-mail")));
            if (errors.size() > 0) return new Res(422, obj("detail", "Ошибка в данных", "errors", errors, "status", 422, "type", "validation"));
            JsonObject inv = add("invoices", obj("_contractId", r.p(0), "_amount", a, "_status", "InProgress", "_request", b));
            String id = str(inv, "id");
            return obj("invoiceId", id, "orderNumber", "R-" + id.substring(0, 8), "returnUrl", s.baseUrl() + "monoschet/replenishment-result?invoiceId=" + id);
        });
        on("GET", "api/v1/accounts/{id}", "", r -> need("accounts", r.p(0)));
        on("GET", "api/v1/services/contracts", "", r -> {
            boolean active = "true".equalsIgnoreCase(r.q("IsActiveOnly"));
            return obj("items", json(list("serviceContracts", c -> (!active || flag(c, "isActive")) && (r.q("ContractType") == null || "NotSet".equals(r.q("ContractType")) || r.q("ContractType").equals(str(c, "contractType"))))));
        });
        on("GET", "api/v1/services/contracts/{contractId}/files/{fileId}", "", r -> { need("serviceContracts", r.p(0)); return pdf("contract-" + r.p(1)); });
        // business (single) account and repair account
        on("GET", "api/v1/singleaccount", "", r -> json(list("wallets", w -> !"RepairAccount".equals(str(child(w, "account"), "accountType")))));
        on("GET", "api/v1/singleaccount/other-accounts", "", r -> json(list("wallets", w -> !str(db, "currentWallet").equals(str(child(w, "account"), "accountId")))));
        for (String base : new String[]{"api/v1/singleaccount/", "api/v1/repair-wallet/"}) {
            on("GET", base + "{id}", "", r -> wallet(r.p(0)));
            on("GET", base + "{id}/transactions/filters", "", r -> db.get("walletFilters"));
            on("POST", base + "{id}/transactions", "", r -> {
                JsonArray types = strings(child(r.b(), "filters").get("transactions"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement t : arr(wallet(r.p(0)), "_transactions")) if (in(types, str(child(t.getAsJsonObject(), "status"), "value"))) l.add(0, t.getAsJsonObject());
                return page(l, r.b());
            });
            on("GET", base + "{walletId}/transactions/{transactionId}", "", r -> {
                for (JsonElement t : arr(wallet(r.p(0)), "_transactions")) if (r.p(1).equals(str(t.getAsJsonObject(), "id"))) return t;
                return err(404, "NotFound", "Операция не найдена");
            });
        }
        on("GET", "api/v1/repair-wallet/{id}/transactions/{transactionId}/repair-details/pdf", "", r -> pdf("repair-" + r.p(1)));
        on("GET", "api/v1/singleaccount/{walletId}/transactions/{transactionId}/report-details", "", r -> pdf("report-" + r.p(1)));
        on("GET", "api/v1/singleaccount/{walletId}/transactions/{transactionId}/download-electronic-payment-order", "", r -> pdf("payment-order-" + r.p(1)));
        on("GET", "api/v1/singleaccount/{id}/payments", "", r -> wallet(r.p(0)).get("_payments"));
        on("GET", "api/v1/SingleAccount/{walletId}/payment-schedule", "", r -> wallet(r.p(0)).get("_schedule"));
        on("GET", "api/v1/singleaccount/{id}/withdrawal", "", r -> { // {id}: the sender's contract (the app sends contract.contractId) or wallet
            JsonObject from = list("wallets", w -> r.p(0).equals(str(child(w, "contract"), "contractId")) && "Wallet".equals(str(child(w, "account"), "accountType"))).stream().findFirst().orElseGet(() -> wallet(r.p(0)));
            JsonArray a = new JsonArray(), methods = new JsonArray();
            for (String m : String.valueOf(r.q("paymentMethods")).split(",")) methods.add(m);
            for (JsonObject w : list("wallets", w -> w != from)) {
                String m = str(child(w, "account"), "accountType").equals("Wallet") ? "DefaultOwnBankAccount" : str(child(w, "account"), "accountType");
                if (r.q("paymentMethods") != null && !in(methods, m)) continue;
                a.add(obj("withdrawalMethodtype", m, "displayTexts", obj("title", child(w, "account").get("displayName"), "subTitle", child(child(w, "balance"), "current").get("displayName"), "dropDownSubTitle", null),
                        "walletId", child(w, "account").get("accountId"), "balance", child(child(w, "balance"), "current"), "hashCode", String.valueOf(w.hashCode()),
                        "accountDetails", new JsonArray(), "availableBalanceForWithdrawal", child(child(from, "balance"), "current")));
            }
            return a;
        });
        for (boolean execute : new boolean[]{false, true})
            on("POST", "api/v1/singleaccount/{id}/withdrawal" + (execute ? "" : "/calc-commission"), "", r -> {
                JsonObject from = wallet(r.p(0));
                double a = r.b().get("amount").getAsDouble(), c = commission(from, r.s("type"), a), bal = child(child(from, "balance"), "current").get("value").getAsDouble();
                String result = a + c > bal ? "NotEnoughMoney" : r.b().has("commission") && !r.b().get("commission").isJsonNull() && execute
                        && Math.abs(r.b().get("commission").getAsDouble() - c) > 0.001 ? "CommissionChanged" : "Success";
                JsonObject w = obj("operationResult", obj("value", result, "displayName", result), "amount", amount(a), "commission", amount(c), "totalAmount", amount(a + c), "createdAt", date(now()));
                if (!execute || !result.equals("Success")) return execute ? obj("completedTransaction", null, "additionalInfoText", result) : w;
                JsonObject done = book(from, -(a + c), "Перевод");
                if (r.s("targetWalletId") != null) book(wallet(r.s("targetWalletId")), a, "Поступление");
                return obj("completedTransaction", done.get("t"), "balanceBeforeOperation", done.get("before"), "balanceAfterOperation", from.get("balance"), "additionalInfoText", null);
            });
    }

    // ---------------------------------------------------------------- H: my park, resources, limits, repair (J69-J77)

    static final java.util.regex.Pattern PART = java.util.regex.Pattern.compile(
            "name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", java.util.regex.Pattern.DOTALL);
    /** Multipart form: text fields by name; file parts as {fileId, fileName, type}. */
    static JsonObject form(String body) {
        JsonObject o = new JsonObject();
        java.util.regex.Matcher m = PART.matcher(body);
        while (m.find())
            o.add(m.group(1), m.group(2) == null ? new JsonPrimitive(m.group(3)) : obj("fileId", UUID.randomUUID().toString(), "fileName", m.group(2), "type", "Image"));
        return o;
    }
    /** Titles the card shows: a document's by its section, a page's by the scan's DocumentType part. */
    static final Map<String, String> TITLES = Map.ofEntries(Map.entry("VehicleRegistrationCertificate", "Свидетельство о регистрации ТС"),
            Map.entry("VehiclePassport", "ПТС"), Map.entry("Contracts", "Договоры"), Map.entry("Passport", "Паспорт"), Map.entry("DriverLicense", "Водительское удостоверение"),
            Map.entry("PassportFace", "Страница с фото"), Map.entry("PassportRegistration", "Страница с пропиской"), Map.entry("InternationalPassportFirst", "Страница с фото"),
            Map.entry("LicenseFace", "Лицевая сторона"), Map.entry("RegistrationFace", "Лицевая сторона"), Map.entry("VehiclePassportFace", "Лицевая сторона"),
            Map.entry("LicenseBack", "Оборотная сторона"), Map.entry("RegistrationBack", "Оборотная сторона"), Map.entry("VehiclePassportBack", "Оборотная сторона"),
            Map.entry("Payments", "Платёжный документ"), Map.entry("Marriage", "Свидетельство о браке"));
    /** A document uploaded for a resource (J72, J75): kept in the resource card, replacing the one of the same type. */
    Res upload(Req r, String coll, String section) {
        JsonObject d = child(need(coll, r.p(0)), "_details"), f = form(r.rawBody), summary = obj("documentId", UUID.randomUUID().toString());
        JsonArray pages = new JsonArray();
        for (Map.Entry<String, JsonElement> e : f.entrySet()) {
            String k = e.getKey(), type = str(f, k.replace(".File", ".DocumentType"));
            if (e.getValue().isJsonObject()) pages.add(obj("title", TITLES.getOrDefault(String.valueOf(type), str(e.getValue().getAsJsonObject(), "fileName")), "hasError", false, "file", e.getValue()));
            else if (k.matches("[A-Za-z]+") && !k.equals("ContractId") && !k.equals("emptyData")) summary.add(Character.toLowerCase(k.charAt(0)) + k.substring(1), e.getValue());
        }
        JsonArray docs = arr(d, "documents");
        JsonObject old = docs.asList().stream().filter(x -> x.isJsonObject() && section.equals(str(x.getAsJsonObject(), "type"))).map(JsonElement::getAsJsonObject).findFirst().orElse(null);
        JsonObject doc = obj("type", section, "header", old != null ? old.get("header") : obj("title", TITLES.get(section), "description", null, "hint", null), "notifications", new JsonArray(), "summary", summary);
        if (section.equals("Contracts")) doc.add("contractScans", obj("title", null, "scans", pages));   // contracts list their files, the other documents two pages
        else doc.add("scans", obj("title", null, "firstPage", pages.isEmpty() ? null : pages.get(0), "secondPage", pages.size() > 1 ? pages.get(1) : null));
        docs.asList().removeIf(x -> x.isJsonObject() && section.equals(str(x.getAsJsonObject(), "type")));
        docs.add(doc);
        return new Res(200, doc);
    }
    JsonObject resourceDetails(String type, JsonObject res, JsonObject info) {
        JsonObject d = child(res, "_details");
        d.add("id", res.get("id"));
        merge(child(d, "info"), info).addProperty("type", type);
        if (!d.has("documents")) d.add("documents", child(db, "documentSections").get(type).deepCopy());   // a new resource: its kind's sections, empty
        d.add("availableOperations", obj("edit", true, "remove", true, "sign", true));
        if (!child(d, "securityCheckResult").has("results")) child(d, "securityCheckResult").add("results", new JsonArray());
        return d;
    }
    void check(JsonObject res) {
        JsonObject st = obj("displayName", "На проверке", "status", "InProgress");
        res.add("securityCheckResult", st);
        for (JsonElement x : arr(child(child(res, "_details"), "securityCheckResult"), "results")) x.getAsJsonObject().add("status", st);
    }

    void resources() {
        on("GET", "api/v1/appointments", "", r -> page(list("appointments", a -> !flag(a, "_completed")), r.qi("from", 1), r.qi("to", Integer.MAX_VALUE)));
        on("POST", "api/v1/appointments/{id}/complete", "", r -> { need("appointments", r.p(0)).addProperty("_completed", true); return new JsonPrimitive(r.p(0)); });
        for (String type : new String[]{"trucks", "trailers", "drivers"}) {
            String code = type.substring(0, 1).toUpperCase() + type.substring(1, type.length() - 1);
            on("POST", "api/v1/cargoes/resources/" + type, "", r -> {
                JsonObject f = child(r.b(), "filters");
                String q = f.has("Search") && f.get("Search").isJsonPrimitive() ? str(f, "Search") : strings(f.get("Search")).isEmpty() ? null : strings(f.get("Search")).get(0).getAsString();
                return page(list(type, x -> (has(x, "regNumber", q) || has(x, "displayName", q)) && in(strings(f.get("TrailerTypes")), str(x, "_trailerTypeId"))
                        && in(strings(f.get("SecurityCheckResult")), str(child(x, "securityCheckResult"), "status"))), r.b());
            });
            on("GET", "api/v1/cargoes/resources/" + type + "/{id}", "", r -> resourceDetails(code, need(type, r.p(0)), new JsonObject()));
            on("DELETE", "api/v1/cargoes/resources/" + type + "/{id}", "", r -> { need(type, r.p(0)); remove(type, r.p(0)); return new JsonPrimitive(r.p(0)); });
            on("POST", "api/v1/cargoes/resources/" + type + "/{id}/start-check", "", r -> {
                JsonObject x = need(type, r.p(0));
                if (r.s("contractId") == null) return err(400, "validation", "Не указан договор");
                check(x);
                return resourceDetails(code, x, new JsonObject());
            });
        }
        on("PUT", "api/v1/cargoes/resources/trucks/{id}", "", r -> {
            String reg = String.valueOf(r.s("registrationNumber")).toUpperCase(), id = r.p(0);
            JsonObject brand = null;
            for (JsonObject b : list("truckBrands", b -> Objects.equals(str(b, "value"), r.s("brandId")))) brand = b;
            boolean regOk = reg.matches("[АВЕКМНОРСТУХA-Z0-9]{6,10}") && list("trucks", t -> reg.equals(str(t, "regNumber")) && !t.get("id").getAsString().equals(id)).isEmpty();
            if (!regOk || brand == null)
                return obj("truckId", null, "smsSend", false, "verifyModel", obj("regNumVerifyModel", obj("isValid", regOk, "error", regOk ? null : "Неверный или уже добавленный номер"),
                        "brandVerifyModel", obj("isValid", brand != null, "error", brand == null ? "Марка не найдена" : null), "phoneNumbersVerifyModel", obj("isValid", true, "errors", new JsonArray())));
            JsonObject t = id.isEmpty() ? add("trucks", obj("type", "Truck", "isReadOnly", false, "valueName", "Тягач", "securityCheckResult", obj("displayName", "Готово к проверке", "status", "ReadyToVerification"))) : need("trucks", id);
            merge(t, obj("resourceId", t.get("id"), "regNumber", reg, "displayName", brand.get("displayName")));
            resourceDetails("Truck", t, obj("truckId", t.get("id"), "brandId", r.s("brandId"), "brandName", brand.get("displayName"), "registrationNumber", reg,
                    "regNumberCountry", r.b().get("vehicleCountry"), "phoneNumbers", r.b().get("phoneNumbers"), "header", obj("title", brand.get("displayName"), "description", reg), "notifications", new JsonArray()));
            return obj("truckId", t.get("id"), "verifyModel", obj("regNumVerifyModel", obj("isValid", true), "brandVerifyModel", obj("isValid", true),
                    "phoneNumbersVerifyModel", obj("isValid", true, "errors", new JsonArray())), "smsSend", r.b().has("phoneNumbers") && !strings(r.b().get("phoneNumbers")).isEmpty());
        });
        on("PUT", "api/v1/cargoes/resources/trailers/{id}", "", r -> {
            String reg = String.valueOf(r.s("registrationNumber")).toUpperCase(), id = r.p(0);
            if (!reg.matches("[АВЕКМНОРСТУХA-Z0-9]{6,10}")) return new Res(422, obj("detail", "Неверный номер", "errors", obj("registrationNumber", List.of("Неверный номер")), "status", 422, "type", "validation"));
            String brand = null, kind = null, code = null;   // the card reads the type as its code (TrailerType), the list as its name
            for (JsonObject b : list("trailerBrands", b -> Objects.equals(str(b, "value"), r.s("brandId")))) brand = str(b, "displayName");
            for (JsonObject b : list("trailerTypes", b -> Objects.equals(str(b, "id"), r.s("typeId")))) { kind = str(b, "name"); code = str(b, "_code"); }
            JsonObject t = id.isEmpty() ? add("trailers", obj("type", "Trailer", "isReadOnly", false, "securityCheckResult", obj("displayName", "Готово к проверке", "status", "ReadyToVerification"))) : need("trailers", id);
            merge(t, obj("resourceId", t.get("id"), "regNumber", reg, "displayName", brand, "valueName", kind, "_trailerTypeId", r.s("typeId")));
            resourceDetails("Trailer", t, obj("trailerId", t.get("id"), "brandId", r.s("brandId"), "brandName", brand, "registrationNumber", reg, "regNumberCountry", r.b().get("vehicleCountry"),
                    "trailerType", code, "header", obj("title", brand, "description", reg), "notifications", new JsonArray()));
            return new JsonPrimitive(str(t, "id"));
        });
        for (String path : new String[]{"api/v1/cargoes/resources/drivers", "api/v1/cargoes/resources/drivers/{id}"})
            on("PUT", path, "", r -> {
                JsonObject b = r.b(), errors = new JsonObject();
                for (String k : new String[]{"firstName", "lastName", "birthday", "mobilePhoneNumber"})
                    if (str(b, k) == null || str(b, k).isBlank()) errors.add(k, GSON.toJsonTree(List.of("Обязательное поле")));
                if (errors.size() > 0) return new Res(422, obj("detail", "Ошибка в данных", "errors", errors, "status", 422, "type", "validation"));
                JsonObject inn = child(b, "innInfo");
                JsonObject d = r.p.length == 0 ? add("drivers", obj("type", "Driver", "isReadOnly", false, "valueName", "Водитель", "securityCheckResult", obj("displayName", "Готово к проверке", "status", "ReadyToVerification"))) : need("drivers", r.p(0));
                String name = str(b, "lastName") + " " + str(b, "firstName") + (str(b, "middleName") == null ? "" : " " + str(b, "middleName"));
                merge(d, obj("resourceId", d.get("id"), "displayName", name, "regNumber", b.get("mobilePhoneNumber"), "_phone", b.get("mobilePhoneNumber"),
                        "_name", obj("firstName", b.get("firstName"), "middleName", str(b, "middleName") == null ? "" : b.get("middleName"), "lastName", b.get("lastName"), "displayName", name)));
                resourceDetails("Driver", d, obj("firstName", b.get("firstName"), "lastName", b.get("lastName"), "middleName", b.get("middleName"), "mobilePhoneNumber", b.get("mobilePhoneNumber"),
                        "additionalPhoneNumber", b.get("additionalPhoneNumber"), "inn", inn.get("inn"), "isInnEmpty", flag(inn, "isInnEmpty"), "birthday", b.get("birthday"),
                        "header", obj("title", name), "notifications", new JsonArray()));   // the card draws its fields under the header
                return new JsonPrimitive(str(d, "id"));
            });
        fixed("GET", "api/v1/cargoes/resources/truck-brands", "", "truckBrands");
        fixed("GET", "api/v1/cargoes/resources/trailer-brands", "", "trailerBrands");
        on("GET", "api/v1/cargoes/resources/fms-subdivisions", "", r -> json(list("fmsSubdivisions", x -> has(x, "value", r.q("search")) || has(x, "displayName", r.q("search")))));
        String[][] docs = {{"drivers/{id}/employment-contracts", "PUT", "drivers", "Contracts"}, {"drivers/{id}/passport", "POST", "drivers", "Passport"},
                {"drivers/{id}/passport/{documentId}", "PUT", "drivers", "Passport"}, {"drivers/{id}/license", "POST", "drivers", "DriverLicense"},
                {"drivers/{id}/license/{documentId}", "PUT", "drivers", "DriverLicense"}, {"trucks/{id}/register-certificate/{document-id}", "PUT", "trucks", "VehicleRegistrationCertificate"},
                {"trucks/{id}/passport", "PUT", "trucks", "VehiclePassport"}, {"trucks/{id}/usage-contract", "PUT", "trucks", "Contracts"},
                {"trailers/{id}/register-certificate", "PUT", "trailers", "VehicleRegistrationCertificate"}, {"trailers/{id}/passport", "PUT", "trailers", "VehiclePassport"},
                {"trailers/{id}/usage-contract", "PUT", "trailers", "Contracts"}};
        for (String[] d : docs) on(d[1], "api/v1/cargoes/resources/" + d[0], "", r -> upload(r, d[2], d[3]));
        on("POST", "api/v1/cargoes/resources/trucks/register-certificate/pin-code", "", r ->
                obj("pinCode", String.format("%04d", Math.abs((r.s("serial") + "/" + r.s("number")).hashCode()) % 10000)));
        // individual fuel limits (J76)
        on("POST", "api/v1/multiservice/individual-limits", "", r -> page(list("limits", x -> true), r.b()));
        on("GET", "api/v1/multiservice/individual-limits/{id}", "", r -> need("limits", r.p(0)));
        on("POST", "api/v1/multiservice/individual-limits/{id}", "", r -> {
            int v = num(r.b(), 0, "limitValue");
            if (v < 1 || v > 1000000) return err(400, "validation", "Лимит не может превышать 1 000 000");
            JsonObject l = find("limits", r.p(0));
            if (l == null) l = add("limits", obj("id", r.p(0).isEmpty() ? UUID.randomUUID().toString() : r.p(0), "name", "Лимит " + v, "status", obj("displayName", "Активен", "status", "Active"),
                    "limitType", obj("displayName", "Ежедневный", "status", "Daily"), "limitUnit", obj("displayName", "Литры", "status", "Volume")));
            JsonObject contract = find("serviceContracts", String.valueOf(r.s("contractId"))), account = find("accounts", String.valueOf(r.s("contractId")));
            JsonElement balance = account == null ? null : account.get("summaryBalance");   // the contract account's balance, as lim-1 carries it
            merge(l, obj("limit", v, "availableFuelLimit", v, "availableBalance", balance, "contractBalance", balance, "contract", contract == null ? null : obj("id", contract.get("id"), "number", contract.get("number"), "name", contract.get("name"),
                    "startDate", contract.get("signingDate"))));
            for (JsonElement t : strings(r.b().get("truckIds"))) {   // a truck has one limit: taken off its old one, as a link does
                for (JsonObject o : list("limits", o -> true)) arr(o, "_trucks").remove(t);
                arr(l, "_trucks").add(t);
            }
            return new JsonPrimitive(str(l, "id"));
        });
        on("GET", "api/v1/multiservice/trucks/{id}/individual-limits", "", r -> page(list("limits", l -> arr(l, "_trucks").contains(new JsonPrimitive(r.p(0)))), 1, Integer.MAX_VALUE));
        on("POST", "api/v1/multiservice/trucks/{id}/individual-limits/{limitId}", "", r -> {
            need("trucks", r.p(0));
            for (JsonObject l : list("limits", l -> true)) arr(l, "_trucks").remove(new JsonPrimitive(r.p(0)));
            arr(need("limits", r.p(1)), "_trucks").add(r.p(0));
            return null;
        });
        on("DELETE", "api/v1/multiservice/trucks/{id}/individual-limits", "", r -> {
            for (JsonObject l : list("limits", l -> true)) arr(l, "_trucks").remove(new JsonPrimitive(r.p(0)));
            return null;
        });
        // repair requests (J77)
        fixed("GET", "api/v1/repair-requests/statuses", "", "repairStatuses");
        on("POST", "api/v1/repair-requests/search", "", r -> {
            JsonObject f = child(r.b(), "filters");
            String q = str(f, "searchString");
            JsonArray st = new JsonArray(); // a group of statuses (e.g. "All") stands for its filters
            for (JsonElement v : strings(f.get("statuses"))) for (JsonObject g : list("repairStatuses", g -> v.equals(g.get("value")))) for (JsonElement x : arr(g, "filters")) st.add(x.getAsJsonObject().get("value"));
            return page(list("repairRequests", x -> in(st.isEmpty() ? strings(f.get("statuses")) : st, str(child(x, "status"), "status"))
                    && (has(x, "truckRegNumber", q) || has(x, "trailerRegNumber", q))), r.b());
        });
        on("POST", "api/v1/repair-requests", "", r -> {
            JsonObject b = r.b();
            if (str(b, "truckResourceId") == null && str(b, "trailerResourceId") == null) return err(400, "validation", "Выберите транспорт");
            JsonObject x = add("repairRequests", obj("createdAt", iso(now()), "status", obj("displayName", "Новая", "status", "New"), "truckRegNumber", b.get("truckRegNumber"),
                    "trailerRegNumber", b.get("trailerRegNumber"), "truckDescription", b.get("descriptionForTruck"), "trailerDescription", b.get("descriptionForTrailer")));
            return new JsonPrimitive(str(x, "id"));
        });
        on("GET", "api/v1/repair-requests/{id}", "", r -> {
            JsonObject x = need("repairRequests", r.p(0));
            boolean open = !List.of("Cancelled", "Closed").contains(str(child(x, "status"), "status"));
            return merge(x.deepCopy(), obj("availableOperations", obj("cancel", open, "addComment", open)));
        });
        on("GET", "api/v1/repair-requests/{id}/comments", "", r -> {
            JsonArray a = arr(need("repairRequests", r.p(0)), "_comments");
            return obj("items", a, "totalCount", a.size());
        });
        on("POST", "api/v1/repair-requests/{id}/comments", "", r -> {
            JsonObject c = obj("author", str(r.user, "firstName"), "direction", "Outgoing", "createdAt", iso(now()), "comment", r.s("comment"));
            arr(need("repairRequests", r.p(0)), "_comments").add(c);
            return c;
        });
        on("PUT", "api/v1/repair-requests/{id}", "", r -> {
            JsonObject x = need("repairRequests", r.p(0));
            x.add("status", obj("displayName", "Отменена", "status", "Cancelled"));
            x.add("_cancellationReason", r.b().get("cancellationReason"));
            return new JsonPrimitive(r.p(0));
        });
    }

    // ---------------------------------------------------------------- I, J: reports, map of points of sale (J78, J80-J84)

    static double d(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : Double.NaN; }

    void reportsAndMap() {
        on("GET", "api/v1/reports/dashboards", "", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : list("reports", x -> true)) a.add(obj("id", x.get("id"), "name", x.get("name"), "type", x.get("type")));
            return obj("items", a, "totalCount", a.size());
        });
        on("GET", "api/v1/reports/dashboards/{id}/filters", "", r -> { need("reports", r.p(0)); return db.get("reportFilters"); });
        on("POST", "api/v1/reports/dashboards/resources", "", r -> {
            JsonObject f = child(r.b(), "filters");
            String kind = String.valueOf(str(f, "transportType"));
            List<JsonObject> l = new ArrayList<>();
            for (String coll : new String[]{"trucks", "trailers"})
                for (JsonObject x : list(coll, x -> has(x, "regNumber", str(f, "search"))))
                    if (kind.equals("All") || kind.equals("null") || kind.equals(coll.equals("trucks") ? "Truck" : "Trailer"))
                        l.add(obj("id", x.get("id"), "registrationNumber", x.get("regNumber"), "brandName", String.valueOf(str(x, "displayName")),
                                "transportType", coll.equals("trucks") ? "Truck" : "Trailer", "resourceId", x.get("id")));
            return page(l, r.b());
        });
        on("POST", "api/v1/reports/dashboards/{id}", "", r -> {
            JsonObject x = need("reports", r.p(0));
            if (flag(x, "_forbidden")) return err(403, "Forbidden", "Отчёт недоступен");
            return x.get("_dashboard");
        });
        on("POST", "api/v1/geocode/search-address", "", r -> {
            List<JsonObject> l = list("addresses", x -> has(x, "address", r.s("addressFilter")));
            return obj("items", json(l), "totalCount", l.size());
        });
        fixed("GET", "api/v1/multiservice/points-of-sale/*/filters", "", "posFilters");
        fixed("GET", "api/v1/multiservice/points-of-sale/*/fuel-stations/filters-data", "", "fuelFiltersData");
        fixed("GET", "api/v1/multiservice/points-of-sale/*/ce/filters-data", "", "serviceFiltersData");
        on("GET", "api/v1/multiservice/points-of-sale/*/notify/reference-data", "", r -> {
            JsonArray limits = new JsonArray(), trucks = new JsonArray();
            for (JsonObject l : list("limits", x -> true)) limits.add(obj("value", l.get("id"), "displayName", l.get("name")));
            for (JsonObject t : list("trucks", x -> true)) trucks.add(obj("id", t.get("id"), "regNumber", t.get("regNumber"), "phoneNumbers", child(child(t, "_details"), "info").get("phoneNumbers")));
            return obj("limits", limits, "trucks", trucks);
        });
        on("POST", "api/v1/multiservice/points-of-sale", "", r -> {
            JsonObject f = child(r.b(), "filters"), area = f.has("areaFilterRectangle") && f.get("areaFilterRectangle").isJsonObject() ? f.getAsJsonObject("areaFilterRectangle") : null;
            String q = f.has("searchData") && f.get("searchData").isJsonObject() ? str(f.getAsJsonObject("searchData"), "searchString") : null, type = str(f, "pointType");
            return page(list("pointsOfSale", p -> {
                JsonObject loc = child(p, "location");
                boolean fuel = "FuelStation".equals(str(child(p, "category"), "status"));
                return !("FuelStations".equals(type) && !fuel) && !("PointsOfSale".equals(type) && fuel) && (area == null || d(loc, "latitude") >= d(area, "minLatitude") && d(loc, "latitude") <= d(area, "maxLatitude")
                        && d(loc, "longitude") >= d(area, "minLongitude") && d(loc, "longitude") <= d(area, "maxLongitude"))
                        && in(strings(f.get("serviceCategoryIds")), str(p, "_categoryId")) && in(strings(f.get("brandIds")), str(p, "_brandId"))
                        && (!flag(f, "onlyRecommended") || "Recommended".equals(str(child(p, "recommendationStatus"), "status")))
                        && (!flag(f, "excludeUnavailable") || flag(p, "clientEnabled")) && (has(p, "name", q) || has(p, "address", q));
            }), r.b());
        });
        on("GET", "api/v1/multiservice/points-of-sale/{id}", "", r -> {
            JsonObject p = need("pointsOfSale", r.p(0));
            return merge(child(p, "_details").deepCopy(), obj("id", p.get("id"), "name", p.get("name"), "category", p.get("category"), "address", p.get("address"),
                    "location", p.get("location"), "clientEnabled", p.get("clientEnabled"), "recommendationStatus", p.get("recommendationStatus")));
        });
        on("PATCH", "api/v1/multiservice/points-of-sale/{id}", "", r -> {
            JsonObject p = need("pointsOfSale", r.p(0));
            for (JsonElement e : arr(r.b(), "operations")) {
                JsonObject op = e.getAsJsonObject();
                String path = String.valueOf(str(op, "path")).replace("/", "").toLowerCase(), v = str(op, "value");
                if (path.equals("clientenabled")) p.addProperty("clientEnabled", Boolean.parseBoolean(v));
                else if (path.equals("isblocked")) p.addProperty("clientEnabled", !Boolean.parseBoolean(v));
                else if (path.startsWith("recommendation")) p.add("recommendationStatus", obj("displayName", "Recommended".equals(v) ? "Рекомендовано" : "Не задано", "status", "Recommended".equals(v) ? v : "NotSet"));
                else return err(400, "invalid_patch", "Неизвестное поле " + str(op, "path"));
            }
            return null;
        });
        on("POST", "api/v1/multiservice/points-of-sale/{id}/notify", "", r -> {
            need("pointsOfSale", r.p(0));
            if (strings(r.b().get("truckIds")).isEmpty() && r.s("limitId") == null) return err(400, "validation", "Выберите водителей");
            arr(db, "_pointNotifications").add(merge(obj("pointId", r.p(0), "at", iso(now())), r.b()));
            return new JsonPrimitive("Отправлено");
        });
    }

    // ---------------------------------------------------------------- K, L: notifications, profile, rating (J85-J97)

    JsonObject vat(Req r, JsonObject rate) {
        JsonObject v = rate.deepCopy();
        v.addProperty("isCurrent", Objects.equals(str(rate, "value"), str(r.user, "_vat") != null ? str(r.user, "_vat") : str(db, "defaultVat")));
        return v;
    }

    void notificationsAndProfile() {
        // notification center (J87): groups, then a group's chats with their unread count and latest message
        on("GET", "api/v2/notifications/groups", "", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : list("notificationGroups", g -> true))
                a.add(obj("id", g.get("id"), "name", g.get("name"), "unreadCount", list("notifications", n -> !flag(n, "wasRead") && str(g, "id").equals(str(n, "_group"))).size()));
            return a;
        });
        on("GET", "api/v2/notifications/groups/{id}/chats", "", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr(need("notificationGroups", r.p(0)), "_chats")) {
                JsonObject c = e.getAsJsonObject();
                List<JsonObject> ms = list("notifications", n -> str(c, "id").equals(str(n, "_chat")));
                ms.sort(Comparator.comparing((JsonObject n) -> String.valueOf(str(n, "createdAt"))).reversed());
                l.add(obj("id", c.get("id"), "name", c.get("name"), "unreadCount", ms.stream().filter(n -> !flag(n, "wasRead")).count(),
                        "notification", ms.isEmpty() ? null : obj("name", ms.get(0).get("title"), "createdAt", ms.get(0).get("createdAt"), "wasRead", ms.get(0).get("wasRead"))));
            }
            return page(l, r.qi("From", 1), r.qi("To", Integer.MAX_VALUE));
        });
        on("GET", "api/v2/notifications/chats/{id}/messages", "", r -> {
            List<JsonObject> l = list("notifications", n -> r.p(0).equals(str(n, "_chat")));
            l.sort(Comparator.comparing((JsonObject n) -> String.valueOf(str(n, "createdAt"))).reversed());
            return obj("items", page(l, r.qi("From", 1), r.qi("To", Integer.MAX_VALUE)).get("items"));
        });
        on("PUT", "api/v1/notifications/{id}", "", r -> { need("notifications", r.p(0)).addProperty("wasRead", true); return null; });
        on("PATCH", "api/v1/notifications/{id}", "", r -> { need("notifications", r.p(0)).add("_received", r.body); return null; });
        on("POST", "api/v1/notifications/groups/{id}/set-wasread", "", r -> {
            for (JsonObject n : list("notifications", n -> r.p(0).equals(str(n, "_group")) || r.p(0).equals(str(n, "_chat")))) n.addProperty("wasRead", true);
            return null;
        });
        on("GET", "api/v2/notifications/messages/{id}", "", r -> {
            JsonObject n = need("notifications", r.p(0));
            n.addProperty("wasRead", true);
            return merge(obj("id", n.get("id"), "itemId", n.get("itemId"), "title", n.get("title"), "description", n.get("body"), "createdAt", n.get("createdAt"),
                    "additionalData", n.get("additionalData")), child(n, "_details"));
        });
        fixed("GET", "api/v1/userprofile/notifications/groups", "", "pushGroups");
        on("GET", "api/v1/userprofile", "", r -> obj("firstName", r.user.get("firstName"), "lastName", r.user.get("lastName"), "email", r.user.get("email"),
                "phoneNumber", r.user.get("phone"), "middleName", r.user.get("middleName"), "contractorNames", arr(r.user, "_companies"), "settings", child(r.user, "_settings")));
        on("GET", "api/v1/userprofile/subscriptions", "", r -> {
            if (!r.user.has("_subscriptions")) r.user.add("_subscriptions", db.get("profileSubscriptions").deepCopy());
            return r.user.get("_subscriptions");
        });
        on("POST", "api/v1/userprofile/subscriptions", "", r -> {
            if (!r.user.has("_subscriptions")) r.user.add("_subscriptions", db.get("profileSubscriptions").deepCopy());
            for (JsonElement e : arr(r.b(), "subscriptions")) {
                JsonObject req = e.getAsJsonObject();
                for (JsonElement g : r.user.getAsJsonArray("_subscriptions"))
                    for (JsonElement i : arr(g.getAsJsonObject(), "items")) {
                        JsonObject item = i.getAsJsonObject();
                        if (!Objects.equals(str(item, "id"), str(req, "id"))) continue;
                        if (req.has("isSubscribed")) item.add("isSubscribed", req.get("isSubscribed"));
                        if (req.has("enabledChannels")) {
                            JsonArray en = new JsonArray();
                            for (JsonElement c : arr(item, "availableChannels"))
                                for (JsonElement want : strings(req.get("enabledChannels")))
                                    if (want.equals(c) || want.isJsonPrimitive() && want.getAsString().equals(str(c.getAsJsonObject(), "status"))) en.add(c);
                            item.add("enabledChannels", en);
                        }
                    }
            }
            return null;
        });
        on("GET", "api/v1/userprofile/telegram-connection-link", "", r -> obj("link", "https://t.me/cargo_app_example_bot?start=" + r.userId()));
        on("GET", "api/v1/userprofile/vat-rates", "", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject v : list("vatRates", v -> true)) a.add(vat(r, v));
            return a;
        });
        on("GET", "api/v1/userprofile/vat-rates/current", "", r -> {
            for (JsonObject v : list("vatRates", v -> vat(r, v).get("isCurrent").getAsBoolean())) return vat(r, v);
            return err(404, "NotFound", "Ставка НДС не выбрана");
        });
        on("POST", "api/v1/userprofile/vat-rates", "", r -> {
            for (JsonObject v : list("vatRates", v -> r.body != null && Objects.equals(d(v, "value"), r.body.getAsDouble()))) {
                r.user.add("_vat", v.get("value"));
                return vat(r, v);
            }
            return err(400, "invalid_vat_rate", "Неизвестная ставка НДС");
        });
        // rate the app (J97): a prompt is available (204) until the user rated or skipped that rating type
        on("HEAD", "api/v1/apps/ratings", "", r -> new Res(child(r.user, "_rated").has(String.valueOf(r.q("ratingType"))) ? 404 : 204, null));
        on("POST", "api/v1/apps/ratings/skip", "", r -> { child(r.user, "_rated").addProperty(String.valueOf(r.s("ratingType")), "skipped"); return null; });
        on("POST", "api/v1/apps/ratings", "", r -> {
            int v = num(r.b(), 0, "rating");
            if (v < 1 || v > 5) return err(400, "validation", "Оценка от 1 до 5");
            JsonObject x = add("ratings", obj("rating", v, "description", null, "_type", r.s("ratingType"), "_user", r.userId()));
            if (!flag(r.b(), "isDraft")) child(r.user, "_rated").add(String.valueOf(r.s("ratingType")), x.get("id"));
            return x;
        });
        on("PUT", "api/v1/apps/ratings/{id}", "", r -> {
            JsonObject x = need("ratings", r.p(0));
            merge(x, obj("rating", r.b().get("rating"), "description", r.b().get("description")));
            child(r.user, "_rated").add(String.valueOf(r.s("ratingType")), x.get("id"));
            return null;
        });
    }
}
