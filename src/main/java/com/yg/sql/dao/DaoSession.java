package com.yg.sql.dao;

import com.yg.sql.db.UpLoadImage;

import g.b.a.c_2;
import g.b.a.h.d_2;

import org.greenrobot.greendao.database.a;

import java.util.Map;

public class DaoSession extends c_2 {

    private final UpLoadImageDao upLoadImageDao;

    private final g.b.a.i.a identityScope;

    public DaoSession(a db, d_2 identityScopeType, Map<Class<? extends g.b.a.a<?, ?>>,
            g.b.a.i.a> daoConfigMap) {
        super(db);

        // The map's config is cloned before its identity scope type is set.
        identityScope = daoConfigMap.get(UpLoadImageDao.class).clone();
        identityScope.c(identityScopeType);

        upLoadImageDao = new UpLoadImageDao(identityScope, this);

        // Registering by entity class lets the class-based query in UpLoadImageManager.isUploaded
        // reach this DAO.
        c(UpLoadImage.class, upLoadImageDao);
    }

    public UpLoadImageDao getUpLoadImageDao() {
        return upLoadImageDao;
    }

}
