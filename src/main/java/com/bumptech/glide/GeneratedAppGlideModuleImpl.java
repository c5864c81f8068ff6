/*
 * Plugs the app's Glide module into Glide's setup. Options and manifest parsing are delegated to
 * the app module, and the OkHttp integration's components are added.
 */
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * The class that Glide's annotation processor generates for the app's AppGlideModule (the
 * processor does not run in this build): Glide looks it up by this name and runs the library
 * modules on the class path (OkHttp's) and then the app's module.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final com.prividex.brirorel.glide.AppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new com.prividex.brirorel.glide.AppGlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    // The app module registers after OkHttp, so its replacements for the same model loaders take
    // effect.
    new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // An empty set keeps every library module, so none is excluded.
    return Collections.emptySet();
  }
}
