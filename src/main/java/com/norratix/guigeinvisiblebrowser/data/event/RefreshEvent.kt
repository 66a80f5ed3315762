package com.norratix.guigeinvisiblebrowser.data.event

//刷新事件
class RefreshEvent
