/*
 * Gives one unit of work its own set of DAOs over a shared database handle. The constructor takes
 * the DaoConfig map built by DaoMaster and clones each entry, so this session's identity cache
 * stays apart from the master's and from other sessions'. It sets the scope on each clone and only
 * then builds every DAO on its clone, with this session as owner. Each DAO is then registered
 * under an entity class, which is how the base session's generic entity methods find the DAO for
 * an object. The getters only return the instances made in the constructor.
 */
package de.mitaria.android.mts_smart.webservice.models;

import java.util.Map;

import org.greenrobot.greendao.database.Database;

/**
 * Holds one DAO per entity, each with its own copy of the DAO configuration.
 */
public final class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {

    /**
     * Session-owned copies of the master's configs, each holding the identity scope set in the
     * constructor. Entities cached by one session are not seen by another session made from the
     * same DaoMaster.
     */
    private final org.greenrobot.greendao.internal.DaoConfig addressDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig assetDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig assetLocationDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig assetTypeDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig attributeDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig attributeGroupDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig attributeGroupAttributeTypeDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig attributeTypeDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig categoryDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig changesDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig documentDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig fileReferenceDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig localConfigDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig localDocumentDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig locationDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig locationRightDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig messageDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig orderDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig orderItemDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig resourceRightDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trackerDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trackerAssetDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trackerAttributeTypeDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trackerTimeStampDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trackerTimeStampAssetAttributeBackupDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trackerTimeStampAssetBackupDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trackerTimeStampAssetLocationBackupDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trackerTimeStampTrackerAttributeDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig trackerTypeDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig userDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig userGroupDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig userUserGroupDaoConfig;

    /**
     * One DAO per table, built once in the constructor and final afterwards. Every getter call
     * returns the same instance.
     */
    private final AddressDao addressDao;
    private final AssetDao assetDao;
    private final AssetLocationDao assetLocationDao;
    private final AssetTypeDao assetTypeDao;
    private final AttributeDao attributeDao;
    private final AttributeGroupDao attributeGroupDao;
    private final AttributeGroupAttributeTypeDao attributeGroupAttributeTypeDao;
    private final AttributeTypeDao attributeTypeDao;
    private final CategoryDao categoryDao;
    private final ChangesDao changesDao;
    private final DocumentDao documentDao;
    private final FileReferenceDao fileReferenceDao;
    private final LocalConfigDao localConfigDao;
    private final LocalDocumentDao localDocumentDao;
    private final LocationDao locationDao;
    private final LocationRightDao locationRightDao;
    private final MessageDao messageDao;
    private final OrderDao orderDao;
    private final OrderItemDao orderItemDao;
    private final ResourceRightDao resourceRightDao;
    private final TrackerDao trackerDao;
    private final TrackerAssetDao trackerAssetDao;
    private final TrackerAttributeTypeDao trackerAttributeTypeDao;
    private final TrackerTimeStampDao trackerTimeStampDao;
    private final TrackerTimeStampAssetAttributeBackupDao trackerTimeStampAssetAttributeBackupDao;
    private final TrackerTimeStampAssetBackupDao trackerTimeStampAssetBackupDao;
    private final TrackerTimeStampAssetLocationBackupDao trackerTimeStampAssetLocationBackupDao;
    private final TrackerTimeStampTrackerAttributeDao trackerTimeStampTrackerAttributeDao;
    private final TrackerTypeDao trackerTypeDao;
    private final UserDao userDao;
    private final UserGroupDao userGroupDao;
    private final UserUserGroupDao userUserGroupDao;

