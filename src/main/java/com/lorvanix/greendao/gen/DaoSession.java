/*
 * Builds one DAO per entity for this session from the master's config map and registers each under
 * its entity class. AbstractDaoSession's generic methods then look up the DAO by entity class.
 */
package com.lorvanix.greendao.gen;

import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.domain.HChat;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig hChartMessageDaoConfig;
    private final DaoConfig hChatDaoConfig;

    private final HChartMessageDao hChartMessageDao;
    private final HChatDao hChatDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each session gets its own copy of the configs, so identity scopes are per session.
        hChartMessageDaoConfig = daoConfigMap.get(HChartMessageDao.class).clone();
        // The session's IdentityScopeType decides whether this DAO caches loaded entities by key,
        // and for how long.
        hChartMessageDaoConfig.initIdentityScope(type);

        hChatDaoConfig = daoConfigMap.get(HChatDao.class).clone();
        hChatDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has its identity scope, since the DAO receives
        // that config when constructed.
        hChartMessageDao = new HChartMessageDao(hChartMessageDaoConfig, this);
        hChatDao = new HChatDao(hChatDaoConfig, this);

        // Registering maps each entity class to its DAO for the session's methods that take an
        // entity or a class.
        registerDao(HChartMessage.class, hChartMessageDao);
        registerDao(HChat.class, hChatDao);
    }

    public HChartMessageDao getHChartMessageDao() {
        return hChartMessageDao;
    }

    public HChatDao getHChatDao() {
        return hChatDao;
    }

}
