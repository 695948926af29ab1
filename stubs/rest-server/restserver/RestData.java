package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the data behind the app's REST service: users, groups and their rights, locations,
 * asset types, assets, trackers, categories, attribute types and groups, orders and stored files.
 * Everything is kept in memory, starting from a JSON data file with one list per kind (the keys of
 * KINDS). Every stored change gets the next value of one version counter; list calls with a
 * Version answer only records changed after it, deleted ones (Status 99) only when asked to.
 */
public final class RestData {
    static final int OK = 1;
    static final int WRONG_LOGIN = 0;
    static final int FAILED = -1;
    static final int DELETED = 99;
    /** Relation of a tracker report: its Amount replaces the count at its location, or is added. */
    public static final int RELATION_SET = 1;
    public static final int RELATION_ADD = 2;
    /** Entity type of an asset's attributes. */
    static final int ENTITY_ASSET = 1;

    /** List key, key of one record in create/update bodies, id key, lists every record carries. */
    private static final String[][] KINDS = {
            {"AttributeTypes", "AttributeType", "AttributeTypeID"},
            {"AttributeGroups", "AttributeGroup", "AttributeGroupID", "AttributeTypes"},
            {"AssetTypes", "AssetType", "AssetTypeID"},
            {"TrackerTypes", "TrackerType", "TrackerTypeID"},
            {"Locations", "Location", "LocationID", "Documents"},
            {"Assets", "Asset", "AssetID", "Locations", "Tracker", "Attributes", "Documents"},
            {"UserGroups", "UserGroup", "UserGroupId", "ResourceRights"},
            {"Users", "User", "UserId", "ResourceRights", "LocationRights", "UserGroups"},
            {"Trackers", "Tracker", "TrackerID"},
            {"Categories", "Category", "CategoryID"},
            {"Orders", "Order", "OrderID", "OrderItems"},
            {"FileReferences", "FileReference", "FileReferenceID"},
            {"TrackerTimestamps", "Timestamp", "TrackerTimestampID", "Attributes"},
    };
    /** Id keys of the records inside a record's lists. */
    private static final Map<String, String> NESTED_IDS = new HashMap<>();

    static {
        NESTED_IDS.put("Documents", "DocumentID");
        NESTED_IDS.put("Attributes", "AttributeID");
        NESTED_IDS.put("OrderItems", "OrderItemID");
    }

    private final Map<String, String[]> kinds = new HashMap<>();
    private final Map<String, TreeMap<Long, JsonObject>> records = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    private final Map<Long, byte[]> files = new HashMap<>();
    private int version;

    /** Every record of the data file is stored in turn, so versions count up from 1 in file order. */
    RestData(JsonObject data) {
        collectIds(data);
        for (String[] kind : KINDS) {
            kinds.put(kind[0], kind);
            records.put(kind[0], new TreeMap<>());
            JsonArray list = data.has(kind[0]) ? data.getAsJsonArray(kind[0]) : new JsonArray();
            for (JsonElement e : list) {
                JsonObject rec = e.getAsJsonObject().deepCopy();
                if (kind[0].equals("Users") && rec.has("Password")) {
                    passwords.put(text(rec, "Username"), text(rec.remove("Password")));
                }
                if (num(rec, kind[2], 0L) == 0) {
                    rec.addProperty(kind[2], newId(kind[2]));
                }
                store(kind, rec);
            }
        }
    }

