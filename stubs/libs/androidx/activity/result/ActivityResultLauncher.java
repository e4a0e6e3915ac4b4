/*
 * Stands in for androidx.activity.result.ActivityResultLauncher of androidx.activity 1.2+, for
 * compiling only. PictureSelector v2.7.3-rc10 declares forResult(ActivityResultLauncher) beside
 * forResult(int), so javac needs this type to resolve the app's forResult(int) calls; the build
 * links androidx.activity 1.1.0 (newer ones pull resources aapt v1 rejects), which lacks it. The
 * app never makes or calls a launcher.
 */
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
}
