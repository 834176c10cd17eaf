/*
 * Concrete SessionDatabase that supplies its setup pieces: a table set naming only "Session" with
 * empty shadow-table and view maps, a SessionOpenHelper, no auto-migrations or migration specs,
 * and one type-converter entry.
 */
package com.ixtebex.analytics.usage;

import analytics3.SessionDao;
import analytics3.SessionOpenHelper;

import androidx.lifecycle.z0_2;

import du.s_2;

import eu.a0_2;

import app.deeplink.d0_2;
import app.deeplink.i_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import l8.a_2;

import su.y_2;

import yu.c_2;

public final class SessionDatabase_Impl extends SessionDatabase {

  public final s_2 _sessionDao;

  public SessionDatabase_Impl() {
    super();
    // sessionDao() returns whatever this holder's getValue() yields, cast to SessionDao, on every
    // call.
    this._sessionDao = new s_2<>(new z0_2(2, this));
  }

  @Override
  public final i_2 d() {
    LinkedHashMap shadowTablesMap = new LinkedHashMap();
    LinkedHashMap viewTables = new LinkedHashMap();
    return new i_2(this, shadowTablesMap, viewTables, "Session");
  }

  @Override
  public final d0_2 e() {
    return new SessionOpenHelper(this);
  }

  @Override
  public final List c(LinkedHashMap autoMigrationSpecs) {
    return new ArrayList();
  }

  @Override
  public final Set<c_2<? extends a_2>> j() {
    return new LinkedHashSet<c_2<? extends a_2>>();
  }

  @Override
  public final LinkedHashMap k() {
    final LinkedHashMap _typeConvertersMap = new LinkedHashMap();
    // Keyed by the SessionDao class reference and set to a0_2.x; this is the only entry in the
    // map.
    _typeConvertersMap.put(y_2.a(SessionDao.class), a0_2.x);
    return _typeConvertersMap;
  }

  @Override
  public final SessionDao sessionDao() {
    return (SessionDao) _sessionDao.getValue();
  }
}
