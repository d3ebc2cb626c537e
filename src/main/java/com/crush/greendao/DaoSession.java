/*
 * Builds a session around one MatchDataDao. It copies the config the master registered, gives the
 * copy an identity scope of the requested type, and registers the DAO under the MatchData class so
 * generic session calls reach it.
 */
package com.crush.greendao;

import com.ixvovex.model.data.MatchData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final MatchDataDao matchDataDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps each session's identity cache apart from the other sessions made by the
        // same master.
        DaoConfig matchDataDaoConfig = daoConfigMap.get(MatchDataDao.class).clone();
        matchDataDaoConfig.initIdentityScope(type);
        matchDataDao = new MatchDataDao(matchDataDaoConfig, this);
        registerDao(MatchData.class, matchDataDao);
    }

    public MatchDataDao getMatchDataDao() {
        return matchDataDao;
    }
}
