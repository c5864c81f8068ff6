package stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * In-memory data behind {@link ApiStandIn}: companies, users, orders, templates, the template
 * catalogue, guides, rejection reasons and Syderex shops, plus the seed data. Not thread-safe on
 * its own: ApiStandIn serialises every request on this object.
 */
final class Store {

    static final String DRAFT = "Draft", UPLOADED = "Uploaded", IN_PROGRESS = "In progress",
            QC_IN_PROGRESS = "Qc in progress", REJECTED = "Rejected", APPROVED = "Approved",
            APPROVAL_REQUIRED = "Approval Required";
    static final String[] STATUSES = {DRAFT, UPLOADED, IN_PROGRESS, QC_IN_PROGRESS, REJECTED,
            APPROVED, APPROVAL_REQUIRED};

    static final class Company {
        int id;
        String name;
        boolean unlimitedStorage;
        final List<String> invites = new ArrayList<>();
        final List<String> integrationRequests = new ArrayList<>();
    }

    static final class User {
        int id, companyId;
        String name, email, password;
        boolean verified;
        String uuid, code, pin;
        boolean acceptedCookies, essentialCookies, analytics, thirdParty;
        boolean syderex, carweb, wayke, drive;
        boolean guideUnlocked;
        Integer imagesPerOrder = 40;
    }

    static final class OrderFile {
        int id, position;
        String name, image;
        /** Rejection reasons given for this file: {reasonId, customEntry}. */
        final List<Object[]> rejections = new ArrayList<>();
    }

    static final class Published {
        final String integration;
        final long timestamp;
        Published(String integration, long timestamp) { this.integration = integration; this.timestamp = timestamp; }
    }

    static final class Order {
        int id, companyId, userId;
        String name, number, status, deliveryOption, message;
        Integer templateId, guideId;
        long created;
        Long deliveredAt;
        String carwebStatus = "not_submitted";
        String integrationType, integrationStatus, integrationMessage;
        final List<OrderFile> originals = new ArrayList<>();
        final List<OrderFile> edits = new ArrayList<>();
        final List<String> comments = new ArrayList<>();
        final List<Published> published = new ArrayList<>();
    }

    static final class Template {
        int id, companyId, background, floor;
        Integer logo, logoPosition, plate;
        String outputSize;
    }

    /** A catalogue entry: background, floor, category, logo, plate or guide photo. */
    static final class Item {
        final int id;
        final String name, image;
        final List<Integer> categories;
        Item(int id, String name, String image, List<Integer> categories) {
            this.id = id; this.name = name; this.image = image; this.categories = categories;
        }
    }

    static final class OutputSize {
        final int id;
        final String aspectRatio, dimension;
        final Float aspectRatioValue;
        final boolean maxSize;
        final List<Item> suits;
        OutputSize(int id, String aspectRatio, Float value, String dimension, boolean maxSize, List<Item> suits) {
            this.id = id; this.aspectRatio = aspectRatio; this.aspectRatioValue = value;
            this.dimension = dimension; this.maxSize = maxSize; this.suits = suits;
        }
    }

    static final class Guide {
        final int id;
        final String name;
        final List<Item> photos;
        Guide(int id, String name, List<Item> photos) { this.id = id; this.name = name; this.photos = photos; }
    }

    static final class Reason {
        final int id;
        final String name, key;
        final boolean custom;
        Reason(int id, String name, String key, boolean custom) { this.id = id; this.name = name; this.key = key; this.custom = custom; }
    }

    static final class Vehicle {
        final int id;
        final String brand, model, regno, salescode, variant;
        Vehicle(int id, String brand, String model, String regno, String salescode, String variant) {
            this.id = id; this.brand = brand; this.model = model; this.regno = regno;
            this.salescode = salescode; this.variant = variant;
        }
    }

