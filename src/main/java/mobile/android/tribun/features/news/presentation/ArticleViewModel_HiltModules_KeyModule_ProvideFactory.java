/*
 * Exposes the name string from KeyModule to Dagger as a Factory, reusing one shared instance
 * because it holds no state.
 */
package mobile.android.tribun.features.news.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArticleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is loaded on the first create call, so the JVM builds the single instance
   * once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final ArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
