package com.norratix.guigeinvisiblebrowser.data.bean.dance

/** The paging block of a download list answer; the app reads nothing from it. */
class PageInfoBean
