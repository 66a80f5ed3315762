package com.norratix.guigeinvisiblebrowser.data.bean.web

/** The navigation answer's extra block; the app reads nothing from it. */
class Extra
