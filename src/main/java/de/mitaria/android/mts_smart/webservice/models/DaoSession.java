package de.mitaria.android.mts_smart.webservice.models;

import java.util.Map;

import org.greenrobot.greendao.database.Database;

/**
 * Holds one DAO per entity, each with its own copy of the DAO configuration.
 */
public final class DaoSession extends org.greenrobot.greendao.c_2 {

    /**
     * One config per entity, assigned only in the constructor. Each DAO below is handed the
     * matching field.
     */
    private final org.greenrobot.greendao.b.a_2 addressDaoConfig;
    private final org.greenrobot.greendao.b.a_2 assetDaoConfig;
    private final org.greenrobot.greendao.b.a_2 assetLocationDaoConfig;
    private final org.greenrobot.greendao.b.a_2 assetTypeDaoConfig;
    private final org.greenrobot.greendao.b.a_2 attributeDaoConfig;
    private final org.greenrobot.greendao.b.a_2 attributeGroupDaoConfig;
    private final org.greenrobot.greendao.b.a_2 attributeGroupAttributeTypeDaoConfig;
    private final org.greenrobot.greendao.b.a_2 attributeTypeDaoConfig;
    private final org.greenrobot.greendao.b.a_2 categoryDaoConfig;
    private final org.greenrobot.greendao.b.a_2 changesDaoConfig;
    private final org.greenrobot.greendao.b.a_2 documentDaoConfig;
    private final org.greenrobot.greendao.b.a_2 fileReferenceDaoConfig;
    private final org.greenrobot.greendao.b.a_2 localConfigDaoConfig;
    private final org.greenrobot.greendao.b.a_2 localDocumentDaoConfig;
    private final org.greenrobot.greendao.b.a_2 locationDaoConfig;
    private final org.greenrobot.greendao.b.a_2 locationRightDaoConfig;
    private final org.greenrobot.greendao.b.a_2 messageDaoConfig;
    private final org.greenrobot.greendao.b.a_2 orderDaoConfig;
    private final org.greenrobot.greendao.b.a_2 orderItemDaoConfig;
    private final org.greenrobot.greendao.b.a_2 resourceRightDaoConfig;
    private final org.greenrobot.greendao.b.a_2 trackerDaoConfig;
    private final org.greenrobot.greendao.b.a_2 trackerAssetDaoConfig;
    private final org.greenrobot.greendao.b.a_2 trackerAttributeTypeDaoConfig;
    private final org.greenrobot.greendao.b.a_2 trackerTimeStampDaoConfig;
    private final org.greenrobot.greendao.b.a_2 trackerTimeStampAssetAttributeBackupDaoConfig;
    private final org.greenrobot.greendao.b.a_2 trackerTimeStampAssetBackupDaoConfig;
    private final org.greenrobot.greendao.b.a_2 trackerTimeStampAssetLocationBackupDaoConfig;
    private final org.greenrobot.greendao.b.a_2 trackerTimeStampTrackerAttributeDaoConfig;
    private final org.greenrobot.greendao.b.a_2 trackerTypeDaoConfig;
    private final org.greenrobot.greendao.b.a_2 userDaoConfig;
    private final org.greenrobot.greendao.b.a_2 userGroupDaoConfig;
    private final org.greenrobot.greendao.b.a_2 userUserGroupDaoConfig;

