package com.norratix.guigeinvisiblebrowser.data.event

//刷新个人页面
class RefreshUserEvent
