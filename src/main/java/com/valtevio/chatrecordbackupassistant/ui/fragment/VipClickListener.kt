package com.valtevio.chatrecordbackupassistant.ui.fragment

/** What the VIP page does when the user turns its discount offer down. */
typealias VipClickListener = () -> Unit