    /**
     * Final fields set exactly once in the constructor. The getters below hand out these same
     * instances for the life of the session.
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
     * looked up below. A missing key makes get() return null, and the chained a() call then throws
     * NullPointerException before any DAO exists. The map values themselves are not stored. Each
     * field keeps the result of calling a() on the map value, and only that result is passed type.
     */
    public DaoSession(Database db, org.greenrobot.greendao.a.d type,
            Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, org.greenrobot.greendao.b.a_2>
                    daoConfigMap) {
        // Only db goes to the superclass; type and daoConfigMap are used only in this constructor.
        super(db);

        // The order among entities in this block does not matter. The whole block must finish
        // before the DAO constructions below, which read these final fields. Reading a blank final
        // before it is assigned does not compile.
        addressDaoConfig = daoConfigMap.get(AddressDao.class).a();
        addressDaoConfig.a(type);

        assetDaoConfig = daoConfigMap.get(AssetDao.class).a();
        assetDaoConfig.a(type);

        assetLocationDaoConfig = daoConfigMap.get(AssetLocationDao.class).a();
        assetLocationDaoConfig.a(type);

        assetTypeDaoConfig = daoConfigMap.get(AssetTypeDao.class).a();
        assetTypeDaoConfig.a(type);

        attributeDaoConfig = daoConfigMap.get(AttributeDao.class).a();
        attributeDaoConfig.a(type);

        attributeGroupDaoConfig = daoConfigMap.get(AttributeGroupDao.class).a();
        attributeGroupDaoConfig.a(type);

        attributeGroupAttributeTypeDaoConfig = daoConfigMap.get(AttributeGroupAttributeTypeDao.class).a();
        attributeGroupAttributeTypeDaoConfig.a(type);

        attributeTypeDaoConfig = daoConfigMap.get(AttributeTypeDao.class).a();
        attributeTypeDaoConfig.a(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).a();
        categoryDaoConfig.a(type);

        changesDaoConfig = daoConfigMap.get(ChangesDao.class).a();
        changesDaoConfig.a(type);

        documentDaoConfig = daoConfigMap.get(DocumentDao.class).a();
        documentDaoConfig.a(type);

        fileReferenceDaoConfig = daoConfigMap.get(FileReferenceDao.class).a();
        fileReferenceDaoConfig.a(type);

        localConfigDaoConfig = daoConfigMap.get(LocalConfigDao.class).a();
        localConfigDaoConfig.a(type);

        localDocumentDaoConfig = daoConfigMap.get(LocalDocumentDao.class).a();
        localDocumentDaoConfig.a(type);

        locationDaoConfig = daoConfigMap.get(LocationDao.class).a();
        locationDaoConfig.a(type);

        locationRightDaoConfig = daoConfigMap.get(LocationRightDao.class).a();
        locationRightDaoConfig.a(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).a();
        messageDaoConfig.a(type);

        orderDaoConfig = daoConfigMap.get(OrderDao.class).a();
        orderDaoConfig.a(type);

        orderItemDaoConfig = daoConfigMap.get(OrderItemDao.class).a();
        orderItemDaoConfig.a(type);

        resourceRightDaoConfig = daoConfigMap.get(ResourceRightDao.class).a();
        resourceRightDaoConfig.a(type);

        trackerDaoConfig = daoConfigMap.get(TrackerDao.class).a();
        trackerDaoConfig.a(type);

        trackerAssetDaoConfig = daoConfigMap.get(TrackerAssetDao.class).a();
        trackerAssetDaoConfig.a(type);

        trackerAttributeTypeDaoConfig = daoConfigMap.get(TrackerAttributeTypeDao.class).a();
        trackerAttributeTypeDaoConfig.a(type);

        trackerTimeStampDaoConfig = daoConfigMap.get(TrackerTimeStampDao.class).a();
        trackerTimeStampDaoConfig.a(type);

        trackerTimeStampAssetAttributeBackupDaoConfig = daoConfigMap.get(TrackerTimeStampAssetAttributeBackupDao.class).a();
        trackerTimeStampAssetAttributeBackupDaoConfig.a(type);

        trackerTimeStampAssetBackupDaoConfig = daoConfigMap.get(TrackerTimeStampAssetBackupDao.class).a();
        trackerTimeStampAssetBackupDaoConfig.a(type);

        trackerTimeStampAssetLocationBackupDaoConfig = daoConfigMap.get(TrackerTimeStampAssetLocationBackupDao.class).a();
        trackerTimeStampAssetLocationBackupDaoConfig.a(type);

        trackerTimeStampTrackerAttributeDaoConfig = daoConfigMap.get(TrackerTimeStampTrackerAttributeDao.class).a();
        trackerTimeStampTrackerAttributeDaoConfig.a(type);

        trackerTypeDaoConfig = daoConfigMap.get(TrackerTypeDao.class).a();
        trackerTypeDaoConfig.a(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).a();
        userDaoConfig.a(type);

        userGroupDaoConfig = daoConfigMap.get(UserGroupDao.class).a();
        userGroupDaoConfig.a(type);

        userUserGroupDaoConfig = daoConfigMap.get(UserUserGroupDao.class).a();
        userUserGroupDaoConfig.a(type);

        // this is passed while the constructor is still running. A DAO constructor that reads a
        // session field sees null for every DAO created after it in this list. For example,
        // AddressDao is built first and would find all other DAO fields still null.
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

        a(GenericEntity.class, addressDao);
        a(Product.class, assetDao);
        a(RecordEntry.class, assetLocationDao);
        a(Device.class, assetTypeDao);
        a(Payment.class, attributeDao);
        a(Message.class, attributeGroupDao);
        a(Subscription.class, attributeGroupAttributeTypeDao);
        a(Order.class, attributeTypeDao);
        a(Address.class, categoryDao);
        a(Ticket.class, changesDao);
        a(Document.class, documentDao);
        a(FileReference.class, fileReferenceDao);
        a(LocalConfig.class, localConfigDao);
        a(LocalDocument.class, localDocumentDao);
        a(Location2.class, locationDao);
        a(LocationRight.class, locationRightDao);
        a(Message2.class, messageDao);
        a(Booking.class, orderDao);
        a(Assignment2.class, orderItemDao);
        a(TaskInfo.class, resourceRightDao);
        a(ContactInfo.class, trackerDao);
        a(LinkRecord.class, trackerAssetDao);
        a(RefRecord.class, trackerAttributeTypeDao);
        a(UsageStats.class, trackerTimeStampDao);
        a(Invoice.class, trackerTimeStampAssetAttributeBackupDao);
        a(Bill.class, trackerTimeStampAssetBackupDao);
        a(Counter.class, trackerTimeStampAssetLocationBackupDao);
        a(ServiceRef.class, trackerTimeStampTrackerAttributeDao);
        a(Notice.class, trackerTypeDao);
        a(Contract.class, userDao);
        a(Voucher.class, userGroupDao);
        a(Assignment.class, userUserGroupDao);
    }
    
    /**
     * Returns the instance built in the constructor. Once construction has finished this is never
     * null, since every DAO field is assigned there from a new expression.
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

    public final UserUserGroupDao getUserUserGroupDao() {
        return userUserGroupDao;
    }

}
