/*
 * Holds one UpLoadImageDao built from a per-session copy of the master configuration and registers
 * it so entity-class lookups on the session find it.
 */
package com.yg.sql.dao;

import com.yg.sql.db.UpLoadImage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final UpLoadImageDao upLoadImageDao;

    private final DaoConfig identityScope;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions and from the
        // shared map.
        identityScope = daoConfigMap.get(UpLoadImageDao.class).clone();
        identityScope.initIdentityScope(identityScopeType);

        upLoadImageDao = new UpLoadImageDao(identityScope, this);

        // Lets session-level calls such as queryBuilder(UpLoadImage.class) resolve to this DAO.
        registerDao(UpLoadImage.class, upLoadImageDao);
    }

    public UpLoadImageDao getUpLoadImageDao() {
        return upLoadImageDao;
    }

}
