/*
 * Declares what a push and event-tracking module must provide: setup, user subscription,
 * registering and dismissing notifications, syncing notification settings in both directions,
 * posting screen, click and visibility events, and crash reporting. Every method takes a nullable
 * Context. No implementation is here, so the required call order and threading depend on the
 * implementing class.
 */
package gameplay.casinomobile.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

interface PushModuleInterface {
    fun getAlarmRestarterPendingIntent(context: Context?): PendingIntent?
    fun init(
        context: Context?,
        packageName: String? = null,
        versionName: String? = "2.8.20",
        vararg collectors: Class<out Any>?
    )

    fun subscribe(
        context: Context?,
        userId: String?,
        srcEmail: String?,
        firstName: String?,
        lastName: String?,
        screenName: String?,
        confirmation: String?,
        values: String?
    )

    fun registerNotificationEvent(context: Context?, type: String?, id: String?)
    fun startTimingEventActivity(context: Context?, activityName: String?)
    fun endTimingEventActivity(context: Context?, activityName: String?)
    fun forceCrash()
    fun startListening(context: Context?)
    fun logCrash(context: Context?, tag: String?)
    fun setNotificationDismissalSchedule(
        context: Context?,
        delay: Long,
        notificationTag: String?,
        notificationId: Int
    )

    fun syncNotificationSettingsUp(context: Context?)
    fun syncNotificationSettingsDown(context: Context?)
    fun postScreenEventActivity(context: Context?, screenName: String?, interrupt: Boolean)
    fun postClickEventActivity(context: Context?, targetName: String?)
    fun postVisibilityEventActivity(context: Context?, targetName: String?, interrupt: Boolean)
    fun getRegisterNotificationIntent(
        context: Context?,
        type: String?,
        id: String?
    ): Intent?
}
