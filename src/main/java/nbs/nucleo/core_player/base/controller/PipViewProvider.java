package nbs.nucleo.core_player.base.controller;

import android.view.View;
import androidx.annotation.Nullable;
import nbs.nucleo.core_player.NucleoPlayerView;
import nbs.nucleo.core_player.base.manager.NucleoPlayerManager;

/**
 * Gives the picture-in-picture button the views and the manager of the screen it sits on. Each
 * getter is read at the time of use, so it may return null before the player is set up.
 */
public interface PipViewProvider {
    @Nullable
    View getControllerContainer();

    @Nullable
    NucleoPlayerView getPlayerView();

    @Nullable
    NucleoPlayerManager getPlayerManager();
}
