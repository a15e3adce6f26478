/*
 * Sets up dependency injection for the messaging service. onCreate injects before anything else,
 * and the component manager behind the injection is made on first use and kept for the rest of the
 * service's life.
 */
package mobile.android.tribun.shared.fcm;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class Hilt generates for the @AndroidEntryPoint service TribunFCMService: injects it
 * through TribunFCMService_GeneratedInjector in onCreate, before the service's own body runs.
 */
public abstract class Hilt_TribunFCMService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile field, checked again under the lock, ensures only one manager is made when
    // several threads ask for it at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag makes injection happen only once, even if inject is called again.
    if (!injected) {
      injected = true;
      ((TribunFCMService_GeneratedInjector) this.generatedComponent()).injectTribunFCMService(UnsafeCasts.<TribunFCMService>unsafeCast(this));
    }
  }
}
