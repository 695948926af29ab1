package de.mitaria.android.mts_smart;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import de.mitaria.android.mts_smart.webservice.models.DaoSession;
import de.mitaria.android.mts_smart.webservice.models.LocalDocument;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.Product;
import de.mitaria.android.mts_smart.webservice.models.UsageStats;

/**
 * Table access for the screens: assets, scan results (tracker time stamps), local documents and
 * locations of one DaoSession. MainApplication makes a new one when the session changes.
 */
public final class Repositories
{
	final DaoSession session;

	Repositories(DaoSession session)
	{
		this.session = session;
	}

	public final Repository<Product> getAssets()
	{
		return new Repository<Product>(session.getAssetDao());
	}

	public final Repository<UsageStats> getScanResults()
	{
		return new Repository<UsageStats>(session.getTrackerTimeStampDao());
	}

	public final Repository<LocalDocument> getLocalDocuments()
	{
		return new Repository<LocalDocument>(session.getLocalDocumentDao());
	}

	public final Repository<Location2> getLocations()
	{
		return new Repository<Location2>(session.getLocationDao());
	}

	/**
	 * One table, rows keyed by their Long id.
	 */
	public static final class Repository<T>
	{
		private final AbstractDao<T, Long> dao;

		Repository(AbstractDao<T, Long> dao)
		{
			this.dao = dao;
		}

		public final List<T> getAll()
		{
			return dao.loadAll();
		}

		// null when no row has the id
		public final T getById(Long id)
		{
			return dao.load(id);
		}

		public final long insert(T entity)
		{
			return dao.insert(entity);
		}

		public final void delete(T entity)
		{
			dao.delete(entity);
		}
	}
}
