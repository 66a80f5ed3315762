/*
 * Holds the int ids that layouts and bindings use to name data-binding variables; a binding's
 * variable setter takes these numbers instead of names. The 33 ids run from 0 to 32 in sorted name
 * order, with uppercase before lowercase, so viewModel gets 29 and viewmodel gets 30.
 */
package com.norratix.guigeinvisiblebrowser;

/**
 * Binding variable ids of the app; the same numbers as DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  /**
   * Id 0 is the catch-all id, used when a change notice covers every variable at once.
   */
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int bean1 = 2;

  public static final int countdown = 3;

  public static final int currentBg = 4;

  public static final int currentFont = 5;

  public static final int email = 6;

  public static final int imgRes = 7;

  public static final int imgRs = 8;

  public static final int isDarkMode = 9;

  public static final int isEdit = 10;

  public static final int item = 11;

  public static final int loadMoreState = 12;

  public static final int onClickBack = 13;

  public static final int onClickCancel = 14;

  public static final int onClickClose = 15;

  public static final int onClickConfirm = 16;

  public static final int onClickJump = 17;

  public static final int onClickListener = 18;

  public static final int onClickOpen = 19;

  public static final int onClickPrimary = 20;

  public static final int onItemClickListener = 21;

  public static final int onItemLongClickListener = 22;

  public static final int page = 23;

  public static final int position = 24;

  public static final int region = 25;

  public static final int title = 26;

  public static final int type = 27;

  public static final int url = 28;

  public static final int viewModel = 29;

  /**
   * This id is separate from viewModel because the two names differ only in case; each layout
   * binds whichever spelling it declares.
   */
  public static final int viewmodel = 30;

  public static final int vipViewModel = 31;

  public static final int vm = 32;
}
