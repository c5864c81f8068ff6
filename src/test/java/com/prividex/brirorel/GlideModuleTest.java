/*
 * Checks that Glide images travel through the app's OkHttp client. After the app starts, an image
 * is loaded from the server. Its response must then sit in OkHttp's cache in the app's cache
 * directory, and no Glide disk cache may exist.
 */
package com.prividex.brirorel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import java.io.File;
import java.nio.file.Files;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Glide runs the app's module: images come through a copy of the app's OkHttp client. */
@RunWith(ProvidersTestRunner.class)
public class GlideModuleTest extends AppFlow {

  /** The image lands in the client's HTTP cache (marked no-cache by the image interceptor), not in Glide's disk cache. */
  @Test
  public void imagesLoadThroughTheAppsHttpClient() throws Exception {
    File cacheDir = start().getCacheDir();
    String url = api.rootUrl() + "/images/glide.png";
    FutureTarget<Drawable> image = Glide.with(org.robolectric.RuntimeEnvironment.getApplication()).load(url).submit();
    idleUntil(image::isDone);
    assertNotNull(image.get());
    // Cache.key is OkHttp's file name for the URL. A CLEAN journal line means the entry was fully
    // written, and the .0 file holds the stored response headers.
    String key = Cache.key(HttpUrl.get(url));
    assertTrue(Files.readString(new File(cacheDir, "journal").toPath()).contains("CLEAN " + key));
    assertTrue(Files.readString(new File(cacheDir, key + ".0").toPath()).contains("no-cache"));
    assertFalse(new File(cacheDir, "image_manager_disk_cache").exists());
  }
}
