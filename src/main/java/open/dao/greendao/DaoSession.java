/*
 * Per-session holder of SearchDao. It copies the Search config from the map DaoMaster registered
 * and gives the copy its own identity scope. It then registers the DAO under the Search class so
 * the session's generic methods can reach it.
 */
package open.dao.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import open.dao.Search;

/**
 * Holds the DAOs of schema version 1, in the form greenDAO's generator gives it (written by hand).
 */
public class DaoSession extends AbstractDaoSession {

    private final SearchDao searchDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so each session's identity scope stays apart from the shared
        // config; if SearchDao was never registered, get returns null and clone throws.
        DaoConfig searchDaoConfig = daoConfigMap.get(SearchDao.class).clone();
        searchDaoConfig.initIdentityScope(type);

        searchDao = new SearchDao(searchDaoConfig, this);

        registerDao(Search.class, searchDao);
    }

    public SearchDao getSearchDao() {
        return searchDao;
    }
}
