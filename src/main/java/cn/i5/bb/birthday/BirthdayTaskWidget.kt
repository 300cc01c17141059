/*
 * Widget provider for the "birthday_task_one" key. It records every updated instance id in
 * McAppWidgetManager and triggers a refresh. Deleted ids are removed one by one, and the key is
 * removed on disable. Each callback also writes a LogUtils.e entry. onReceive requests a refresh
 * after any broadcast, including those already handled by onUpdate.
 */
package cn.i5.bb.birthday

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.widget.McAppWidgetManager

/**
 * Implementation of App Widget functionality.
 */
class BirthdayTaskWidget : AppWidgetProvider() {

  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    // There may be multiple widgets active, so update all of them
    for (appWidgetId in appWidgetIds) {
      // Each id is stored and refreshed on its own, so an update for three ids causes three
      // refresh calls, plus one more from onReceive.
      updateAppWidget(context, appWidgetManager, appWidgetId)
      LogUtils.e("BirthdayTaskWidget appWidgetId", "$appWidgetId")
    }
  }

  override fun onDeleted(context: Context, appWidgetIds: IntArray) {
    super.onDeleted(context, appWidgetIds)
    for (appWidgetId in appWidgetIds){
      LogUtils.e("BirthdayTaskWidget onDeleted", "$appWidgetId")
      McAppWidgetManager.INSTANCE.removeWidgetById("birthday_task_one", appWidgetId)
    }
  }

  override fun onEnabled(context: Context) {
    LogUtils.e("BirthdayTaskWidget onEnabled", "onEnabled")

  }

  override fun onDisabled(context: Context) {
    // The key is removed before the log entry is written, so it is cleared even though the log
    // call comes later.
    McAppWidgetManager.INSTANCE.removeWidget("birthday_task_one")

    LogUtils.e("BirthdayTaskWidget onDisabled", "onDisabled")
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    // AppWidgetProvider.onReceive turns widget broadcasts into the callbacks above. A null context
    // skips only the extra refresh.
    super.onReceive(context, intent)

    if (context != null) {
      McAppWidgetManager.INSTANCE.updateWidget(context)
    }
  }
}

/**
 * Shared by onUpdate: the id is stored before updateWidget is called, so the refresh runs after
 * this instance has been registered.
 */
internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
  LogUtils.e("BirthdayTaskWidget updateAppWidget appWidgetId", "$appWidgetId")

  McAppWidgetManager.INSTANCE.putWidget("birthday_task_one", appWidgetId)
  McAppWidgetManager.INSTANCE.updateWidget(context)
}
