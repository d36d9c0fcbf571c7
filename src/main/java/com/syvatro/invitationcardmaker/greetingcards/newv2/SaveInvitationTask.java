/*
 * Saves the card bitmap as a full-quality JPEG in shared storage behind a blocking progress
 * dialog, then either opens SaveAndShareActivity or reports an error. The target folder comes from
 * the "defaultStorage" preference, or else from a public storage location picked by API level.
 * Before Android R an Invitations subfolder is created inside it. The task creates a
 * ProgressDialog and a plain Handler, so it must run on a thread with a Looper, normally the UI
 * thread.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.syvatro.invitationcardmaker.greetingcards.activity.SaveAndShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.invitation.MediaScanCompletedListener;

public final class SaveInvitationTask implements Runnable {
   public final Bitmap bitmap;
   /**
    * Editor that owns the dialog, receives the error toast and is finished after a successful
    * save.
    */
   public final NewAiCardInvitationActivity activity;

   @Override
   public final void run() {
      NewAiCardInvitationActivity activity = this.activity;
      final ProgressDialog pr = new ProgressDialog(activity);

      // Stored on the activity so the dialog can be reached from there as well.
      activity.progressDialog = pr;


      pr.setMessage("Saving invitation...");
      // Not cancelable, so the user cannot dismiss the dialog while the file is being written.
      pr.setCancelable(false);
      pr.show();
      final Bitmap image = this.bitmap;
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
      // The name is "Invitation" + yyyyMMdd + "-" + HHmmss + ".jpg", with the 24-hour clock.
      String name = "Invitation" + (new SimpleDateFormat("yyyyMMdd")).format(Calendar.getInstance().getTime()) + "-" + (new SimpleDateFormat("HHmmss")).format(Calendar.getInstance().getTime()) + ".jpg";
      String extStorageState = Environment.getExternalStorageState();
      String dir = "RequestConfiguration.MAX_AD_CONTENT_RATING_UNSPECIFIED";
      String status = Environment.MEDIA_MOUNTED;
      // When storage is not mounted, dir keeps its initial value as the fallback.
      if(status.equals(extStorageState)) {
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir = "" + file;
         } else {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            dir = "" + externalStorageDirectory.getAbsolutePath();
         }
      }

      // A saved "defaultStorage" path wins over the directory just computed, whether or not
      // storage is mounted.
      File storageRoot = new File(sharedPref.getString("defaultStorage", dir));
      Boolean saved = false;
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         ContentValues values = new ContentValues();
         values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Invitations");
         values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
         File file = new File("" + storageRoot.getAbsoluteFile());
         values.put(MediaStore.MediaColumns.RELATIVE_PATH, "" + new File(file, "Invitations"));
         // From Android R on, the file goes straight into the storage root and no Invitations
         // folder is made.
         dir = file.getAbsolutePath();
      } else {
         File folder = new File(storageRoot.getAbsoluteFile(), "Invitations");
         // mkdir creates only the last level and its result is ignored; if the folder cannot be
         // made, opening the stream below throws and the save is reported as failed.
         if(!folder.isDirectory() || !folder.exists()) {
            folder.mkdir();
         }

         dir = folder.getAbsolutePath();
      }

      // The state is checked again here. If storage is not mounted, saved stays false and
      // the error branch runs.
      if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
         File fileImage = new File(dir, name);

         Boolean result;
         // Any exception while opening, compressing or writing leaves saved false;
         // try-with-resources closes the stream in every case.
         try (OutputStream fOut = new FileOutputStream(fileImage)) {
            image.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            dir = "" + fileImage.getAbsolutePath();
            String[] paths = new String[]{"" + fileImage.toString()};
            // Asks the media scanner to index the new file so gallery apps can list it.
            MediaScannerConnection.scanFile(activity, paths, null, new MediaScanCompletedListener());
            result = true;
         } catch (Exception e) {
            e.printStackTrace();
            result = saved;
         }

         saved = result;
      }

      // On failure the dialog is dismissed and the toast shown only after 500 ms, posted to the
      // current thread's Looper.
      if(saved) {
         if(pr.isShowing()) {
            pr.dismiss();
         }

         // The editor is finished after the next screen starts, so back does not return to it.
         this.activity.startActivity(new Intent(this.activity, SaveAndShareActivity.class));
         this.activity.finish();
      } else {
         (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
               if(pr.isShowing()) {
                  pr.dismiss();
               }

               SaveInvitationTask.this.activity.showToast("Error in saving image");
            }
         }, 500L);
      }

   }

   public SaveInvitationTask(NewAiCardInvitationActivity activity, Bitmap bitmap) {
      this.activity = activity;
      this.bitmap = bitmap;
   }
}