    static RestData load(Path file) throws IOException {
        return new RestData(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** Answers one JSON call, named by the last segment of its path; null for an unknown call. */
    synchronized JsonObject call(String op, JsonObject body) {
        if (op.equals("Login")) {
            return login(body);
        }
        if (op.equals("AddTrackerTimestamp")) {
            return addTrackerTimestamp(body.getAsJsonObject("Timestamp"));
        }
        if (op.equals("PreCreateFileReference")) {
            return preCreateFileReference(body);
        }
        for (String[] kind : KINDS) {
            if (op.equals("Get" + kind[0])) {
                return list(kind, body);
            }
            if (op.equals("Create" + kind[1]) || op.equals("Update" + kind[1])) {
                JsonObject rec = body.getAsJsonObject(kind[1]);
                if (rec == null) {
                    return answer(FAILED, "No " + kind[1] + " given");
                }
                return op.startsWith("Create") ? create(kind, rec) : update(kind, rec);
            }
        }
        return null;
    }

    private JsonObject login(JsonObject body) {
        String name = text(body, "Username");
        String password = text(body, "Password");
        for (JsonObject user : records.get("Users").values()) {
            if (num(user, "Status", OK) != DELETED && name != null && name.equals(text(user, "Username"))
                    && password != null && password.equals(passwords.get(name))) {
                JsonObject answer = answer(OK, null);
                answer.add("CurrentUser", user.deepCopy());
                return answer;
            }
        }
        return answer(WRONG_LOGIN, "Wrong user name or password");
    }

    private JsonObject list(String[] kind, JsonObject body) {
        int since = num(body, "Version", -1);
        boolean withDeleted = body.has("IncludeDeleted") && body.get("IncludeDeleted").getAsBoolean();
        long only = num(body, kind[2], 0L);
        JsonArray list = new JsonArray();
        for (JsonObject rec : records.get(kind[0]).values()) {
            if ((only == 0 || num(rec, kind[2], 0L) == only) && num(rec, "Version", 0) > since
                    && (withDeleted || num(rec, "Status", OK) != DELETED)) {
                list.add(withFiles(rec));
            }
        }
        JsonObject answer = answer(OK, null);
        answer.add(kind[0], list);
        return answer;
    }

    private JsonObject create(String[] kind, JsonObject rec) {
        rec = rec.deepCopy();
        rec.addProperty(kind[2], newId(kind[2]));
        store(kind, rec);
        JsonObject answer = answer(OK, null);
        answer.add(kind[1], withFiles(rec));
        return answer;
    }

    /** Keys the body carries replace the stored ones; the others stay. */
    private JsonObject update(String[] kind, JsonObject changes) {
        JsonObject rec = records.get(kind[0]).get(num(changes, kind[2], 0L));
        if (rec == null) {
            return answer(FAILED, "Unknown " + kind[1] + " " + changes.get(kind[2]));
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            rec.add(e.getKey(), e.getValue().deepCopy());
        }
        store(kind, rec);
        JsonObject answer = answer(OK, null);
        answer.add(kind[1], withFiles(rec));
        return answer;
    }

    /**
     * Stores the report and applies it to every asset of its tracker: position, time, the count at
     * its location and its attribute values.
     */
    private JsonObject addTrackerTimestamp(JsonObject ts) {
        long trackerId = ts == null ? 0 : num(ts, "TrackerID", 0L);
        JsonObject tracker = records.get("Trackers").get(trackerId);
        if (tracker == null || num(tracker, "Status", OK) == DELETED) {
            return answer(FAILED, "Unknown tracker " + trackerId);
        }
        ts = ts.deepCopy();
        ts.addProperty("TrackerTimestampID", newId("TrackerTimestampID"));
        store(kinds.get("TrackerTimestamps"), ts);
        for (JsonObject asset : records.get("Assets").values()) {
            if (num(asset, "Status", OK) == DELETED || find(asset.getAsJsonArray("Tracker"), "TrackerID", trackerId) == null) {
                continue;
            }
            copy(ts, "Latitude", asset, "LastPositionLatitude");
            copy(ts, "Longitude", asset, "LastPositionLongitude");
            copy(ts, "Timestamp", asset, "LastTimestamp");
            long locationId = num(ts, "LocationID", 0L);
            if (locationId > 0) {
                JsonArray locations = asset.getAsJsonArray("Locations");
                JsonObject at = find(locations, "LocationID", locationId);
                if (at == null) {
                    at = new JsonObject();
                    at.add("AssetTypeID", asset.get("AssetTypeID"));
                    at.addProperty("LocationID", locationId);
                    at.addProperty("Amount", 0);
                    locations.add(at);
                }
                int amount = num(ts, "Amount", 0);
                int relation = num(ts, "Relation", 0);
                if (relation == RELATION_SET) {
                    at.addProperty("Amount", amount);
                } else if (relation == RELATION_ADD) {
                    at.addProperty("Amount", num(at, "Amount", 0) + amount);
                }
            }
            for (JsonElement e : ts.getAsJsonArray("Attributes")) {
                JsonObject value = e.getAsJsonObject();
                JsonObject attribute = find(asset.getAsJsonArray("Attributes"), "AttributeTypeID", num(value, "AttributeTypeID", 0L));
                if (attribute == null) {
                    attribute = new JsonObject();
                    attribute.add("AttributeTypeID", value.get("AttributeTypeID"));
                    attribute.addProperty("EntityType", ENTITY_ASSET);
                    asset.getAsJsonArray("Attributes").add(attribute);
                }
                for (String key : new String[]{"TextAttribute", "DoubleAttribute", "IntAttribute", "DateTimeAttribute"}) {
                    copy(value, key, attribute, key);
                }
            }
            store(kinds.get("Assets"), asset);
        }
        return answer(OK, null);
    }

    private JsonObject preCreateFileReference(JsonObject body) {
        String name = text(body, "FileName");
        if (name == null) {
            return answer(FAILED, "No FileName given");
        }
        long id = newId("FileReferenceID");
        JsonObject ref = new JsonObject();
        ref.addProperty("FileReferenceID", id);
        ref.addProperty("Name", name);
        ref.addProperty("FileName", id + "_" + name);
        ref.addProperty("FullFileName", id + "_" + name);
        ref.addProperty("FileExtension", name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        ref.addProperty("FileLength", 0);
        copy(body, "CreationTime", ref, "FileCreationTime");
        copy(body, "LastWriteTime", ref, "FileLastWriteTime");
        store(kinds.get("FileReferences"), ref);
        JsonObject answer = answer(OK, null);
        answer.add("FileReference", ref.deepCopy());
        return answer;
    }

    /** Keeps the bytes as the contents of a pre-created file reference; false if it is unknown. */
    synchronized boolean upload(long id, byte[] bytes) {
        JsonObject ref = records.get("FileReferences").get(id);
        if (ref == null) {
            return false;
        }
        files.put(id, bytes);
        ref.addProperty("FileLength", bytes.length);
        ref.addProperty("FileHash", sha256(bytes));
        store(kinds.get("FileReferences"), ref);
        return true;
    }

    synchronized byte[] download(long id) {
        return files.get(id);
    }

    /** Fills what every record carries, numbers its new list entries and gives it the next version. */
    private void store(String[] kind, JsonObject rec) {
        long id = num(rec, kind[2], 0L);
        for (int i = 3; i < kind.length; i++) {
            if (!rec.has(kind[i]) || !rec.get(kind[i]).isJsonArray()) {
                rec.add(kind[i], new JsonArray());
            }
            String idKey = NESTED_IDS.get(kind[i]);
            for (JsonElement e : rec.getAsJsonArray(kind[i])) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject item = e.getAsJsonObject();
                if (idKey != null && num(item, idKey, 0L) == 0) {
                    item.addProperty(idKey, newId(idKey));
                }
                if (kind[i].equals("Documents") || kind[i].equals("Attributes")) {
                    item.addProperty("EntityID", id);
                } else if (kind[0].equals("Assets") && kind[i].equals("Locations")) {
                    item.addProperty("AssetID", id);
                }
            }
        }
        if (!rec.has("Status")) {
            rec.addProperty("Status", OK);
        }
        rec.addProperty("Version", ++version);
        records.get(kind[0]).put(id, rec);
    }

    /** A copy for an answer, with each document's file reference as it is now. */
    private JsonObject withFiles(JsonObject rec) {
        JsonObject out = rec.deepCopy();
        if (out.has("Documents")) {
            for (JsonElement e : out.getAsJsonArray("Documents")) {
                JsonObject ref = records.get("FileReferences").get(num(e.getAsJsonObject(), "FileReferenceID", 0L));
                if (ref != null) {
                    e.getAsJsonObject().add("FileReference", ref.deepCopy());
                }
            }
        }
        return out;
    }

    private long newId(String idKey) {
        long id = lastIds.getOrDefault(idKey, 0L) + 1;
        lastIds.put(idKey, id);
        return id;
    }

    /** Notes the highest number under each id key anywhere in the data. */
    private void collectIds(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                collectIds(item);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                if ((key.endsWith("ID") || key.endsWith("Id")) && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                    lastIds.put(key, Math.max(lastIds.getOrDefault(key, 0L), value.getAsLong()));
                }
                collectIds(value);
            }
        }
    }

    private static JsonObject answer(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", status);
        if (message != null) {
            answer.addProperty("ErrorMessage", message);
        }
        return answer;
    }

    private static JsonObject find(JsonArray list, String key, long id) {
        if (list != null) {
            for (JsonElement e : list) {
                if (e.isJsonObject() && num(e.getAsJsonObject(), key, 0L) == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void copy(JsonObject from, String key, JsonObject to, String toKey) {
        if (from.has(key) && !from.get(key).isJsonNull()) {
            to.add(toKey, from.get(key).deepCopy());
        }
    }

    private static int num(JsonObject o, String key, int otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : otherwise;
    }

    private static long num(JsonObject o, String key, long otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : otherwise;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? text(o.get(key)) : null;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
