package com.dordeno.huizedaojia.greenDao;

import com.dordeno.huizedaojia.model.RecordModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final RecordModelDao recordModelDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig config = daoConfigMap.get(RecordModelDao.class).clone();
        config.initIdentityScope(type);
        recordModelDao = new RecordModelDao(config, this);
        registerDao(RecordModel.class, recordModelDao);
    }

    public RecordModelDao getRecordModelDao() {
        return recordModelDao;
    }
}