    static final class Shop {
        final int id;
        final String name, alias;
        final List<Vehicle> vehicles;
        Shop(int id, String name, String alias, List<Vehicle> vehicles) { this.id = id; this.name = name; this.alias = alias; this.vehicles = new ArrayList<>(vehicles); }
    }

    final Map<Integer, Company> companies = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Template> templates = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new LinkedHashMap<>();
    final List<Item> backgroundCategories = new ArrayList<>(), backgrounds = new ArrayList<>();
    final List<Item> floorCategories = new ArrayList<>(), floors = new ArrayList<>();
    final List<Item> logos = new ArrayList<>(), plates = new ArrayList<>();
    final List<OutputSize> outputSizes = new ArrayList<>();
    final List<Guide> guides = new ArrayList<>();
    final List<Reason> reasons = new ArrayList<>();
    final List<Shop> shops = new ArrayList<>();
    /** Recommended background/floor pairs: {name, backgroundId, floorId}. */
    final List<Object[]> recommended = new ArrayList<>();
    /** Available integrations: {id, name}. */
    final List<String[]> integrations = List.of(new String[]{"syderex", "Syderex"},
            new String[]{"carweb", "Carweb"}, new String[]{"wayke", "Wayke"}, new String[]{"drive", "Drive"});

    String announcement = "Welcome to the Brirorel stand-in backend.";
    String latestOptional = "1.0.0", latestMandatory = "1.0.0";

    private int nextCompany = 1, nextUser = 1, nextOrder = 1, nextFile = 1000, nextTemplate = 1;

    // ---------------------------------------------------------------- lookups and factories

    Company companyByName(String name) {
        for (Company c : companies.values()) if (c.name.equalsIgnoreCase(name.trim())) return c;
        return null;
    }

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    User userByUuid(String uuid) {
        for (User u : users.values()) if (uuid != null && uuid.equals(u.uuid)) return u;
        return null;
    }

    Item find(List<Item> list, Integer id) {
        if (id == null) return null;
        for (Item i : list) if (i.id == id) return i;
        return null;
    }

    Guide guide(Integer id) {
        for (Guide g : guides) if (id != null && g.id == id) return g;
        return null;
    }

    Reason reason(int id) {
        for (Reason r : reasons) if (r.id == id) return r;
        return null;
    }

