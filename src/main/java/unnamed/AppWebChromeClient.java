/*
 * Handles the WebView's browser-UI requests for MainActivity: page progress, file picking and
 * geolocation prompts. onProgressChanged mirrors load progress into the activity's progress bar.
 * onShowFileChooser parses the page's accept types into MIME types, builds a GET_CONTENT chooser,
 * optionally adds a camera capture intent writing to a cache file, and stores the WebView callback
 * in activity.filePathCallback for the activity to complete when the chooser returns.
 * onGeolocationPermissionsShowPrompt grants or denies location by allowed host and runtime
 * permission, parking origin and callback on the activity while a permission request is out.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import mg.shopi.app.MainActivity;
import mg.shopi.app.R;

public final class AppWebChromeClient extends WebChromeClient {

   public final MainActivity activity;

   public AppWebChromeClient(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onProgressChanged(WebView view, int progress) {
      view.getClass();

      ProgressBar progressBar = this.activity.progressBar;
      if (progressBar == null) {
         Checks.throwUninitialized("progress");
         throw null;
      }

      progressBar.setProgress(progress);

      int visibility;
      // Shown while loading and gone once progress reaches 100.
      if (progress < 100) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }
      progressBar.setVisibility(visibility);
   }

   @Override
   public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
      view.getClass();
      filePathCallback.getClass();

      params.getClass();
      ValueCallback previousCallback = this.activity.filePathCallback;
      // A chooser still awaiting a result is completed with null, the WebView's cancel signal,
      // before its callback is replaced; only one chooser request is tracked at a time.
      if (previousCallback != null) {
         previousCallback.onReceiveValue(null);
      }

      this.activity.filePathCallback = filePathCallback;
      boolean launched = true;
      boolean allowMultiple = false;
      // MODE_OPEN_MULTIPLE turns on EXTRA_ALLOW_MULTIPLE below.
      if (params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
         allowMultiple = true;
      }

      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.addCategory("android.intent.category.OPENABLE");
      String[] acceptTypes = params.getAcceptTypes();

      acceptTypes.getClass();

      // Split every accept type on commas
      ArrayList mimeTypes = new ArrayList();
      for (String acceptType : acceptTypes) {
         acceptType.getClass();
         String[] delimiters = new String[]{","};
         String delimiter = delimiters[0];
         List parts;
         if (delimiter.length() == 0) {
            List delimiterList = Arrays.asList(delimiters);
            delimiterList.getClass();

            NamedIterable ranges = new NamedIterable(acceptType, new DelimiterFinder(delimiterList, (byte) 3));
            SequenceIterable rangeIterable = new SequenceIterable(ranges);
            ArrayList rangeParts = new ArrayList(CollectionUtils.sizeOrDefault(rangeIterable));
            parts = rangeParts;
            MatchIterator rangeIterator = new MatchIterator(ranges);
            while (rangeIterator.hasNext()) {
               IndexRange range = (IndexRange) rangeIterator.next();
               rangeParts.add(acceptType.subSequence(range.first, range.last + 1).toString());
            }
         } else {
            int start = 0;
            int found = StringHelpers.indexOf(acceptType, delimiter, start, false);
            if (found != -1) {
               ArrayList splitParts = new ArrayList(10);

               do {
                  splitParts.add(acceptType.subSequence(start, found).toString());
                  // The next search starts just past the comma; the tail after the last comma is
                  // added after the loop, so "a,,b" yields "a", "" and "b".
                  start = delimiter.length() + found;
                  found = StringHelpers.indexOf(acceptType, delimiter, start, false);
               } while (found != -1);

               splitParts.add(acceptType.subSequence(start, acceptType.length()).toString());
               parts = splitParts;
            } else {
               parts = Checks.singletonList(acceptType.toString());
            }
         }

         mimeTypes.addAll(parts);
      }

      // Trim leading and trailing whitespace of every type
      ArrayList trimmedTypes = new ArrayList(CollectionUtils.sizeOrDefault(mimeTypes));
      for (Object item : mimeTypes) {
         String type = (String) item;
         type.getClass();
         int end = type.length() - 1;
         int start = 0;
         boolean startFound = false;
         // Scans inward from both ends, first advancing start past whitespace, then moving end
         // back; " image/png " gives start 1 and end 9, yielding "image/png". An all-blank string
         // ends with start past end and becomes empty.
         while (start <= end) {
            char c = type.charAt(!startFound ? start : end);
            boolean whitespace = Character.isWhitespace(c) || Character.isSpaceChar(c);
            if (!startFound) {
               if (!whitespace) {
                  startFound = true;
               } else {
                  start++;
               }
            } else {
               if (!whitespace) {
                  break;
               }
               end--;
            }
         }
         trimmedTypes.add(type.subSequence(start, end + 1).toString());
      }

      ArrayList validTypes = new ArrayList();
      for (Object element : trimmedTypes) {
         String type = (String) element;
         // Empty strings and extensions such as ".pdf" that lack a slash are dropped, since only
         // MIME types go into the intent.
         if (type.length() > 0 && StringHelpers.contains(type, "/")) {
            validTypes.add(element);
         }
      }
      String singleType = null;
      if (validTypes.size() == 1) {
         singleType = (String) validTypes.get(0);
      }
      String typeToSet = "*/*";
      if (singleType != null) {
         typeToSet = singleType;
      }

      intent.setType(typeToSet);
      if (validTypes.size() > 1) {
         intent.putExtra("android.intent.extra.MIME_TYPES", (String[]) validTypes.toArray(new String[0]));
      }

      intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
      Collection initialIntents = EmptyListHolder.INSTANCE;

      // The camera is offered when all accept types are blank or one of them is an image type
      String[] typesToCheck = params.getAcceptTypes();
      typesToCheck.getClass();
      boolean wantsCamera = true;
      search:
      for (String type : typesToCheck) {
         type.getClass();
         for (int j = 0; j < type.length(); ++j) {
            char c = type.charAt(j);
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
               String[] allTypes = params.getAcceptTypes();
               allTypes.getClass();
               wantsCamera = false;
               for (String candidate : allTypes) {
                  candidate.getClass();
                  if (StringHelpers.contains(candidate, "image")) {
                     wantsCamera = true;
                     break;
                  }
               }
               break search;
            }
         }
      }

      if (wantsCamera) {
         Intent cameraIntent;
         try {
            File cameraDir = new File(this.activity.getCacheDir(), "camera");
            // Earlier capture files are deleted before each new one, so this directory holds at
            // most one photo from this code.
            cameraDir.mkdirs();
            File[] oldFiles = cameraDir.listFiles();
            if (oldFiles != null) {
               for (File oldFile : oldFiles) {
                  oldFile.delete();
               }
            }

            File photoFile = new File(cameraDir, "photo_" + System.currentTimeMillis() + ".jpg");
            // The authority is the package name plus ".fileprovider"; if it does not resolve,
            // getUriForFile throws and the catch below simply leaves out the camera option.
            Uri photoUri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".fileprovider", photoFile);
            this.activity.cacheFile = photoFile;
            // The activity keeps the file and URI so it can hand the captured photo back once the
            // chooser returns.
            this.activity.cameraUri = photoUri;
            cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            cameraIntent.putExtra("output", photoUri);
            cameraIntent.setClipData(ClipData.newRawUri("", photoUri));
            // Read and write grants, so the camera app may write the photo through the clip data
            // URI.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
         } catch (Exception e) {
            cameraIntent = null;
         }

         if (cameraIntent != null) {
            initialIntents = Checks.singletonList(cameraIntent);
         }
      }

      Intent chooser = Intent.createChooser(intent, this.activity.getString(R.string.choose_file));
      chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) initialIntents.toArray(new Intent[0]));

      try {
         // If no app can handle the chooser, the callback is completed with null and cleared, and
         // false is returned.
         this.activity.fileLauncher.launch(chooser);
      } catch (ActivityNotFoundException e) {
         this.activity.filePathCallback = null;
         filePathCallback.onReceiveValue(null);
         launched = false;
      }

      return launched;
   }

   @Override
   public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
      origin.getClass();

      callback.getClass();
      // Origins whose host is not allowed are denied, and the last argument false keeps the
      // WebView from remembering the choice.
      if (!MainActivity.isAllowedHost(Uri.parse(origin).getHost())) {
         callback.invoke(origin, false, false);
      } else {
         requestPermission: {
            MainActivity activity = this.activity;
            // Either fine or coarse location already granted is enough to allow at once; only when
            // both are missing is the request launched.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
               if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                  break requestPermission;
               }
            }

            callback.invoke(origin, true, false);
            return;
         }

         // Kept on the activity so the permission result can later answer this callback for this
         // origin.
         this.activity.pendingUrl = origin;
         this.activity.geoCallback = callback;
         String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
         this.activity.locationLauncher.launch(permissions);
      }
   }
}
