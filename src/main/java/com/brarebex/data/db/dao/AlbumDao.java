package com.brarebex.data.db.dao;

import com.brarebex.data.db.entity.AlbumEntity;

import d5.c_2;
import d5.i_2;

import e2.h_2;

/**
 * insertAlbum and clearAlbum suspend through their continuation; observeAlbum takes none.
 */
public interface AlbumDao {
  public h_2 observeAlbum();

  public Object insertAlbum(final AlbumEntity entry, final i_2 $completion);

  public Object clearAlbum(final c_2 $completion);
}
