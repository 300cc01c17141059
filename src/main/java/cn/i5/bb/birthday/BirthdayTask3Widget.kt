/*
 * Widget provider for the "birthday_task_three" key that works like the other task widgets. New
 * ids go through updateApp3Widget, which stores the id and refreshes. Deleted ids are removed
 * singly, and the key is cleared when the provider is disabled. onReceive refreshes after every
 * broadcast.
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
class BirthdayTask3Widget : AppWidgetProvider() {

  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    // There may be multiple widgets active, so update all of them
    for (appWidgetId in appWidgetIds) {
      updateApp3Widget(context, appWidgetManager, appWidgetId)
    }
  }

  override fun onEnabled(context: Context) {
  }

  override fun onDeleted(context: Context, appWidgetIds: IntArray) {
    super.onDeleted(context, appWidgetIds)
    for (appWidgetId in appWidgetIds){
      LogUtils.e("BirthdayTaskWidget onDeleted", "$appWidgetId")
      // Each deleted id is removed on its own, so the other instances of this widget stay
      // registered.
      McAppWidgetManager.INSTANCE.removeWidgetById("birthday_task_three", appWidgetId)
    }
  }

  override fun onDisabled(context: Context) {
    McAppWidgetManager.INSTANCE.removeWidget("birthday_task_three")
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    // super.onReceive must come first: it dispatches the broadcast to onUpdate or onDeleted before
    // the extra refresh below.
    super.onReceive(context, intent)

    if (context != null) {
      McAppWidgetManager.INSTANCE.updateWidget(context)
    }
  }
}

internal fun updateApp3Widget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
  McAppWidgetManager.INSTANCE.putWidget("birthday_task_three", appWidgetId)
  McAppWidgetManager.INSTANCE.updateWidget(context)
}