    /**
     * Builds every DAO for one database handle. daoConfigMap must hold an entry for each DAO class
     * looked up below. A missing key makes get() return null, and the chained clone() call then throws
     * NullPointerException before any DAO exists. The map values themselves are not stored. Each
     * field keeps the result of calling clone() on the map value, and only that result is passed type.
     */
    public DaoSession(Database db, org.greenrobot.greendao.identityscope.IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig>
                    daoConfigMap) {
        // The base session keeps db for its own transaction helpers. Java requires this call
        // before any field is assigned.
        super(db);

        // Cloning matters because initIdentityScope on the next line changes the config it is
        // called on. Doing that on the shared map value would make every session from this master
        // share one entity cache, and the scope type would be whichever session was created last.
        addressDaoConfig = daoConfigMap.get(AddressDao.class).clone();
        // With IdentityScopeType.Session this attaches a fresh cache keyed by entity id; with None
        // the config keeps no cache. Each following pair repeats this clone-then-scope step for
        // one table.
        addressDaoConfig.initIdentityScope(type);

        assetDaoConfig = daoConfigMap.get(AssetDao.class).clone();
        assetDaoConfig.initIdentityScope(type);

        assetLocationDaoConfig = daoConfigMap.get(AssetLocationDao.class).clone();
        assetLocationDaoConfig.initIdentityScope(type);

        assetTypeDaoConfig = daoConfigMap.get(AssetTypeDao.class).clone();
        assetTypeDaoConfig.initIdentityScope(type);

        attributeDaoConfig = daoConfigMap.get(AttributeDao.class).clone();
        attributeDaoConfig.initIdentityScope(type);

        attributeGroupDaoConfig = daoConfigMap.get(AttributeGroupDao.class).clone();
        attributeGroupDaoConfig.initIdentityScope(type);

        attributeGroupAttributeTypeDaoConfig = daoConfigMap.get(AttributeGroupAttributeTypeDao.class).clone();
        attributeGroupAttributeTypeDaoConfig.initIdentityScope(type);

        attributeTypeDaoConfig = daoConfigMap.get(AttributeTypeDao.class).clone();
        attributeTypeDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        changesDaoConfig = daoConfigMap.get(ChangesDao.class).clone();
        changesDaoConfig.initIdentityScope(type);

        documentDaoConfig = daoConfigMap.get(DocumentDao.class).clone();
        documentDaoConfig.initIdentityScope(type);

        fileReferenceDaoConfig = daoConfigMap.get(FileReferenceDao.class).clone();
        fileReferenceDaoConfig.initIdentityScope(type);

        localConfigDaoConfig = daoConfigMap.get(LocalConfigDao.class).clone();
        localConfigDaoConfig.initIdentityScope(type);

        localDocumentDaoConfig = daoConfigMap.get(LocalDocumentDao.class).clone();
        localDocumentDaoConfig.initIdentityScope(type);

        locationDaoConfig = daoConfigMap.get(LocationDao.class).clone();
        locationDaoConfig.initIdentityScope(type);

        locationRightDaoConfig = daoConfigMap.get(LocationRightDao.class).clone();
        locationRightDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        orderDaoConfig = daoConfigMap.get(OrderDao.class).clone();
        orderDaoConfig.initIdentityScope(type);

        orderItemDaoConfig = daoConfigMap.get(OrderItemDao.class).clone();
        orderItemDaoConfig.initIdentityScope(type);

        resourceRightDaoConfig = daoConfigMap.get(ResourceRightDao.class).clone();
        resourceRightDaoConfig.initIdentityScope(type);

        trackerDaoConfig = daoConfigMap.get(TrackerDao.class).clone();
        trackerDaoConfig.initIdentityScope(type);

        trackerAssetDaoConfig = daoConfigMap.get(TrackerAssetDao.class).clone();
        trackerAssetDaoConfig.initIdentityScope(type);

        trackerAttributeTypeDaoConfig = daoConfigMap.get(TrackerAttributeTypeDao.class).clone();
        trackerAttributeTypeDaoConfig.initIdentityScope(type);

        trackerTimeStampDaoConfig = daoConfigMap.get(TrackerTimeStampDao.class).clone();
        trackerTimeStampDaoConfig.initIdentityScope(type);

        // The class literal passed to get() must match the DAO later built on this field. A
        // mismatch would give that DAO another table's name and columns from the config.
        trackerTimeStampAssetAttributeBackupDaoConfig = daoConfigMap.get(TrackerTimeStampAssetAttributeBackupDao.class).clone();
        trackerTimeStampAssetAttributeBackupDaoConfig.initIdentityScope(type);

        trackerTimeStampAssetBackupDaoConfig = daoConfigMap.get(TrackerTimeStampAssetBackupDao.class).clone();
        trackerTimeStampAssetBackupDaoConfig.initIdentityScope(type);

        trackerTimeStampAssetLocationBackupDaoConfig = daoConfigMap.get(TrackerTimeStampAssetLocationBackupDao.class).clone();
        trackerTimeStampAssetLocationBackupDaoConfig.initIdentityScope(type);

        trackerTimeStampTrackerAttributeDaoConfig = daoConfigMap.get(TrackerTimeStampTrackerAttributeDao.class).clone();
        trackerTimeStampTrackerAttributeDaoConfig.initIdentityScope(type);

        trackerTypeDaoConfig = daoConfigMap.get(TrackerTypeDao.class).clone();
        trackerTypeDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userGroupDaoConfig = daoConfigMap.get(UserGroupDao.class).clone();
        userGroupDaoConfig.initIdentityScope(type);

        userUserGroupDaoConfig = daoConfigMap.get(UserUserGroupDao.class).clone();
        userUserGroupDaoConfig.initIdentityScope(type);

        // The DAO constructor reads the identity scope from the config it receives, so these lines
        // must stay after every initIdentityScope call. A DAO built earlier would be left without
        // a cache. Passing this records the owning session in each DAO.
        addressDao = new AddressDao(addressDaoConfig, this);
        assetDao = new AssetDao(assetDaoConfig, this);
        assetLocationDao = new AssetLocationDao(assetLocationDaoConfig, this);
        assetTypeDao = new AssetTypeDao(assetTypeDaoConfig, this);
        attributeDao = new AttributeDao(attributeDaoConfig, this);
        attributeGroupDao = new AttributeGroupDao(attributeGroupDaoConfig, this);
        attributeGroupAttributeTypeDao = new AttributeGroupAttributeTypeDao(attributeGroupAttributeTypeDaoConfig, this);
        attributeTypeDao = new AttributeTypeDao(attributeTypeDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        changesDao = new ChangesDao(changesDaoConfig, this);
        documentDao = new DocumentDao(documentDaoConfig, this);
        fileReferenceDao = new FileReferenceDao(fileReferenceDaoConfig, this);
        localConfigDao = new LocalConfigDao(localConfigDaoConfig, this);
        localDocumentDao = new LocalDocumentDao(localDocumentDaoConfig, this);
        locationDao = new LocationDao(locationDaoConfig, this);
        locationRightDao = new LocationRightDao(locationRightDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        orderDao = new OrderDao(orderDaoConfig, this);
        orderItemDao = new OrderItemDao(orderItemDaoConfig, this);
        resourceRightDao = new ResourceRightDao(resourceRightDaoConfig, this);
        trackerDao = new TrackerDao(trackerDaoConfig, this);
        trackerAssetDao = new TrackerAssetDao(trackerAssetDaoConfig, this);
        trackerAttributeTypeDao = new TrackerAttributeTypeDao(trackerAttributeTypeDaoConfig, this);
        trackerTimeStampDao = new TrackerTimeStampDao(trackerTimeStampDaoConfig, this);
        trackerTimeStampAssetAttributeBackupDao = new TrackerTimeStampAssetAttributeBackupDao(trackerTimeStampAssetAttributeBackupDaoConfig, this);
        trackerTimeStampAssetBackupDao = new TrackerTimeStampAssetBackupDao(trackerTimeStampAssetBackupDaoConfig, this);
        trackerTimeStampAssetLocationBackupDao = new TrackerTimeStampAssetLocationBackupDao(trackerTimeStampAssetLocationBackupDaoConfig, this);
        trackerTimeStampTrackerAttributeDao = new TrackerTimeStampTrackerAttributeDao(trackerTimeStampTrackerAttributeDaoConfig, this);
        trackerTypeDao = new TrackerTypeDao(trackerTypeDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        userGroupDao = new UserGroupDao(userGroupDaoConfig, this);
        userUserGroupDao = new UserUserGroupDao(userUserGroupDaoConfig, this);

        // registerDao fills the base session's map from entity class to DAO, and its generic
        // methods use this map to pick a DAO from an object's class. For example, a GenericEntity
        // passed to such a method is handled by addressDao. Each entity class appears once in this
        // block, so no registration replaces an earlier one.
        registerDao(GenericEntity.class, addressDao);
        registerDao(Product.class, assetDao);
        registerDao(RecordEntry.class, assetLocationDao);
        registerDao(Device.class, assetTypeDao);
        registerDao(Payment.class, attributeDao);
        registerDao(Message.class, attributeGroupDao);
        registerDao(Subscription.class, attributeGroupAttributeTypeDao);
        registerDao(Order.class, attributeTypeDao);
        registerDao(Address.class, categoryDao);
        registerDao(Ticket.class, changesDao);
        registerDao(Document.class, documentDao);
        registerDao(FileReference.class, fileReferenceDao);
        registerDao(LocalConfig.class, localConfigDao);
        registerDao(LocalDocument.class, localDocumentDao);
        registerDao(Location2.class, locationDao);
        registerDao(LocationRight.class, locationRightDao);
        registerDao(Message2.class, messageDao);
        // Changing which DAO a class is paired with here changes which table the generic session
        // methods write to for objects of that class.
        registerDao(Booking.class, orderDao);
        registerDao(Assignment2.class, orderItemDao);
        registerDao(TaskInfo.class, resourceRightDao);
        registerDao(ContactInfo.class, trackerDao);
        registerDao(LinkRecord.class, trackerAssetDao);
        registerDao(RefRecord.class, trackerAttributeTypeDao);
        registerDao(UsageStats.class, trackerTimeStampDao);
        registerDao(Invoice.class, trackerTimeStampAssetAttributeBackupDao);
        registerDao(Bill.class, trackerTimeStampAssetBackupDao);
        registerDao(Counter.class, trackerTimeStampAssetLocationBackupDao);
        registerDao(ServiceRef.class, trackerTimeStampTrackerAttributeDao);
        registerDao(Notice.class, trackerTypeDao);
        registerDao(Contract.class, userDao);
        registerDao(Voucher.class, userGroupDao);
        // Last registration. An entity class not listed in this block has no entry in the session
        // map, and the base class rejects generic calls made with it.
        registerDao(Assignment.class, userUserGroupDao);
    }
    
    /**
     * The getters return the field directly. Each DAO shares this session's identity cache, so
     * objects it loads can be the very instances an earlier call through this session already
     * returned.
     */
    public final AddressDao getAddressDao() {
        return addressDao;
    }

    public final AssetDao getAssetDao() {
        return assetDao;
    }

    public final AssetLocationDao getAssetLocationDao() {
        return assetLocationDao;
    }

    public final AssetTypeDao getAssetTypeDao() {
        return assetTypeDao;
    }

    public final AttributeDao getAttributeDao() {
        return attributeDao;
    }

    public final AttributeGroupDao getAttributeGroupDao() {
        return attributeGroupDao;
    }

    public final AttributeGroupAttributeTypeDao getAttributeGroupAttributeTypeDao() {
        return attributeGroupAttributeTypeDao;
    }

    public final AttributeTypeDao getAttributeTypeDao() {
        return attributeTypeDao;
    }

    public final CategoryDao getCategoryDao() {
        return categoryDao;
    }

    /**
     * documentDao works on its own cloned config, so clearing its identity scope leaves the caches
     * of the other DAOs untouched.
     */
    public final DocumentDao getDocumentDao() {
        return documentDao;
    }

    public final FileReferenceDao getFileReferenceDao() {
        return fileReferenceDao;
    }

    public final LocalConfigDao getLocalConfigDao() {
        return localConfigDao;
    }

    public final LocalDocumentDao getLocalDocumentDao() {
        return localDocumentDao;
    }

    public final LocationDao getLocationDao() {
        return locationDao;
    }

    public final LocationRightDao getLocationRightDao() {
        return locationRightDao;
    }

    public final OrderDao getOrderDao() {
        return orderDao;
    }

    public final OrderItemDao getOrderItemDao() {
        return orderItemDao;
    }

    public final ResourceRightDao getResourceRightDao() {
        return resourceRightDao;
    }

    public final TrackerDao getTrackerDao() {
        return trackerDao;
    }

    public final TrackerAssetDao getTrackerAssetDao() {
        return trackerAssetDao;
    }

    public final TrackerTimeStampDao getTrackerTimeStampDao() {
        return trackerTimeStampDao;
    }

    public final TrackerTimeStampAssetAttributeBackupDao getTrackerTimeStampAssetAttributeBackupDao() {
        return trackerTimeStampAssetAttributeBackupDao;
    }

    public final TrackerTimeStampAssetBackupDao getTrackerTimeStampAssetBackupDao() {
        return trackerTimeStampAssetBackupDao;
    }

    public final TrackerTimeStampAssetLocationBackupDao getTrackerTimeStampAssetLocationBackupDao() {
        return trackerTimeStampAssetLocationBackupDao;
    }

    public final TrackerTypeDao getTrackerTypeDao() {
        return trackerTypeDao;
    }

    public final UserDao getUserDao() {
        return userDao;
    }

    public final UserGroupDao getUserGroupDao() {
        return userGroupDao;
    }

    /**
     * Like the other getters, this never returns null once the constructor has finished, since
     * every DAO field is assigned there.
     */
    public final UserUserGroupDao getUserUserGroupDao() {
        return userUserGroupDao;
    }

}
