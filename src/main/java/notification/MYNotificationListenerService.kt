package notification

import android.service.notification.NotificationListenerService

/**
 * The app's notification listener (declared in the manifest). The call-show page asks the user
 * to enable it in the system settings before it stores the call-show video.
 */
class MYNotificationListenerService : NotificationListenerService()
