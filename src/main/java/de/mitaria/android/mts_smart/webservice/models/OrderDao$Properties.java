package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity Booking.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 * */
public class OrderDao$Properties {
        /**
         * Each ordinal must equal the column's position in createTable and its cursor offset in
         * readEntity. The last argument is the column name used in generated SQL. Only this
         * property is flagged as the primary key, and its column is _id, not ID.
         */
        public static final Property idProp =
                new Property(0, Long.class, "id", true, "_id");
        public static final Property remoteIdProp =
                new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public static final Property nameProp =
                new Property(2, String.class, "name", false, "NAME");
        public static final Property typeProp =
                new Property(3, Integer.class, "type", false, "TYPE");
        public static final Property locationIdProp =
                new Property(4, Long.class, "locationId", false, "LOCATION_ID");
        public static final Property addressIdProp =
                new Property(5, Long.class, "addressId", false, "ADDRESS_ID");
        public static final Property ordererIdProp =
                new Property(6, Long.class, "ordererId", false, "ORDERER_ID");
        /**
         * Date properties are matched against epoch milliseconds in the column, the form
         * bindValues writes. Query values for these columns must use that same scale.
         */
        public static final Property startDateProp =
                new Property(7, Date.class, "startDate", false, "START_DATE");
        public static final Property endDateProp =
                new Property(8, Date.class, "endDate", false, "END_DATE");
        public static final Property commentProp =
                new Property(9, String.class, "comment", false, "COMMENT");
        public static final Property versionProp =
                new Property(10, Integer.class, "version", false, "VERSION");
        public static final Property statusProp =
                new Property(11, Integer.class, "status", false, "STATUS");
        public static final Property createdAtProp =
                new Property(12, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property createdByProp =
                new Property(13, Long.class, "createdBy", false, "CREATED_BY");
        public static final Property modifiedAtProp =
                new Property(14, Date.class, "modifiedAt", false, "MODIFIED_AT");
        public static final Property modifiedByProp =
                new Property(15, Long.class, "modifiedBy", false, "MODIFIED_BY");
        public static final Property cancelledAtProp =
                new Property(16, Date.class, "cancelledAt", false, "CANCELLED_AT");
        public static final Property cancelledByProp =
                new Property(17, Long.class, "cancelledBy", false, "CANCELLED_BY");
        public static final Property deletedAtProp =
                new Property(18, Date.class, "deletedAt", false, "DELETED_AT");
        public static final Property deletedByProp =
                new Property(19, Long.class, "deletedBy", false, "DELETED_BY");
        public static final Property completedAtProp =
                new Property(20, Date.class, "completedAt", false, "COMPLETED_AT");
        /**
         * Boolean properties map to 1 and 0 in an INTEGER column. A row left NULL matches neither
         * true nor false in a query condition.
         */
        public static final Property immutableProp =
                new Property(21, Boolean.class, "immutable", false, "IMMUTABLE");
        public static final Property changedProp =
                new Property(22, Boolean.class, "changed", false, "CHANGED");
    }