    List<Order> ordersOf(int companyId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.companyId == companyId) out.add(o);
        out.sort((a, b) -> a.created != b.created ? Long.compare(b.created, a.created) : Integer.compare(b.id, a.id));
        return out;
    }

    List<Template> templatesOf(int companyId) {
        List<Template> out = new ArrayList<>();
        for (Template t : templates.values()) if (t.companyId == companyId) out.add(t);
        out.sort((a, b) -> Integer.compare(b.id, a.id));
        return out;
    }

    Order orderByNumber(String number) {
        for (Order o : orders.values()) if (o.number.equalsIgnoreCase(number == null ? "" : number.trim())) return o;
        return null;
    }

    Company newCompany(String name) {
        Company c = new Company();
        c.id = nextCompany++;
        c.name = name.trim();
        companies.put(c.id, c);
        return c;
    }

    User newUser(int companyId, String name, String email, String password, boolean verified) {
        User u = new User();
        u.id = nextUser++;
        u.companyId = companyId;
        u.name = name.trim();
        u.email = email.trim().toLowerCase();
        u.password = password;
        u.verified = verified;
        users.put(u.id, u);
        return u;
    }

    Order newOrder(User u, String name, long created) {
        Order o = new Order();
        o.id = nextOrder++;
        o.companyId = u.companyId;
        o.userId = u.id;
        o.name = name;
        o.number = "BR-" + (10000 + o.id);
        o.status = DRAFT;
        o.created = created;
        orders.put(o.id, o);
        return o;
    }

    OrderFile addFile(Order o, String name, boolean edit) {
        OrderFile f = new OrderFile();
        f.id = nextFile++;
        f.name = name;
        List<OrderFile> list = edit ? o.edits : o.originals;
        f.position = list.size() + 1;
        f.image = "order-" + o.id + (edit ? "-edit-" : "-file-") + f.id;
        list.add(f);
        return f;
    }

    OrderFile file(Order o, int id) {
        for (OrderFile f : o.originals) if (f.id == id) return f;
        for (OrderFile f : o.edits) if (f.id == id) return f;
        return null;
    }

    Template newTemplate(int companyId) {
        Template t = new Template();
        t.id = nextTemplate++;
        t.companyId = companyId;
        templates.put(t.id, t);
        return t;
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    void removeUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
    }

    // ---------------------------------------------------------------- seed

    Store() {
        seedCatalogue();
        long now = System.currentTimeMillis() / 1000;

        Company demo = newCompany(ApiStandIn.SEED_COMPANY);
        User dealer = newUser(demo.id, "Dana Dealer", ApiStandIn.SEED_EMAIL, ApiStandIn.SEED_PASSWORD, true);
        dealer.acceptedCookies = dealer.essentialCookies = dealer.analytics = true;
        dealer.syderex = dealer.carweb = dealer.wayke = true;

        Company other = newCompany("Nordic Cars");
        other.unlimitedStorage = true;
        User olav = newUser(other.id, "Olav Nordmann", "olav@example.com", "secret123", true);
        olav.acceptedCookies = olav.essentialCookies = true;

        Template t1 = newTemplate(demo.id);
        t1.background = 1; t1.floor = 1; t1.outputSize = "1920x1440";
        Template t2 = newTemplate(demo.id);
        t2.background = 4; t2.floor = 3; t2.logo = 1; t2.logoPosition = 2; t2.plate = 1; t2.outputSize = "1920x1080";
        Template t3 = newTemplate(other.id);
        t3.background = 2; t3.floor = 2; t3.outputSize = "1920x1440";

        String[] cars = {"Volvo XC60", "Tesla Model 3", "Toyota RAV4", "VW ID.4", "Audi A6", "BMW X3",
                "Skoda Octavia", "Ford Kuga", "Kia EV6", "Mazda CX-5", "Polestar 2", "Nissan Leaf",
                "Peugeot 3008", "Hyundai Ioniq 5"};
        int car = 0;
        long age = 0;
        for (String status : STATUSES) {
            for (int k = 0; k < 2; k++) {
                Order o = newOrder(dealer, cars[car++ % cars.length], now - 3600 * (6 + 20 * age++));
                o.status = status;
                o.templateId = k == 0 ? t1.id : t2.id;
                o.guideId = k == 0 ? 1 : null;
                o.deliveryOption = "next_day";
                if (status.equals(DRAFT)) continue;
                for (int f = 1; f <= 4; f++) addFile(o, "IMG_" + (1000 + o.id * 10 + f) + ".jpg", false);
                if (status.equals(REJECTED) || status.equals(APPROVED) || status.equals(APPROVAL_REQUIRED)
                        || status.equals(QC_IN_PROGRESS)) {
                    for (OrderFile f : List.copyOf(o.originals)) addFile(o, "edit_" + f.name, true);
                }
                if (status.equals(REJECTED)) o.edits.get(0).rejections.add(new Object[]{1, ""});
                if (status.equals(APPROVED)) {
                    o.deliveredAt = o.created + 7200;
                    if (k == 0) {
                        o.carwebStatus = "transfered";
                        o.published.add(new Published("carweb", o.deliveredAt + 600));
                        o.integrationType = "carweb"; o.integrationStatus = "transfered"; o.integrationMessage = "Sent to Carweb";
                    }
                }
            }
        }
        Order foreign = newOrder(olav, "Saab 9-3", now - 7200);
        foreign.status = APPROVAL_REQUIRED;
        addFile(foreign, "IMG_9001.jpg", false);
        addFile(foreign, "edit_IMG_9001.jpg", true);
    }

    private void seedCatalogue() {
        backgroundCategories.add(new Item(1, "Studio", "bgcat-1", null));
        backgroundCategories.add(new Item(2, "Showroom", "bgcat-2", null));
        backgroundCategories.add(new Item(3, "Outdoor", "bgcat-3", null));
        backgrounds.add(new Item(1, "White studio", "bg-1", List.of(1)));
        backgrounds.add(new Item(2, "Grey studio", "bg-2", List.of(1)));
        backgrounds.add(new Item(3, "Glass showroom", "bg-3", List.of(2)));
        backgrounds.add(new Item(4, "Brick showroom", "bg-4", List.of(2, 1)));
        backgrounds.add(new Item(5, "Fjord", "bg-5", List.of(3)));
        backgrounds.add(new Item(6, "City street", "bg-6", List.of(3)));
        floorCategories.add(new Item(1, "Concrete", "floorcat-1", null));
        floorCategories.add(new Item(2, "Wood", "floorcat-2", null));
        floors.add(new Item(1, "Polished concrete", "floor-1", List.of(1)));
        floors.add(new Item(2, "Dark concrete", "floor-2", List.of(1)));
        floors.add(new Item(3, "Oak parquet", "floor-3", List.of(2)));
        floors.add(new Item(4, "Walnut", "floor-4", List.of(2)));
        logos.add(new Item(1, "Company logo", "logo-1", null));
        logos.add(new Item(2, "Company logo (white)", "logo-2", null));
        plates.add(new Item(1, "Company plate", "plate-1", null));
        plates.add(new Item(2, "Blank plate", "plate-2", null));
        outputSizes.add(new OutputSize(1, "4:3", 0.75f, "1920x1440", false, List.of(new Item(1, null, "suit-finn", null))));
        outputSizes.add(new OutputSize(2, "16:9", 0.5625f, "1920x1080", false, List.of(new Item(2, null, "suit-web", null))));
        outputSizes.add(new OutputSize(3, "3:2", 0.6667f, "3000x2000", true, List.of()));
        recommended.add(new Object[]{"Clean studio", 1, 1});
        recommended.add(new Object[]{"Warm showroom", 4, 3});
        recommended.add(new Object[]{"Nordic outdoor", 5, 2});
        String[] ext = {"Front", "Front left", "Left side", "Rear left", "Rear", "Rear right", "Right side", "Front right"};
        String[] in = {"Dashboard", "Front seats", "Rear seats", "Trunk"};
        List<Item> extPhotos = new ArrayList<>(), inPhotos = new ArrayList<>();
        for (int i = 0; i < ext.length; i++) extPhotos.add(new Item(101 + i, ext[i], "guide-1-" + (i + 1), null));
        for (int i = 0; i < in.length; i++) inPhotos.add(new Item(201 + i, in[i], "guide-2-" + (i + 1), null));
        guides.add(new Guide(1, "Exterior walkaround", extPhotos));
        guides.add(new Guide(2, "Interior", inPhotos));
        reasons.add(new Reason(1, "Wrong background", "reason_wrong_background", false));
        reasons.add(new Reason(2, "Poor cut-out", "reason_poor_cutout", false));
        reasons.add(new Reason(3, "Reflections visible", "reason_reflections", false));
        reasons.add(new Reason(4, "Other", "reason_other", true));
        shops.add(new Shop(501, "Demo Motors Oslo", "Oslo", List.of(
                new Vehicle(9001, "Volvo", "XC60", "EB12345", "S-100", "B4 AWD"),
                new Vehicle(9002, "Tesla", "Model 3", "EL54321", "S-101", "Long Range"))));
        shops.add(new Shop(502, "Demo Motors Bergen", "", List.of(
                new Vehicle(9003, "Toyota", "RAV4", "", "S-200", "Hybrid"))));
    }
}
