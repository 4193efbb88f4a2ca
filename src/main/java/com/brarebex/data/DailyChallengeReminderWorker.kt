/*
 * When WorkManager runs this job, it posts one reminder that the daily challenge is ready; tapping
 * the reminder opens MainActivity and dismisses it. doWork makes sure the channel exists before
 * building the notification. It posts only if POST_NOTIFICATIONS is granted, yet it reports
 * success every time, so a missing permission never makes WorkManager retry.
 */
package com.brarebex.data

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.brarebex.MainActivity

class DailyChallengeReminderWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val context = applicationContext
        // The channel and the builder both use this one id, so the two must change together.
        val channelId = "daily_challenge_reminder"
        
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        // The channel is created only when it is missing, so an existing channel is left
        // untouched; if the manager is null, creation is skipped and the work still continues.
        if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null) {
            val channel = NotificationChannel(
                channelId,
                "Daily Challenge Reminder",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        val intent = Intent(context, MainActivity::class.java)
        // WeeklyMissionsReminderWorker uses the same request code 0 and the same extra-less
        // MainActivity intent, so both resolve to one PendingIntent, which FLAG_UPDATE_CURRENT
        // refreshes in place.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(2131165279) // notification icon drawable resource
            .setContentTitle("Today's Daily Challenge is ready")
            .setContentText("Draft today's nation's roster before the day resets.")
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Because the id 1001 is fixed, a later run replaces an unread daily reminder rather
            // than stacking a second one, and it does not clash with the weekly one.
            NotificationManagerCompat.from(context).notify(1001, notification)
        }

        return Result.success()
    }
}
