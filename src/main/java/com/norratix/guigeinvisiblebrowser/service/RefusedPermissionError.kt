package com.norratix.guigeinvisiblebrowser.service

/**
 * A permission the user refused; [message] is the text the page shows for it.
 */
class RefusedPermissionError(message: String) : Exception(message)
